/*
 * Lists the messages of one category taken from the sticky CategoryData on the EventBus, shown in
 * a vertical RecyclerView through MessageDetailAdapter, under a banner ad and a title bar named
 * after the category. onCreate must find that sticky event before anything else; without it the
 * screen closes at once. shayariDetail then copies the category's messages into the static list
 * and hands that same list to the adapter. The options menu opens a small dialog to share the
 * app's store link, open its store page, or open the developer's store page.
 */
package com.obtabex.lovemessages;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.obtabex.lovemessages.adapter.MessageDetailAdapter;
import com.obtabex.lovemessages.db.DatabaseHelper;
import com.obtabex.lovemessages.model.CategoryData;
import com.obtabex.lovemessages.model.ShayriDetailData;
import com.obtabex.lovemessages.model.SingleData;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class MessageListActivity extends ActionBarActivity {

	String title;

	String id;
	/**
	 * Static, so one list is shared by every instance; shayariDetail empties and refills it, and
	 * the adapter is given this same list object.
	 */
	public static ArrayList<SingleData> shayriDetailDatas = new ArrayList<SingleData>();
	private MessageDetailAdapter shayriDetailAdapter;

	RecyclerView listView;
	private LinearLayoutManager mLayoutManager;

	ShayriDetailData shayriData;
	DatabaseHelper dh;

	ProgressBar progress;
	ImageView imgInternet;
	CategoryData cd;

	@Override
	public void onStart() {
		super.onStart();
		// Registration is paired with unregister in onStop, so events reach this screen only while
		// it is visible.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe
	public void onEvent(String event) {

	}

	@Override
	@Subscribe
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.messagesxml);

		// getStickyEvent returns the last CategoryData posted as sticky without removing it, so
		// the same category is found again if the screen is recreated while the process lives.
		cd= EventBus.getDefault().getStickyEvent(
				CategoryData.class);
		// With none posted (the screen recreated after the process died), there is nothing to list.
		if (cd == null) {
			finish();
			return;
		}

		getSupportActionBar().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor("#FE6C6F")));
		ActionBar actionBar = getSupportActionBar();

		listView = (RecyclerView) findViewById(R.id.msglist);
		AdView adView = (AdView) findViewById(R.id.adView);

		progress = (ProgressBar) findViewById(R.id.progress);
		// The list is built from memory, not fetched, so the progress bar and the connection image
		// stay hidden here.
		progress.setVisibility(View.GONE);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		mLayoutManager = new LinearLayoutManager(this);
		listView.setLayoutManager(mLayoutManager);

		imgInternet = (ImageView) findViewById(R.id.imgInternet);
		imgInternet.setVisibility(View.GONE);

		dh = new DatabaseHelper(this);

		shayriData = new ShayriDetailData();

		// Must run after cd is set and listView has its layout manager, since shayariDetail reads
		// both.
		shayariDetail();
		Intent intent = getIntent();
		id = intent.getStringExtra("ID");
		title = intent.getStringExtra("TITLE");

		// The bar title comes from the category name in cd, padded with two leading spaces.
		SpannableStringBuilder SS=new SpannableStringBuilder("  "+cd.getCatName());

		actionBar.setTitle(SS);

	}

	public void shayariDetail() {
		// Clearing first keeps the previous category out: if 10 messages were left from before and
		// the new category has 5, the list ends with exactly 5.
		shayriDetailDatas.clear();

		shayriDetailDatas.addAll(cd.getData());
		shayriDetailAdapter = new MessageDetailAdapter(MessageListActivity.this,shayriDetailDatas);

		listView.setAdapter(shayriDetailAdapter);

	}


	@Override
	public void onBackPressed() {
		finish();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean b;
		int itemId = item.getItemId();
		// The action_search item opens the share/rate dialog and reports the item as handled by
		// returning true.
		if (itemId == R.id.action_search) {
			b = true;
			final Dialog dialog1 = new Dialog(this);
			dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog1.setContentView(R.layout.dialog_other);
			dialog1.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
			// Wrapped size plus top-right gravity places the dialog near the overflow corner of
			// the bar.
			dialog1.getWindow().getAttributes().gravity= Gravity.TOP | Gravity.RIGHT;
			TextView text = (TextView) dialog1.findViewById(R.id.text_o11);
			TextView text12 = (TextView) dialog1.findViewById(R.id.text_o21);
			TextView moreap = (TextView) dialog1.findViewById(R.id.moreapps);

			dialog1.show();
			text.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog1.dismiss();
					// The shared text is the store web link for this package, e.g. package
					// com.obtabex.lovemessages gives the details page with
					// id=com.obtabex.lovemessages.
					String storeUrl = "http://play.google.com/store/apps/details?id="
							+ MessageListActivity.this.getPackageName();

					dialog1.dismiss();

					Intent sendIntent = new Intent();
					sendIntent.setAction(Intent.ACTION_SEND);
					sendIntent.putExtra(Intent.EXTRA_TEXT, storeUrl);
					sendIntent.setType("text/plain");
					startActivity(sendIntent);
				}
			});

			text12.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog1.dismiss();
					// The market scheme needs a store app; if none can handle it,
					// ActivityNotFoundException is caught and the same page opens through the http
					// link instead.
					try {
						MessageListActivity.this
								.startActivity(new Intent(Intent.ACTION_VIEW, Uri
										.parse("market://details?id="
												+ MessageListActivity.this
												.getPackageName())));
					} catch (ActivityNotFoundException localActivityNotFoundException) {
						MessageListActivity.this.startActivity(
								new Intent(Intent.ACTION_VIEW, Uri
										.parse("http://play.google.com/store/apps/details?id="
												+ MessageListActivity.this
												.getPackageName()))
						);

					}

				}
			});

			moreap.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog1.dismiss();
					// Both the try and the catch open the same https link, so a missing handler
					// there fails again from inside the catch.
					try {
						MessageListActivity.this.startActivity(new Intent(Intent.ACTION_VIEW,
									Uri.parse("https://play.google.com/store/apps/developer?id=Sample%20Studio&hl=en")));
					} catch (ActivityNotFoundException e) {
						MessageListActivity.this.startActivity(
								new Intent(Intent.ACTION_VIEW,
										Uri.parse("https://play.google.com/store/apps/developer?id=Sample%20Studio&hl=en")));

					}

				}
			});
		} else {
			// Any other item goes to the default handling, whose result is returned.
			b = super.onOptionsItemSelected(item);
		}
		return b;
	}

}
