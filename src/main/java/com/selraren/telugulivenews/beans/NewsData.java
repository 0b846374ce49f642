/*
 * Gson maps each feed object's title, image_url and video_id keys onto these fields, which only
 * getters read. NotificationAdapter puts the image and title on a card and hands the video id to
 * the player.
 */
package com.selraren.telugulivenews.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One video item of the livetv, debates and notifications feeds.
 */
public class NewsData {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    @SerializedName("video_id")
    @Expose
    private String videoId;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getVideoId() {
        return videoId;
    }
}
