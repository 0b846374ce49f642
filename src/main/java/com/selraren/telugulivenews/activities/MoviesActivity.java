/*
 * Shows a Movies screen with an up arrow in the action bar, a banner ad from its layout and an ad
 * loaded through the inherited loadAndShowAd; pressing home closes it.
 */
package com.selraren.telugulivenews.activities;

import android.os.Bundle;
import android.view.MenuItem;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.selraren.telugulivenews.ads.SampleTestAdsDescription;

import com.selraren.telugulivenews.R;

public class MoviesActivity extends SampleTestAdsDescription {

    /**
     * Only valid after setContentView, because the banner is looked up by R.id.adView in the
     * inflated layout.
     */
    public void loadBannerAd() {
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movies);
        getSupportActionBar().setTitle("Movies");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        loadBannerAd();
        loadAndShowAd(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Finishing returns to the screen that started this one; the superclass still receives
            // the item and decides the return value.
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
