/*
 * Stand-in for the collageviews library's MultiTouchListener (not served by any registry here):
 * one finger drags the touched view, two fingers scale and rotate it.
 */
package com.thuytrinh.android.collageviews;

import android.view.MotionEvent;
import android.view.View;

public class MultiTouchListener implements View.OnTouchListener {

    private float[] lastFirst;
    private float[] lastSecond;

    public MultiTouchListener() {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        float[] first = inParent(view, event, 0);
        float[] second = event.getPointerCount() > 1 ? inParent(view, event, 1) : null;
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && lastFirst != null) {
            if (second == null) {
                view.setTranslationX(view.getTranslationX() + first[0] - lastFirst[0]);
                view.setTranslationY(view.getTranslationY() + first[1] - lastFirst[1]);
            } else if (lastSecond != null) {
                float lastSpan = span(lastFirst, lastSecond);
                if (lastSpan > 0) {
                    float scale = view.getScaleX() * span(first, second) / lastSpan;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                }
                view.setRotation(view.getRotation() + angle(first, second) - angle(lastFirst, lastSecond));
            }
        }
        // A finger that goes up or down starts a new gesture from the fingers still down.
        boolean ended = event.getActionMasked() == MotionEvent.ACTION_UP
                || event.getActionMasked() == MotionEvent.ACTION_CANCEL;
        boolean changed = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP
                || event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN;
        lastFirst = ended || changed ? null : first;
        lastSecond = ended || changed ? null : second;
        return true;
    }

    /** Where the pointer stands in the parent's coordinates, which the view's own moves leave fixed. */
    private static float[] inParent(View view, MotionEvent event, int pointer) {
        float[] point = {event.getX(pointer), event.getY(pointer)};
        view.getMatrix().mapPoints(point);
        point[0] += view.getLeft();
        point[1] += view.getTop();
        return point;
    }

    private static float span(float[] a, float[] b) {
        return (float) Math.hypot(b[0] - a[0], b[1] - a[1]);
    }

    private static float angle(float[] a, float[] b) {
        return (float) Math.toDegrees(Math.atan2(b[1] - a[1], b[0] - a[0]));
    }
}
