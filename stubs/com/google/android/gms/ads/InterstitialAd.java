/*
 * Stand-in for Google Mobile Ads' InterstitialAd, which no registry here serves. It fetches and
 * shows no ad and uses no network: like the real load, loadAd finishes later, marking the ad
 * loaded from the main looper; show() logs that the ad was shown and unloads it.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

public class InterstitialAd {
    private final Handler mainHandler;
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
        mainHandler = new Handler(context.getMainLooper());
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        Log.d("InterstitialAd", "Interstitial shown: " + adUnitId);
        loaded = false;
    }
}
