/*
 * Subclasses the support-library FileProvider without adding any members, so it behaves exactly
 * like its parent.
 */
package com.TalmeNo.doremonpics.doremonwallpapers.doremonbackgrounds;

import android.support.v4.content.FileProvider;

public class GenericFileProvide extends FileProvider {
}
