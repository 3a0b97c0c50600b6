/*
 * Shows the message categories as a vertical list, keeping in each category only the messages
 * whose language matches the one saved in the app's preferences. The data does not come from the
 * intent: onCreate reads it from the sticky ApiData event on the default EventBus, builds a
 * filtered copy and hands it to MessageAdapter. The activity is registered on the bus only between
 * onStart and onStop. The options menu opens a small pop-up with share, rate and more-apps
 * entries, and a banner ad is requested once on creation.
 */
package com.obtabex.lovemessages;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.obtabex.lovemessages.adapter.MessageAdapter;
import com.obtabex.lovemessages.db.DatabaseHelper;
import com.obtabex.lovemessages.model.ApiData;
import com.obtabex.lovemessages.model.CategoryData;
import com.obtabex.lovemessages.model.ShayriData;
import com.obtabex.lovemessages.model.SingleData;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * TargetApi only tells lint that calls needing HONEYCOMB are accepted here; it changes nothing at
 * run time.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class MessageActivity extends ActionBarActivity {
    /**
     * Built once in onCreate from the filtered categories and set on the RecyclerView.
     */
    private MessageAdapter shayriAdapter;
    RecyclerView listView;
    ShayriData shayriData;
    DatabaseHelper dh;
    /**
     * Hidden right after lookup in onCreate and not made visible again in this class.
     */
    ProgressBar progress;
    private LinearLayoutManager mLayoutManager;
    private ArrayList<ShayriData> shayriDataArrayList = new ArrayList<>();
    /**
     * Preferences file named after the package, opened in onCreate; its "lang" int chooses which
     * messages are listed.
     */
    SharedPreferences sp;

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so the bus drops its reference to this screen
        // whenever it is not visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(String s) {
    }
    @Subscribe
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.messagesxml);
        // This is the same file that MessageDetail opens the same way for its "fav" flags, so both
        // screens share one preferences store.
        sp = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        listView = (RecyclerView) findViewById(R.id.msglist);
        progress = (ProgressBar) findViewById(R.id.progress);
        progress.setVisibility(View.GONE);
        dh = new DatabaseHelper(this);
        shayriData = new ShayriData();
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FE6C6F")));
        final ActionBar actionBar = getSupportActionBar();
        // The two leading spaces push the title text away from the start of the bar.
        SpannableStringBuilder SS = new SpannableStringBuilder("  Love Messages");
        actionBar.setTitle(SS);
        //for adds
        AdView adView = (AdView) this.findViewById(R.id.adView);
        // A default request with no extra options for the banner.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // A LinearLayoutManager lays the items out vertically by default.
        mLayoutManager = new LinearLayoutManager(this);
        listView.setLayoutManager(mLayoutManager);
        // Keep only the messages in the selected language, grouped by category
        ApiData apiData = EventBus.getDefault().getStickyEvent(ApiData.class);
        // The categories come from the sticky ApiData, posted before this screen starts. With none
        // (the screen recreated after the process died), there is nothing to list.
        if (apiData == null) {
            finish();
            return;
        }
        ArrayList<CategoryData> cd = apiData.getMessage();
        ArrayList<CategoryData> cd1 = new ArrayList<>();
        // Each category is rebuilt with a new list, so the lists inside the sticky ApiData are
        // only read, never changed.
        for(CategoryData catdata: cd){
            ArrayList<SingleData> sd1 = new ArrayList<>();
            for(SingleData singledata: catdata.getData()){
                // The preference is read for each message and defaults to 1 when never saved; with
                // no "lang" set and messages in languages 1, 2, 1, the first and third are kept.
                if(sp.getInt("lang", 1) == singledata.getLanguage()){
                    sd1.add(singledata);
                }
            }
            // The category is added even when sd1 is empty, so a category with no message in the
            // chosen language still appears with an empty list.
            cd1.add(new CategoryData(catdata.getId(), catdata.getCatName(), sd1));
        }
        shayriAdapter = new MessageAdapter(this, cd1);
        listView.setAdapter(shayriAdapter);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // True tells the framework the item was handled here.
        boolean result = true;
        // Only action_search opens the pop-up; every other item goes to the superclass.
        if (item.getItemId() == R.id.action_search) {
            final Dialog dialog1 = new Dialog(MessageActivity.this);
            dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog1.setContentView(R.layout.dialog_other);
            // Sized to its content and anchored top-right so it opens near the menu corner instead
            // of centred.
            dialog1.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog1.getWindow().getAttributes().gravity = Gravity.TOP | Gravity.RIGHT;
            TextView text = (TextView) dialog1.findViewById(R.id.text_o11);
            TextView text12 = (TextView) dialog1.findViewById(R.id.text_o21);
            TextView moreap = (TextView) dialog1.findViewById(R.id.moreapps);
            dialog1.show();

            text.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    dialog1.dismiss();
                    // The store web link is built from this app's package name and sent as plain
                    // text with ACTION_SEND, without a chooser, so the system picks or asks for
                    // the target app.
                    String Url = "http://play.google.com/store/apps/details?id="+ getPackageName();
                    dialog1.dismiss();
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(android.content.Intent.EXTRA_TEXT,Url);
                    sendIntent.setType("text/plain");
                    startActivity(sendIntent);
                }
            });
            text12.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    dialog1.dismiss();
                    String app_url = MessageActivity.this.getPackageName();
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                .parse("market://details?id=" + app_url)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                .parse("http://play.google.com/store/apps/details?id=" + app_url)));
                    }
                }
            });
            moreap.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    dialog1.dismiss();
                    try {
                        // Opens the developer listing page in whatever app views that URL.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample%20Studio&hl=en")));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample%20Studio&hl=en")));
                    }
                }
            });
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onBackPressed() {
        // Closes only this activity, returning to whatever screen is below it.
        finish();
    }
}
