/*
 * Holds one stotra entry parsed by Gson: image, description, name and text. The image field reads
 * sostra_img while the other three read keys starting with stostra_, so a JSON key spelled any
 * other way leaves that field null. Serializable with only String fields, so an instance can be
 * passed whole in an Intent extra.
 */
package com.selraren.telugulivenews.beans.bakthidatadetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BakthiSingleData implements Serializable {
    @SerializedName("sostra_img")
    @Expose
    private String sostraImg;
    @SerializedName("stostra_des")
    @Expose
    private String stostraDes;
    @SerializedName("stostra_name")
    @Expose
    private String stostraName;
    /**
     * Holds the full text body; no length limit or formatting is applied here.
     */
    @SerializedName("stostra_txt")
    @Expose
    private String stostraTxt;

    public String getSostraImg() {
        return this.sostraImg;
    }

    public String getStostraDes() {
        return this.stostraDes;
    }

    public String getStostraName() {
        return this.stostraName;
    }

    public String getStostraTxt() {
        return this.stostraTxt;
    }

    public void setSostraImg(String sostraImg) {
        this.sostraImg = sostraImg;
    }

    public void setStostraDes(String stostraDes) {
        this.stostraDes = stostraDes;
    }

    public void setStostraName(String stostraName) {
        this.stostraName = stostraName;
    }

    public void setStostraTxt(String stostraTxt) {
        this.stostraTxt = stostraTxt;
    }
}
