/*
 * Supplies DetailTest's three hooks for ShareStatusActivity: it is reached from the status button
 * through StatusListing at the given item, and must carry id 1101 plus the item and that item's
 * text in StatusListing.statusDetailDatas.
 */
package com.obtabex.lovemessages;

import android.app.Activity;

import com.obtabex.lovemessages.activity.ShareStatusActivity;
import com.obtabex.lovemessages.activity.StatusListing;

public class ShareStatusActivityTest extends DetailTest {

    @Override
    protected Activity open(int item) {
        return browse(R.id.btnStatus, StatusActvity.class, StatusListing.class, ShareStatusActivity.class, 0, item);
    }

    @Override
    protected int id(int item) {
        // Item 0 expects 1101, item 2 expects 1103.
        return 1101 + item;
    }

    @Override
    protected String text(int item) {
        return StatusListing.statusDetailDatas.get(item).getText();
    }
}
