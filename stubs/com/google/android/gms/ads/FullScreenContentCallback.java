// Stand-in for the AdMob SDK's FullScreenContentCallback, which no registry here serves: empty
// hooks for callers to override; nothing here ever shows an ad, so none is ever called.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
