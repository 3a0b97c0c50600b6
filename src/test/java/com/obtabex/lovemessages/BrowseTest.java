/*
 * Walks both the message and the status path over stored content that uses the same two categories
 * for both. The saved language is set to 2. It checks that the category list keeps every category,
 * while the entry list and the detail counters count only entries in the chosen language. It also
 * checks that every browsing screen closes itself when no sticky content exists.
 */
package com.obtabex.lovemessages;

import android.app.Activity;
import android.widget.TextView;

import com.obtabex.lovemessages.activity.ShareStatusActivity;
import com.obtabex.lovemessages.activity.StatusListing;
import com.obtabex.lovemessages.adapter.MessageAdapter;
import com.obtabex.lovemessages.adapter.StatusAdapter;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BrowseTest extends AppTest {

    /** Category A has entries in languages 1, 2, 2; category B only in language 1. */
    private static final String CONTENT = "[{\"i\":1,\"n\":\"A\",\"d\":[{\"i\":11,\"t\":\"a1\",\"l\":1},"
            + "{\"i\":12,\"t\":\"a2\",\"l\":2},{\"i\":13,\"t\":\"a3\",\"l\":2}]},"
            + "{\"i\":2,\"n\":\"B\",\"d\":[{\"i\":21,\"t\":\"b1\",\"l\":1}]}]";

    @Before
    public void hindiContent() {
        // commit writes at once, so MainActivity reads these values in the same test. Stored
        // version 3 wins over the bundled content simply by being present.
        sp.edit().putInt("lang", 2)
                .putString("data", "{\"v\":3,\"m\":" + CONTENT + ",\"s\":" + CONTENT + "}").commit();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private void assertBrowsed(Activity detail) {
        // browse adds screens in order: categories first, then entries, then the detail.
        Activity categories = screens.get(0);
        Activity entries = screens.get(1);
        // B has no language-2 entry and is still listed; A lists only its two language-2 entries.
        assertEquals(2, list(categories).getAdapter().getItemCount());
        assertEquals(2, list(entries).getAdapter().getItemCount());
        // a1 is filtered out, so position 1 of the entry list holds a3.
        assertEquals("a3", ((TextView) list(entries).findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.txtShayri)).getText().toString());
        assertEquals("  A", ((android.support.v7.app.ActionBarActivity) entries).getSupportActionBar().getTitle().toString());
        assertEquals("a3", text(detail, R.id.displytxt));
        // The counters are 1-based and relative to the filtered list: tapping position 1 of two
        // shows 2 of 2.
        assertEquals("2", text(detail, R.id.numbertext));
        assertEquals("2", text(detail, R.id.totaltext));
    }

    @Test
    public void messagesOfTheChosenLanguage() {
        MessageDetail detail = browse(R.id.btnMessages, MessageActivity.class, MessageListActivity.class,
                MessageDetail.class, 0, 1);

        // The adapter class tells the two paths apart; assertBrowsed is shared because "m" and "s"
        // hold the same content.
        assertEquals(MessageAdapter.class, list(screens.get(0)).getAdapter().getClass());
        assertBrowsed(detail);
    }

    @Test
    public void statusesOfTheChosenLanguage() {
        ShareStatusActivity detail = browse(R.id.btnStatus, StatusActvity.class, StatusListing.class,
                ShareStatusActivity.class, 0, 1);

        assertEquals(StatusAdapter.class, list(screens.get(0)).getAdapter().getClass());
        assertBrowsed(detail);
        // No interstitial has been made there, so neither call shows one.
        ((StatusActvity) screens.get(0)).displayInterstitial();
        ((StatusActvity) screens.get(0)).displayInterstitial1();
    }

    /** As when a screen is recreated after the process died: it closes, as there is nothing to show. */
    @Test
    public void screensWithNothingPostedClose() {
        // Drops every sticky event, so no screen can find content posted earlier.
        EventBus.getDefault().removeAllStickyEvents();

        for (Class<? extends Activity> screen : Arrays.asList(MessageActivity.class, MessageListActivity.class,
                MessageDetail.class, StatusActvity.class, StatusListing.class, ShareStatusActivity.class)) {
            // Built without an intent; isFinishing is true once onCreate has called finish.
            assertTrue(screen.getName(), Robolectric.buildActivity(screen).setup().get().isFinishing());
        }
    }
}
