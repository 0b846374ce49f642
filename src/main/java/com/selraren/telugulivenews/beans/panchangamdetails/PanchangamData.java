/*
 * Holds one panchangam entry parsed by Gson: description, start, location and summary, all kept as
 * raw Strings with no parsing or validation. PanchangamDataList keys its map by dtstart and stores
 * description as the value, so location and summary are not used there. Serializable, so an entry
 * can go in an Intent extra.
 */
package com.selraren.telugulivenews.beans.panchangamdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PanchangamData implements Serializable {
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Kept as text, so whatever date format the JSON uses passes through unchanged.
     */
    @SerializedName("dtstart")
    @Expose
    private String dtstart;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("summary")
    @Expose
    private String summary;

    public String getDescription() {
        return this.description;
    }

    public String getDtstart() {
        return this.dtstart;
    }

    public String getLocation() {
        return this.location;
    }

    public String getSummary() {
        return this.summary;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDtstart(String dtstart) {
        this.dtstart = dtstart;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
