/*
 * One notification read by Gson; field names are the JSON keys, and added_date stays unparsed
 * text.
 */
package com.obtabex.lovemessages.model;

public class NotificationData {
    private String title;
    private String message;
    private String added_date;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getAdded_date() {
        return added_date;
    }
}
