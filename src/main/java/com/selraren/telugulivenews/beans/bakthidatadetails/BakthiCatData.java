/*
 * Holds one bakthi category entry from Gson: an image, a text and a navigation URL, each read from
 * its snake_case JSON key. Serializable lets an instance travel in an Intent or Bundle extra, and
 * its three String fields serialize with no further work.
 */
package com.selraren.telugulivenews.beans.bakthidatadetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BakthiCatData implements Serializable {
    @SerializedName("bakthi_image")
    @Expose
    private String bakthiImage;
    @SerializedName("bakthi_txt")
    @Expose
    private String bakthiTxt;
    /**
     * Stored as received; nothing here checks that it is a valid URL.
     */
    @SerializedName("navigation_url")
    @Expose
    private String navigationUrl;

    public String getBakthiImage() {
        return this.bakthiImage;
    }

    public String getBakthiTxt() {
        return this.bakthiTxt;
    }

    public String getNavigationUrl() {
        return this.navigationUrl;
    }

    public void setBakthiImage(String bakthiImage) {
        this.bakthiImage = bakthiImage;
    }

    public void setBakthiTxt(String bakthiTxt) {
        this.bakthiTxt = bakthiTxt;
    }

    public void setNavigationUrl(String navigationUrl) {
        this.navigationUrl = navigationUrl;
    }
}
