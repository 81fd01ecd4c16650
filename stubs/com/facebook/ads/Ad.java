// Stand-in for the Audience Network SDK's Ad interface, which no registry here serves: what its
// banner and interstitial stand-ins have in common.
package com.facebook.ads;

public interface Ad {
}
