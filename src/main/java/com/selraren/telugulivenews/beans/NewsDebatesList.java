/*
 * Gson target that wraps the "debates" JSON array, whose items share the NewsData type used for
 * live news.
 */
package com.selraren.telugulivenews.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NewsDebatesList {
    @SerializedName("debates")
    @Expose
    private ArrayList<NewsData> debates;

    public ArrayList<NewsData> getDebates() {
        return debates;
    }
}
