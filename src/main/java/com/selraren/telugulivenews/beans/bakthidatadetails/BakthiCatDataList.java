package com.selraren.telugulivenews.beans.bakthidatadetails;

import gson.Expose;
import gson.SerializedName;

import java.util.ArrayList;

/**
 * Reads its list from the "rasipalalu" key, the same key that RasiDataList and
 * BakthiSingleDataList read.
 */
public class BakthiCatDataList {
    @SerializedName("rasipalalu")
    @Expose
    private ArrayList<BakthiCatData> bakthiCatDataList;

    public ArrayList<BakthiCatData> getBakthiCatDatas() {
        return this.bakthiCatDataList;
    }

    public void setBakthiCatDatas(ArrayList<BakthiCatData> arrayList) {
        this.bakthiCatDataList = arrayList;
    }
}
