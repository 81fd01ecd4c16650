// Stand-in for the AdMob SDK's LoadAdError, which no registry here serves: the error every load in
// these stand-ins reports, since they never fill an ad.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    /** The code AdMob uses for "the request succeeded but no ad was returned". */
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The failure reported by every load in these stand-ins. */
    public static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill: this build has no ad service",
                "com.google.android.gms.ads");
    }
}
