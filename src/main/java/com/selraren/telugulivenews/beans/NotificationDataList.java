/*
 * Gson wrapper mapping the JSON array notifications to a list of NewsData; when that key is absent
 * getNewsDatas returns null, because the field has no initializer.
 */
package com.selraren.telugulivenews.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NotificationDataList {
    @SerializedName("notifications")
    @Expose
    private ArrayList<NewsData> newsDatas;

    public ArrayList<NewsData> getNewsDatas() {
        return this.newsDatas;
    }

    public void setNewsDatas(ArrayList<NewsData> newsDatas) {
        this.newsDatas = newsDatas;
    }
}
