/*
 * Shows the ten love frames in a cover-flow carousel under a title switcher, and opens the frame
 * editor for the frame the user taps. onCreate loads the font, builds mData in a fixed order,
 * hands it to the adapter, and then wires the carousel's click and scroll listeners. Only the
 * tapped index crosses to Love_FinalFramesActivity, in the "position" extra. That activity maps
 * the index through its own LoveImages array, so both lists must keep the same order.
 */
package com.gardatix.lovewallpapers.loveframes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.gardatix.lovewallpapers.R;
import com.gardatix.lovewallpapers.loveframes.adapter.Lov_CoverFlowAdapter;
import com.gardatix.lovewallpapers.ui.SelectAct;

import it.moondroid.coverflow.components.ui.containers.FeatureCoverFlow;

import java.util.ArrayList;

public class Lov_CoverFlowActivity extends Activity {


    /**
     * Starts with capacity 0 and grows as onCreate appends the ten frames.
     */
    ArrayList<GameEntity_Love> mData = new ArrayList<>(0);
    TextView txt;
    private FeatureCoverFlow mCoverFlow;
    private Lov_CoverFlowAdapter mAdapter;
    private TextSwitcher mTitle;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.love_activity_coverflow);

        final Typeface typeface = Typeface.createFromAsset(this.getAssets(), "font/text.ttf");

        txt = (TextView) findViewById(R.id.text);
        txt.setTypeface(typeface);

        // The order here must match Love_FinalFramesActivity.LoveImages: tapping the third item
        // sends position 2, and the editor opens LoveImages[2], which is also lv3.
        mData.add(new GameEntity_Love(R.drawable.lv1));
        mData.add(new GameEntity_Love(R.drawable.lv2));
        mData.add(new GameEntity_Love(R.drawable.lv3));
        mData.add(new GameEntity_Love(R.drawable.lv4));
        mData.add(new GameEntity_Love(R.drawable.lv5));
        mData.add(new GameEntity_Love(R.drawable.lv6));
        mData.add(new GameEntity_Love(R.drawable.lv7));
        mData.add(new GameEntity_Love(R.drawable.lv8));
        mData.add(new GameEntity_Love(R.drawable.lv9));
        mData.add(new GameEntity_Love(R.drawable.lv10));

        mTitle = ((TextSwitcher) findViewById(R.id.title));
        // A TextSwitcher holds two child views and calls this factory to create each of them.
        // Inflating with a null parent returns the title layout's root as a detached view for the
        // switcher to add.
        mTitle.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                return LayoutInflater.from(Lov_CoverFlowActivity.this).inflate(R.layout.love_item_title, null);
            }
        });
        // Each title change slides the new text in from the top and the old text out toward the
        // bottom.
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_top);
        Animation loadAnimation2 = AnimationUtils.loadAnimation(this, R.anim.slide_out_bottom);
        mTitle.setInAnimation(loadAnimation);
        mTitle.setOutAnimation(loadAnimation2);

        mAdapter = new Lov_CoverFlowAdapter(this);
        // The data is set before the adapter is attached, so the carousel's first layout already
        // sees all ten items.
        mAdapter.setData(mData);

        mCoverFlow = (FeatureCoverFlow) findViewById(R.id.coverflow);
        mCoverFlow.setAdapter(mAdapter);
        mCoverFlow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                mCoverFlow.buildDrawingCache();
                mCoverFlow.getDrawingCache();
                Intent intent = new Intent(getApplicationContext(), Love_FinalFramesActivity.class);
                // Only the index is passed. The editor reads it with getInt("position") and
                // selects that page in its pager.
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
        mCoverFlow.setOnScrollPositionListener(new FeatureCoverFlow.OnScrollPositionListener() {
            @Override
            public void onScrolledToPosition(int position) {
            }

            @Override
            public void onScrolling() {
                // The title is blanked while the carousel moves. onScrolledToPosition sets no
                // text, so after a scroll it stays empty.
                mTitle.setText("");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // SelectAct is started before super finishes this activity, so back leads to the selection
        // screen.
        startActivity(new Intent(getApplicationContext(), SelectAct.class));
        super.onBackPressed();
    }
}
