/*
 * Gson target that wraps the "newspapers" JSON array; getNewspapers returns null if that key was
 * absent.
 */
package com.selraren.telugulivenews.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NewsPaperDataList {
    @SerializedName("newspapers")
    @Expose
    private ArrayList<NewsPaperData> newspapers;

    public ArrayList<NewsPaperData> getNewspapers() {
        return newspapers;
    }
}
