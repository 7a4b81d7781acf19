package com.gardatix.lovewallpapers.collageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * One photo slot of the frame editor: an ImageView that the editor fills and moves by touch.
 */
public class CollageView extends ImageView {

    public CollageView(Context context) {
        super(context);
    }

    public CollageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CollageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
