package com.selraren.telugulivenews.beans.muhurtham;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one entry of the muhurthas list: a month label plus one text field for each
 * ceremony or purchase type. Each value is held exactly as the JSON string gives it, with no
 * parsing, and the getters and setters only read and write the fields.
 */
public class Muhurtham {
    /**
     * The JSON key for the month is upper case, unlike the snake-case keys of the other fields.
     */
    @SerializedName("MONTH")
    @Expose
    private String month;
    /**
     * SerializedName fixes the JSON key, so renaming a Java field leaves the mapping intact, while
     * changing the annotation string breaks it. Expose matters when Gson is built to skip
     * unannotated fields.
     */
    @SerializedName("griha_pravesh")
    @Expose
    private String grihaPravesh;
    @SerializedName("namakaranam")
    @Expose
    private String namakaranam;
    @SerializedName("bhumi_puja")
    @Expose
    private String bhumiPuja;
    @SerializedName("vehicle_purchase_muhurat")
    @Expose
    private String vehiclePurchaseMuhurat;
    @SerializedName("property_purchase_muhurat")
    @Expose
    private String propertyPurchaseMuhurat;
    @SerializedName("vivah_muhurat")
    @Expose
    private String vivahMuhurat;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getGrihaPravesh() {
        return grihaPravesh;
    }

    public void setGrihaPravesh(String grihaPravesh) {
        this.grihaPravesh = grihaPravesh;
    }

    public String getNamakaranam() {
        return namakaranam;
    }

    public void setNamakaranam(String namakaranam) {
        this.namakaranam = namakaranam;
    }

    public String getBhumiPuja() {
        return bhumiPuja;
    }

    public void setBhumiPuja(String bhumiPuja) {
        this.bhumiPuja = bhumiPuja;
    }

    public String getVehiclePurchaseMuhurat() {
        return vehiclePurchaseMuhurat;
    }

    public void setVehiclePurchaseMuhurat(String vehiclePurchaseMuhurat) {
        this.vehiclePurchaseMuhurat = vehiclePurchaseMuhurat;
    }

    public String getPropertyPurchaseMuhurat() {
        return propertyPurchaseMuhurat;
    }

    public void setPropertyPurchaseMuhurat(String propertyPurchaseMuhurat) {
        this.propertyPurchaseMuhurat = propertyPurchaseMuhurat;
    }

    public String getVivahMuhurat() {
        return vivahMuhurat;
    }

    public void setVivahMuhurat(String vivahMuhurat) {
        this.vivahMuhurat = vivahMuhurat;
    }

}
