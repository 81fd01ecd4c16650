// Stand-in for the AdMob SDK's InterstitialAdLoadCallback, which no registry here serves: empty
// hooks for the outcome of InterstitialAd.load; with these stand-ins only the failure one is called.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {

    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
