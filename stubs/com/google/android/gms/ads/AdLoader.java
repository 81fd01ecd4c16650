// Stand-in for the AdMob SDK's AdLoader, which no registry here serves: loadAds requests nothing
// and never calls the native ad listener.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public final class AdLoader {

    private AdLoader() {
    }

    /** Does nothing: no ad is ever filled, so the listener passed to forNativeAd is never called. */
    public void loadAds(AdRequest adRequest, int maxNumberOfAds) {
    }

    /** Keeps nothing: with no ad service behind it, the loader it builds never calls back. */
    public static final class Builder {

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader();
        }
    }
}
