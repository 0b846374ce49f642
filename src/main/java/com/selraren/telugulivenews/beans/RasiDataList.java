/*
 * Gson wrapper mapping the JSON array rasipalalu to a list of RasiData, left null when the key is
 * missing; the getter returns the held list itself, not a copy.
 */
package com.selraren.telugulivenews.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RasiDataList {
    @SerializedName("rasipalalu")
    @Expose
    private ArrayList<RasiData> rasiDatas;

    public ArrayList<RasiData> getRasiDatas() {
        return this.rasiDatas;
    }

    public void setRasiDatas(ArrayList<RasiData> rasiDatas) {
        this.rasiDatas = rasiDatas;
    }
}
