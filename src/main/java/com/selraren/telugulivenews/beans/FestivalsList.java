/*
 * Gson wrapper that turns the festivals array of a JSON object into FestivalsData items; the list
 * stays null when that key is absent, since nothing initializes it.
 */
package com.selraren.telugulivenews.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FestivalsList {
    @SerializedName("festivals")
    @Expose
    private ArrayList<FestivalsData> festivals;

    public ArrayList<FestivalsData> getFestivalsDatas() {
        return this.festivals;
    }

    public void setFestivalsDatas(ArrayList<FestivalsData> festivals) {
        this.festivals = festivals;
    }
}
