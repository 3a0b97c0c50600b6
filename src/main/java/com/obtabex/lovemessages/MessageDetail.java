/*
 * Shows one message at a time from the static list MessageListActivity.shayriDetailDatas, starting
 * at the position in the ITEM extra with the text of the sticky SingleData event. The left and
 * right arrows move finalItem through that list and refresh sd, the counter, the text and the
 * heart icon together, so the favourite, share and copy actions act on the message shown. A
 * favourite is stored in two places: a row in the usershayari table through DbHelper, and a
 * boolean "fav"+id in the package-named preferences, which alone decides the icon and whether the
 * next tap adds or removes. Interstitial ads are requested on every copy tap and on every eleventh
 * right-arrow tap.
 */
package com.obtabex.lovemessages;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.obtabex.lovemessages.model.SingleData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * As in MessageActivity, TargetApi only affects lint checks, not run-time behaviour.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class MessageDetail extends ActionBarActivity{
    /**
     * All looked up once in onCreate; the arrows and the heart change state on the taps handled
     * below.
     */
    ImageView ishare, iwhats, icopy, fvrt, left, right;
    TextView totlnum;

    TextView disply, numbers;
    /**
     * Taken from the ARRAYSIZE extra; the arrows take their bounds from the list size instead.
     */
    int total;
    /**
     * item carries the start position as a decimal string, so "3" opens the fourth message.
     */
    String single, catagory,item;
    String detail, FavId;
    /**
     * Captured when the activity object is created and used by the copy button to choose between
     * the two clipboard APIs.
     */
    int sdk = android.os.Build.VERSION.SDK_INT;
    /**
     * Set to 1 when a favourite is added and 0 when removed; the heart tap itself decides from the
     * preference, not from this field.
     */
    int flag = 0;
    /**
     * Replaced by a new instance each time an ad is requested, so the listeners below check
     * whichever instance is newest.
     */
    private InterstitialAd interstitial;
    /**
     * Created in onCreate; a writable database is opened from it on each heart tap and closed
     * again right after.
     */
    private DbHelper mHelper;
    private SQLiteDatabase dataBase;
    /**
     * Zero-based index of the message on screen; the counter shows finalItem + 1, so index 0
     * displays "1".
     */
    int finalItem;
    /**
     * Starts at 1, goes up with each move right and down with each move left.
     */
    int page = 1;
    /**
     * Tap counter for the right arrow; it runs from 1 to 12 before being reset.
     */
    int newflag = 1;
    /**
     * The message on screen; its id builds the preference key and the webid stored in the
     * database.
     */
    private SingleData sd;
    SharedPreferences sp;
    @Override
    public void onStart() {
        super.onStart();
        // Registered only while visible, matched by the unregister in onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(String s){}
    @Subscribe
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sharexml);
        // Same preferences file that MessageActivity reads "lang" from; here it holds one "fav"
        // flag per message id.
        sp = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        // The sticky SingleData is posted before this screen opens; with none (the screen recreated
        // after the process died), there is nothing to show. It should match the element at index
        // ITEM, since the counter shows ITEM while the text shows sd.
        sd = EventBus.getDefault().getStickyEvent(SingleData.class);
        if (sd == null) {
            finish();
            return;
        }
        // When READ_PHONE_STATE is not yet granted, the whole list is requested at once with
        // request code 0; requestPermissions returns at once, so setup below goes on before the
        // user answers.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            String[] permission = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.INTERNET, android.Manifest.permission.READ_PHONE_STATE,
                    android.Manifest.permission.GET_ACCOUNTS, android.Manifest.permission.WAKE_LOCK, android.Manifest.permission.RECEIVE_SMS, android.Manifest.permission.PACKAGE_USAGE_STATS,
                    android.Manifest.permission.GET_TASKS,
                    android.Manifest.permission.CAMERA,
                    android.Manifest.permission.VIBRATE,
                    android.Manifest.permission.ACCESS_WIFI_STATE,
                    android.Manifest.permission.ACCESS_NETWORK_STATE};
            ActivityCompat.requestPermissions(this, permission, 0);
        }

        ishare = (ImageView) findViewById(R.id.hiketxts);
        iwhats = (ImageView) findViewById(R.id.whatsaaps);
        icopy = (ImageView) findViewById(R.id.copytxts);

        disply = (TextView) findViewById(R.id.displytxt);
        numbers = (TextView) findViewById(R.id.numbertext);
        totlnum = (TextView) findViewById(R.id.totaltext);

        fvrt = (ImageView) findViewById(R.id.fvrttext);
        left = (ImageView) findViewById(R.id.leftimgs);
        right = (ImageView) findViewById(R.id.rightimgs);

        Intent intent = getIntent();
        single = intent.getStringExtra("SINGLE");
        catagory = intent.getStringExtra("CATAGORY");
        item = intent.getStringExtra("ITEM");
        detail = intent.getStringExtra("DETAIL");
        // The total shown comes from the list itself, not from ARRAYSIZE.
        totlnum.setText(String.valueOf(MessageListActivity.shayriDetailDatas.size()));

        // Integer.parseInt throws NumberFormatException when ITEM is missing or not a number, so
        // whoever opens this screen must pass it.
        finalItem = Integer.parseInt(item);
        numbers.setText(String.valueOf(finalItem + 1));
        disply.setText(sd.getText());

        // Parsed the same way, so ARRAYSIZE must also be present and numeric.
        total = Integer.parseInt(intent.getStringExtra("ARRAYSIZE"));
        // get throws IndexOutOfBoundsException when ITEM points outside the list, so the start
        // index must lie between 0 and size - 1.
        FavId = String.valueOf(MessageListActivity.shayriDetailDatas.get(finalItem).getId());
        // The key joins "fav" and the id, so id 42 reads "fav42"; a message never toggled counts
        // as not favourite.
        boolean flagFav = sp.getBoolean("fav"+String.valueOf(sd.getId()), false);
        if (flagFav) {
            fvrt.setImageResource(R.drawable.fvrt);
        } else {
            fvrt.setImageResource(R.drawable.ntfvrt);
        }
        getSupportActionBar().setBackgroundDrawable(new
                ColorDrawable(Color.parseColor("#FE6C6F")));
        mHelper = new DbHelper(this);

        iwhats.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is limited to one package; when that app is missing, startActivity
                // throws ActivityNotFoundException and a toast is shown instead.
                Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                whatsappIntent.setType("text/plain");
                whatsappIntent.setPackage("com.whatsapp");
                String s = disply.getText().toString();
                // The shown text is sent with the share link on a new line after it.
                whatsappIntent.putExtra(Intent.EXTRA_TEXT, s+"\nhttps://share.example/app");
                try {
                    startActivity(whatsappIntent);
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(MessageDetail.this, "Whatsapp have not been installed.", Toast.LENGTH_LONG).show();
                }
            }
        });

        ishare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = disply.getText().toString();
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, s+"\nhttps://share.example/app");
                // createChooser makes the system list every app that accepts text/plain on each
                // tap, even when a default is set.
                startActivity(Intent.createChooser(intent, "Share via"));
            }
        });
        icopy.setOnClickListener(new View.OnClickListener() {
            String CopyText;
            @Override
            public void onClick(View v) {

                CopyText = disply.getText().toString();
                // An empty text only shows "Nothing to Copy" and leaves the clipboard as it was.
                if(CopyText.length() != 0){
                    // Gets a handle to the clipboard service.
                    if (sdk < android.os.Build.VERSION_CODES.HONEYCOMB) {
                        android.text.ClipboardManager clipboard = (android.text.ClipboardManager)
                                getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setText(CopyText+"\nhttps://share.example/app");
                        Toast.makeText(getApplicationContext(), "Text Copied to Clipboard",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                                getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("Clip", CopyText+"\nhttps://share.example/app");
                        Toast.makeText(getApplicationContext(), "Text Copied to Clipboard",
                                Toast.LENGTH_SHORT).show();
                        clipboard.setPrimaryClip(clip);
                    }
                }else{
                    Toast.makeText(getApplicationContext(), "Nothing to Copy",
                            Toast.LENGTH_SHORT).show();
                }

                // Runs after either branch above, even "Nothing to Copy": each copy tap creates
                // and loads a new interstitial.
                interstitial = new InterstitialAd(MessageDetail.this);
                interstitial.setAdUnitId(getString(R.string.interstitial_full_screen));

                // Create ad request.
                AdRequest adRequest = new AdRequest.Builder().build();

                // Begin loading your interstitial.
                interstitial.loadAd(adRequest);
                interstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // The ad is shown from the load callback only if the instance reports
                        // itself loaded.
                        if (interstitial.isLoaded()) {
                            interstitial.show();

                        }
                    }

                    @Override
                    public void onAdClosed() {
                        // Code to be executed when the interstitial ad is closed.
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {

                    }
                });
            }
        });

        right.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Advances only while the index is below the last one; with 5 messages, index 3
                // moves to 4, and a tap at 4 disables the arrow.
                if (finalItem < MessageListActivity.shayriDetailDatas.size() - 1) {
                    // After any move right there is a previous message, so the left arrow is
                    // enabled again.
                    left.setEnabled(true);
                    finalItem = finalItem + 1;
                    numbers.setText(String.valueOf(finalItem + 1));
                    disply.setText(MessageListActivity.shayriDetailDatas.get(finalItem).getText());
                    page = page + 1;

                    // sd follows the new index, so a heart tap now toggles this message rather
                    // than the one first opened.
                    sd = MessageListActivity.shayriDetailDatas.get(finalItem);
                    boolean flagFav = sp.getBoolean("fav"+String.valueOf(sd.getId()), false);
                    if (flagFav) {
                        fvrt.setImageResource(R.drawable.fvrt);
                    } else {
                        fvrt.setImageResource(R.drawable.ntfvrt);
                    }
                } else {
                    // The arrow is disabled only after a tap at the end; a later left move enables
                    // it again.
                    right.setEnabled(false);
                }
                // Show an interstitial ad every 11 taps
                newflag++;
                if (12 == newflag){
                    newflag = 1;
                    interstitial = new InterstitialAd(MessageDetail.this);
                    interstitial.setAdUnitId(getString(R.string.interstitial_full_screen));

                    // Create ad request.
                    AdRequest adRequest = new AdRequest.Builder().build();

                    // Begin loading your interstitial.
                    interstitial.loadAd(adRequest);
                    interstitial.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            if (interstitial.isLoaded()) {
                                interstitial.show();

                            }
                        }

                    @Override
                    public void onAdClosed() {
                        // Code to be executed when the interstitial ad is closed.
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                    }
                });
                }
            }

        });

        left.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Mirror of the right arrow: moves back only while the index is above 0.
                if (finalItem > 0) {
                    right.setEnabled(true);
                    finalItem = finalItem - 1;
                    // Writes the new index to the log under the tag LeftfinalItem.
                    Log.e("LeftfinalItem", finalItem + "");
                    numbers.setText(String.valueOf(finalItem + 1));
                    disply.setText(MessageListActivity.shayriDetailDatas.get(finalItem).getText());
                    FavId = String.valueOf(MessageListActivity.shayriDetailDatas.get(finalItem).getId());
                    page = page-1;
                    sd = MessageListActivity.shayriDetailDatas.get(finalItem);
                    boolean flagFav = sp.getBoolean("fav"+String.valueOf(sd.getId()), false);
                    if (flagFav) {
                        fvrt.setImageResource(R.drawable.fvrt);
                    } else {
                        fvrt.setImageResource(R.drawable.ntfvrt);
                    }
                } else {
                    // A tap at index 0 disables the left arrow until the next move right.
                    left.setEnabled(false);
                }
            }

        });
        fvrt.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                String s2 = disply.getText().toString();
                // The current state is read from the preference each time, so the icon and the
                // next action follow what is stored, not the flag field.
                boolean flagFav = sp.getBoolean("fav"+String.valueOf(sd.getId()), false);
                if (!flagFav) {
                    flag = 1;
                    fvrt.setImageResource(R.drawable.fvrt);
                    dataBase = mHelper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    // The row holds the displayed text and the message id as webid, the id later
                    // used to remove it.
                    values.put("shayari", s2);
                    values.put("webid", Long.valueOf(sd.getId()));
                    // Each add inserts a new row; the preference set below keeps a second add of
                    // the same id from happening until it is removed.
                    dataBase.insert("usershayari", null, values);
                    // Closed after each write; the next heart tap opens it again through
                    // getWritableDatabase.
                    dataBase.close();
                    Toast.makeText(getApplicationContext(), "Add to Favourite...", Toast.LENGTH_SHORT).show();
                    sp.edit().putBoolean("fav"+String.valueOf(sd.getId()), true).apply();
                } else {
                    flag = 0;
                    fvrt.setImageResource(R.drawable.ntfvrt);
                    Toast.makeText(getApplicationContext(), "Unfavorite", Toast.LENGTH_SHORT).show();
                    dataBase = mHelper.getWritableDatabase();
                    // Removes every row whose webid equals the current id; the where clause is
                    // built by joining the numeric id into the string.
                    dataBase.delete("usershayari", "webid"+
                            "=" + sd.getId(), null);
                    dataBase.close();
                    sp.edit().putBoolean("fav"+String.valueOf(sd.getId()), false).apply();
                }
            }

        });

    }

    @Override
    public void onBackPressed() {
        // Closes only this screen, returning to the one below it.
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Same main menu as MessageActivity; returning true makes it shown.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        // Opens the same top-right pop-up as MessageActivity, with share, rate and more-apps
        // entries; other items go to the superclass.
        if (item.getItemId() == R.id.action_search) {
            final Dialog dialog1 = new Dialog(MessageDetail.this);
            dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog1.setContentView(R.layout.dialog_other);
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
                    // The store web link for this package is sent as plain text with ACTION_SEND,
                    // without a chooser.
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
                    String app_url = MessageDetail.this.getPackageName();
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
}
