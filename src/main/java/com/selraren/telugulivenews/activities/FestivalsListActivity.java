/*
 * Shows a vertical list of festivals and a banner ad. onCreate inflates the layout, wires the
 * progress bar, list and layout manager, asks DataHolderManger for the "festivals" data and
 * requests the banner. When the data arrives through DataCallback, showFestivals hides the
 * progress bar, attaches a FestivalsAdapter and scrolls to the row whose index is the current
 * zero-based month.
 */
package com.selraren.telugulivenews.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.selraren.telugulivenews.ads.SampleTestAdsDescription;
import com.selraren.telugulivenews.beans.FestivalsList;

import com.selraren.telugulivenews.DataHolderManger;
import com.selraren.telugulivenews.R;
import callbacks.DataCallback;
import adapters.FestivalsAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class FestivalsListActivity extends SampleTestAdsDescription {

    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    /**
     * Kept as a field rather than a local because showFestivals scrolls through it once the data
     * arrives.
     */
    LinearLayoutManager layoutManager;

    public void loadFestivals() {

        new DataHolderManger().loadData("festivals", this.getApplicationContext(), new DataCallback() {
            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onFestivalsDownload(FestivalsList festivalsList) {
                // Nothing is shown unless both the list object and its data are non-null;
                // otherwise, and in onFailure, the progress bar stays visible and the list stays
                // empty.
                if (festivalsList != null && festivalsList.getFestivalsDatas() != null) {
                    Log.d("FestivalsListActivity", "onFestivalsDowload: " + new Gson().toJson(festivalsList));
                    showFestivals(festivalsList.getFestivalsDatas());
                    showAdIfConnected();
                }
            }
        });

    }

    public void loadBannerAd() {
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }


    public void showFestivals(ArrayList festivalsLists) {

        FestivalsAdapter adapter = new FestivalsAdapter(this, festivalsLists);
        progressBar.setVisibility(View.GONE);
        recyclerView.setAdapter(adapter);

        Date currentDate = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentDate);
        int currentMonth = calendar.get(Calendar.MONTH); // zero-based

        // Calendar.MONTH is 0 for January, so in March the list scrolls to position 2, the third
        // row.
        layoutManager.scrollToPosition(currentMonth);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_festivals_list);
        showAdIfConnected();
        getSupportActionBar().setTitle("పండుగలు");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        progressBar = findViewById(R.id.progressBar);
        recyclerView = findViewById(R.id.festivalsRecyclerView);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Runs after the views and layoutManager are assigned, since the callback uses them.
        loadFestivals();
        loadBannerAd();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow closes this screen; the item is still passed to the superclass, whose
            // result is returned.
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
