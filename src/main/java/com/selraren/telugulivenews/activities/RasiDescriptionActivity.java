/*
 * Shows one rasi's forecast, received as JSON in the "DATA" extra and parsed by Gson into a
 * RasiData. Five tabs switch the text between today, tomorrow, week, month and year. Each click
 * sets a Telugu heading, copies the matching field into the detail text, attempts an ad and gives
 * that tab the selected background. onCreate parses the data before setupViews, because both the
 * image load and every listener read rasiData. It then clicks the today tab so the screen opens on
 * today's text.
 */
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

import com.selraren.telugulivenews.R;
import com.google.gson.Gson;

public class RasiDescriptionActivity extends SampleTestAdsDescription
{
    /**
     * Null until onCreate parses the extra, and every read of it happens after that point.
     */
    RasiData rasiData = null;
    private ImageView rasiImage;
    private TextView headingText;
    private TextView detailText;

    private TextView todayTab;
    private TextView tomorrowTab;
    private TextView weekTab;
    private TextView monthTab;
    private TextView yearTab;

    public void setupViews()
    {
        rasiImage = findViewById(R.id.rasiImage);
        // Picasso loads the image from the location held in the data in the background, and fills
        // the view when the image arrives.
        Picasso.get().load(rasiData.getImage()).into(rasiImage);

        headingText = findViewById(R.id.headingText);
        detailText = findViewById(R.id.descriptionText);

        todayTab = findViewById(R.id.todayTab);
        tomorrowTab = findViewById(R.id.tomorrowTab);
        weekTab = findViewById(R.id.weekTab);
        monthTab = findViewById(R.id.monthTab);
        yearTab = findViewById(R.id.yearTab);

        // All five listeners follow the same steps; only the heading, the getter and the highlight
        // method differ.
        todayTab.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                headingText.setText("ఈరోజు");
                // String concatenation turns a null field into the text "null" rather than
                // throwing.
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
        AdView adViewBottom = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adViewBottom.loadAd(adRequest);
    }

    /**
     * Each highlight method sets all five backgrounds, so exactly one tab shows the selected look.
     * A new tab needs a line in every one of these methods.
     */
    public void highlightMonthTab()
    {
        todayTab.setBackgroundResource(R.drawable.tab_background);
        tomorrowTab.setBackgroundResource(R.drawable.tab_background);
        weekTab.setBackgroundResource(R.drawable.tab_background);
        monthTab.setBackgroundResource(R.drawable.tab_selected_background);
        yearTab.setBackgroundResource(R.drawable.tab_background);
    }

    public void highlightTodayTab()
    {
        todayTab.setBackgroundResource(R.drawable.tab_selected_background);
        tomorrowTab.setBackgroundResource(R.drawable.tab_background);
        weekTab.setBackgroundResource(R.drawable.tab_background);
        monthTab.setBackgroundResource(R.drawable.tab_background);
        yearTab.setBackgroundResource(R.drawable.tab_background);
    }

    public void highlightTomorrowTab()
    {
        todayTab.setBackgroundResource(R.drawable.tab_background);
        tomorrowTab.setBackgroundResource(R.drawable.tab_selected_background);
        weekTab.setBackgroundResource(R.drawable.tab_background);
        monthTab.setBackgroundResource(R.drawable.tab_background);
        yearTab.setBackgroundResource(R.drawable.tab_background);
    }

    public void highlightWeekTab()
    {
        todayTab.setBackgroundResource(R.drawable.tab_background);
        tomorrowTab.setBackgroundResource(R.drawable.tab_background);
        weekTab.setBackgroundResource(R.drawable.tab_selected_background);
        monthTab.setBackgroundResource(R.drawable.tab_background);
        yearTab.setBackgroundResource(R.drawable.tab_background);
    }

    public void highlightYearTab()
    {
        todayTab.setBackgroundResource(R.drawable.tab_background);
        tomorrowTab.setBackgroundResource(R.drawable.tab_background);
        weekTab.setBackgroundResource(R.drawable.tab_background);
        monthTab.setBackgroundResource(R.drawable.tab_background);
        yearTab.setBackgroundResource(R.drawable.tab_selected_background);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rasi_description);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The extra must hold a RasiData as JSON. Gson returns null for a missing extra, and
        // getName() is read right after.
        String data = getIntent().getStringExtra("DATA");
        rasiData = new Gson().fromJson(data, RasiData.class);

        getSupportActionBar().setTitle("" + rasiData.getName());

        setupViews();
        showAdIfConnected();
        // Runs the today listener as if tapped, which sets the first text and highlight. It must
        // follow setupViews, which attaches that listener.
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

    /**
     * Only calls super, so unlike RasiActivity no ad is attempted on resume.
     */
    @Override
    protected void onResume()
    {
        super.onResume();
    }
}
