/*
 * Text entry record with an id, category id and title, status, text body, colour code, language id
 * and title, type, and registration date, all strings, with plain getters and setters.
 */
package com.obtabex.lovemessages.model;

public class ShayriDetailData {
    /**
     * DatabaseHelper stores only id, t_category and t_details of this class, in
     * love_status_detail. Objects rebuilt by readStatusDetail have those three fields set and all
     * the others null.
     */
    private String id;
    private String t_category;
    private String t_category_title;
    private String t_status;
    private String t_details;
    private String color_code;
    private String t_language;
    private String t_language_title;
    private String t_cat_type;
    private String t_reg_date;

    public String getT_reg_date() {
        return t_reg_date;
    }

    public void setT_reg_date(String t_reg_date) {
        this.t_reg_date = t_reg_date;
    }

    /**
     * Written to status_single_id, so this value decides which category query returns the entry
     * and which category delete removes it.
     */
    public String getT_category() {
        return t_category;
    }

    public void setT_category(String t_category) {
        this.t_category = t_category;
    }

    public String getT_category_title() {
        return t_category_title;
    }

    public void setT_category_title(String t_category_title) {
        this.t_category_title = t_category_title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getT_status() {
        return t_status;
    }

    public void setT_status(String t_status) {
        this.t_status = t_status;
    }

    public String getT_language() {
        return t_language;
    }

    public void setT_language(String t_language) {
        this.t_language = t_language;
    }

    public String getT_details() {
        return t_details;
    }

    public void setT_details(String t_details) {
        this.t_details = t_details;
    }

    public String getT_cat_type() {
        return t_cat_type;
    }

    public void setT_cat_type(String t_cat_type) {
        this.t_cat_type = t_cat_type;
    }

    public String getT_language_title() {
        return t_language_title;
    }

    public void setT_language_title(String t_language_title) {
        this.t_language_title = t_language_title;
    }

    /**
     * Kept as a string; nothing here parses or checks its format.
     */
    public String getColor_code() {
        return color_code;
    }

    public void setColor_code(String color_code) {
        this.color_code = color_code;
    }
}
