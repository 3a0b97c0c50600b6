/*
 * Read-only entry filled only by Gson, since it has no setters or constructor. Lists keep an entry
 * when getLanguage equals the saved "lang" preference.
 */
package com.obtabex.lovemessages.model;

import com.google.gson.annotations.SerializedName;

/**
 * One message or status. Gson maps the one-letter JSON keys: "i" to id, "t" to text and "l" to
 * language (1 English, 2 Hindi, 3 Gujarati).
 */
public class SingleData {

    @SerializedName("i")
    private int id;

    @SerializedName("t")
    private String text;

    @SerializedName("l")
    private int language;

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public int getLanguage() {
        return language;
    }
}
