package com.TalmeNo.doremonpics.doremonwallpapers.doremonbackgrounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** The app's start shows the grid of 90, each cell loaded by Glide. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Runs the main looper in small steps, giving Glide's decoding threads real time too, until
     * the cell's picture is set.
     */
    private static void idleUntilLoaded(ImageView cell) throws InterruptedException {
        for (int i = 0; i < 500 && cell.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    @Test
    public void startShowsTwoColumnGridOfNinetyLoadedByGlide() throws InterruptedException {
        // Glide keeps one instance per process, tied to the test that first used it; start afresh.
        ReflectionHelpers.callStaticMethod(Glide.class, "tearDown");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rv_images);

        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(90, grid.getAdapter().getItemCount());
        ImageView cell = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.gimage);
        idleUntilLoaded(cell);
        assertNotNull(cell.getDrawable());

        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(2, asked.requestCode);
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
    }
}
