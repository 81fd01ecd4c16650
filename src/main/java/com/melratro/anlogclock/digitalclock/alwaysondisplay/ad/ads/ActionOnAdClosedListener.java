/*
 * Declares a one-method callback, ActionAfterAd, which implementers supply for callers to invoke.
 */
package com.melratro.anlogclock.digitalclock.alwaysondisplay.ad.ads;

public interface ActionOnAdClosedListener {
    public void ActionAfterAd();
}
