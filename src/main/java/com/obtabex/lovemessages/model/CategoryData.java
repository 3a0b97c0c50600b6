/*
 * Plain holder for one category as Gson reads it from the content. getData hands out the stored
 * list itself, so a change a caller makes shows through here.
 */
package com.obtabex.lovemessages.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A message or status category. Gson maps the one-letter JSON keys: "i" to id, "n" to catName and
 * "d" to its entries.
 */
public class CategoryData {

    @SerializedName("i")
    private int id;

    @SerializedName("n")
    private String catName;

    /**
     * May be an empty list, as in MainActivityTest's stored category with "d":[].
     */
    @SerializedName("d")
    private ArrayList<SingleData> data;

    public CategoryData(int id, String catName, ArrayList<SingleData> data) {
        this.id = id;
        this.catName = catName;
        this.data = data;
    }

    public int getId() {
        return id;
    }

    public String getCatName() {
        return catName;
    }

    public ArrayList<SingleData> getData() {
        return data;
    }
}
