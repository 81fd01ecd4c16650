// Stand-in for the AdMob SDK's NativeAdOptions, which no registry here serves: built through its
// Builder, it holds nothing, since no native ad is ever shown.
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {

    private NativeAdOptions() {
    }

    public static final class Builder {

        /** Nothing is ever shown, so the AdChoices corner is not kept. */
        public Builder setAdChoicesPlacement(int adChoicesPlacement) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
