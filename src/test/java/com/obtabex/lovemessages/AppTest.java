/*
 * Base for the Robolectric tests. Before each test it starts a ContentServer serving
 * stubs/data.json and points both Constant URLs at it; after each test it stops it. Tests drive
 * the UI through next(), which takes the intent the app started last and builds that activity. So
 * every click that starts a screen must be followed by exactly one next(), in order. screens keeps
 * those activities, so later checks can look back at earlier screens.
 */
package com.obtabex.lovemessages;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;

import com.obtabex.lovemessages.utils.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubs.ContentServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the stand-in servers, following the screens it opens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ContentServer server;
    protected Application app;
    protected SharedPreferences sp;
    /** Every screen opened through next(), in order. */
    protected final List<Activity> screens = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = new ContentServer("stubs/data.json");
        // Both the REST base and the content address go to the same server, so its requests record
        // every call the test makes.
        Constant.BASE_URL = server.url();
        Constant.CONTENT_URL = server.url();
        app = RuntimeEnvironment.getApplication();
        // This is the file MainActivity and SplashActivity read, so writes made here before main()
        // or a launch decide the content used.
        sp = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected void offline() {
        // A null active network makes Utility.checkInternetConnection report false.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Opens the screen of the intent that the app started last, checking which screen it is. */
    protected <T extends Activity> T next(Class<T> screen) {
        // Null when the app started nothing since the last call, which makes the next line throw.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The started intent itself is passed on, so its extras reach the new screen's onCreate.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        screens.add(activity);
        return activity;
    }

    protected MainActivity main() {
        return Robolectric.setupActivity(MainActivity.class);
    }

    protected static RecyclerView list(Activity screen) {
        return (RecyclerView) screen.findViewById(R.id.msglist);
    }

    protected static void tap(Activity screen, int position) {
        // findViewHolderForAdapterPosition is null for rows not laid out, so only rows on screen
        // can be tapped.
        list(screen).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** From the main screen through a category list and an entry list to the entry at item. */
    protected <T extends Activity> T browse(int button, Class<? extends Activity> categories,
                                            Class<? extends Activity> entries, Class<T> detail, int category, int item) {
        // Three clicks, three screens: each next() consumes the intent its preceding click
        // started.
        main().findViewById(button).performClick();
        tap(next(categories), category);
        tap(next(entries), item);
        return next(detail);
    }
}
