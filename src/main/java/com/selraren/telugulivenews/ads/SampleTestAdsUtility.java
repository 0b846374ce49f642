/*
 * Activity that loads an interstitial ad from the utility ad unit and shows it when its button is
 * pressed. The only state is the held ad and the button. onCreate starts the SDK, requests the
 * first ad and keeps the button disabled until that request answers. showAd shows the held ad or,
 * if none is held, starts a new request. The full-screen callbacks clear the held ad without
 * loading another, so after an ad is dismissed, one press starts a load and a further press shows
 * it.
 */
package com.selraren.telugulivenews.ads;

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

public class SampleTestAdsUtility extends AppCompatActivity {

    /**
     * Null when no loaded, unshown ad is held; set in onAdLoaded and cleared when the ad is
     * dismissed, fails to show or fails to load.
     */
    private InterstitialAd interstitialAd;
    private Button showButton;

    /**
     * On the null branch nothing appears now; the ad is shown on a later call, once onAdLoaded has
     * stored it.
     */
    private void showAd() {
        if (interstitialAd != null) {
            interstitialAd.show(SampleTestAdsUtility.this);
        } else {
            loadAdIfNeeded();
        }
    }

    /**
     * Only reached from the null branch of showAd, where this check already holds.
     */
    private void loadAdIfNeeded() {
        if (interstitialAd == null) {
            loadAd();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sample_test_ads);

        // The listener is empty, so loadAd below does not wait for initialization to finish.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {

                    }
                });

        loadAd();


        showButton = (Button) findViewById(R.id.showAdButton);
        // Kept disabled until the first callback from loadAd, which enables it on both success and
        // failure.
        showButton.setEnabled(false);

        showButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showAd();
                    }
                });
    }

    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // The load is asynchronous; each call starts its own request, and its result lands in one
        // of the callbacks below.
        InterstitialAd.load(this, getString(R.string.utilityAdUnitId),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                        showButton.setEnabled(true);
                        interstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // No new request follows the dismissal; the next showAd
                                        // call makes one.
                                        interstitialAd = null;
                                        Log.d("SampleTestAds", "The ad was dismissed.");
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        interstitialAd = null;
                                        Log.d("SampleTestAds",
                                                "The ad failed to show.");
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        Log.d("SampleTestAds", "The ad was shown.");
                                    }
                                });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i("SampleTestAds", loadAdError.getMessage());
                        interstitialAd = null;
                        // Leaving the button enabled after a failure lets a press retry the load
                        // through showAd.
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
     * Shows or loads only when TeluguTextUtils.isConnected returns true; otherwise it does
     * nothing.
     */
    public void showAdIfConnected() {
        if (TeluguTextUtils.isConnected(this)) {
            showAd();
        }
    }

}
