/*
 * Static helpers for Google Mobile Ads that keep no state between calls. One requests native ads
 * and hands each to a listener, one binds a loaded native ad into a NativeAdView, and one adds a
 * standard banner to a container. inflateNativeAd expects a NativeAdView whose layout holds the
 * ad_headline, ad_app_icon, ad_body and ad_call_to_action children. loadNativeAd does not call it;
 * the caller bridges the two from its listener.
 */
package com.melratro.anlogclock.digitalclock.alwaysondisplay.ad.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melratro.anlogclock.digitalclock.alwaysondisplay.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

public class Banner_Native_MATHODS {

    /**
     * Requests numberOfAds native ads for unit nativeAdUnitId, passing each loaded ad to listener;
     * adChoicesPlacement sets the corner of the AdChoices icon.
     */
    public static void loadNativeAd(Context context, int numberOfAds, String nativeAdUnitId, int adChoicesPlacement, NativeAd.OnNativeAdLoadedListener listener) {

        AdLoader.Builder builder = new AdLoader.Builder(context, nativeAdUnitId);
        AdLoader adLoader = builder.forNativeAd(listener)
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        // Methods in the NativeAdOptions.Builder class can be
                        // used here to specify individual options settings.
                        .setAdChoicesPlacement(adChoicesPlacement)
                        .build())
                .build();
        // A single request asks for numberOfAds ads, and the listener runs once for each ad
        // delivered, so it can run fewer times than requested.
        adLoader.loadAds(new AdRequest.Builder().build(), numberOfAds);
    }

    /**
     * Fills the headline, body, icon and call-to-action views from nativeAd, then registers the ad
     * with the view. Each optional asset that is null hides its view with GONE, so the empty slot
     * takes no layout space.
     */
    public static void inflateNativeAd(NativeAd nativeAd, NativeAdView nativeAdView) {

        TextView headlineView = nativeAdView.findViewById(R.id.ad_headline);
        ImageView imageView = nativeAdView.findViewById(R.id.ad_app_icon);
        TextView bodyView = nativeAdView.findViewById(R.id.ad_body);
        TextView callToActionView = nativeAdView.findViewById(R.id.ad_call_to_action);

        headlineView.setText(nativeAd.getHeadline());

        if (nativeAd.getBody() != null) {
            bodyView.setVisibility(View.VISIBLE);
            bodyView.setText(nativeAd.getBody());
        } else {
            bodyView.setVisibility(View.GONE);
        }

        if (nativeAd.getIcon() == null) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageDrawable(nativeAd.getIcon().getDrawable());
        }

        if (nativeAd.getCallToAction() == null) {
            callToActionView.setVisibility(View.GONE);
        } else {
            callToActionView.setVisibility(View.VISIBLE);
            callToActionView.setText(nativeAd.getCallToAction());
            // Registering the button as the call-to-action view lets the SDK count taps on it as
            // ad clicks. It is registered only when a call-to-action text exists.
            nativeAdView.setCallToActionView(callToActionView);
        }
        // Binding the ad comes after the asset views are set so the SDK sees the final views. The
        // container is made visible only once content is in place.
        nativeAdView.setNativeAd(nativeAd);
        nativeAdView.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a fixed BANNER size (320x50 dp) AdView. Each call adds a new AdView to adContainer,
     * so two calls stack two banners.
     */
    public static void load_smart_banner(Activity activity, LinearLayout adContainer, String bannerAdUnitId) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(bannerAdUnitId);
        adView.setAdSize(AdSize.BANNER);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The view is added right after loadAd, before any ad arrives. The request is
        // asynchronous, and the banner fills in when it loads.
        adContainer.addView(adView);
    }
}
