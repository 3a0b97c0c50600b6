/*
 * Picks the content the app runs on and shares it before any list screen can open. A string saved
 * in the package-named preferences is parsed with Gson, otherwise the bundled raw resource is. The
 * parsed object goes onto the default EventBus as a sticky event, which the category screens read
 * when they are created. The button listeners are bound only after that post, so no screen can
 * start before the content is there.
 */
package com.obtabex.lovemessages;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obtabex.lovemessages.activity.LanguageActivity;
import com.obtabex.lovemessages.activity.NotificationActivity;
import com.obtabex.lovemessages.model.ApiData;

import org.greenrobot.eventbus.EventBus;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Main screen. Parses the content that SplashActivity stored under "data", or the bundled
 * version-1 content when none is stored, posts it sticky for the list screens and opens them.
 */
public class MainActivity extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FE6C6F")));
        getSupportActionBar().setTitle(new SpannableStringBuilder("  Love Messages"));

        SharedPreferences sp = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        String data = sp.getString("data", null);
        // A date field in the content must match this pattern, or Gson fails to parse it.
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        // Only a missing key selects the bundled file; any stored string wins, even one with a
        // lower version. MainActivityTest stores version 5 and finds 5 posted. A malformed stored
        // string makes fromJson throw here, in onCreate.
        ApiData apiData = data != null ? gson.fromJson(data, ApiData.class)
                : gson.fromJson(new InputStreamReader(getResources().openRawResource(R.raw.content), StandardCharsets.UTF_8), ApiData.class);
        // EventBus keeps one sticky event per class, so this replaces the ApiData posted by any
        // earlier main screen.
        EventBus.getDefault().postSticky(apiData);

        open(R.id.btnMessages, MessageActivity.class);
        open(R.id.btnStatus, StatusActvity.class);
        open(R.id.btnLanguage, LanguageActivity.class);
        open(R.id.btnNotifications, NotificationActivity.class);
    }

    /**
     * Gives one button one target screen; screen is final so the anonymous listener can capture
     * it.
     */
    private void open(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }
}
