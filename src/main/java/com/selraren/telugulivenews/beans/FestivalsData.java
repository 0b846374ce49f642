/*
 * Holds one festival entry parsed by Gson, with the festival text read from the JSON key
 * FestivalsList and the month from Month; the getters and setters only pass the fields through.
 */
package com.selraren.telugulivenews.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FestivalsData {
    @SerializedName("FestivalsList")
    @Expose
    private String festival;
    @SerializedName("Month")
    @Expose
    private String month;

    public String getFestivals() {
        return this.festival;
    }

    public String getMonth() {
        return this.month;
    }

    public void setFestivals(String festival) {
        this.festival = festival;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
