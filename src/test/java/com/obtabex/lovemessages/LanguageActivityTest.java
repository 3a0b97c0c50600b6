/*
 * Drives the language screen. It has three rows with a radio image each, English first and
 * Gujarati last. Tapping a radio saves the 1-based language number under "lang" and moves the
 * checked image to that row. That number then filters the message lists. With nothing saved, the
 * first row is checked.
 */
package com.obtabex.lovemessages;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.obtabex.lovemessages.activity.LanguageActivity;
import com.obtabex.lovemessages.adapter.CheckLangAdapter;
import com.obtabex.lovemessages.model.LanguageData;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LanguageActivityTest extends AppTest {

    private LanguageActivity open() {
        main().findViewById(R.id.btnLanguage).performClick();
        return next(LanguageActivity.class);
    }

    private static View row(LanguageActivity screen, int position) {
        ListView list = (ListView) screen.findViewById(R.id.rlSelectLang);
        // getView with a null convertView builds a fresh row, so it reflects the adapter's state
        // at this moment.
        return list.getAdapter().getView(position, null, list);
    }

    /** The radio image of each row, in order. */
    private static int[] radios(LanguageActivity screen) {
        int[] radios = new int[3];
        for (int i = 0; i < radios.length; i++) {
            radios[i] = shadowOf(((ImageView) row(screen, i).findViewById(R.id.iv_radio)).getDrawable())
                    .getCreatedFromResId();
        }
        return radios;
    }

    @Test
    public void tappedLanguageIsSavedAndFiltersTheLists() {
        LanguageActivity screen = open();
        assertEquals("English", ((TextView) row(screen, 0).findViewById(R.id.txtName)).getText().toString());
        assertEquals("Gujarati", ((TextView) row(screen, 2).findViewById(R.id.txtName)).getText().toString());

        // Row 2 stores 3: a row's language number is its position plus one.
        row(screen, 2).findViewById(R.id.iv_radio).performClick();
        assertEquals(3, sp.getInt("lang", 0));
        int off = R.drawable.ic_radio;
        int on = R.drawable.ic_radio_pressed;
        assertArrayEquals(new int[]{off, off, on}, radios(screen));
        screen.findViewById(R.id.btnLang).performClick();
        assertTrue(screen.isFinishing());

        main().findViewById(R.id.btnMessages).performClick();
        tap(next(MessageActivity.class), 0);
        // The bundled first category holds one Gujarati entry, so the filtered list has one item.
        assertEquals(1, list(next(MessageListActivity.class)).getAdapter().getItemCount());
        assertEquals(3, MessageListActivity.shayriDetailDatas.get(0).getLanguage());
    }

    @Test
    public void savedLanguageIsCheckedEnglishWhenNone() {
        int off = R.drawable.ic_radio;
        int on = R.drawable.ic_radio_pressed;
        LanguageActivity screen = open();
        assertArrayEquals(new int[]{on, off, off}, radios(screen));
        // Cancel closes the screen; a later open reads the preference again, so saving 2 checks
        // the middle row.
        screen.findViewById(R.id.btnCansal).performClick();
        assertTrue(screen.isFinishing());

        sp.edit().putInt("lang", 2).commit();
        screen = open();
        assertArrayEquals(new int[]{off, on, off}, radios(screen));
    }

    @Test
    public void rowsComeFromTheListHandedInLast() {
        CheckLangAdapter adapter = new CheckLangAdapter(open(), R.layout.row_lang_activity, new ArrayList<LanguageData>());
        // Built with an empty list, then setGridData swaps in two rows; getCount follows the newer
        // list.
        adapter.setGridData(new ArrayList<>(Arrays.asList(new LanguageData(1, "English"), new LanguageData(2, "Hindi"))));

        assertEquals(2, adapter.getCount());
    }
}
