/*
 * One newspaper entry read by Gson, holding a title, a newspaper link and an image link exposed
 * through read-only getters.
 */
package com.selraren.telugulivenews.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewsPaperData {

    @SerializedName("title")
    @Expose
    private String title;
    /**
     * The JSON key is "newspaperurl", all lower case.
     */
    @SerializedName("newspaperurl")
    @Expose
    private String newspaperUrl;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getNewspaperUrl() {
        return newspaperUrl;
    }

    public String getTitle() {
        return title;
    }
}
