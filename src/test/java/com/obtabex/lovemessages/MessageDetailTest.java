/*
 * Runs the detail tests on the message path. open browses to the first category, id expects the
 * bundled entries there to be numbered from 101, and text reads the list the entry screen filled.
 */
package com.obtabex.lovemessages;

import android.app.Activity;

public class MessageDetailTest extends DetailTest {

    @Override
    protected Activity open(int item) {
        return browse(R.id.btnMessages, MessageActivity.class, MessageListActivity.class, MessageDetail.class, 0, item);
    }

    @Override
    protected int id(int item) {
        return 101 + item;
    }

    @Override
    protected String text(int item) {
        return MessageListActivity.shayriDetailDatas.get(item).getText();
    }
}
