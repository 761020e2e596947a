// Stand-in for AdMob's AdRequest (play-services-ads, not served by the Maven registry): a request
// for an ad, built with no targeting.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {}

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
