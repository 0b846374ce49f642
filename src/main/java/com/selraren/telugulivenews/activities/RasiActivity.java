/*
 * Shows the rasi entries in a two-column grid under a Panchangam header; tapping the header opens
 * PanchangamDescriptionActivity. onCreate calls setupViews, which looks up the views and wires
 * pull-to-refresh, then loadRasiData fetches "rasipalalu" through DataHolderManger. Both the first
 * load and a refresh hand the entries to showRasiList. That method reveals the header, fills its
 * texts from TeluguTextUtils, hides the loading layout and sets a fresh adapter. setupViews must
 * run first, because showRasiList writes to the fields it sets.
 */
package com.selraren.telugulivenews.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.selraren.telugulivenews.ads.SampleTestAdsDescription;
import com.selraren.telugulivenews.beans.RasiData;
import com.selraren.telugulivenews.beans.RasiDataList;

import com.selraren.telugulivenews.DataHolderManger;
import com.selraren.telugulivenews.R;
import common.TeluguTextUtils;
import callbacks.RasiCallback;
import adapters.RasiListAdapter;

import java.util.ArrayList;

public class RasiActivity extends SampleTestAdsDescription
{
    /**
     * Header row. It is made visible only once a list arrives, and tapping it opens
     * PanchangamDescriptionActivity.
     */
    private RelativeLayout panchangamLayout;
    /**
     * Stays visible until the first list is shown, and a failed load leaves it in place.
     */
    private RelativeLayout loadingLayout;

    private TextView titleText;
    private TextView subtitleText;

    /**
     * Each call sets a new layout manager and adapter on the same RecyclerView, so a refresh
     * replaces the whole grid.
     */
    public void showRasiList(ArrayList<RasiData> rasiList)
    {
        panchangamLayout.setVisibility(View.VISIBLE);

        titleText.setText("" + TeluguTextUtils.getPanchangamTitle());
        subtitleText.setText("" + TeluguTextUtils.getPanchangamSubtitle());

        loadingLayout.setVisibility(View.GONE);

        RecyclerView rasiRecycler = findViewById(R.id.rasiList);
        rasiRecycler.setHasFixedSize(true);
        rasiRecycler.setLayoutManager(new GridLayoutManager(RasiActivity.this, 2));

        RasiListAdapter rasiListAdapter = new RasiListAdapter(RasiActivity.this, rasiList);
        rasiRecycler.setAdapter(rasiListAdapter);

        showAdIfConnected();
    }

    public void setupViews()
    {
        titleText = (TextView) findViewById(R.id.panchangamTitle);
        subtitleText = (TextView) findViewById(R.id.panchangamSubtitle);

        panchangamLayout = (RelativeLayout) findViewById(R.id.panchangamLayout);
        panchangamLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent i = new Intent(RasiActivity.this, PanchangamDescriptionActivity.class);
                startActivity(i);
            }
        });

        loadingLayout = (RelativeLayout) findViewById(R.id.loadingLayout);

        // Lookup the swipe container view
        final SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeContainer);
        // Setup refresh listener which triggers new data loading
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                DataHolderManger dataLoader = new DataHolderManger();
                dataLoader.fetchRasiData("rasipalalu", getApplicationContext(), new RasiCallback()
                {
                    @Override
                    public void onDataLoaded(RasiDataList rasiList)
                    {
                        refreshLayout.setRefreshing(false);
                        if (rasiList != null && rasiList.getRasiDatas() != null)
                        {
                            RasiActivity.this.showRasiList(rasiList.getRasiDatas());
                        }
                    }

                    @Override
                    public void onError(String msg)
                    {
                        refreshLayout.setRefreshing(false);
                    }
                });
            }
        });
    }

    public void loadBannerAd()
    {
        AdView adViewBottom = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adViewBottom.loadAd(adRequest);
    }

    /**
     * Initial load. onError does nothing, so on failure the loading layout stays and the header
     * stays hidden.
     */
    public void loadRasiData()
    {
        DataHolderManger dataLoader = new DataHolderManger();
        dataLoader.fetchRasiData("rasipalalu", getApplicationContext(), new RasiCallback()
        {
            @Override
            public void onDataLoaded(RasiDataList rasiList)
            {
                if (rasiList != null && rasiList.getRasiDatas() != null)
                {
                    RasiActivity.this.showRasiList(rasiList.getRasiDatas());
                }
            }

            @Override
            public void onError(String msg)
            {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rasi);

        getSupportActionBar().setTitle("గ్రహం అనుగ్రహం");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // An ad is attempted here before the views exist, again each time showRasiList runs, and
        // on every resume.
        showAdIfConnected();

        setupViews();
        loadRasiData();
        loadBannerAd();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        showAdIfConnected();
    }
}
