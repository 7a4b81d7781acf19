package com.gardatix.lovewallpapers;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import it.moondroid.coverflow.components.ui.containers.FeatureCoverFlow;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts screens as the host does: the launcher through the package manager, the rest by intent. */
final class Screens {

    private Screens() {
    }

    static Activity launch() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("the manifest names no launcher", intent);
        return start(intent);
    }

    /** Starts the activity that {@code from} asked for last. */
    static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started nothing", intent);
        return start(intent);
    }

    /** Scrolls the frame picker's cover flow to a frame and taps it, as a finger does. */
    static void tapFrame(Activity picker, int position) {
        FeatureCoverFlow flow = picker.findViewById(R.id.coverflow);
        flow.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        float x = flow.getWidth() / 2f, y = flow.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        flow.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        flow.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
