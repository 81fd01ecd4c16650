// Stand-in for the Audience Network SDK's banner AdView, which no registry here serves: a plain
// empty View that, like an unfilled banner, takes no room; it never loads an ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
    }

    /** Does nothing: there is no ad service behind this view, and no listener to tell. */
    public void loadAd() {
    }

    /** Does nothing: this view holds no ad to release. */
    public void destroy() {
    }
}
