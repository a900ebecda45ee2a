// Stand-in for the Google Mobile Ads SDK's AdRequest (not the SDK): a request with no targeting.
package com.google.android.gms.ads;

public class AdRequest {
    AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
