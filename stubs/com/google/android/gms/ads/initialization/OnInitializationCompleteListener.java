/* Stand-in for Google Mobile Ads (AdMob), an ad service that is not rebuilt here: only the members the app calls. */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
