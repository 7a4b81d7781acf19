/*
 * Lets the user place two gallery images into a chosen love frame, then save, share or hand off
 * the result as one picture. onCreate opens the pager on the frame index from the "position"
 * extra, and the two placeholder images start gallery picks whose results fill the collage slots
 * in onActivityResult. Every output path first renders relativeLayout through its drawing cache.
 * The save and share paths may first stop for a storage permission request, and
 * onRequestPermissionsResult resumes them. save() writes a JPEG into the LoveFrames folder and
 * rebuilds the static path array of the gallery viewer before that viewer is opened after a short
 * delay.
 */
package com.gardatix.lovewallpapers.loveframes;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.snackbar.Snackbar;
import com.gardatix.lovewallpapers.R;
import com.gardatix.lovewallpapers.collageview.CollageView;
import com.gardatix.lovewallpapers.loveframes.savedimages.Love_ViewPagerGalleryActivity;
import com.squareup.picasso.Picasso;
import com.thuytrinh.android.collageviews.MultiTouchListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Frame editor: a pager shows the chosen frame under two collage slots filled from the gallery.
 * Save, share and set-as all render relativeLayout to a bitmap, so whatever it draws at that
 * moment is the output.
 */
public class Love_FinalFramesActivity extends AppCompatActivity {
    /**
     * Permission request codes: 112 resumes share() and 113 resumes save() once granted.
     */
    private static final int REQUEST_WRITE_STORAGE_SHARE = 112;
    private static final int REQUEST_WRITE_STORAGE_SAVE = 113;
    private static final String TAG = "FinalFramesActivity";
    /**
     * One pager page per entry, in the same order as the cover-flow list, so the incoming index
     * selects the frame the user tapped.
     */
    public static Integer[] LoveImages = {R.drawable.lv1, R.drawable.lv2,
            R.drawable.lv3, R.drawable.lv4,
            R.drawable.lv5, R.drawable.lv6,
            R.drawable.lv7, R.drawable.lv8, R.drawable.lv9,
            R.drawable.lv10};
    /**
     * Static and assigned only by save(): the absolute path of the LoveFrames folder under the
     * external storage root.
     */
    public static String imageFolder;
    /**
     * Paths of the saved frames. save() replaces this list with a fresh folder listing, reversed,
     * and its delayed runnable looks up the new file in it.
     */
    public ArrayList<String> imagesFilePathsAL = new ArrayList();
    ActionBar actionBar;
    Bitmap bitmap1;
    Bundle bundle;
    /**
     * first pairs with placeholder one and second with placeholder two. Each placeholder starts a
     * pick, and its slot then shows the result.
     */
    CollageView first;
    LinearLayout linearLayout;
    ImageView one;
    CollageView second;
    ImageView two;
    CustomPagerAdapter mCustomPagerAdapter;
    ViewPager mViewPager;
    ImageView imageView;

