/*
 * Gson wrapper turning the JSON array under rasipalalu, the same key RasiDataList reads, into
 * BakthiCatData items; the list is null when the key is absent.
 */
package com.selraren.telugulivenews.beans.bakthidatadetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BakthiCatDataList {
    @SerializedName("rasipalalu")
    @Expose
    private ArrayList<BakthiCatData> bakthiCatDataList;

    public ArrayList<BakthiCatData> getBakthiCatDatas() {
        return this.bakthiCatDataList;
    }

    public void setBakthiCatDatas(ArrayList<BakthiCatData> bakthiCatDataList) {
        this.bakthiCatDataList = bakthiCatDataList;
    }
}
