/*
 * Shows each saved picture path held in the static imagesArray as one page of a ViewPager, loaded
 * from file by Picasso and scaled to fit. It opens on the index passed as the "position" extra.
 * The array is shared state: whoever starts this activity fills it first, and the extra indexes
 * into it.
 */
package com.gardatix.lovewallpapers.loveframes.savedimages;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gardatix.lovewallpapers.R;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * Gallery of the saved pictures, one pager page a file of imagesArray, opening on "position".
 */
public class Love_ViewPagerGalleryActivity extends Activity {

    /** Full paths of the saved pictures; Love_FinalFramesActivity replaces it on every save. */
    public static String[] imagesArray = new String[0];

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.love_activity_gallery);

        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The count is read from the static array at the time the pager asks, so the pager
                // shows whatever the array holds then.
                return imagesArray.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is the ImageView itself, which instantiateItem returns.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(Love_ViewPagerGalleryActivity.this);
                // A missing or unreadable file shows the error drawable instead. fit() waits until
                // the view has a size, and centerInside keeps the whole picture visible.
                Picasso.with(Love_ViewPagerGalleryActivity.this)
                        .load(new File(imagesArray[position]))
                        .error(R.drawable.error)
                        .fit()
                        .centerInside()
                        .into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // This call comes after setAdapter so there are pages to move to; with no extra the
        // gallery opens on page 0.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
