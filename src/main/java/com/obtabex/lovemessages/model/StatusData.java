package com.obtabex.lovemessages.model;

/**
 * Category record with the same field names as ShayriData.
 */
public class StatusData {
    private String id;
    private String cat_name;
    private String new_total_text;
    private String new_total_image;
    private String cat_logo;
    private String cat_icon;
    /**
     * Unlike ShayriData, total_text and total_image are both Strings, so any count arrives as
     * text. DatabaseHelper does not store this class.
     */
    private String total_text;
    private String total_image;


    public String getNew_total_image() {
        return new_total_image;
    }

    public void setNew_total_image(String new_total_image) {
        this.new_total_image = new_total_image;
    }

    public String getNew_total_text() {
        return new_total_text;
    }

    public void setNew_total_text(String new_total_text) {
        this.new_total_text = new_total_text;
    }

    public String getCat_logo() {
        return cat_logo;
    }

    public void setCat_logo(String cat_logo) {
        this.cat_logo = cat_logo;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public String getTotal_image() {
        return total_image;
    }

    public void setTotal_image(String total_image) {
        this.total_image = total_image;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCat_icon() {
        return cat_icon;
    }

    public void setCat_icon(String cat_icon) {
        this.cat_icon = cat_icon;
    }

    public String getTotal_text() {
        return total_text;
    }

    public void setTotal_text(String total_text) {
        this.total_text = total_text;
    }
}
