package com.gardatix.lovewallpapers.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gardatix.lovewallpapers.R;

/**
 * Home screen reached from the splash: one button opens the menu of sections, the other the
 * privacy policy page.
 */
public class HomeActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);

		findViewById(R.id.btn_start).setOnClickListener(this);
		findViewById(R.id.btn_privacy).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_start:
			startActivity(new Intent(getApplicationContext(), SelectAct.class));
			break;
		case R.id.btn_privacy:
			startActivity(new Intent(getApplicationContext(), WebPageActLove.class));
			break;
		}
	}
}
