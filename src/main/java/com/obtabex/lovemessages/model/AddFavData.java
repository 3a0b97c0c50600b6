/*
 * Mutable holder of three string fields, with one getter and one setter per field and no other
 * logic. Every field stays null until its setter is called.
 */
package com.obtabex.lovemessages.model;

public class AddFavData {
    private String f_diviceid;
    private String text_id;
    private String f_id;

    public String getF_diviceid() {
        return f_diviceid;
    }

    public void setF_diviceid(String f_diviceid) {
        this.f_diviceid = f_diviceid;
    }

    public String getText_id() {
        return text_id;
    }

    public void setText_id(String text_id) {
        this.text_id = text_id;
    }

    public String getF_id() {
        return f_id;
    }

    public void setF_id(String f_id) {
        this.f_id = f_id;
    }
}
