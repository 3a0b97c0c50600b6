/*
 * Lists server notifications in a RecyclerView one page at a time, under a banner ad. onCreate
 * asks for page 1. The scroll listener asks for the next page when a downward scroll reaches the
 * last item while loading is true. notification() clears loading before each request, and the
 * shared callback sets it again after a failure or a non-empty page. The callback also appends
 * each page to notificationDatas and, through db, either attaches the first adapter or refreshes
 * the one already attached. page_no, loading and db are shared by the listener, the request and
 * the callback.
 */
package com.obtabex.lovemessages.activity;

import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.obtabex.lovemessages.R;
import com.obtabex.lovemessages.adapter.NotificationAdapter;
import com.obtabex.lovemessages.model.Notification;
import com.obtabex.lovemessages.model.NotificationData;
import com.obtabex.lovemessages.net.RetrofitClient;
import com.obtabex.lovemessages.utils.Utility;
import com.obtabex.lovemessages.utils.VLogger;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class NotificationActivity extends ActionBarActivity {
    RecyclerView rlDetail;
    private NotificationAdapter notificationAdapter;
    private List<NotificationData> notificationDatas = new ArrayList<NotificationData>();
    private LinearLayoutManager mLayoutManager;

    /** False while a page request is pending, and for good once a page comes back empty. */
    private boolean loading = true;
    /**
     * These are filled only by the scroll listener, for its end-of-list check.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * This 1-based page number is sent as text. A scroll raises it before the request, and a
     * failure lowers it again.
     */
    int page_no = 1;

    /**
     * db is 0 until the first scroll-triggered request and stays 1 after that. The callback uses
     * it to choose between setAdapter and notifyDataSetChanged.
     */
    int db = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        SharedPreferences sp = getSharedPreferences("config", MODE_PRIVATE);
        // Every entry in the "config" preferences is erased each time this screen is created.
        sp.edit().clear().commit();

        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FE6C6F")));
        rlDetail = (RecyclerView) findViewById(R.id.rlDetail);

        AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("")
                .build();
        adView.loadAd(adRequest);

        // The first request goes out with page_no 1 and db 0, so its reply attaches the adapter.
        notification();

        rlDetail.setHasFixedSize(false);
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setReverseLayout(false);
        mLayoutManager.setStackFromEnd(false);

        // This later call overrides the setHasFixedSize(false) above.
        rlDetail.setHasFixedSize(true);

        rlDetail.setLayoutManager(mLayoutManager);
        rlDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls (positive dy) can trigger a fetch.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = mLayoutManager.getChildCount();
                    VLogger.infoLog("visibleItemCount" + visibleItemCount);
                    totalItemCount = mLayoutManager.getItemCount();
                    VLogger.infoLog("totalItemCount" + totalItemCount);
                    pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                    VLogger.infoLog("pastVisiblesItems" + pastVisiblesItems);

                    if (loading) {
                        // Example: with 10 items loaded, 6 on screen and the first visible at
                        // position 4, 6 + 4 = 10 >= 10, so page_no goes from 1 to 2 and page 2 is
                        // requested.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            db = 1;
                            page_no = page_no + 1;

                            notification();
                            Log.v("...", "Last Item Wow !");
                            //Do pagination.. i.e. fetch new data
                        }
                    }
                }
            }
        });

    }

    /**
     * Each non-empty page is appended to notificationDatas and lets the next scroll to the end ask
     * for more. A null or empty page is the last. A failure steps page_no back, so that the next
     * scroll to the end asks for the same page again.
     */
    private final Callback callback = new Callback() {
        @Override
        public void success(Object o, Response response) {

            // The Callback is raw, so this cast is not checked at compile time and depends on the
            // service returning a Notification.
            Notification notification = (Notification) o;

            if (notification.getData() != null && !notification.getData().isEmpty()) {
                notificationDatas.addAll(notification.getData());
                loading = true;
                // A new adapter is built over the whole accumulated list for every page. Only the
                // first page's adapter is attached. Later pages call notifyDataSetChanged on the
                // adapter the view already holds.
                notificationAdapter = new NotificationAdapter(NotificationActivity.this, notificationDatas);

                if (db == 0) {
                    rlDetail.setAdapter(notificationAdapter);
                } else {
                    rlDetail.getAdapter().notifyDataSetChanged();
                }
            }
        }

        @Override
        public void failure(RetrofitError error) {
            // Example: a scroll raised page_no from 2 to 3 and the request failed. page_no returns
            // to 2, and the next scroll raises it to 3 again.
            page_no = page_no - 1;
            loading = true;
        }
    };

    /**
     * Sends "ListingNotification" with page_no as text, and asks no other page until it answers.
     * When offline, only a toast is shown, and page_no keeps any increment already made.
     */
    public void notification() {

        if (Utility.checkInternetConnection(this)) {
            loading = false;
            RetrofitClient.getInstance().getRestOkClient().notification("ListingNotification",
                    String.valueOf(page_no), callback);
        } else {
            Toast.makeText(this, "No Internet please try again", Toast.LENGTH_SHORT).show();

        }
    }


}
