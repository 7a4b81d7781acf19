/*
 * Robolectric tests of the frame editor, reached through the menu, the picker and the first frame.
 * They cover filling slots from the gallery, the two frame pages, and the share, set-as and save
 * menu actions, including their checks for both photos and for the storage permission. The helpers
 * openEditor, pick and snackbarText drive the screen as a user would. pick answers each gallery
 * request with a photo whose size Robolectric's decoder takes from hints. Saves land in the
 * LoveFrames folder on external storage, which the gallery then opens.
 */
package com.gardatix.lovewallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.gardatix.lovewallpapers.loveframes.savedimages.Love_ViewPagerGalleryActivity;
import com.gardatix.lovewallpapers.ui.SelectAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FrameEditorTest {

    /**
     * The folder the save action writes into; the tests look there for files named LoveFrames
     * followed by digits and .jpg.
     */
    private final File savedFolder = new File(Environment.getExternalStorageDirectory(), "LoveFrames");

    /** The editor as the frame picker opens it from the menu. */
    private static Activity openEditor() throws Exception {
        // Going through the menu and a tap on frame 0 means the editor receives its intent from
        // the picker, not from one built here.
        Activity menu = Robolectric.buildActivity(SelectAct.class).setup().get();
        menu.findViewById(R.id.btn_frames).performClick();
        Activity picker = Screens.next(menu);
        Screens.tapFrame(picker, 0);
        return Screens.next(picker);
    }

    /** Taps a slot's placeholder and answers the gallery request it makes with a photo of that size. */
    private static void pick(Activity editor, int placeholder, int resultCode, int width, int height) {
        editor.findViewById(placeholder).performClick();
        // The placeholder's click must have started an ACTION_PICK request. getNextStartedActivity
        // also removes it, so later checks see only newer intents.
        Intent request = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, request.getAction());
        // The size in the URI only keeps each photo's URI distinct; the decoder takes width and
        // height from the hints registered for that URI.
        Uri photo = Uri.parse("content://media/external/images/media/" + width + "x" + height);
        ShadowBitmapFactory.provideWidthAndHeightHints(photo, width, height);
        // Delivers the photo as data whatever resultCode is, so a cancelled pick still carries a
        // URI that the editor must ignore.
        shadowOf(editor).receiveResult(request, resultCode, new Intent().setData(photo));
    }

    private static void grantStorage() {
        // The share and save tests grant this first; the set-as test runs without it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static String snackbarText(Activity activity) {
        // Idles first because the Snackbar is added through the main looper; returns null when no
        // Snackbar is shown.
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = activity.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void pickedPhotoFillsSlotHalvedToFitAndCancelledPickChangesNothing() throws Exception {
        Activity editor = openEditor();
        ImageView slot = editor.findViewById(R.id.view1);
        pick(editor, R.id.imageview1, Activity.RESULT_CANCELED, 50, 50);
        // A cancelled pick leaves the slot empty and its placeholder visible.
        assertNull(slot.getDrawable());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.imageview1).getVisibility());

        pick(editor, R.id.imageview1, Activity.RESULT_OK, 2500, 1500);
        assertEquals(View.INVISIBLE, editor.findViewById(R.id.imageview1).getVisibility());
        Bitmap shown = ((BitmapDrawable) slot.getDrawable()).getBitmap();
        // The 2500 by 1500 photo arrives as 625 by 375: each side is halved twice, and the 5:3
        // shape is kept.
        assertEquals(625, shown.getWidth());
        assertEquals(375, shown.getHeight());
    }

    @Test
    public void eachPageShowsItsOwnFrame() throws Exception {
        Activity editor = openEditor();
        ViewPager pager = editor.findViewById(R.id.pager);
        // Opened on frame 0 with ViewPager's default offscreen limit, the pager holds pages 0 and
        // 1.
        assertEquals(2, pager.getChildCount());
        for (int page = 0; page < pager.getChildCount(); page++) {
            View view = pager.getChildAt(page);
            ImageView frame = view.findViewById(R.id.imageView);
            // Picasso decodes off the main thread. The loop allows up to 50 rounds of clock
            // advance plus a short real sleep, until a PicassoDrawable replaces whatever was shown
            // before.
            for (int tries = 0; tries < 50 && !frame.getDrawable().getClass().getSimpleName().equals("PicassoDrawable"); tries++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            Bitmap shown = ((BitmapDrawable) frame.getDrawable()).getBitmap();
            // Pages sit side by side, each one pager-width wide, so left edge divided by width
            // gives the position; a page at left 720 in a 720-wide pager is position 1.
            int position = view.getLeft() / pager.getWidth();
            // Robolectric records a decoded bitmap's source in its description, so page n must
            // show drawable lv(n+1).
            assertTrue(shadowOf(shown).getDescription(), shadowOf(shown).getDescription().contains("drawable/lv" + (position + 1)));
        }
    }

    @Test
    public void shareAsksFirstThenSendsThePicture() throws Exception {
        grantStorage();
        Activity editor = openEditor();
        pick(editor, R.id.imageview1, Activity.RESULT_OK, 400, 300);
        pick(editor, R.id.imageview2, Activity.RESULT_OK, 400, 300);
        shadowOf(editor).clickMenuItem(R.id.share);
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(editor.getString(R.string.share_msg), shadowOf(question).getMessage().toString());
        // Share first asks a question and starts nothing until it is answered.
        assertNull(shadowOf(editor).peekNextStartedActivity());

        question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles so that anything the positive answer posts has run before the chooser is looked
        // for.
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The picture travels as EXTRA_STREAM on the ACTION_SEND inside the chooser.
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void setAsOffersThePictureThroughTheFileProvider() throws Exception {
        Activity editor = openEditor();
        pick(editor, R.id.imageview1, Activity.RESULT_OK, 400, 300);
        pick(editor, R.id.imageview2, Activity.RESULT_OK, 400, 300);
        shadowOf(editor).clickMenuItem(R.id.setaswallpaper);
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        // Set-as hands out a content URI under the app's provider authority, typed image/jpeg. The
        // file behind it is image.jpg at the external storage root, which must not be empty.
        assertEquals("content", attach.getData().getScheme());
        assertEquals("com.gardatix.lovewallpapers.provider", attach.getData().getAuthority());
        assertEquals("image/jpeg", attach.getType());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "image.jpg").length() > 0);
    }

    @Test
    public void shareAndSetAsWantBothSlots() throws Exception {
        grantStorage();
        Activity editor = openEditor();
        pick(editor, R.id.imageview1, Activity.RESULT_OK, 400, 300);
        shadowOf(editor).clickMenuItem(R.id.share);
        // With only one slot filled, share shows the selectimage Snackbar instead of asking.
        assertEquals(editor.getString(R.string.selectimage), snackbarText(editor));
        shadowOf(editor).clickMenuItem(R.id.setaswallpaper);
        // Set-as likewise starts nothing, and share raised no dialog.
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void saveWritesThePictureAndOpensTheGalleryOnIt() throws Exception {
        grantStorage();
        Activity editor = openEditor();
        pick(editor, R.id.imageview1, Activity.RESULT_OK, 400, 300);
        shadowOf(editor).clickMenuItem(R.id.save);
        File[] saved = savedFolder.listFiles();
        assertEquals(1, saved.length);
        // The name carries digits after LoveFrames, so it is matched by pattern rather than
        // exactly.
        assertTrue(saved[0].getName().matches("LoveFrames\\d+\\.jpg"));
        assertTrue(saved[0].length() > 0);

        // The editor finishes and starts the gallery only after the clock moves; 500 ms is enough
        // here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(editor.isFinishing());
        int position = shadowOf(editor).peekNextStartedActivity().getIntExtra("position", -1);
        // The position extra must index the saved file's path in the static imagesArray that the
        // gallery reads.
        assertEquals(saved[0].getAbsolutePath(), Love_ViewPagerGalleryActivity.imagesArray[position]);
        Activity gallery = Screens.next(editor);
        assertEquals(position, ((ViewPager) gallery.findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void saveWritesNothingWithoutAPhotoOrWithPermissionRefused() throws Exception {
        Activity editor = openEditor();
        shadowOf(editor).clickMenuItem(R.id.save);
        assertEquals(editor.getString(R.string.selectimage), snackbarText(editor));
        // With no photo, save stops at the Snackbar before any permission request.
        assertNull(shadowOf(editor).getLastRequestedPermission());

        pick(editor, R.id.imageview1, Activity.RESULT_OK, 400, 300);
        shadowOf(editor).clickMenuItem(R.id.save);
        // With a photo but no grant, save asks for storage under request code 113. The test then
        // answers that request as denied by calling onRequestPermissionsResult itself.
        assertEquals(113, shadowOf(editor).getLastRequestedPermission().requestCode);
        editor.onRequestPermissionsResult(113, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        // The refusal shows a dialog with the providepermission text, and nothing must be written
        // to the folder.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(editor.getString(R.string.providepermission), message.getText().toString());
        assertFalse(savedFolder.exists() && savedFolder.list().length > 0);
    }
}