    RelativeLayout relativeLayout;
    File image_file;
    /**
     * The two request codes tell onActivityResult which slot a picked image belongs to.
     */
    private int PICK_IMAGE_REQUEST1 = 1;
    private int PICK_IMAGE_REQUEST2 = 2;
    Uri path;
    ArrayList<String> images = new ArrayList();
    private Handler handler;
    private Runnable runnable;
    boolean showActionBar = false;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other request code is ignored. An empty grantResults array, as returned when the
        // request is interrupted, counts as a denial. A denial shows a dialog and does not run the
        // action, so the user must choose the menu item again.
        if (requestCode != REQUEST_WRITE_STORAGE_SHARE) {
            if (requestCode == REQUEST_WRITE_STORAGE_SAVE) {
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    new AlertDialog.Builder(this).setMessage(R.string.providepermission).setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).setIcon(android.R.drawable.ic_dialog_alert).show();
                    return;
                }
                save();
            }
        } else if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            new AlertDialog.Builder(this).setMessage(R.string.providepermission).setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            }).setIcon(android.R.drawable.ic_dialog_alert).show();
        } else {
            share();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.love_activity_frames);
        getSupportActionBar().setSubtitle(getString(R.string.selectyourimages));
        first = (CollageView) findViewById(R.id.view1);
        second = (CollageView) findViewById(R.id.view2);
        linearLayout = (LinearLayout) findViewById(R.id.linear_toolbar);
        relativeLayout = (RelativeLayout) findViewById(R.id.relativeLayout);
        one = (ImageView) findViewById(R.id.imageview1);
        two = (ImageView) findViewById(R.id.imageview2);

        this.handler = new Handler();
        actionBar = getSupportActionBar();
        // getExtras() must be non-null here. The cover flow always puts "position", and getInt
        // falls back to 0 when the key is absent.
        this.bundle = getIntent().getExtras();
        this.images = this.bundle.getStringArrayList("frame");
        int position = this.bundle.getInt("position");
        this.imageView = (ImageView) findViewById(R.id.imageView);
        this.mCustomPagerAdapter = new CustomPagerAdapter(this);
        this.mViewPager = (ViewPager) findViewById(R.id.pager);
        this.mViewPager.setAdapter(this.mCustomPagerAdapter);
        // This is called after setAdapter so the page for that index exists. The pager opens on
        // the frame that was tapped.
        this.mViewPager.setCurrentItem(position);
        this.mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int i, float v, int i1) {
            }

            public void onPageSelected(int i) {
            }

            public void onPageScrollStateChanged(int i) {
            }
        });
        one.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The chosen image comes back in onActivityResult under PICK_IMAGE_REQUEST1.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // Both picks use ACTION_PICK on external images, so the result's data is a content
                // Uri that MediaStore can decode.
                startActivityForResult(intent, PICK_IMAGE_REQUEST1);
            }
        });
        two.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, PICK_IMAGE_REQUEST2);
            }
        });
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled pick or a missing Uri leaves the slot unchanged. If getBitmap throws, the
        // exception is logged and nothing changes.
        if (requestCode == this.PICK_IMAGE_REQUEST1 && resultCode == RESULT_OK && intent != null && intent.getData() != null) {
            Uri data = intent.getData();
            try {
                // The full-size image is decoded first and then scaled down by getResizedBitmap,
                // so a very large photo is briefly held in memory at full size.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data);
                // The placeholder hides but keeps its layout space.
                one.setVisibility(View.INVISIBLE);
                Bitmap resizedBitmap = getResizedBitmap(bitmap);
                first.setImageBitmap(resizedBitmap);
                // MultiTouchListener is attached only once the slot has an image, so an empty slot
                // does not respond to drag or pinch.
                first.setOnTouchListener(new MultiTouchListener());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Same flow for the second slot.
        if (requestCode == this.PICK_IMAGE_REQUEST2 && resultCode == RESULT_OK && intent != null && intent.getData() != null) {
            Uri data2 = intent.getData();
            try {
                Bitmap bitmap2 = MediaStore.Images.Media.getBitmap(getContentResolver(), data2);
                two.setVisibility(View.INVISIBLE);
                Bitmap resizedBitmap2 = getResizedBitmap(bitmap2);
                second.setImageBitmap(resizedBitmap2);
                second.setOnTouchListener(new MultiTouchListener());
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.save:
                // Save needs only the first slot, while set-as and share below need both.
                // setDuration then changes LENGTH_SHORT to LENGTH_LONG.
                if (first.getDrawable() == null) {
                    Snackbar.make(first, getString(R.string.selectimage), Snackbar.LENGTH_SHORT).setDuration(Snackbar.LENGTH_LONG).show();
                    return true;
                }
                String[] strArr = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (!hasPermissions(this, strArr)) {
                    ActivityCompat.requestPermissions(this, strArr, REQUEST_WRITE_STORAGE_SAVE);
                    // Returns false while the permission dialog is open. save() runs later from
                    // onRequestPermissionsResult with code 113 if the user grants it.
                    return false;
                }
                save();
                return true;
            case R.id.setaswallpaper:
                if (first.getDrawable() == null) {
                    Snackbar.make(first, getString(R.string.selectimage), Snackbar.LENGTH_SHORT).setDuration(Snackbar.LENGTH_LONG).show();
                    return true;
                } else if (second.getDrawable() == null) {
                    Snackbar.make(first, getString(R.string.selectimage), Snackbar.LENGTH_SHORT).setDuration(Snackbar.LENGTH_LONG).show();
                    return true;
                } else {
                    setImageAsWallpaperPicker();
                    return true;
                }
            case R.id.share:
                if (first.getDrawable() == null) {
                    Snackbar.make(first, getString(R.string.selectimage), Snackbar.LENGTH_SHORT).setDuration(Snackbar.LENGTH_LONG).show();
                    return true;
                } else if (second.getDrawable() == null) {
                    Snackbar.make(first, getString(R.string.selectimage), Snackbar.LENGTH_SHORT).setDuration(Snackbar.LENGTH_LONG).show();
                    return true;
                } else {
                    String[] strArr2 = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    if (!hasPermissions(this, strArr2)) {
                        // The same deferral as save: share() resumes from
                        // onRequestPermissionsResult under code 112.
                        ActivityCompat.requestPermissions(this, strArr2, REQUEST_WRITE_STORAGE_SHARE);
                        return false;
                    }
                    share();
                    return true;
                }
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    private void save()
    {
        // The drawing cache captures relativeLayout exactly as it is drawn now: the frame, both
        // slots and any pan or zoom applied to them.
        relativeLayout.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        relativeLayout.setDrawingCacheEnabled(true);
        relativeLayout.buildDrawingCache();
        // The copy is taken before the cache is disabled, because disabling releases the cache
        // bitmap. The copy is immutable and ARGB_8888.
        bitmap1 = relativeLayout.getDrawingCache().copy(Bitmap.Config.ARGB_8888, false);
        relativeLayout.setDrawingCacheEnabled(false);
        imageFolder = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "LoveFrames";
        File dir = new File(imageFolder);
        if (!dir.exists()) {
            Log.e("dir", "onClick: mkdir");
            // The folder is created on first save. mkdirs also creates any missing parent
            // directories.
            dir.mkdirs();
        }
        try {
            for (String files : dir.list()) {
                imagesFilePathsAL.add(dir.getAbsolutePath() + File.separator + files);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The millisecond timestamp gives each save its own file name, so an earlier save is not
        // overwritten.
        image_file = new File(dir, "LoveFrames" + System.currentTimeMillis() + ".jpg");
        Context context = getApplicationContext();

        // If the file cannot be opened, save stops here: nothing is written, shown or opened.
        FileOutputStream fout = null;
        try {
            // Opening the stream creates the empty file. Everything after this point assumes
            // image_file exists.
            fout = new FileOutputStream(image_file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        Log.d("TAG", bitmap1 + " onClick: " + fout);

        try {
            // Quality 100 is the highest JPEG quality setting. If compress throws, the catch skips
            // close() and execution continues to the scan and the snackbar.
            bitmap1.compress(Bitmap.CompressFormat.JPEG, 100, fout);
            fout.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The scan registers the new file with the media store so gallery apps can list it. The
        // completion callback does nothing.
        MediaScannerConnection.scanFile(context, new String[]{image_file.getPath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {
            }
        });

        Snackbar.make(relativeLayout, getResources().getString(R.string.saved), Snackbar.LENGTH_SHORT).show();

        // The runnable goes onto the main thread's queue and runs after save() returns. By then
        // imagesFilePathsAL has been replaced by the rescanned, reversed list, so position is the
        // new file's index in the same order as imagesArray.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int position = imagesFilePathsAL.indexOf(image_file.getAbsolutePath());
                Intent intent = new Intent(Love_FinalFramesActivity.this, Love_ViewPagerGalleryActivity.class);
                intent.putExtra("position", position);
                startActivity(intent);
                finish();
            }
        }, 500);

        // The rescan includes the file just written, because compress has already run on it.
        imagesFilePathsAL = filestorage();

        if (imagesFilePathsAL.size() <= 0) {
            finish();
        }

        // After reversing, the list is copied into the viewer's static array. The delayed intent's
        // position indexes into this array.
        Collections.reverse(imagesFilePathsAL);
        Love_ViewPagerGalleryActivity.imagesArray = new String[imagesFilePathsAL.size()];
        imagesFilePathsAL.toArray(Love_ViewPagerGalleryActivity.imagesArray);
    }

    private void share() {
        relativeLayout.setDrawingCacheEnabled(true);
        // The copy is taken at once, so edits made while the confirmation dialog is open do not
        // change what is shared.
        final Bitmap b = relativeLayout.getDrawingCache().copy(Bitmap.Config.ARGB_8888, false);
        new android.app.AlertDialog.Builder(this)
                .setMessage(getResources().getString(R.string.share_msg))
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("image/*");
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        b.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                        // insertImage stores the bitmap in the media store under the title "Title"
                        // and returns a content Uri as a string. The chooser receives that Uri as
                        // EXTRA_STREAM.
                        path = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), b, "Title", null));
                        Log.d("TAG", "onClick: " + path);
                        share.putExtra(Intent.EXTRA_STREAM, path);
                        startActivity(Intent.createChooser(share, "Select"));
                        dialog.dismiss();
                        Log.d("TAG", "onClick: ");
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    // Choosing no only closes the dialog. Nothing is inserted or shared.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
    }

    private void setPictureas() {
        final WallpaperManager myWallpaperManager = WallpaperManager
                .getInstance(getApplicationContext());
        relativeLayout.setDrawingCacheEnabled(true);
        Bitmap bitmap = relativeLayout.getDrawingCache();
        Log.d(TAG, "onClickpath: " + bitmap);
        try {
            Thread thread = new Thread(new Runnable() {
                public void run() {
                    try {
                        myWallpaperManager.setBitmap(bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });

            thread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Snackbar.make(first, "WallPaper Set successfully..", Snackbar.LENGTH_SHORT).show();
    }

    private void setImageAsWallpaperPicker() {
        relativeLayout.setDrawingCacheEnabled(true);
        // The same capture as in share(): an immutable ARGB_8888 copy of relativeLayout as it is
        // drawn now.
        Bitmap b = relativeLayout.getDrawingCache().copy(Bitmap.Config.ARGB_8888, false);

        // This adds a copy of the picture to the media store. The value it returns is not used,
        // because the intent below points at the file written next.
        MediaStore.Images.Media.insertImage(getContentResolver(), b, "image", " image");

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

        // Every call writes to the same image.jpg at the storage root and replaces its previous
        // content. An IOException while writing returns before any intent is sent.
        File f = new File(Environment.getExternalStorageDirectory() + File.separator + "image.jpg");
        try {
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f);
            fo.write(bytes.toByteArray());
            fo.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }


        Uri fileUri = null;


        // From API 24 a file Uri cannot be given to another app, so the file is exposed through
        // the FileProvider. The authority string must match the provider declared in the manifest.
        // Older versions get a file Uri built from a fixed path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(this, "com.gardatix.lovewallpapers.provider", f);
        } else {
            fileUri = Uri.parse("file:///sdcard/" + "image.jpg");
        }
        String mimeType;
        Intent share;

        mimeType = "jpg";
        // ACTION_ATTACH_DATA, shown in a chooser titled "Set as", lets another app take the image,
        // for example as a wallpaper or a contact photo.
        share = new Intent(Intent.ACTION_ATTACH_DATA);
        share.setType("image");
        // Resolves to "image/jpeg". setDataAndType then replaces the "image" type set just above,
        // because it sets data and type together.
        String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(mimeType);
        share.setDataAndType(fileUri, mimeTypeFromExtension);
        share.putExtra("mimeType", mimeTypeFromExtension);
        // The read grant lets the receiving app open the content Uri from the FileProvider.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(share, "Set as"));
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.handler != null) {
            this.handler.removeCallbacks(this.runnable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.handler.postDelayed(this.runnable, 3000);
    }

    // Halves both sides until neither exceeds 1080 px.
    public Bitmap getResizedBitmap(Bitmap bitmap)
    {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Both sides are halved together, so the aspect ratio is roughly kept. For example,
        // 4000x3000 becomes 2000x1500 and then 1000x750, where the loop stops. Integer division
        // drops any remainder.
        while (width > 1080 || height > 1080) {
            width /= 2;
            height /= 2;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        // Below API 23 permissions are granted at install time, so this reports true. A null
        // context, a null array or an empty array also yield true, and one missing permission
        // makes the whole result false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || context == null || permissions == null) {
            return true;
        }
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity before the cover flow is started again.
        super.onBackPressed();
        startActivity(new Intent(this, Lov_CoverFlowActivity.class));
    }

    /**
     * Shows one page per entry of LoveImages. Each page loads its frame drawable with Picasso into
     * the page layout's imageView.
     */
    class CustomPagerAdapter extends PagerAdapter {
        Context mContext;
        LayoutInflater mLayoutInflater;

        public CustomPagerAdapter(Love_FinalFramesActivity context) {
            mContext = context;
            mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }

        @Override
        public int getCount() {
            // Always LoveImages.length, which is 10, the same count as the cover-flow list.
            return LoveImages.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key. destroyItem casts it back,
            // so the page layout's root must be a RelativeLayout.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page is inflated with attachToRoot false and then added by hand. The pager
            // expects instantiateItem to add the view and return it as the key.
            View itemView = mLayoutInflater.inflate(R.layout.love_framesactivity_swipping, container, false);

            // fit() waits until the target view is measured and then scales the drawable to its
            // size. nav_loading shows while loading, error replaces it if loading fails, and
            // noFade swaps the image in without a fade.
            Picasso.with(mContext)
                    .load(LoveImages[position])
                    .placeholder(R.drawable.nav_loading)
                    .error(R.drawable.error)
                    .noFade()
                    .fit()
                    .into((ImageView) itemView.findViewById(R.id.imageView));
            container.addView(itemView);

            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((RelativeLayout) object);
        }
    }

    /**
     * Static, so it can be called without an instance. It returns the absolute path of every entry
     * in the LoveFrames folder, creating the folder first if it is absent.
     */
    public static ArrayList<String> filestorage() {
        ArrayList<String> getPath = new ArrayList<>();
        String imageFolder = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "LoveFrames";
        File dir = new File(imageFolder);

        Log.d("TAG", "onCreate: " + dir.toString());
        if (!dir.exists()) {
            Log.e("dir", "onClick: mkdir");
            dir.mkdirs();

        }
        try {
            // The order is whatever File.list returns. If list returns null, for example when the
            // folder cannot be read, the exception is caught and the method returns the paths
            // collected so far.
            for (String files : dir.list()) {
                getPath.add(dir.getAbsolutePath() + File.separator + files);
            }
            Log.d("TAG", "onCreate: " + getPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getPath;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
