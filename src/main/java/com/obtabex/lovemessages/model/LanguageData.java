/*
 * Pairs an int id and a name with a checked flag that the constructor does not set.
 */
package com.obtabex.lovemessages.model;

public class LanguageData {

    private int id;
    private String lan_name;
    /**
     * Starts false for every new instance, and only setChecked changes it.
     */
    private boolean isChecked = false;

    public LanguageData(int id, String lan_name) {
        this.id = id;
        this.lan_name = lan_name;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLan_name() {
        return lan_name;
    }

    public void setLan_name(String lan_name) {
        this.lan_name = lan_name;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
