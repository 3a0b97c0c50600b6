/*
 * Shows one status text from the static StatusListing.statusDetailDatas list, starting at the
 * index in the "ITEM" extra, and lets the user step left and right through that list. The shown
 * text can be shared, copied or sent to WhatsApp with a fixed link appended. It can also be
 * toggled as a favourite, which writes both a row in the "usershayari" table and a "fav<id>" flag
 * in the preferences named after the package. onCreate needs a sticky SingleData already posted to
 * EventBus, and every favourite read and write uses the id of sd. The class is registered with
 * EventBus between onStart and onStop, and every eleventh tap on the right arrow loads a
 * full-screen ad.
 */
package com.obtabex.lovemessages.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.obtabex.lovemessages.DbHelper;
import com.obtabex.lovemessages.R;
import com.obtabex.lovemessages.model.SingleData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class ShareStatusActivity extends ActionBarActivity {

    String item, single, catagory, FavId;
    private boolean checked;

    TextView disply, totlnum, numbers;


    ImageView share, copy, fvrt, iwhats, left, right;

    private DbHelper mHelper;
    private SQLiteDatabase dataBase;


    /**
     * The running API level, which decides which clipboard class the copy button uses.
     */
    int sdk = android.os.Build.VERSION.SDK_INT;
    private SingleData sd;
    int flag = 0;
    int page = 1;
    /**
     * 0-based index into StatusListing.statusDetailDatas of the entry on screen. It is shown to
     * the user as index + 1.
     */
    int finalItem;
    SharedPreferences sp;

    /* For Add Mob */
    private InterstitialAd interstitial;
    /**
     * Counts taps on the right arrow from 1. When a tap brings it to 12, it resets to 1 and an
     * interstitial is loaded, so this happens once per eleven taps.
     */
    int newflag = 1;

    @Override
    public void onStart() {
        super.onStart();
        // Registering and unregistering are paired across onStart and onStop, so the activity
        // receives events only while it is started.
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

    @Override
    @Subscribe
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sharexml);

        sp = this.getSharedPreferences(this.getPackageName(), Context.MODE_PRIVATE);
        // The sticky SingleData is posted before this screen opens, and its id keys the favourite
        // state read below; with none (the screen recreated after the process died), there is
        // nothing to show.
        sd = EventBus.getDefault().getStickyEvent(SingleData.class);
        if (sd == null) {
            finish();
            return;
        }


        /* For Run Time Permission*/
        int hasReadPhoneStatePermission = ActivityCompat.checkSelfPermission(ShareStatusActivity.this, Manifest.permission.READ_PHONE_STATE);
        // The whole permission set is requested, with request code 0, only when READ_PHONE_STATE
        // is not granted. The request is asynchronous, and the screen carries on without waiting
        // for the answer.
        if (hasReadPhoneStatePermission != PackageManager.PERMISSION_GRANTED) {
            String[] permission = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.INTERNET,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.GET_ACCOUNTS,
                    Manifest.permission.WAKE_LOCK,
                    Manifest.permission.RECEIVE_SMS,
                    Manifest.permission.PACKAGE_USAGE_STATS,
                    Manifest.permission.GET_TASKS,
                    Manifest.permission.CAMERA,
                    Manifest.permission.VIBRATE,
                    Manifest.permission.ACCESS_WIFI_STATE,
                    Manifest.permission.ACCESS_NETWORK_STATE
            };
            ActivityCompat.requestPermissions(ShareStatusActivity.this, permission, 0);
        }


        Intent intent = getIntent();
        single = intent.getStringExtra("SINGLE");
        catagory = intent.getStringExtra("CATAGORY");
        item = intent.getStringExtra("ITEM");
        // A missing or non-numeric "ITEM" extra makes parseInt throw a NumberFormatException. The
        // value must also be a valid index into the static list, or the get calls below throw.
        finalItem = Integer.parseInt(item);

        disply = (TextView) findViewById(R.id.displytxt);
        numbers = (TextView) findViewById(R.id.numbertext);
        totlnum = (TextView) findViewById(R.id.totaltext);
        share = (ImageView) findViewById(R.id.hiketxts);
        copy = (ImageView) findViewById(R.id.copytxts);
        fvrt = (ImageView) findViewById(R.id.fvrttext);
        left = (ImageView) findViewById(R.id.leftimgs);
        right = (ImageView) findViewById(R.id.rightimgs);
        iwhats = (ImageView) findViewById(R.id.whatsaaps);


        // The total is the size of the shared static list. The position is shown 1-based, so index
        // 0 appears as "1".
        totlnum.setText(String.valueOf(StatusListing.statusDetailDatas.size()));
        finalItem = Integer.parseInt(item);
        numbers.setText(String.valueOf(finalItem + 1));
        disply.setText(StatusListing.statusDetailDatas.get(finalItem).getText());
        FavId = String.valueOf(StatusListing.statusDetailDatas.get(finalItem).getId());


        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FE6C6F")));


        // The key is "fav" plus the id; for example, id 42 reads "fav42". An id never toggled
        // reads false and shows the empty heart. At this point sd is still the sticky event, not
        // the list entry.
        boolean flagFav = sp.getBoolean("fav" + String.valueOf(sd.getId()), false);
        if (flagFav) {
            fvrt.setImageResource(R.drawable.fvrt);

        } else {
            fvrt.setImageResource(R.drawable.ntfvrt);
        }

        // DbHelper is kept for the activity. A database is opened and closed on each favourite
        // tap.
        mHelper = new DbHelper(this);

        share.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String sharesms = disply.getText().toString();
                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                share.setType("text/plain");
                // The shared text is the on-screen text, followed by a newline and the fixed link.
                share.putExtra(android.content.Intent.EXTRA_TEXT, sharesms + "\n" + "https://share.example/app");
                startActivity(Intent.createChooser(share, "Share via"));
            }
        });

        right.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Example: with 5 entries the last index is 4. A tap at index 3 moves to 4, and
                // the next tap at 4 only disables this arrow until the left arrow enables it
                // again.
                if (finalItem < StatusListing.statusDetailDatas.size() - 1) { // -1 is due to data size 0.........

                    left.setEnabled(true);
                    finalItem = finalItem + 1;
                    Log.e("rightfinalItem", "" + finalItem);
                    numbers.setText(String.valueOf(finalItem + 1));
                    disply.setText(StatusListing.statusDetailDatas.get(finalItem).getText());
                    page = page + 1;
                    // sd now points at the shown entry, so the favourite icon and toggle follow
                    // it.
                    sd = StatusListing.statusDetailDatas.get(finalItem);

                    boolean flagFav = sp.getBoolean("fav" + String.valueOf(sd.getId()), false);
                    if (flagFav) {
                        fvrt.setImageResource(R.drawable.fvrt);

                    } else {
                        fvrt.setImageResource(R.drawable.ntfvrt);
                    }


                } else {
                    right.setEnabled(false);
                }

                /* For Add Mob */
                newflag++;
                // The counter also advances on a tap that only disables the arrow at the end of
                // the list.
                if (12 == newflag) {
                    newflag = 1;

                    // A new InterstitialAd is created each time. onAdLoaded shows it as soon as it
                    // finishes loading, and closing or a load failure does nothing further.
                    interstitial = new InterstitialAd(ShareStatusActivity.this);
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
                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                        }
                    });

                }
            }
        });

        left.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Mirrors the right arrow: at index 0 a tap only disables this arrow, and a step
                // right enables it again.
                if (finalItem > 0) { // due to data size 0.........

                    right.setEnabled(true);
                    finalItem = finalItem - 1;
                    numbers.setText(String.valueOf(finalItem + 1));
                    disply.setText(StatusListing.statusDetailDatas.get(finalItem).getText());
                    FavId = String.valueOf(StatusListing.statusDetailDatas.get(finalItem).getId());
                    page = page - 1;
                    sd = StatusListing.statusDetailDatas.get(finalItem);
                    boolean flagFav = sp.getBoolean("fav" + String.valueOf(sd.getId()), false);
                    if (flagFav) {
                        fvrt.setImageResource(R.drawable.fvrt);

                    } else {
                        fvrt.setImageResource(R.drawable.ntfvrt);
                    }
                } else {
                    left.setEnabled(false);
                }
            }
        });


        copy.setOnClickListener(new View.OnClickListener() {

            String CopyText;

            @Override
            public void onClick(View v) {
                CopyText = disply.getText().toString();
                // Empty text only shows "Nothing to Copy" and leaves the clipboard as it was.
                if (CopyText.length() != 0) {
                    // Below Honeycomb the older android.text.ClipboardManager is used. From
                    // Honeycomb on, a plain-text ClipData with the label "Clip" is set instead,
                    // and both branches append the link.
                    if (sdk < Build.VERSION_CODES.HONEYCOMB) {
                        android.text.ClipboardManager clipboard = (android.text.ClipboardManager) ShareStatusActivity.this
                                .getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setText(CopyText + "\n" + "https://share.example/app");
                        Toast.makeText(getApplicationContext(),
                                "Text Copied to Clipboard", Toast.LENGTH_SHORT).show();
                    } else {
                        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) ShareStatusActivity.this
                                .getSystemService(Context.CLIPBOARD_SERVICE);
                        android.content.ClipData clip = android.content.ClipData
                                .newPlainText("Clip", CopyText + "\n" + "https://share.example/app");
                        Toast.makeText(getApplicationContext(),
                                "Text Copied to Clipboard", Toast.LENGTH_SHORT).show();
                        clipboard.setPrimaryClip(clip);
                    }
                } else {
                    Toast.makeText(getApplicationContext(),
                            "Nothing to Copy", Toast.LENGTH_SHORT).show();
                }

            }
        });

        iwhats.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                whatsappIntent.setType("text/plain");
                // setPackage limits the intent to WhatsApp. When it is not installed,
                // startActivity throws ActivityNotFoundException, which the catch turns into a
                // toast.
                whatsappIntent.setPackage("com.whatsapp");

                String text = disply.getText().toString();
                whatsappIntent.putExtra(Intent.EXTRA_TEXT, text + "\n" + "https://share.example/app");
                try {
                    startActivity(whatsappIntent);
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast
                            .makeText(ShareStatusActivity.this, "Whatsapp have not been installed.", Toast.LENGTH_LONG)
                            .show();
                }
            }
        });


        fvrt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                final String s2 = disply.getText().toString();

                // The toggle state comes from the preference flag, not from the database. Both are
                // updated together in each branch so they stay in step.
                boolean flagFav = sp.getBoolean("fav" + String.valueOf(sd.getId()), false);
                if (!flagFav) {
                    flag = 1;

                    fvrt.setImageResource(R.drawable.fvrt);

                    dataBase = mHelper.getWritableDatabase();
                    ContentValues cv = new ContentValues();
                    cv.put("shayari", s2);
                    cv.put("webid", sd.getId());
                    // The row stores the shown text with the entry id as webid.
                    dataBase.insert("usershayari", null, cv);
                    dataBase.close();
                    Toast.makeText(getApplicationContext(), "Add to Favourite...",
                            Toast.LENGTH_SHORT).show();

                    sp.edit().putBoolean("fav" + String.valueOf(sd.getId()), true).apply();

                } else {
                    flag = 0;
                    fvrt.setImageResource(R.drawable.ntfvrt);
                    Toast.makeText(getApplicationContext(), "Unfavorite",
                            Toast.LENGTH_SHORT).show();
                    dataBase = mHelper.getWritableDatabase();
                    // This removes every row whose webid matches, so duplicate rows for one id go
                    // together.
                    dataBase.delete("usershayari", "webid=" + sd.getId(), null);
                    dataBase.close();

                    sp.edit().putBoolean("fav" + String.valueOf(sd.getId()), false).apply();
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The dialog sits at the top right and offers three actions: share the store link, rate
        // the app, or open the developer page. Each action dismisses the dialog first.
        if (id == R.id.action_search) {

            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_other);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().gravity = Gravity.TOP | Gravity.RIGHT;

            TextView text = (TextView) dialog.findViewById(R.id.text_o11);
            TextView text2 = (TextView) dialog.findViewById(R.id.text_o21);
            TextView moreap = (TextView) dialog.findViewById(R.id.moreapps);

            dialog.show();
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    String appLink = "http://play.google.com/store/apps/details?id="
                            + getPackageName();
                    dialog.dismiss();
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, appLink);
                    sendIntent.setType("text/plain");

                    startActivity(sendIntent);
                }
            });
            text2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                .parse("market://details?id=" + getPackageName())));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id="
                                        + getPackageName())));
                    }
                }
            });
            moreap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog.dismiss();
                    try {
                        startActivity(new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/developer?id=Sample%20Developer&hl=en")));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/developer?id=Sample%20Developer&hl=en")));
                    }
                }
            });

            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Back closes only this screen.
     */
    public void onBackPressed() {
        finish();
    }
}
