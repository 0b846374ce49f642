/*
 * Holds one rasi as Gson reads it, each field taking the key named in its annotation, with getters
 * only reading. RasiListAdapter shows the name and image, then writes the whole object back to
 * JSON under the same keys for the description screen.
 */
package com.selraren.telugulivenews.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One rasi of the "rasipalalu" feed: its name, image and the predictions of each period.
 */
public class RasiData {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("today")
    @Expose
    private String today;
    @SerializedName("tomorrow")
    @Expose
    private String tomorrow;
    @SerializedName("week")
    @Expose
    private String week;
    @SerializedName("month")
    @Expose
    private String month;
    @SerializedName("year")
    @Expose
    private String year;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getToday() {
        return today;
    }

    public String getTomorrow() {
        return tomorrow;
    }

    public String getWeek() {
        return week;
    }

    public String getMonth() {
        return month;
    }

    public String getYear() {
        return year;
    }
}
