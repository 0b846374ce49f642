package com.selraren.telugulivenews.beans.panchangamdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PanchangamDataList {
    @SerializedName("danchangamDetails")
    @Expose
    private ArrayList<PanchangamData> danchangamDetails;
    /**
     * Not read from the JSON; toString() fills it from danchangamDetails.
     */
    private Map<String, String> panchangamMap = new HashMap<>();

    public ArrayList<PanchangamData> getDanchangamDetails() {
        return this.danchangamDetails;
    }

    public Map<String, String> getPanchangamMap() {
        return this.panchangamMap;
    }

    public void setDanchangamDetails(ArrayList<PanchangamData> arrayList) {
        this.danchangamDetails = arrayList;
    }

    public void setPanchangamMap(Map<String, String> map) {
        this.panchangamMap = map;
    }

    // Fills the map with description by start date and returns its text form.
    @Override
    public String toString() {
        // Throws NullPointerException if danchangamDetails was never set. A later entry with the
        // same dtstart overwrites an earlier one, and a null dtstart becomes the key "null".
        Iterator<PanchangamData> it = this.danchangamDetails.iterator();
        while (it.hasNext()) {
            PanchangamData next = it.next();
            Log.d("PanchangamDetails", "toString: " + next.getDtstart());
            this.panchangamMap.put("" + next.getDtstart(), next.getDescription());
        }
        return this.panchangamMap.toString();
    }
}
