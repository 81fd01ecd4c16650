// Stand-in for the Audience Network SDK's AdListener, which no registry here serves: the
// callbacks shared by its ad types.
package com.facebook.ads;

public interface AdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
