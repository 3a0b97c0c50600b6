/*
 * Shows one status category in a RecyclerView. The category is read from EventBus and not passed
 * in the intent, so this screen depends on the tap that posted it. Its name becomes the action-bar
 * title and its entries are copied into the static list the adapter draws. Since other screens
 * read that same list, whatever category opened here last is what they see.
 */
package com.obtabex.lovemessages.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.obtabex.lovemessages.R;
import com.obtabex.lovemessages.adapter.StatusDetailAdapter;
import com.obtabex.lovemessages.model.CategoryData;
import com.obtabex.lovemessages.model.SingleData;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * Lists the statuses of the category that StatusAdapter posted sticky before opening this screen.
 */
public class StatusListing extends ActionBarActivity {

	/**
	 * Shared with StatusDetailAdapter and ShareStatusActivity; refilled with each category.
	 */
	public static ArrayList<SingleData> statusDetailDatas = new ArrayList<SingleData>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.messagesxml);

		// getStickyEvent leaves the event in place, so reopening this screen shows the same
		// category until a newer one is posted.
		CategoryData cd = EventBus.getDefault().getStickyEvent(CategoryData.class);
		// With none posted (the screen recreated after the process died), there is nothing to list.
		if (cd == null) {
			finish();
			return;
		}

		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FE6C6F")));
		// The two leading spaces pad the title; BrowseTest expects exactly "  A".
		getSupportActionBar().setTitle(new SpannableStringBuilder("  " + cd.getCatName()));

		// The entries are already in memory, so the layout's loading spinner is hidden at once.
		findViewById(R.id.progress).setVisibility(View.GONE);
		AdView adView = (AdView) findViewById(R.id.adView);
		adView.loadAd(new AdRequest.Builder().build());

		RecyclerView listView = (RecyclerView) findViewById(R.id.msglist);
		listView.setLayoutManager(new LinearLayoutManager(this));

		// Without the clear, entries of every category opened before would pile up in the shared
		// list.
		statusDetailDatas.clear();
		statusDetailDatas.addAll(cd.getData());
		listView.setAdapter(new StatusDetailAdapter(this, statusDetailDatas));
	}

	@Override
	public void onBackPressed() {
		finish();
	}
}
