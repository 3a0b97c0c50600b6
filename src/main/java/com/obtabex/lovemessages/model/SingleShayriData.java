/*
 * Text entry record with an id, category id, category name, status, text body, colour code,
 * language, type, a total, a registration date and a language name, with plain getters and
 * setters.
 */
package com.obtabex.lovemessages.model;

/**
 * Compared with ShayriDetailData, cat_name, t_total and lan_name take the place of the category
 * and language title fields. DatabaseHelper does not store this class.
 */
public class SingleShayriData {
    private String id;
    private String t_category;
    private String cat_name;
    private String t_status;
    private String t_details;
    private String color_code;
    private String t_language;
    private String t_cat_type;
    /**
     * Held as a string like every other field here, so any count must be parsed by the caller.
     */
    private String t_total;
    private String t_reg_date;
    private String lan_name;

    public String getT_reg_date() {
        return t_reg_date;
    }

    public void setT_reg_date(String t_reg_date) {
        this.t_reg_date = t_reg_date;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public String getT_category() {
        return t_category;
    }

    public void setT_category(String t_category) {
        this.t_category = t_category;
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

    public String getColor_code() {
        return color_code;
    }

    public void setColor_code(String color_code) {
        this.color_code = color_code;
    }

    public String getT_total() {
        return t_total;
    }

    public void setT_total(String t_total) {
        this.t_total = t_total;
    }

    public String getLan_name() {
        return lan_name;
    }

    public void setLan_name(String lan_name) {
        this.lan_name = lan_name;
    }
}
