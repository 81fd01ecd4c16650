// Stand-in for the Audience Network SDK's AdSize, which no registry here serves: just the
// full-width, 50 dp high banner size.
package com.facebook.ads;

public final class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
