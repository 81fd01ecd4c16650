// Stand-in for the AdMob SDK's banner AdView, which no registry here serves: a plain empty View
// that, like an unfilled banner, takes no room; it never loads an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /** Does nothing: there is no ad service behind this view, and no listener to tell. */
    public void loadAd(AdRequest adRequest) {
    }
}
