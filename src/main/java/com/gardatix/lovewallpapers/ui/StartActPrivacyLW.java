/*
 * First-run privacy screen. onCreate reads a "first" flag from the "first" shared preferences, and
 * once that flag is false the activity goes straight to SplashActivity. The continue button writes
 * false and proceeds to the splash. The privacy link opens the policy page in a WebView shown
 * inside a dialog with a blue Close button.
 */
package com.gardatix.lovewallpapers.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gardatix.lovewallpapers.R;

public class StartActPrivacyLW extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start_act_privacy);
		
		// first time task
		SharedPreferences settings = getSharedPreferences("first", MODE_PRIVATE);
		// A missing key defaults to true, so a fresh install shows this screen.
		boolean firstTime = settings.getBoolean("first", true);
		
		if (!firstTime)
		{
			// finish() only schedules closing, so the listener setup below still runs on this
			// path.
			Intent i = new Intent(StartActPrivacyLW.this, SplashActivity.class);
			startActivity(i);
			finish();
		}
		findViewById(R.id.privacyPolicy).setOnClickListener(this);
		findViewById(R.id.button_continuetoapp).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_continuetoapp:
			// mark the first-time use as done so this screen is skipped next time
			SharedPreferences settings = getSharedPreferences("first", MODE_PRIVATE);
			// apply() writes in the background; the next launch reads false and skips this screen.
			settings.edit().putBoolean("first", false).apply();
			Intent ii = new Intent(this, SplashActivity.class);
			startActivity(ii);
			finish();
			break;
		case R.id.privacyPolicy:
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);			
			WebView wv = new WebView(this);
			wv.loadUrl("https://apps.example/2018/07/privacypolicy.html");
			// Loading each URL in the same view and returning true keeps link navigation inside
			// the dialog instead of handing it to another app.
			wv.setWebViewClient(new WebViewClient()
			{	@Override
			public boolean shouldOverrideUrlLoading(WebView view,String url) 
			{
				view.loadUrl(url);return true;
			}				
			});
			alertDialogBuilder.setView(wv);			
			SpannableString str = new SpannableString("Close");
			// The span covers indices 0 to 5, the full length of "Close".
			str.setSpan(new ForegroundColorSpan(Color.BLUE), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			alertDialogBuilder.setNegativeButton(str, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog,int which) 
				{dialog.dismiss();				
				}				
			});			
			// show() builds and displays the dialog in one call.
			alertDialogBuilder.show();
			break;
		}
	}	
}
