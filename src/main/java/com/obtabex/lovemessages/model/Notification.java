/*
 * Holds one page's notifications as Gson parsed them; getData is null if the answer has no data
 * key.
 */
package com.obtabex.lovemessages.model;

import java.util.List;

/**
 * One page of the ListingNotification answer.
 */
public class Notification {
    private List<NotificationData> data;

    public List<NotificationData> getData() {
        return data;
    }
}
