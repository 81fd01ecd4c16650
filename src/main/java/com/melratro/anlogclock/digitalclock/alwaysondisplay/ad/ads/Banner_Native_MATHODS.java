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
     * Requests Number_OF_Ads native ads for unit ID_OF_Native, passing each loaded ad to exit_ad;
     * POSITION sets the corner of the AdChoices icon.
     */
    public static void loadNativeAd(Context context, int Number_OF_Ads, String ID_OF_Native, int POSITION, NativeAd.OnNativeAdLoadedListener exit_ad) {

        AdLoader.Builder builder = new AdLoader.Builder(context, ID_OF_Native);
        AdLoader adLoader = builder.forNativeAd(exit_ad)
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        // Methods in the NativeAdOptions.Builder class can be
                        // used here to specify individual options settings.
                        .setAdChoicesPlacement(POSITION)
                        .build())
                .build();
        adLoader.loadAds(new AdRequest.Builder().build(), Number_OF_Ads);
    }

    /**
     * The layout must hold the four R.id views used here. Missing optional assets hide their view
     * instead of leaving old content shown.
     */
    public static void inflateNativeAd(NativeAd nativeAd, NativeAdView nativeAdView) {

        TextView headlineView = nativeAdView.findViewById(R.id.ad_headline);
        ImageView imageView = nativeAdView.findViewById(R.id.ad_app_icon);
        TextView bodyView = nativeAdView.findViewById(R.id.ad_body);
        TextView buttonview_Action = nativeAdView.findViewById(R.id.ad_call_to_action);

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
            buttonview_Action.setVisibility(View.GONE);
        } else {
            buttonview_Action.setVisibility(View.VISIBLE);
            buttonview_Action.setText(nativeAd.getCallToAction());
            nativeAdView.setCallToActionView(buttonview_Action);
        }
        // Called after the call-to-action view is registered, so the SDK tracks clicks on it.
        nativeAdView.setNativeAd(nativeAd);
        nativeAdView.setVisibility(View.VISIBLE);
    }

    /**
     * Uses the fixed 320x50 BANNER size, not an adaptive one. The view is appended to adContainer
     * while its request is still loading.
     */
    public static void load_smart_banner(Activity activity, LinearLayout adContainer, String BANNER_AD_ID) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(BANNER_AD_ID);
        adView.setAdSize(AdSize.BANNER);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        adContainer.addView(adView);
    }
}
