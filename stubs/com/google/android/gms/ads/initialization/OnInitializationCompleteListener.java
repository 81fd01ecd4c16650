// Stand-in for the AdMob SDK's initialization listener, which no registry here serves: a
// single-method interface so Kotlin callers can pass a lambda.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus initializationStatus);
}
