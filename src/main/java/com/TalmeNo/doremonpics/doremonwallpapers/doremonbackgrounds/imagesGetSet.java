/*
 * Holds one wallpaper as a drawable name (mUrl) and a display title, and supplies the fixed
 * catalogue through gets(). The name is resolved to a resource id elsewhere with getIdentifier,
 * and the title becomes the prefix of saved file names. As a Parcelable, writeToParcel writes url
 * then title and the Parcel constructor reads them back in that same order, so the two must change
 * together. Each gets() call builds a fresh array of 90 entries, pairing names l1 to l90 with
 * titles "Doremon 1" to "Doremon 90".
 */
package com.TalmeNo.doremonpics.doremonwallpapers.doremonbackgrounds;

import android.os.Parcel;
import android.os.Parcelable;

public class imagesGetSet implements Parcelable {
    /**
     * A bare drawable resource name with no extension or "R.drawable." prefix, e.g. "l5";
     * package-private, so same-package code can also set it directly.
     */
    String mUrl;
    /**
     * Shown to the user in no shown code; used as the start of the file name when a wallpaper is
     * saved.
     */
    String mTitle;
    /**
     * Used only by CREATOR; the read order must mirror writeToParcel or url and title come back
     * swapped.
     */
    protected imagesGetSet(Parcel in) {
        mUrl = in.readString();
        mTitle = in.readString();
    }

    /**
     * Android's Parcelable contract needs a public static field named CREATOR to rebuild instances
     * from a Parcel.
     */
    public static final Creator<imagesGetSet> CREATOR = new Creator<imagesGetSet>() {
        @Override
        public imagesGetSet createFromParcel(Parcel in) {
            return new imagesGetSet(in);
        }

        @Override
        public imagesGetSet[] newArray(int size) {
            // Returns an array of nulls of the requested size for the Parcel machinery to fill.
            return new imagesGetSet[size];
        }
    };

