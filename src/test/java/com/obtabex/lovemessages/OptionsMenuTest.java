/*
 * Checks the options-menu dialog on every screen that has one. Setup opens the message and status
 * screens through the base class and keeps all but StatusListing. Each test then opens the dialog
 * on each kept screen, taps one entry and inspects the intent that tap started. Share must send
 * the web store link, rate must open the market link (or the web link when only a browser
 * resolves), and more apps must open a developer page.
 */
package com.obtabex.lovemessages;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.obtabex.lovemessages.activity.ShareStatusActivity;
import com.obtabex.lovemessages.activity.StatusListing;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OptionsMenuTest extends AppTest {
    /**
     * The Play web link: the share entry must send exactly this, and the rate entry falls back to
     * it.
     */
    private static final String WEB = "http://play.google.com/store/apps/details?id=com.obtabex.lovemessages";

    /** Every screen that inflates R.menu.main. */
    private final List<Activity> withMenu = new ArrayList<>();

    @Before
    public void openEveryScreen() {
        browse(R.id.btnMessages, MessageActivity.class, MessageListActivity.class, MessageDetail.class, 0, 0);
        browse(R.id.btnStatus, StatusActvity.class, StatusListing.class, ShareStatusActivity.class, 0, 0);
        // screens is filled by the base class during the browse calls; after StatusListing is
        // dropped, the count of 5 below pins how many menu screens those calls must open, so a
        // change in navigation fails in setup first.
        for (Activity screen : screens) {
            if (!(screen instanceof StatusListing)) {
                withMenu.add(screen);
            }
        }
        assertEquals(5, withMenu.size());
    }

    /** Opens the dialog of the menu item, taps one entry and returns the intent that it started. */
    private Intent choose(Activity screen, int entry) {
        // Each call opens a new dialog from the menu item; the asserts around the click require
        // that tapping an entry also dismisses the dialog, so the next call on the same screen
        // starts with none showing.
        shadowOf(screen).clickMenuItem(R.id.action_search);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(entry).performClick();
        assertFalse(dialog.isShowing());
        // Takes the next started intent off the application's queue, so the three choices made in
        // turn on one screen each read the intent their own tap started.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void dialogSharesRatesAndShowsMoreApps() {
        for (Activity screen : withMenu) {
            Intent share = choose(screen, R.id.text_o11);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals(WEB, share.getStringExtra(Intent.EXTRA_TEXT));

            Intent rate = choose(screen, R.id.text_o21);
            assertEquals(Intent.ACTION_VIEW, rate.getAction());
            assertEquals("market://details?id=com.obtabex.lovemessages", rate.getDataString());

            Intent more = choose(screen, R.id.moreapps);
            assertEquals(Intent.ACTION_VIEW, more.getAction());
            // Only the prefix is checked, so any developer id passes.
            assertTrue(more.getDataString().startsWith("https://play.google.com/store/apps/developer?id="));
        }
    }

    @Test
    public void rateFallsBackToTheWebLinkWithoutAStoreApp() {
        // Registers an activity for the web link only; with checkActivities(true), Robolectric
        // throws ActivityNotFoundException when an intent no registered activity resolves is
        // started, so the market link cannot start and the rate entry is expected to end on the
        // web link.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(WEB)), browser);
        shadowOf(app).checkActivities(true);

        for (Activity screen : withMenu) {
            assertEquals(WEB, choose(screen, R.id.text_o21).getDataString());
        }
    }
}
