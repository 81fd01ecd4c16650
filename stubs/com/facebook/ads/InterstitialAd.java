// Stand-in for the Audience Network SDK's InterstitialAd, which no registry here serves: it never
// loads an ad; loadAd reports NO_FILL to the listener on the main Looper, and show shows nothing.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public InterstitialAd(Context context, String placementId) {
    }

    public InterstitialLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialLoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        final InterstitialAdListener listener = config.listener;
        if (listener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(InterstitialAd.this, AdError.NO_FILL);
            }
        });
    }

    /** Always false: no ad is ever filled. */
    public boolean isAdLoaded() {
        return false;
    }

    /** Shows nothing and returns false, as there is never a loaded ad. */
    public boolean show() {
        return false;
    }

    /** Drops a load result not yet reported, so the listener is not called after this. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }

    public static final class InterstitialLoadConfigBuilder {

        private InterstitialAdListener listener;

        private InterstitialLoadConfigBuilder() {
        }

        public InterstitialLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(listener);
        }
    }

    public static final class InterstitialLoadAdConfig {

        private final InterstitialAdListener listener;

        private InterstitialLoadAdConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }
}
