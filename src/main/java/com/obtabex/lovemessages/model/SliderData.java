/*
 * Holds an id and an image string, with only getters and setters.
 */
package com.obtabex.lovemessages.model;

public class SliderData {
    private String id;
    private String l_image;

    public String getL_image() {
        return l_image;
    }

    public void setL_image(String l_image) {
        this.l_image = l_image;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
