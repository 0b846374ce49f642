package com.selraren.telugulivenews.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson wrapper for the "rasipalalu" array of RasiData; null when that key is absent.
 */
public class RasiDataList {
    @SerializedName("rasipalalu")
    @Expose
    private ArrayList<RasiData> newsDatas;

    public ArrayList<RasiData> getNewsDatas() {
        return this.newsDatas;
    }

    public void setNewsDatas(ArrayList<RasiData> arrayList) {
        this.newsDatas = arrayList;
    }
}
