/*
 * Checks the main screen. Its title must match, and the sticky ApiData it posts must be the
 * bundled version-1 content, whose first categories are "Romantic" and "Love Status", unless
 * stored content exists. Each of the four buttons must start its own screen.
 */
package com.obtabex.lovemessages;

import com.obtabex.lovemessages.activity.LanguageActivity;
import com.obtabex.lovemessages.activity.NotificationActivity;
import com.obtabex.lovemessages.model.ApiData;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MainActivityTest extends AppTest {

    private static ApiData posted() {
        return EventBus.getDefault().getStickyEvent(ApiData.class);
    }

    @Test
    public void mainScreenPostsContentAndOpensEachScreen() {
        MainActivity main = main();

        assertEquals("  Love Messages", main.getSupportActionBar().getTitle().toString());
        assertEquals(1, posted().getVersion());
        assertEquals("Romantic", posted().getMessage().get(0).getCatName());
        assertEquals("Love Status", posted().getStatus().get(0).getCatName());

        main.findViewById(R.id.btnMessages).performClick();
        next(MessageActivity.class);
        main.findViewById(R.id.btnStatus).performClick();
        next(StatusActvity.class);
        main.findViewById(R.id.btnLanguage).performClick();
        next(LanguageActivity.class);
        main.findViewById(R.id.btnNotifications).performClick();
        next(NotificationActivity.class);
    }

    @Test
    public void storedContentWinsOverTheBundledOne() {
        // Version 5 outranks the bundled 1, but only the presence of the string selects it.
        sp.edit().putString("data", "{\"v\":5,\"m\":[{\"i\":7,\"n\":\"Stored\",\"d\":[]}],\"s\":[]}").commit();

        main();

        assertEquals(5, posted().getVersion());
        assertEquals("Stored", posted().getMessage().get(0).getCatName());
        // The id shows the stored JSON was the one parsed.
        assertEquals(7, posted().getMessage().get(0).getId());
    }
}
