/*
 * Menu screen that sends each of its three buttons to a separate feature screen. onCreate inflates
 * the layout and registers the activity itself as the click listener for all three buttons, so
 * onClick picks the target by view id. Pressing back opens the home screen before the default back
 * handling finishes this one.
 */
package com.gardatix.lovewallpapers.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gardatix.lovewallpapers.R;
import com.gardatix.lovewallpapers.loveframes.Lov_CoverFlowActivity;
import com.gardatix.lovewallpapers.lovesms.LoveSmsActivity;
import com.gardatix.lovewallpapers.lovewallpapers.Wallpapers_GridViewActivity;

public class SelectAct extends Activity implements View.OnClickListener {

	/**
	 * Held as plain Views because only click listeners are attached to them.
	 */
	View btn_wallpapers, btn_frames, btn_sms;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select);
		
		btn_wallpapers = findViewById(R.id.btn_wallpapers);
		btn_frames = findViewById(R.id.btn_frames);
		btn_sms = findViewById(R.id.btn_sms);
		
		btn_wallpapers.setOnClickListener(this);
		btn_frames.setOnClickListener(this);
		btn_sms.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent i;
		// Each branch launches a new activity and leaves this one on the back stack; an id that
		// matches no case does nothing.
		switch (v.getId()) {
		case R.id.btn_frames:
			i = new Intent(getApplicationContext(), Lov_CoverFlowActivity.class);
			startActivity(i);
			break;
		case R.id.btn_sms:
			i = new Intent(getApplicationContext(), LoveSmsActivity.class);
			startActivity(i);
			break;
		case R.id.btn_wallpapers:
			i = new Intent(getApplicationContext(), Wallpapers_GridViewActivity.class);
			startActivity(i);
			break;
		}

	}
	
@Override
	public void onBackPressed() {
		// HomeActivity is started first, then super.onBackPressed() finishes this activity, so
		// back leads to the home screen rather than to whatever lies below on the stack.
		Intent i = new Intent(getApplicationContext(), HomeActivity.class);
		startActivity(i);
		super.onBackPressed();
	}
}
