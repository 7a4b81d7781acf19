/*
 * Shows four wallpaper drawables in a GridView through Lov_CoverFlowAdapter. On a tap, it asks
 * WallpaperManager to set the tapped resource as the system wallpaper, then confirms with a
 * Snackbar. The adapter and the click handler share mData, so a tap position indexes the same
 * entry that is shown.
 */
package com.gardatix.lovewallpapers.lovewallpapers;

import android.app.Activity;
import android.app.WallpaperManager;
import android.os.Bundle;
import android.widget.GridView;

import com.gardatix.lovewallpapers.R;
import com.gardatix.lovewallpapers.loveframes.GameEntity_Love;
import com.gardatix.lovewallpapers.loveframes.adapter.Lov_CoverFlowAdapter;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Grid of the app's wallpapers. Tapping one sets it as the device wallpaper.
 */
public class Wallpapers_GridViewActivity extends Activity {

	ArrayList<GameEntity_Love> mData = new ArrayList<>(0);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wallpapers_gridview);

		// The order here fixes the positions: position 0 is wallpaper1, so tapping position 1 sets
		// wallpaper2, as SectionsTest checks.
		mData.add(new GameEntity_Love(R.drawable.wallpaper1));
		mData.add(new GameEntity_Love(R.drawable.wallpaper2));
		mData.add(new GameEntity_Love(R.drawable.wallpaper3));
		mData.add(new GameEntity_Love(R.drawable.wallpaper4));

		Lov_CoverFlowAdapter adapter = new Lov_CoverFlowAdapter(this);
		adapter.setData(mData);
		GridView gridView = (GridView) findViewById(R.id.gridview);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener((parent, view, position, id) -> {
			try {
				WallpaperManager.getInstance(getApplicationContext()).setResource(mData.get(position).imageResId);
				// The Snackbar appears only when setResource returns; on IOException the trace is
				// printed and no Snackbar appears.
				Snackbar.make(gridView, getString(R.string.wallpaper_set), Snackbar.LENGTH_SHORT).show();
			} catch (IOException e) {
				e.printStackTrace();
			}
		});
	}
}
