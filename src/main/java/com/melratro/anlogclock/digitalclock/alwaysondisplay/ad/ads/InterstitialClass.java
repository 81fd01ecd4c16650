package com.melratro.anlogclock.digitalclock.alwaysondisplay.ad.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialClass {

    /**
     * Requests an interstitial for interstitialAdUnitId and shows it when it loads. The listener's
     * ActionAfterAd runs once the ad is dismissed or fails to show, or at once when none loads, so
     * the next screen always opens.
     */
    public static void request_interstitial(Context context, Activity activity, String interstitialAdUnitId, ActionOnAdClosedListener listener) {
        InterstitialAd.load(context, interstitialAdUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        listener.ActionAfterAd();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        listener.ActionAfterAd();
                    }
                });
                interstitialAd.show(activity);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                listener.ActionAfterAd();
            }
        });
    }
}
