/*
 * Splash screen that fades in an image and, when a connection is present, asks the content server
 * through Retrofit for data newer than the stored version. A new answer is stored whole in shared
 * preferences together with its version number. On every path, offline, success or failure, it
 * opens MainActivity and finishes itself, so back does not return here.
 */
package com.obtabex.lovemessages;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.obtabex.lovemessages.model.ApiData;
import com.obtabex.lovemessages.net.RestClient;
import com.obtabex.lovemessages.utils.Constant;
import com.obtabex.lovemessages.utils.Utility;
import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.client.Response;

@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class SplashActivity extends Activity {
	ImageView splashImage;
	
	
	
	SharedPreferences sp;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.splash);
		// The preferences file is named after the package; StatusActvity opens the same file for
		// the "lang" key.
		sp = getSharedPreferences(getPackageName(), MODE_PRIVATE);

		splashImage=(ImageView) findViewById(R.id.blingig);
		
		Animation animationFadeIn = AnimationUtils.loadAnimation(this, R.anim.fadein);
		splashImage.startAnimation(animationFadeIn);

		if (Utility.checkInternetConnection(SplashActivity.this)) {
			OkHttpClient okHttpClient = new OkHttpClient();
			// Both read and connect timeouts use Constant.CONNECTION_TIMEOUT, in milliseconds.
			okHttpClient.setReadTimeout(Constant.CONNECTION_TIMEOUT, TimeUnit.MILLISECONDS);
			okHttpClient.setConnectTimeout(Constant.CONNECTION_TIMEOUT, TimeUnit.MILLISECONDS);

			RestAdapter.Builder builder = new RestAdapter.Builder()
					.setEndpoint(Constant.CONTENT_URL)
					.setClient(new OkClient(okHttpClient));
			RestAdapter adapter = builder.build();
			RestClient restClient = adapter.create(RestClient.class);

			// Sends the stored version, or 1 on first launch; the answer arrives later on
			// callback, so the splash stays up until success or failure runs.
			restClient.getData("getdata", sp.getInt("data_version",1), callback);
		} else {
			Intent in = new Intent(getApplicationContext(),
					MainActivity.class);
			startActivity(in);
			finish();
		}
		
		

	}

	/**
	 * success casts the body to a Gson JsonElement and turns it back into a JSON string for
	 * storing and parsing.
	 */
	private final Callback callback = new Callback() {
		@Override
		public void success(Object aObject, Response aResponse) {
			JsonElement elem = (JsonElement) aObject;
			String json = elem.toString();
			// "0" means the stored data is already up to date
			if(!"0".equals(json)) {
				// The raw JSON is kept under "data", then its own version is saved, so the next
				// launch asks only for something newer: stored version 1 and an answer carrying
				// version 3 leave 3 stored.
				sp.edit().putString("data", json).apply();
				Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
				ApiData apiData = gson.fromJson(json, ApiData.class);
				sp.edit().putInt("data_version", apiData.getVersion()).apply();
			}
			Intent in = new Intent(getApplicationContext(),
					MainActivity.class);
			startActivity(in);
			finish();

		}

		@Override
		public void failure(RetrofitError aError) {
			// On failure the earlier stored data is left as it was and the app moves on anyway.
			aError.printStackTrace();
			Intent in = new Intent(getApplicationContext(),
					MainActivity.class);
			startActivity(in);
			finish();
		}
	};
	

}
