/*
 * Robolectric tests of the start-up path. First launch shows the consent screen, and Continue
 * records consent in the "first" preferences and goes to the splash. The splash goes to home once
 * the ad fails, or after a delay when there is no network. Home opens the menu and the policy
 * page. Screens.launch and Screens.next start each screen from the intent the previous one fired,
 * so each test follows the app's own chain of screens.
 */
package com.gardatix.lovewallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.webkit.WebView;

import com.gardatix.lovewallpapers.ui.HomeActivity;
import com.gardatix.lovewallpapers.ui.SelectAct;
import com.gardatix.lovewallpapers.ui.SplashActivity;
import com.gardatix.lovewallpapers.ui.StartActPrivacyLW;
import com.gardatix.lovewallpapers.ui.WebPageActLove;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** The README's start command: launches the app and reports the screen it shows. */
    @Test
    public void firstLaunchShowsConsentScreenWithPolicyDialog() throws Exception {
        Activity screen = Screens.launch();
        System.out.println("Screen shown: " + screen.getClass().getSimpleName());
        // With fresh preferences, the launcher shows the consent screen and keeps it open.
        assertTrue(screen instanceof StartActPrivacyLW);
        assertFalse(screen.isFinishing());

        // Tapping the policy link opens an AlertDialog holding a WebView; the asserts check its
        // Close button and the page it loaded.
        screen.findViewById(R.id.privacyPolicy).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Close", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        WebView page = (WebView) shadowOf(dialog).getView();
        assertEquals("https://apps.example/2018/07/privacypolicy.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void continueRecordsConsentAndLaterLaunchesSkipTheConsentScreen() throws Exception {
        Activity consent = Screens.launch();
        consent.findViewById(R.id.button_continuetoapp).performClick();
        // The "first" flag defaults to true here, so reading false proves Continue wrote it.
        assertFalse(consent.getSharedPreferences("first", 0).getBoolean("first", true));
        assertTrue(consent.isFinishing());
        assertTrue(Screens.next(consent) instanceof SplashActivity);

        // Preferences persist within the test, so the second launch finishes at once and forwards
        // straight to the splash.
        Activity again = Screens.launch();
        assertTrue(again.isFinishing());
        assertTrue(Screens.next(again) instanceof SplashActivity);
    }

    @Test
    public void splashOpensHomeOnceTheAdFailsToLoad() throws Exception {
        Activity splash = org.robolectric.Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling runs the load failure that InterstitialAd.loadAd posts to the main looper. After
        // that, the splash must have finished and started home.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertTrue(Screens.next(splash) instanceof HomeActivity);
    }

    @Test
    public void splashWithoutNetworkWaitsTwoSecondsForHome() throws Exception {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // With no active network, the splash must wait on its timer instead.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        long start = SystemClock.uptimeMillis();
        Activity splash = org.robolectric.Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the clock to one millisecond short of two seconds after start, which was read
        // before setup. For example, with start at 100 and 30 ms spent in setup, this idles
        // 100+1999-130 = 1969 ms, landing on 2099. The next millisecond must bring home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 1999 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(splash.isFinishing());
        assertTrue(Screens.next(splash) instanceof HomeActivity);
    }

    @Test
    public void homeOpensMenuAndPolicyPageAndTheirWayBack() throws Exception {
        Activity home = org.robolectric.Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btn_start).performClick();
        Activity menu = Screens.next(home);
        assertTrue(menu instanceof SelectAct);
        // Back from the menu must finish it and start home again.
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
        assertTrue(Screens.next(menu) instanceof HomeActivity);

        home.findViewById(R.id.btn_privacy).performClick();
        Activity policy = Screens.next(home);
        assertTrue(policy instanceof WebPageActLove);
        policy.findViewById(R.id.btn_ok_web).performClick();
        assertTrue(policy.isFinishing());
        // OK on the policy page leads to the consent screen, not back to home.
        assertTrue(Screens.next(policy) instanceof StartActPrivacyLW);
    }
}
