/*
 * Shared tests that each subclass runs on its own detail screen, supplying how to open it and the
 * id and text of an entry. They cover paging with the left and right arrows, the share and copy
 * buttons, and the favourite toggle. Each test reads the shown text and counters from the screen's
 * views. It then checks the effects: the intents started, the clipboard, the latest toast, the
 * usershayari table and the preferences.
 */
package com.obtabex.lovemessages;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What a message or status detail screen does, over the bundled content's first category (two
 * English entries).
 */
public abstract class DetailTest extends AppTest {
    /**
     * Suffix, starting with a newline, that every shared or copied text must end with.
     */
    private static final String LINK = "\nhttps://share.example/app";

    /** Opens the detail screen on entry item of the first category. */
    protected abstract Activity open(int item);

    /** The id and text of entry item of the first category. */
    protected abstract int id(int item);

    protected abstract String text(int item);

    private static String shown(Activity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private static void press(Activity detail, int id) {
        detail.findViewById(id).performClick();
    }

    @Test
    public void arrowsStepAndDisableAtTheEnds() {
        // The first entry of two, so both ends are reached in one step each.
        Activity detail = open(0);
        assertEquals(text(0), shown(detail, R.id.displytxt));
        assertEquals("1", shown(detail, R.id.numbertext));
        assertEquals("2", shown(detail, R.id.totaltext));

        // Left at the first entry keeps the counter at 1 and only disables the arrow.
        press(detail, R.id.leftimgs);
        assertFalse(detail.findViewById(R.id.leftimgs).isEnabled());
        assertEquals("1", shown(detail, R.id.numbertext));

        press(detail, R.id.rightimgs);
        assertTrue(detail.findViewById(R.id.leftimgs).isEnabled());
        assertEquals("2", shown(detail, R.id.numbertext));
        assertEquals(text(1), shown(detail, R.id.displytxt));

        // Right at the last entry keeps entry 2 and disables right; the left press after it
        // enables right again.
        press(detail, R.id.rightimgs);
        assertFalse(detail.findViewById(R.id.rightimgs).isEnabled());
        assertEquals(text(1), shown(detail, R.id.displytxt));

        press(detail, R.id.leftimgs);
        assertTrue(detail.findViewById(R.id.rightimgs).isEnabled());
        assertEquals(text(0), shown(detail, R.id.displytxt));
    }

    @Test
    public void shareAndWhatsAppSendTheTextWithTheLink() {
        Activity detail = open(1);

        press(detail, R.id.hiketxts);
        // Share goes through a chooser that wraps an ACTION_SEND intent, so the text is read from
        // the wrapped intent.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(text(1) + LINK, share.getStringExtra(Intent.EXTRA_TEXT));

        // This button targets one app package directly, with no chooser.
        press(detail, R.id.whatsaaps);
        Intent whatsapp = shadowOf(app).getNextStartedActivity();
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertEquals(text(1) + LINK, whatsapp.getStringExtra(Intent.EXTRA_TEXT));

        // With activity checks on, Robolectric resolves no app for that package, so the same press
        // now shows the not-installed toast.
        shadowOf(app).checkActivities(true);
        press(detail, R.id.whatsaaps);
        assertEquals("Whatsapp have not been installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void copyPutsTheTextWithTheLinkOnTheClipboard() {
        Activity detail = open(0);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);

        press(detail, R.id.copytxts);
        assertEquals(text(0) + LINK, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text Copied to Clipboard", ShadowToast.getTextOfLatestToast());

        ((TextView) detail.findViewById(R.id.displytxt)).setText("");
        // With the shown text emptied, copy only toasts and leaves the clipboard holding the
        // earlier copy.
        press(detail, R.id.copytxts);
        assertEquals("Nothing to Copy", ShadowToast.getTextOfLatestToast());
        assertEquals(text(0) + LINK, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    private int favourites(int webid) {
        // Counts rows for one entry id, each row a favourite; try-with-resources closes the
        // cursor.
        try (Cursor c = new DbHelper(app).getReadableDatabase().rawQuery(
                "SELECT shayari FROM usershayari WHERE webid = ?", new String[]{String.valueOf(webid)})) {
            return c.getCount();
        }
    }

    private static int icon(Activity detail) {
        // Which drawable resource the favourite icon was last set from.
        return shadowOf(((ImageView) detail.findViewById(R.id.fvrttext)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void favouriteTogglesTheRowAndThePreferenceOfTheShownEntry() {
        Activity detail = open(0);
        assertEquals(R.drawable.ntfvrt, icon(detail));
        // Moves to entry 2 before pressing, so the toggle must act on the entry shown, not the one
        // opened; entry 1 gets no row.
        press(detail, R.id.rightimgs);

        press(detail, R.id.fvrttext);
        assertEquals(1, favourites(id(1)));
        assertTrue(sp.getBoolean("fav" + id(1), false));
        assertEquals(R.drawable.fvrt, icon(detail));
        assertEquals(0, favourites(id(0)));

        // Stepping away and back redraws the icon from each entry's own stored state.
        press(detail, R.id.leftimgs);
        assertEquals(R.drawable.ntfvrt, icon(detail));
        press(detail, R.id.rightimgs);
        assertEquals(R.drawable.fvrt, icon(detail));

        // A second press deletes the row and stores false under the key. Reading with default true
        // shows the key is written, not removed.
        press(detail, R.id.fvrttext);
        assertEquals(0, favourites(id(1)));
        assertFalse(sp.getBoolean("fav" + id(1), true));
        assertEquals(R.drawable.ntfvrt, icon(detail));
    }
}
