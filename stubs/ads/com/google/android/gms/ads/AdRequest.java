// Stand-in for Google Mobile Ads (an ad service that no registry here serves): a request that
// holds nothing and is never sent.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
