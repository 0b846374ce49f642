package com.selraren.telugulivenews.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.selraren.telugulivenews.ads.SampleTestAdsDescription;
import com.selraren.telugulivenews.beans.RasiData;
import com.squareup.picasso.Picasso;

import common.DrawableIds;
import common.LayoutIds;
import common.ViewId;
import json.JsonParser;

/**
 * Shows one rasi's forecast behind five tabs: today, tomorrow, week, month and year. The rasi
 * arrives as JSON in the "DATA" extra.
 */
public class RasiDescriptionActivity extends SampleTestAdsDescription
{
    RasiData rasiData = null;
    private ImageView rasiImage;
    private TextView headingText;
    private TextView detailText;

    private TextView todayTab;
    private TextView tomorrowTab;
    private TextView weekTab;
    private TextView monthTab;
    private TextView yearTab;

    /**
     * rasiData must be set before this runs, because the image load and every tab handler read it.
     */
    public void setupViews()
    {
        rasiImage = findViewById(ViewId.rasiImage);
        Picasso.get().j(rasiData.getImage()).into(rasiImage);

        headingText = findViewById(ViewId.headingText);
        detailText = findViewById(ViewId.descriptionText);

        todayTab = findViewById(ViewId.todayTab);
        tomorrowTab = findViewById(ViewId.tomorrowTab);
        weekTab = findViewById(ViewId.weekTab);
        monthTab = findViewById(ViewId.monthTab);
        yearTab = findViewById(ViewId.yearTab);

        // Every tab handler follows the same order: heading, text from rasiData, ad check, then
        // highlight. The "" + prefix turns a null field into the text "null".
        todayTab.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                headingText.setText("ఈరోజు");
                detailText.setText("" + rasiData.getToday());
                showAdIfConnected();
                highlightTodayTab();
            }
        });

        tomorrowTab.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                headingText.setText("రేపు");
                detailText.setText("" + rasiData.getTomorrow());
                showAdIfConnected();
                highlightTomorrowTab();
            }
        });

        weekTab.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                headingText.setText("ఈ వారం");
                detailText.setText("" + rasiData.getWeek());
                showAdIfConnected();
                highlightWeekTab();
            }
        });

        monthTab.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                headingText.setText("ఈ నెల");
                detailText.setText("" + rasiData.getMonth());
                showAdIfConnected();
                highlightMonthTab();
            }
        });

        yearTab.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                headingText.setText("ఈ సంవత్సరం");
                detailText.setText("" + rasiData.getYear());
                showAdIfConnected();
                highlightYearTab();
            }
        });
    }

    public void loadBannerAd()
    {
        AdView adViewBottom = (AdView) findViewById(ViewId.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adViewBottom.loadAd(adRequest);
    }

    /**
     * Each highlight method sets all five backgrounds, so exactly one tab looks selected. Adding a
     * tab means changing all five methods.
     */
    public void highlightMonthTab()
    {
        todayTab.setBackgroundResource(DrawableIds.tabBackground);
        tomorrowTab.setBackgroundResource(DrawableIds.tabBackground);
        weekTab.setBackgroundResource(DrawableIds.tabBackground);
        monthTab.setBackgroundResource(DrawableIds.tabSelectedBackground);
        yearTab.setBackgroundResource(DrawableIds.tabBackground);
    }

    public void highlightTodayTab()
    {
        todayTab.setBackgroundResource(DrawableIds.tabSelectedBackground);
        tomorrowTab.setBackgroundResource(DrawableIds.tabBackground);
        weekTab.setBackgroundResource(DrawableIds.tabBackground);
        monthTab.setBackgroundResource(DrawableIds.tabBackground);
        yearTab.setBackgroundResource(DrawableIds.tabBackground);
    }

    public void highlightTomorrowTab()
    {
        todayTab.setBackgroundResource(DrawableIds.tabBackground);
        tomorrowTab.setBackgroundResource(DrawableIds.tabSelectedBackground);
        weekTab.setBackgroundResource(DrawableIds.tabBackground);
        monthTab.setBackgroundResource(DrawableIds.tabBackground);
        yearTab.setBackgroundResource(DrawableIds.tabBackground);
    }

    public void highlightWeekTab()
    {
        todayTab.setBackgroundResource(DrawableIds.tabBackground);
        tomorrowTab.setBackgroundResource(DrawableIds.tabBackground);
        weekTab.setBackgroundResource(DrawableIds.tabSelectedBackground);
        monthTab.setBackgroundResource(DrawableIds.tabBackground);
        yearTab.setBackgroundResource(DrawableIds.tabBackground);
    }

    public void highlightYearTab()
    {
        todayTab.setBackgroundResource(DrawableIds.tabBackground);
        tomorrowTab.setBackgroundResource(DrawableIds.tabBackground);
        weekTab.setBackgroundResource(DrawableIds.tabBackground);
        monthTab.setBackgroundResource(DrawableIds.tabBackground);
        yearTab.setBackgroundResource(DrawableIds.tabSelectedBackground);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityRasiDescription);

        i0().s(true);

        String data = getIntent().getStringExtra("DATA");
        // Both the title line and setupViews dereference rasiData, so "DATA" must parse to a
        // non-null RasiData.
        rasiData = (RasiData) new JsonParser().fromJson(data, RasiData.class);

        i0().x("" + rasiData.getName());

        setupViews();
        showAdIfConnected();
        // Fires the today handler so the screen opens on today's text with the today tab
        // highlighted. It must come after setupViews has attached the listeners.
        todayTab.performClick();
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
    }
}
