/*
 * Gson wrapper for a list of BakthiSingleData read from the rasipalalu array, the same key that
 * RasiDataList and BakthiCatDataList read, so which class fills depends on the response Gson is
 * given.
 */
package com.selraren.telugulivenews.beans.bakthidatadetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BakthiSingleDataList {
    @SerializedName("rasipalalu")
    @Expose
    private ArrayList<BakthiSingleData> bakthiSingleDataList;

    public ArrayList<BakthiSingleData> getBakthiCatSingleDatas() {
        return this.bakthiSingleDataList;
    }

    public void setBakthiCatSingleDatas(ArrayList<BakthiSingleData> bakthiSingleDataList) {
        this.bakthiSingleDataList = bakthiSingleDataList;
    }
}
