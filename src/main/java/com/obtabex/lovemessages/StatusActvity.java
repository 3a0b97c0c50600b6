/*
 * Lists status categories from the sticky ApiData on the EventBus, each reduced to the messages
 * whose language matches the "lang" preference, in a vertical RecyclerView through StatusAdapter,
 * under a banner ad. The filtering builds new CategoryData objects, so the sticky data itself is
 * left unchanged for other screens. The options menu offers the same share, rate and more-apps
 * dialog as the message list. The two display methods show an interstitial only when one exists
 * and has loaded.
 */
package com.obtabex.lovemessages;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.obtabex.lovemessages.adapter.StatusAdapter;
import com.obtabex.lovemessages.db.DatabaseHelper;
import com.obtabex.lovemessages.model.ApiData;
import com.obtabex.lovemessages.model.CategoryData;
import com.obtabex.lovemessages.model.ShayriData;
import com.obtabex.lovemessages.model.SingleData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class StatusActvity extends ActionBarActivity {

	private StatusAdapter statusAdapter;

	RecyclerView listView;

	ShayriData shayriData;
	DatabaseHelper dh;
	ProgressBar progress;
	private List<ShayriData> shayriDatas = new ArrayList<ShayriData>();

	private LinearLayoutManager mLayoutManager;

	/**
	 * Both start as null; the display methods check for null before asking whether an ad is
	 * loaded.
	 */
	private InterstitialAd interstitial, interstitial1;

	/**
	 * Same preferences file as the splash screen, read here for the chosen language.
	 */
	SharedPreferences sp;




	@Override
	public void onStart() {
		super.onStart();
		// Registered only between onStart and onStop, paired with unregister below.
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
		// Must be opened before the filtering loop below, which reads "lang" from it.
		sp = getSharedPreferences(getPackageName(), MODE_PRIVATE);

		listView = (RecyclerView) findViewById(R.id.msglist);
		progress = (ProgressBar) findViewById(R.id.progress);

		progress.setVisibility(View.GONE);
		dh = new DatabaseHelper(this);
		shayriData = new ShayriData();
		getSupportActionBar().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor("#FE6C6F")));
		ActionBar actionBar = getSupportActionBar();

		SpannableStringBuilder SS=new SpannableStringBuilder("  Love Messages");

		actionBar.setTitle(SS);

		AdView adView = (AdView) findViewById(R.id.adView);

		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		listView = (RecyclerView) findViewById(R.id.msglist);

		mLayoutManager = new LinearLayoutManager(this);
		listView.setLayoutManager(mLayoutManager);

		// The sticky ApiData is read without removing it, so the same data stays available to
		// other screens.
		ApiData dataSet= EventBus.getDefault().getStickyEvent(ApiData.class);
		// With none posted (the screen recreated after the process died), there is nothing to list.
		if (dataSet == null) {
			finish();
			return;
		}
		ArrayList<CategoryData> catList = dataSet.getStatus();
		ArrayList<CategoryData> cat2 = new ArrayList<CategoryData>();

		// keep only the entries in the selected language
		for (CategoryData c:catList){
			ArrayList<SingleData> sd=new ArrayList<>();
			for (SingleData s2:c.getData()) {
				// "lang" defaults to 1 when it was never set, and is compared with each message's
				// language number.
				if (sp.getInt("lang", 1) == s2.getLanguage()) {
					sd.add(s2);
				}
			}
			// A new CategoryData with the same id and name is built instead of changing c, so the
			// lists inside the sticky ApiData keep all languages.
			cat2.add(new CategoryData(c.getId(),c.getCatName(),sd));
		}



		// The adapter receives only the filtered copies, never the sticky lists.
		statusAdapter =  new StatusAdapter(StatusActvity.this, cat2);
		listView.setAdapter(statusAdapter);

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
		// This item opens the share/rate dialog and returns true to mark the item as handled.
		if (itemId == R.id.action_search) {
			b = true;
			final Dialog dialog1 = new Dialog(this);
			dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog1.setContentView(R.layout.dialog_other);
			dialog1.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
			dialog1.getWindow().getAttributes().gravity= Gravity.TOP | Gravity.RIGHT;

			TextView text = (TextView) dialog1.findViewById(R.id.text_o11);
			TextView text12 = (TextView) dialog1.findViewById(R.id.text_o21);
			TextView moreap = (TextView) dialog1.findViewById(R.id.moreapps);

			dialog1.show();
			text.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog1.dismiss();
					// Shares the store web link for this package as plain text through the system
					// chooser.
					String storeUrl = "http://play.google.com/store/apps/details?id="
							+ StatusActvity.this.getPackageName();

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
					// If no app handles the market scheme, the catch opens the same store page
					// through its http link.
					try {
						StatusActvity.this
								.startActivity(new Intent(Intent.ACTION_VIEW, Uri
										.parse("market://details?id="
												+ StatusActvity.this
												.getPackageName())));
					} catch (ActivityNotFoundException localActivityNotFoundException) {
						StatusActvity.this.startActivity(
								new Intent(Intent.ACTION_VIEW, Uri
										.parse("http://play.google.com/store/apps/details?id="
												+ StatusActvity.this
												.getPackageName()))
						);

					}

				}
			});

			moreap.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog1.dismiss();
					try {
						StatusActvity.this.startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("https://play.google.com/store/apps/developer?id=Sample%20Studio&hl=en")));
					} catch (ActivityNotFoundException e) {
						StatusActvity.this.startActivity(
								new Intent(Intent.ACTION_VIEW,
										Uri.parse("https://play.google.com/store/apps/developer?id=Sample%20Studio&hl=en")));

					}

				}
			});
		} else {
			// Other items fall through to the default handling and its result.
			b = super.onOptionsItemSelected(item);
		}
		return b;
	}


	@Override
	public void onBackPressed() {
		finish();

	}



	/**
	 * Shows the first interstitial only once it has been created and has finished loading.
	 * Otherwise the call does nothing.
	 */
	public void displayInterstitial() {
		// If Ads are loaded, show Interstitial else show nothing.
		if (interstitial != null && interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	/**
	 * Shows the second interstitial only if it has been created and has finished loading;
	 * otherwise nothing happens.
	 */
	public void displayInterstitial1() {
		// If Ads are loaded, show Interstitial else show nothing.
		if (interstitial1 != null && interstitial1.isLoaded()) {
			interstitial1.show();
		}
	}

}
