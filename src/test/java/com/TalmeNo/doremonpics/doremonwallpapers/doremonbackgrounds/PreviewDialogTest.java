/*
 * Drives the started app through its grid: tap clicks a bound cell and returns the dialog it
 * opened, currentAd reads the fragment's interstitial by reflection, and logged searches
 * Robolectric's captured log. Each test builds a new MainActivity in start, then follows one path
 * from the preview dialog: closing it, the ad shown on the third tap, setting the wallpaper,
 * saving to Downloads and sharing. The ad tests rely on the stub InterstitialAd, whose load
 * completes only when the main looper runs.
 */
package com.TalmeNo.doremonpics.doremonwallpapers.doremonbackgrounds;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

/** Tapping a grid cell of the started app, its preview dialog and its buttons. */
@RunWith(RobolectricTestRunner.class)
public class PreviewDialogTest {
    private MainActivity activity;
    private RecyclerView grid;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        grid = activity.findViewById(R.id.rv_images);
    }

    private Dialog tap(int position) {
        // findViewHolderForAdapterPosition returns null for positions not laid out, so only cells
        // already bound on screen can be tapped; getLatestDialog returns the dialog the click
        // showed.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        return ShadowDialog.getLatestDialog();
    }

    private InterstitialAd currentAd() {
        // The fragment list's first entry is the MainFragment that MainActivity adds; its
        // mInterstitialAd field is read directly because there is no accessor for it.
        return ReflectionHelpers.getField(activity.getSupportFragmentManager().getFragments().get(0), "mInterstitialAd");
    }

    private static boolean logged(String tag, String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Prefix match, because the stub appends the ad unit id after "Interstitial shown: ".
            if (item.msg.startsWith(message)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void tapOpensThatCellsPreviewAndBackDismissesIt() {
        Dialog box = tap(3);

        ImageView preview = box.findViewById(R.id.full_imageView);
        assertTrue(box.isShowing());
        assertEquals(R.drawable.l4, shadowOf(preview.getDrawable()).getCreatedFromResId());
        box.findViewById(R.id.imageButton).performClick();
        assertFalse(box.isShowing());
    }

    @Test
    public void firstTapLoadsTheAdAndTheThirdShowsIt() {
        tap(0);
        InterstitialAd ad = currentAd();
        assertFalse(ad.isLoaded());
        // The stub's loadAd only posts its completion to the main looper, so the ad stays unloaded
        // until the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ad.isLoaded());

        tap(1);
        assertFalse(logged("InterstitialAd", "Interstitial shown"));
        tap(2);
        assertSame(ad, currentAd());
        assertTrue(logged("InterstitialAd", "Interstitial shown"));
        assertFalse(ad.isLoaded());

        tap(3);
        // After an ad has been shown, the next tap puts a new InterstitialAd in the field.
        assertNotSame(ad, currentAd());
    }

    @Test
    public void adNotLoadedByTheThirdTapIsNotShown() {
        // The looper is never idled between taps, so the posted load never runs and the third tap
        // finds the ad unloaded and logs under the tag "TAG".
        tap(0);
        tap(1);
        tap(2);

        assertTrue(logged("TAG", "The interstitial wasn't loaded yet."));
        assertFalse(logged("InterstitialAd", "Interstitial shown"));
    }

    @Test
    public void setHandsWallpaperManagerTheImageAtDisplaySize() {
        Dialog box = tap(0);
        box.findViewById(R.id.button).performClick();

        DisplayMetrics ds = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(ds);
        // Reads back what WallpaperManager's shadow stored for the home screen; its size must
        // match the display's DisplayMetrics.
        Bitmap set = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(ds.widthPixels, set.getWidth());
        assertEquals(ds.heightPixels, set.getHeight());
        Bitmap chosen = BitmapFactory.decodeResource(activity.getResources(), R.drawable.l1);
        // One pixel of each links the stored bitmap to drawable l1, the image of position 0.
        assertEquals(chosen.getPixel(0, 0), set.getPixel(ds.widthPixels / 2, ds.heightPixels / 2));
        assertEquals("WallPaper Successfully Set", ShadowToast.getTextOfLatestToast());
        assertFalse(box.isShowing());
    }

    @Test
    public void saveWritesATimestampedJpegToDownloadsAndAsksTheScanner() throws IOException {
        Dialog box = tap(4);
        box.findViewById(R.id.button2).performClick();

        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
        assertEquals(1, saved.length);
        // Position 4's title is "Doremon 5"; the name must follow it directly with 14 digits and
        // end in .jpg, and the name is the failure message.
        assertTrue(saved[0].getName(), saved[0].getName().matches("Doremon 5\\d{14}\\.jpg"));
        byte[] bytes = Files.readAllBytes(saved[0].toPath());
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the file was compressed as JPEG.
        assertEquals((byte) 0xFF, bytes[0]);
        assertEquals((byte) 0xD8, bytes[1]);
        assertEquals("Wallpaper saved on your device", ShadowToast.getTextOfLatestToast());
        List<Intent> broadcasts = shadowOf(activity.getApplication()).getBroadcastIntents();
        // Only the newest broadcast is checked: it must be the media scanner request naming the
        // saved file's URI.
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved[0]), scan.getData());
        assertFalse(box.isShowing());
    }

    @Test
    public void shareOffersTheImageThroughTheFileProvider() throws IOException {
        Dialog box = tap(0);
        box.findViewById(R.id.button3).performClick();

        // Sharing writes the image to ImageDemo.jpg at the external storage root before offering
        // it.
        File written = new File(Environment.getExternalStorageDirectory(), "ImageDemo.jpg");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Image", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // Reading this URI through the content resolver must return the bytes of ImageDemo.jpg, so
        // the provider maps it to that file.
        assertEquals(activity.getPackageName() + ".provider", uri.getAuthority());
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(Files.readAllBytes(written.toPath()), in.readAllBytes());
        }
        assertTrue(written.length() > 0);
        assertFalse(box.isShowing());
    }
}
