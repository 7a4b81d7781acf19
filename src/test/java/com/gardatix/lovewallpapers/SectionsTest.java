/*
 * Robolectric tests of three sections opened from the menu. The wallpaper grid sets the tapped
 * wallpaper, the message list shares the tapped text, and the frame picker opens the editor on the
 * tapped frame. open clicks one of the menu's buttons and starts the screen it asked for. tap
 * performs an item click the way a touch on a row would.
 */
package com.gardatix.lovewallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.widget.AdapterView;

import androidx.viewpager.widget.ViewPager;

import com.gardatix.lovewallpapers.loveframes.Lov_CoverFlowActivity;
import com.gardatix.lovewallpapers.loveframes.Love_FinalFramesActivity;
import com.gardatix.lovewallpapers.lovesms.LoveSmsActivity;
import com.gardatix.lovewallpapers.lovewallpapers.Wallpapers_GridViewActivity;
import com.gardatix.lovewallpapers.ui.SelectAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SectionsTest {

    /**
     * JUnit makes a new instance of the test class for each test, so each test gets its own menu.
     */
    private final Activity menu = Robolectric.buildActivity(SelectAct.class).setup().get();

    private Activity open(int button) throws Exception {
        menu.findViewById(button).performClick();
        return Screens.next(menu);
    }

    private static void tap(AdapterView<?> list, int position) {
        // performItemClick needs a row view; getView with no convertView builds one, and the
        // position is reused as the id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void wallpaperTapSetsThatWallpaper() throws Exception {
        Activity grid = open(R.id.btn_wallpapers);
        assertTrue(grid instanceof Wallpapers_GridViewActivity);
        AdapterView<?> items = grid.findViewById(R.id.gridview);
        // Four items, matching the four wallpapers the grid adds.
        assertEquals(4, items.getAdapter().getCount());
        tap(items, 1);
        WallpaperManager wallpapers = WallpaperManager.getInstance(grid);
        // Robolectric's WallpaperManager remembers the resource set, so only wallpaper2, the item
        // at position 1, may be current.
        assertTrue(wallpapers.hasResourceWallpaper(R.drawable.wallpaper2));
        assertFalse(wallpapers.hasResourceWallpaper(R.drawable.wallpaper1));
    }

    @Test
    public void smsTapSharesThatMessage() throws Exception {
        Activity sms = open(R.id.btn_sms);
        assertTrue(sms instanceof LoveSmsActivity);
        tap(sms.findViewById(R.id.list), 2);
        Intent chooser = shadowOf(sms).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The text sent must be entry 2 of love_sms, the same array the list shows.
        assertEquals(sms.getResources().getStringArray(R.array.love_sms)[2], send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void framePickerOpensEditorOnTappedFrameAndBackReturnsToMenu() throws Exception {
        Activity picker = open(R.id.btn_frames);
        assertTrue(picker instanceof Lov_CoverFlowActivity);
        AdapterView<?> coverFlow = picker.findViewById(R.id.coverflow);
        assertEquals(10, coverFlow.getAdapter().getCount());
        Screens.tapFrame(picker, 3);
        // The picker passes the tapped index as "position", and the editor's pager must open on
        // it.
        assertEquals(3, shadowOf(picker).peekNextStartedActivity().getIntExtra("position", -1));
        Activity editor = Screens.next(picker);
        assertTrue(editor instanceof Love_FinalFramesActivity);
        assertEquals(3, ((ViewPager) editor.findViewById(R.id.pager)).getCurrentItem());

        // Back from the picker finishes it and starts the menu again.
        picker.onBackPressed();
        assertTrue(picker.isFinishing());
        assertTrue(Screens.next(picker) instanceof SelectAct);
    }
}
