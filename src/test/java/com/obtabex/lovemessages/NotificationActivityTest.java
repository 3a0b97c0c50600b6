/*
 * Checks the notification screen's paging. On open it asks the server for ListingNotification page
 * 1 and shows its ten rows. Scrolling to the end asks for the next page and appends its rows. Each
 * page is asked for once, and nothing more is asked after the last one. Offline, the screen shows
 * a toast and sends nothing.
 */
package com.obtabex.lovemessages;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obtabex.lovemessages.activity.NotificationActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubs.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class NotificationActivityTest extends AppTest {

    private RecyclerView open() {
        main().findViewById(R.id.btnNotifications).performClick();
        return (RecyclerView) next(NotificationActivity.class).findViewById(R.id.rlDetail);
    }

    /** The page of each request the server got, each a ListingNotification. */
    private List<String> pages() {
        List<String> pages = new ArrayList<>();
        for (Map<String, String> request : server.requests) {
            // Any other tag fails the test, so the screen may send only listing requests.
            assertEquals("ListingNotification", request.get("tag"));
            pages.add(request.get("page"));
        }
        return pages;
    }

    @Test
    public void listsPageOneAndAppendsTheNextAtTheEnd() throws Exception {
        RecyclerView list = open();
        // The list fills only after the answer arrives, so the test waits for an adapter and
        // laid-out rows.
        Host.until(() -> list.getAdapter() != null && list.getChildCount() > 0);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("New messages 1", ((TextView) list.getChildAt(0).findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("2026-12-01 09:00:00", ((TextView) list.getChildAt(0).findViewById(R.id.txtDate)).getText().toString());

        // Scrolling far past the end shows the last row, which loads page 2; its two rows make 12.
        list.scrollBy(0, 100000);
        Host.until(() -> list.getAdapter().getItemCount() == 12);

        assertEquals(Arrays.asList("1", "2"), pages().subList(0, 2));
    }

    @Test
    public void offlineShowsItsToastAndAsksNothing() {
        offline();

        open();

        assertEquals("No Internet please try again", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests.isEmpty());
    }

    @Test
    public void asksEachPageOnceAndNoneAfterTheLast() throws Exception {
        RecyclerView list = open();
        Host.until(() -> list.getChildCount() > 0);

        list.scrollBy(0, 100000);
        // Small scrolls at the end while page 2 loads must not ask for page 2 again.
        list.scrollBy(0, -50);
        list.scrollBy(0, 50);
        Host.until(() -> list.getAdapter().getItemCount() == 12);
        list.scrollBy(0, 100000);
        // Reaching the end again asks for page 3; scrolling after that must send nothing more.
        Host.until(() -> server.requests.size() == 3);
        list.scrollBy(0, -50);
        list.scrollBy(0, 50);
        // A fixed pause lets any extra request reach the server before the pages are compared.
        Thread.sleep(500);

        assertEquals(Arrays.asList("1", "2", "3"), pages());
    }
}
