/*
 * Activity that loads AdMob interstitial ads and shows them, reusing the sample_test_ads layout
 * and its button. State is shared through interstitialAd, adShowing and showButton. Load callbacks
 * set the ad and enable the button, while full-screen callbacks clear the ad and update adShowing.
 * A button press goes through showAd, which shows the held ad or starts a load that shows nothing
 * until the next press. When an ad from loadAd is dismissed, no further load starts, unlike the
 * dismissal path in loadAndShowAd, so the next request waits for a press or for showAdIfConnected.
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

/**
 * Same flow as SampleTestAds, but loadAd uses the description ad unit. interstitialAd is null
 * whenever no loaded, unshown ad is held.
 */
public class SampleTestAdsDescription extends AppCompatActivity {
    /**
     * Set on each successful load, and cleared by the full-screen callbacks and by load failures.
     */
    private InterstitialAd interstitialAd;
    private Button showButton;
    /**
     * Tracks whether an ad is on screen, as reported by the full-screen callbacks; only
     * loadAndShowAd reads it, just before it shows.
     */
    private boolean adShowing = false;

    /**
     * Its only caller, showAd, has already found the field null, so this always reaches loadAd on
     * that branch.
     */
    private void loadAdIfNeeded() {
        if (interstitialAd == null) {
            loadAd();
        }
    }

    /**
     * For example, the first press after a failed load finds the field null and requests an ad;
     * once onAdLoaded has run, the next press shows that ad on this activity.
     */
    private void showAd() {
        if (interstitialAd != null) {
            interstitialAd.show(SampleTestAdsDescription.this);
        } else {
            loadAdIfNeeded();
        }
    }

    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // Returns before the ad arrives; the result comes to one of the callbacks below.
        InterstitialAd.load(this, getString(R.string.descriptionAdUnitId),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                        // The button is enabled on success and on failure alike, so it is disabled
                        // only until the first load answers.
                        showButton.setEnabled(true);

                        interstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // The field keeps the ad while it is on screen until this
                                        // point; no new load follows, so the next press starts
                                        // one.
                                        interstitialAd = null;

                                        adShowing = false;
                                        Log.d("SampleTestAds", "The ad was dismissed.");
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // After a show failure the ad is dropped, and the next
                                        // showAd call requests a replacement.
                                        interstitialAd = null;
                                        adShowing = false;
                                        Log.d("SampleTestAds",
                                                "The ad failed to show.");
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Only the flag changes here; in this path the field keeps
                                        // the ad until dismissal or a show failure.
                                        adShowing = true;
                                        Log.d("SampleTestAds", "The ad was shown.");
                                    }
                                });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                        Log.i("SampleTestAds", loadAdError.getMessage());
                        interstitialAd = null;

                        // A failed load leaves the button enabled, so a press calls showAd, finds
                        // no ad and retries.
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
     * Does nothing while an ad is held. Otherwise it loads from interstitialAdUnitId, not the unit
     * loadAd uses, and shows the result on the given activity.
     */
    public void loadAndShowAd(Activity activity) {
        if (interstitialAd != null) return;
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getString(R.string.interstitialAdUnitId),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                        // Enabling the button here lets a press show this ad while it is still
                        // held, for example when adShowing kept it from being shown below.
                        showButton.setEnabled(true);

                        interstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Cleared only if the field still holds this ad, so that
                                        // showAd below shows an ad kept while this one was on
                                        // screen, or else loads a new one.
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
                                        // Cleared as soon as the ad is shown, so the field no
                                        // longer points at the visible ad, and another
                                        // loadAndShowAd call can start a load in the meantime.
                                        interstitialAd = null;
                                        adShowing = true;
                                        Log.d("SampleTestAds", "The ad was shown.");
                                    }
                                });
                        // While another ad is on screen, the new one is held instead, and the
                        // dismissal handler above reaches it through showAd.
                        if (!adShowing) {
                            interstitialAd.show(activity);
                        }

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i("SampleTestAds", loadAdError.getMessage());
                        interstitialAd = null;
                        adShowing = false;
                        showButton.setEnabled(true);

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

        // Initialization is not awaited: the listener is empty and loadAd runs straight after it.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });

        loadAd();
        showButton = (Button) findViewById(R.id.showAdButton);
        // Disabled so that presses cannot start extra loads while the first request from loadAd is
        // pending.
        showButton.setEnabled(false);

        showButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Every press goes through showAd; the button never calls loadAndShowAd.
                        showAd();
                    }
                });
    }


}
