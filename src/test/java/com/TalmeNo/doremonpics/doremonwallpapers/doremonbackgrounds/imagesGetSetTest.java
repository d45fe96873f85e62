/*
 * Checks imagesGetSet without the UI: a parcel round trip of one item, and the 90 items that
 * gets() builds.
 */
package com.TalmeNo.doremonpics.doremonwallpapers.doremonbackgrounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The wallpaper item and the list of 90. */
@RunWith(RobolectricTestRunner.class)
public class imagesGetSetTest {

    @Test
    public void parcelRoundTripKeepsUrlAndTitleInTheirPlaces() {
        Parcel parcel = Parcel.obtain();
        new imagesGetSet("l7", "Doremon 7").writeToParcel(parcel, 0);
        // Writing leaves the parcel's position at its end; it must go back to 0 before CREATOR can
        // read the fields.
        parcel.setDataPosition(0);

        imagesGetSet back = imagesGetSet.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("l7", back.getUrl());
        assertEquals("Doremon 7", back.getTitle());
    }

    @Test
    public void getsGivesAFreshArrayOfNinetyInOrder() {
        imagesGetSet[] images = imagesGetSet.gets();

        assertEquals(90, images.length);
        for (int p = 0; p < images.length; p++) {
            // Index p holds image p+1, e.g. index 0 is "l1" titled "Doremon 1".
            assertEquals("l" + (p + 1), images[p].getUrl());
            assertEquals("Doremon " + (p + 1), images[p].getTitle());
        }
        // Each call builds a new array.
        assertNotSame(images, imagesGetSet.gets());
    }
}
