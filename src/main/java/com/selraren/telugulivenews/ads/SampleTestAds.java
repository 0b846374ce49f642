/*
 * Activity that loads AdMob interstitial ads and puts them on screen, either from its button or
 * from loadAndShowAd. The field interstitialAd holds the ad that has loaded and has not yet been
 * cleared by a full-screen callback. showAd shows that ad when it is set, and otherwise starts a
 * load, so a press with nothing held only requests an ad and a later press shows it. onCreate
 * starts the SDK, requests the first ad and wires the button, which stays disabled until a load
 * callback answers. Ads loaded by loadAd chain into the next load when they are dismissed, and
 * adShowing tracks whether an ad is on screen.
 */
package com.selraren.telugulivenews.ads;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.selraren.telugulivenews.R;
import common.TeluguTextUtils;

import java.util.Locale;

public class SampleTestAds extends AppCompatActivity {
    /**
     * Null when no ad is held; each successful load callback overwrites it, and the full-screen
     * and failure callbacks clear it.
     */
    private InterstitialAd interstitialAd;
    private Button showButton;
    /**
     * Set true by onAdShowedFullScreenContent and false when an ad is dismissed, fails to show or
     * fails to load; only loadAndShowAd reads it.
     */
    private boolean adShowing = false;

    /**
     * Requests an ad only when none is held; its only caller, showAd, reaches it on that same null
     * branch.
     */
    private void loadAdIfNeeded() {
        if (interstitialAd == null) {
            loadAd();
        }
    }

    /**
     * Called by the button, by showAdIfConnected and by the dismissal handlers; with an ad held it
     * shows it on this activity, otherwise it requests one and shows nothing on this call.
     */
    private void showAd() {
        if (interstitialAd != null) {
            interstitialAd.show(SampleTestAds.this);
        } else {
            loadAdIfNeeded();
        }
    }

    public void loadAd() {
        // A plain request with no extra options; the unit id comes from the interstitialAdUnitId
        // string resource.
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous: the method returns at once and the result arrives in one of
        // the two callbacks below. Each call starts its own request, so if two are pending, the
        // later success replaces the field.
        InterstitialAd.load(this, getString(R.string.interstitialAdUnitId),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                        // Enabling the button here lets the next press show this ad through
                        // showAd.
                        showButton.setEnabled(true);
                        interstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // In this path the ad stays in the field while it is on
                                        // screen, and it is released only here or when it fails to
                                        // show.
                                        interstitialAd = null;
                                        Log.d("SampleTestAds", "The ad was dismissed.");
                                        adShowing = false;
                                        // No ad left, so this starts loading the next one
                                        showAd();
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Unlike dismissal, a show failure starts no new load; the
                                        // next button press or showAdIfConnected call requests
                                        // one.
                                        interstitialAd = null;
                                        adShowing = false;
                                        Log.d("SampleTestAds",
                                                "The ad failed to show.");
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        Log.d("SampleTestAds", "The ad was shown.");
                                        adShowing = true;
                                    }
                                });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i("SampleTestAds", loadAdError.getMessage());
                        interstitialAd = null;
                        // The button is enabled even on failure, so a press reaches showAd with a
                        // null field and retries the load.
                        showButton.setEnabled(true);
                        adShowing = false;

                        String error =
                                String.format(Locale.ENGLISH,
                                        "domain: %s, code: %d, message: %s",
                                        loadAdError.getDomain(), loadAdError.getCode(),
                                        loadAdError.getMessage());

                    }
                });
    }

    /**
     * Loads an ad and shows it on the given activity in one step, but returns at once if an ad is
     * already held, leaving that ad unshown.
     */
    public void loadAndShowAd(Activity activity) {
        if (interstitialAd != null) return;
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstitialAdUnitId),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                        showButton.setEnabled(true);
                        interstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // onAdShowedFullScreenContent has already cleared the
                                        // field, so this test leaves in place any ad loaded while
                                        // this one was on screen; showAd then shows that ad or
                                        // requests a new one.
                                        if (interstitialAd == ad) interstitialAd = null;
                                        adShowing = false;
                                        Log.d("SampleTestAds", "The ad was dismissed.");
                                        showAd();
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        adShowing = false;
                                        interstitialAd = null;
                                        Log.d("SampleTestAds",
                                                "The ad failed to show.");
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Clearing on show rather than on dismissal lets another
                                        // loadAndShowAd call get past its early return while this
                                        // ad is still visible.
                                        interstitialAd = null;
                                        adShowing = true;
                                        Log.d("SampleTestAds", "The ad was shown.");
                                    }
                                });
                        // If another ad is on screen, the new one is only held, and a later showAd
                        // call displays it.
                        if (!adShowing) {
                            interstitialAd.show(activity);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i("SampleTestAds", loadAdError.getMessage());
                        interstitialAd = null;
                        showButton.setEnabled(true);
                        adShowing = false;

                        String error =
                                String.format(Locale.ENGLISH,
                                        "domain: %s, code: %d, message: %s",
                                        loadAdError.getDomain(), loadAdError.getCode(),
                                        loadAdError.getMessage());

                    }
                });
    }

    /**
     * Calls showAd only when TeluguTextUtils.isConnected returns true; otherwise it neither shows
     * nor loads.
     */
    public void showAdIfConnected() {
        if (TeluguTextUtils.isConnected(this)) {
            showAd();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sample_test_ads);

        // The completion listener is empty, and loadAd runs straight after without waiting for
        // initialization to finish.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });
        loadAd();
        showButton = (Button) findViewById(R.id.showAdButton);
        // Disabled so that presses cannot start extra loads while the first request is pending;
        // either load callback enables it.
        showButton.setEnabled(false);
        showButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showAd();
                    }
                });


    }


}
