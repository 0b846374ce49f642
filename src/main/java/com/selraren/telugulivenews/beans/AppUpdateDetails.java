/*
 * Gson-mapped holder for app update info with only getters, so its values come from JSON
 * deserialization.
 */
package com.selraren.telugulivenews.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppUpdateDetails {
    /**
     * Filled from the JSON key "vertion".
     */
    @SerializedName("vertion")
    @Expose
    private String version;
    @SerializedName("description")
    @Expose

    private String description;

    public String getDescription() {

        return description;
    }

    public String getVersion() {

        return version;
    }

}
