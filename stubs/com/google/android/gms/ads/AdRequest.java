/*
 * Stand-in for Google Mobile Ads' AdRequest, which no registry here serves: an empty request,
 * only the members that MainFragment calls.
 */
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
