/*
 * Fills a gap of the test host, not of the app: Robolectric 4.18.1's WallpaperManager shadow names
 * this API 36 class, which the SDK 35 android-all lacks, so WallpaperManager cannot be created
 * without it.
 */
package android.app.wallpaper;

import android.graphics.Rect;
import android.util.SparseArray;

public class WallpaperDescription {
    public SparseArray<Rect> getCropHints() {
        return new SparseArray<>();
    }
}