    /**
     * No checks are made; a null url or title is kept as is, and writeString can write a null.
     */
    public imagesGetSet(String Url, String Title) {mUrl = Url; mTitle = Title;}
    @Override
    public int describeContents() {
        // 0 means the flattened form holds no file descriptors.
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mUrl);
        dest.writeString(mTitle);
    }

    public String getUrl() {
        return mUrl;
    }

    /**
     * Changing the name changes which drawable any later getIdentifier lookup finds for this item.
     */
    public void setUrl(String url) {
        mUrl = url;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }
  /**
   * Builds new objects on every call, so changes made through one returned array never reach
   * another call's array.
   */
  public static imagesGetSet [] gets()
  {
      // Index i holds name "l" + (i + 1), so allImages[0] is "l1"; a new entry needs a drawable of
      // that name, or lookups for it return 0.
      imagesGetSet[] images={
              new imagesGetSet("l1","Doremon 1"),
              new imagesGetSet("l2","Doremon 2"),
              new imagesGetSet("l3","Doremon 3"),
              new imagesGetSet("l4","Doremon 4"),
              new imagesGetSet("l5","Doremon 5"),
              new imagesGetSet("l6","Doremon 6"),
              new imagesGetSet("l7","Doremon 7"),
              new imagesGetSet("l8","Doremon 8"),
              new imagesGetSet("l9","Doremon 9"),
              new imagesGetSet("l10","Doremon 10"),
              new imagesGetSet("l11","Doremon 11"),
              new imagesGetSet("l12","Doremon 12"),
              new imagesGetSet("l13","Doremon 13"),
              new imagesGetSet("l14","Doremon 14"),
              new imagesGetSet("l15","Doremon 15"),
              new imagesGetSet("l16","Doremon 16"),
              new imagesGetSet("l17","Doremon 17"),
              new imagesGetSet("l18","Doremon 18"),
              new imagesGetSet("l19","Doremon 19"),
              new imagesGetSet("l20","Doremon 20"),
              new imagesGetSet("l21","Doremon 21"),
              new imagesGetSet("l22","Doremon 22"),
              new imagesGetSet("l23","Doremon 23"),
              new imagesGetSet("l24","Doremon 24"),
              new imagesGetSet("l25","Doremon 25"),
              new imagesGetSet("l26","Doremon 26"),
              new imagesGetSet("l27","Doremon 27"),
              new imagesGetSet("l28","Doremon 28"),
              new imagesGetSet("l29","Doremon 29"),
              new imagesGetSet("l30","Doremon 30"),
              new imagesGetSet("l31","Doremon 31"),
              new imagesGetSet("l32","Doremon 32"),
              new imagesGetSet("l33","Doremon 33"),
              new imagesGetSet("l34","Doremon 34"),
              new imagesGetSet("l35","Doremon 35"),
              new imagesGetSet("l36","Doremon 36"),
              new imagesGetSet("l37","Doremon 37"),
              new imagesGetSet("l38","Doremon 38"),
              new imagesGetSet("l39","Doremon 39"),
              new imagesGetSet("l40","Doremon 40"),
              new imagesGetSet("l41","Doremon 41"),
              new imagesGetSet("l42","Doremon 42"),
              new imagesGetSet("l43","Doremon 43"),
              new imagesGetSet("l44","Doremon 44"),
              new imagesGetSet("l45","Doremon 45"),
              new imagesGetSet("l46","Doremon 46"),
              new imagesGetSet("l47","Doremon 47"),
              new imagesGetSet("l48","Doremon 48"),
              new imagesGetSet("l49","Doremon 49"),
              new imagesGetSet("l50","Doremon 50"),
              new imagesGetSet("l51","Doremon 51"),
              new imagesGetSet("l52","Doremon 52"),
              new imagesGetSet("l53","Doremon 53"),
              new imagesGetSet("l54","Doremon 54"),
              new imagesGetSet("l55","Doremon 55"),
              new imagesGetSet("l56","Doremon 56"),
              new imagesGetSet("l57","Doremon 57"),
              new imagesGetSet("l58","Doremon 58"),
              new imagesGetSet("l59","Doremon 59"),
              new imagesGetSet("l60","Doremon 60"),
              new imagesGetSet("l61","Doremon 61"),
              new imagesGetSet("l62","Doremon 62"),
              new imagesGetSet("l63","Doremon 63"),
              new imagesGetSet("l64","Doremon 64"),
              new imagesGetSet("l65","Doremon 65"),
              new imagesGetSet("l66","Doremon 66"),
              new imagesGetSet("l67","Doremon 67"),
              new imagesGetSet("l68","Doremon 68"),
              new imagesGetSet("l69","Doremon 69"),
              new imagesGetSet("l70","Doremon 70"),
              new imagesGetSet("l71","Doremon 71"),
              new imagesGetSet("l72","Doremon 72"),
              new imagesGetSet("l73","Doremon 73"),
              new imagesGetSet("l74","Doremon 74"),
              new imagesGetSet("l75","Doremon 75"),
              new imagesGetSet("l76","Doremon 76"),
              new imagesGetSet("l77","Doremon 77"),
              new imagesGetSet("l78","Doremon 78"),
              new imagesGetSet("l79","Doremon 79"),
              new imagesGetSet("l80","Doremon 80"),
              new imagesGetSet("l81","Doremon 81"),
              new imagesGetSet("l82","Doremon 82"),
              new imagesGetSet("l83","Doremon 83"),
              new imagesGetSet("l84","Doremon 84"),
              new imagesGetSet("l85","Doremon 85"),
              new imagesGetSet("l86","Doremon 86"),
              new imagesGetSet("l87","Doremon 87"),
              new imagesGetSet("l88","Doremon 88"),
              new imagesGetSet("l89","Doremon 89"),
              new imagesGetSet("l90","Doremon 90"),

      };
      // The array length, 90, is what the adapter reports as its item count.
      return images;
  }
}
