package com.selraren.telugulivenews.beans;

import gson.Expose;
import gson.SerializedName;

import java.util.ArrayList;

/**
 * Gson wrapper for the "festivals" array; the list stays null when that key is absent.
 */
public class FestivalsList {
    @SerializedName("festivals")
    @Expose
    private ArrayList<FestivalsData> festivals;

    public ArrayList<FestivalsData> getFestivalsDatas() {
        return this.festivals;
    }

    public void setFestivalsDatas(ArrayList<FestivalsData> arrayList) {
        this.festivals = arrayList;
    }
}
