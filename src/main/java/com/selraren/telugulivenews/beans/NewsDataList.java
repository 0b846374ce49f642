/*
 * Gson target that wraps the "livetv" JSON array as a list of NewsData.
 */
package com.selraren.telugulivenews.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NewsDataList {

    @SerializedName("livetv")
    @Expose
    private ArrayList<NewsData> liveNews;


    public ArrayList<NewsData> getLiveNews() {
        return liveNews;
    }

    /**
     * Setting null clears the list, and getLiveNews then returns null.
     */
    public void setLiveNews(ArrayList<NewsData> liveNews) {
        this.liveNews = liveNews;
    }
}
