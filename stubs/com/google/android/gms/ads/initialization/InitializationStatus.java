// Stand-in for the AdMob SDK's InitializationStatus, which no registry here serves: an empty
// value, since no ad adapters exist to report on.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
