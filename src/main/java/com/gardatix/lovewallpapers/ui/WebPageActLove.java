/*
 * Full-screen policy page. It loads the policy into the layout's WebView and keeps followed links
 * inside it. The OK button returns to StartActPrivacyLW and closes this screen.
 */
package com.gardatix.lovewallpapers.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.gardatix.lovewallpapers.R;

public class WebPageActLove extends Activity {

	Button ok_btn;
	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webpage_love);
		ok_btn = (Button) findViewById(R.id.btn_ok_web);
		webView = (WebView) findViewById(R.id.webView1);

		webView.loadUrl("http://apps.example/2018/07/privacypolicy.html");
		// Loading each clicked URL into the same view and returning true stops the system from
		// opening it in a separate browser.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
		ok_btn.setOnClickListener(v -> {
            // finish() so that back does not return to this page.
            Intent i = new Intent().setClass(getApplicationContext(), StartActPrivacyLW.class);
            startActivity(i);
            finish();
        });
	}
}
