/*
 * Maps a JSON response holding a version number and two lists of CategoryData. Gson fills the
 * fields through the annotated keys, and the class adds only getters and setters.
 */
package com.obtabex.lovemessages.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ApiData {

    /**
     * Gson reads these fields from the JSON keys v, s and m, not from the field names. Renaming a
     * field keeps the mapping, but changing an annotation value changes which key is read.
     */
    @SerializedName("v")
    private int version;

    @SerializedName("s")
    private ArrayList<CategoryData> status;

    @SerializedName("m")
    private ArrayList<CategoryData> message;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public ArrayList<CategoryData> getStatus() {
        return status;
    }

    public void setStatus(ArrayList<CategoryData> status) {
        this.status = status;
    }

    public ArrayList<CategoryData> getMessage() {
        return message;
    }

    public void setMessage(ArrayList<CategoryData> message) {
        this.message = message;
    }
}
