/*
 * Lists the love_sms string array in a ListView. A tap sends the tapped entry's text as a
 * plain-text ACTION_SEND wrapped in a chooser titled "Select", so the user picks the receiving app
 * each time.
 */
package com.gardatix.lovewallpapers.lovesms;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.gardatix.lovewallpapers.R;

/**
 * List of love messages. Tapping one offers its text to other apps through a chooser.
 */
public class LoveSmsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.love_activity_sms);

		// Declared final so the click lambda indexes the same array the adapter shows, keeping
		// position and text in step.
		final String[] messages = getResources().getStringArray(R.array.love_sms);
		ListView list = (ListView) findViewById(R.id.list);
		list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, messages));
		list.setOnItemClickListener((parent, view, position, id) -> {
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("text/plain");
			share.putExtra(Intent.EXTRA_TEXT, messages[position]);
			startActivity(Intent.createChooser(share, "Select"));
		});
	}
}
