package com.selraren.telugulivenews.beans.panchangamdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PanchangamDataList {
    @SerializedName("danchangamDetails")
    @Expose
    private ArrayList<PanchangamData> panchangamDetails;
    /**
     * Not read from the JSON; toString() fills it from panchangamDetails.
     */
    private Map<String, String> panchangamMap = new HashMap<>();

    public ArrayList<PanchangamData> getPanchangamDetails() {
        return this.panchangamDetails;
    }

    public Map<String, String> getPanchangamMap() {
        return this.panchangamMap;
    }

    public void setPanchangamDetails(ArrayList<PanchangamData> panchangamDetails) {
        this.panchangamDetails = panchangamDetails;
    }

    public void setPanchangamMap(Map<String, String> panchangamMap) {
        this.panchangamMap = panchangamMap;
    }

    // Fills the map with description by start date and returns its text form.
    @Override
    public String toString() {
        // Throws NullPointerException if panchangamDetails was never set. A later entry with the
        // same dtstart overwrites an earlier one, and a null dtstart becomes the key "null".
        for (PanchangamData next : this.panchangamDetails) {
            Log.d("PanchangamDetails", "toString: " + next.getDtstart());
            this.panchangamMap.put("" + next.getDtstart(), next.getDescription());
        }
        return this.panchangamMap.toString();
    }
}
