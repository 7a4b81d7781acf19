/*
 * Shows a loading screen, then moves on to HomeActivity either after an interstitial ad or after a
 * fixed delay. onCreate starts loading the ad at once. If a network is reported, LoadMyAd attaches
 * a listener that shows the ad when it loads and opens HomeActivity when loading fails or the ad
 * is closed; with no network a two-second delayed post opens HomeActivity instead.
 */
package com.gardatix.lovewallpapers.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.gardatix.lovewallpapers.R;

public class SplashActivity extends Activity {
	ProgressBar progressBar_load;
	InterstitialAd mInter_am_hm;
	String AD_UNIT_ID_HM = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		progressBar_load = (ProgressBar) findViewById(R.id.progressBar_splash);

		// The ad load starts before the network check, but without a network only the delayed post
		// navigates.
		mInter_am_hm = new InterstitialAd(getApplicationContext());
		mInter_am_hm.setAdUnitId(AD_UNIT_ID_HM);
		mInter_am_hm.loadAd(new AdRequest.Builder().build());

		if (haveNetworkConnection(this)) {
			LoadMyAd();
		} else {
			// Waits 2000 ms; finish() keeps the splash off the back stack.
			new Handler().postDelayed(() -> {
				Intent i = new Intent(this, HomeActivity.class);
				startActivity(i);
				finish();
			}, 2000);
		}
	}


	public static boolean haveNetworkConnection(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// A null result means no active network; connecting states count too, so a network that is
		// still coming up takes the ad path.
		return netInfo != null && netInfo.isConnectedOrConnecting();
	}

	private void LoadMyAd() {
		mInter_am_hm.setAdListener(new AdListener() {
			public void onAdLoaded() {
				super.onAdLoaded();
				// Hide the spinner just before the ad covers the screen.
				progressBar_load.setVisibility(View.GONE);
				mInter_am_hm.show();
			}

			// Failure and close both lead to the same HomeActivity launch and finish, so the
			// splash never waits for an ad that will not arrive.
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				Intent intent = new Intent(SplashActivity.this,
						HomeActivity.class);
				startActivity(intent);
				finish();
			}

			public void onAdClosed() {
				super.onAdClosed();
				Intent intent = new Intent(SplashActivity.this,
						HomeActivity.class);
				startActivity(intent);
				finish();
			}
		});
	}
}
