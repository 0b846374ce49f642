/*
 * Gson target for a JSON object whose "muhurthas" array becomes a list of Muhurtham entries.
 */
package com.selraren.telugulivenews.beans.muhurtham;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MuhurtasDataList {
    @SerializedName("muhurthas")
    @Expose
    private ArrayList<Muhurtham> muhurthas;

    public ArrayList<Muhurtham> getMuhurthas() {
        return muhurthas;
    }

    public void setMuhurthas(ArrayList<Muhurtham> muhurthas) {
        this.muhurthas = muhurthas;
    }

}
