/*
 * Shows the Panchangam text for one day under a heading of day, Telugu month name and year, with a
 * pager of months above it. onCreate sets up the pager, then updateTodayDate writes today's
 * heading and returns a "yyyy-MM-dd" key. showPanchangamData looks that key up in the map held by
 * TeluguLiveNewsApplication and splits the text into lines for PanchangamLinesAdapter.
 * showDateDetails does the same for a given "d MMM yyyy" string, turning "5 Mar 2024" into the key
 * "2024-03-05". Both date paths share the heading TextView, which must be found before either
 * runs.
 */
package com.selraren.telugulivenews.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.selraren.telugulivenews.TeluguLiveNewsApplication;
import com.selraren.telugulivenews.ads.SampleTestAdsDescription;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import com.selraren.telugulivenews.R;
import common.TeluguTextUtils;
import adapters.PanchangamLinesAdapter;
import adapters.PanchangamPagerAdapter;

public class PanchangamDescriptionActivity extends SampleTestAdsDescription
{
    ViewPager2 monthPager;
    private RecyclerView panchangamList;
    private LinearLayoutManager layoutManager;

    /**
     * Holds the English "dd MMM yyyy" text of the date last shown, for example "05 Mar 2024".
     */
    public String currentDate = "";
    private TextView dateHeading;

    /**
     * Set to today's English heading text in updateTodayDate.
     */
    public String selectedDate = "";

    /**
     * Parses a short month name and returns the zero-based Calendar month, so "Mar" gives 2 and
     * "Jan" gives 0. A name the locale cannot parse raises ParseException, which is rethrown
     * unchecked, so callers get a RuntimeException rather than a default month.
     */
    public static int parseMonthIndex(String month, Locale locale)
    {
        Date mMonthDate = null;
        try
        {
            mMonthDate = new SimpleDateFormat("MMM", locale).parse(month);
        }
        catch (ParseException e)
        {
            throw new RuntimeException(e);
        }
        // Only the month field is read, so the year and day that the parse leaves in the calendar
        // do not matter.
        Calendar cal = Calendar.getInstance();
        cal.setTime(mMonthDate);
        return cal.get(Calendar.MONTH);
    }

    /**
     * Writes today's heading, sets currentDate and selectedDate, then returns the lookup key. For
     * 5 March 2024 the key is "2024-03-05" while the heading text is "05 Mar 2024".
     */
    public String updateTodayDate()
    {
        // This key format matches the one showDateDetails builds, so both paths find the same map
        // entries.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String todayKey = sdf.format(Calendar.getInstance().getTime());

        SimpleDateFormat headingFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        String todayText = headingFormat.format(Calendar.getInstance().getTime());
        currentDate = todayText;

        selectedDate = todayText;

        // Converts the middle word to a 1-based month number: "Mar" gives index 2, plus one gives
        // "3", and the next line pads it to "03" for getMonthName.
        String monthNo = parseMonthIndex("" + todayText.replaceAll(" ", "=").split("=")[1], Locale.ENGLISH) + 1 + "";
        String leadingZero = monthNo.length() == 1 ? "0" + monthNo : monthNo;

        // Splitting on spaces gives day, month and year, so "05 Mar 2024" yields "05", "Mar" and
        // "2024". The heading format already pads the day, so no padding is added here.
        String actualDate = "" + currentDate.replaceAll(" ", "=").split("=")[0];
        String year = currentDate.replaceAll(" ", "=").split("=")[2];
        String actualMonth = TeluguTextUtils.getMonthName(leadingZero);

        dateHeading.setText("" + actualDate + " " + actualMonth + " " + year);

        return todayKey;
    }

    public void loadBannerAd()
    {
        AdView adViewBottom = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adViewBottom.loadAd(adRequest);
    }

    /**
     * Builds a calendar set to 1 January 2022 and logs it. Nothing is stored, so the screen does
     * not depend on it.
     */
    public void setupCalendar()
    {
        Calendar mCal = Calendar.getInstance();
        mCal.set(Calendar.YEAR, 2022);
        mCal.set(Calendar.MONTH, Calendar.JANUARY);
        mCal.set(Calendar.DATE, 1);

        Log.d("Calendar", "makeCal:---> " + mCal.toString());
    }

    public void setupMonthPager()
    {
        monthPager = findViewById(R.id.monthPager);
        layoutManager = new LinearLayoutManager(PanchangamDescriptionActivity.this, RecyclerView.HORIZONTAL, false);

        // Both the month title and the adapter's month are driven from onPageSelected below.
        PanchangamPagerAdapter pagerAdapter = new PanchangamPagerAdapter(PanchangamDescriptionActivity.this, null);
        monthPager.setAdapter(pagerAdapter);
        monthPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback()
        {
            @Override
            public void onPageScrollStateChanged(int state)
            {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position)
            {
                super.onPageSelected(position);

                Calendar currentCal = Calendar.getInstance();
                TextView mTxtDate = (TextView) findViewById(R.id.monthTitle);

                // The page position plus one is passed unpadded, so page 2 gives "3". The year
                // shown is always the current one.
                mTxtDate.setText("" + TeluguTextUtils.getMonthName((position + 1) + "") + " - " + currentCal.get(Calendar.YEAR));

                currentCal.setTime(new Date());
                // Calendar.MONTH is zero-based, matching the page position. The day is set to the
                // 1st first, so a day such as the 31st does not roll into the next month.
                currentCal.set(Calendar.DAY_OF_MONTH, 1);
                currentCal.set(Calendar.MONTH, position);

                // The adapter receives a calendar set to the 1st of the selected month in the
                // current year.
                pagerAdapter.updateMonth(currentCal, position);
            }
        });

        // Opens the pager on the current month, whose zero-based index matches the page position.
        // The callback is registered above so that this jump can update the title when it changes
        // the page.
        Calendar currentCal = Calendar.getInstance();
        currentCal.setTime(new Date());
        int pos = currentCal.get(Calendar.MONTH);

        monthPager.setCurrentItem(pos, true);

        RelativeLayout nextMonth = (RelativeLayout) findViewById(R.id.nextMonth);
        RelativeLayout previousMonth = (RelativeLayout) findViewById(R.id.previousMonth);

        nextMonth.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                final int current = monthPager.getCurrentItem();
                // ViewPager2 clamps the requested page to the adapter's range, so pressing next on
                // the last page, or previous on the first, stays put.
                monthPager.setCurrentItem(current + 1, true);
                showAdIfConnected();
            }
        });

        previousMonth.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                final int current = monthPager.getCurrentItem();
                monthPager.setCurrentItem(current - 1, true);
                showAdIfConnected();
            }
        });
    }

    /**
     * Rebuilds the list's layout manager and adapter on each call, replacing the previous day's
     * lines.
     */
    public void showPanchangamData(String date)
    {
        // Map keys are "yyyy-MM-dd" followed by "T::". A date the sheet lacks, or a sheet not yet
        // loaded, gives no text.
        Map<String, String> days = ((TeluguLiveNewsApplication) getApplicationContext()).getPanchangamData();
        String panchangamData = days == null || days.get(date + "T::") == null ? "" : days.get(date + "T::");

        Log.d("PanDes", date + " showPanchangamData: ==> " + panchangamData);

        // The pattern matches a literal backslash followed by n (two characters), not a newline.
        // Text stored as "a\nb" becomes "a=b" and splits into two lines. Any "=" already in the
        // text also splits a line. An empty entry splits into one empty string, so the list shows
        // a single blank line.
        String replacedString = panchangamData.replaceAll("\\\\n", "=");

        Log.d("PanchDes", "showPanchangamData:replacedString  " + replacedString);

        String[] data = replacedString.split("=");
        Log.d("PanchDes", "showPanchangamData: " + data.length);

        panchangamList = (RecyclerView) findViewById(R.id.panchangamList);
        layoutManager = new LinearLayoutManager(PanchangamDescriptionActivity.this, RecyclerView.VERTICAL, false);

        PanchangamLinesAdapter adapter = new PanchangamLinesAdapter(PanchangamDescriptionActivity.this, data);
        panchangamList.setLayoutManager(layoutManager);
        panchangamList.setAdapter(adapter);

        showAdIfConnected();
    }

    /**
     * Takes a date as three space-separated parts with an English short month, such as "5 Mar
     * 2024". Month index 2 plus one gives "03", day "5" is padded to "05", and the key becomes
     * "2024-03-05". Fewer than three parts throws ArrayIndexOutOfBoundsException, and an unknown
     * month throws RuntimeException.
     */
    public void showDateDetails(String date)
    {
        currentDate = date;

        String monthNo = parseMonthIndex("" + date.replaceAll(" ", "=").split("=")[1], Locale.ENGLISH) + 1 + "";
        String leadingZero = monthNo.length() == 1 ? "0" + monthNo : monthNo;

        String actualDate = "" + date.replaceAll(" ", "=").split("=")[0];
        String leadingZeroDate = actualDate.length() == 1 ? "0" + actualDate : actualDate;

        String year = date.replaceAll(" ", "=").split("=")[2];

        String dateKey = year + "-" + leadingZero + "-" + leadingZeroDate;
        showPanchangamData("" + dateKey);


        // The heading keeps the day as given, so "5 Mar 2024" shows as "5", then the Telugu month
        // name, then "2024".
        String headingDay = currentDate.replaceAll(" ", "=").split("=")[0];
        String headingMonth = TeluguTextUtils.getMonthName(leadingZero);
        String headingYear = currentDate.replaceAll(" ", "=").split("=")[2];

        dateHeading.setText("" + headingDay + " " + headingMonth + " " + headingYear);
    }

    /**
     * The heading must be looked up before updateTodayDate, which writes to it. The pager is set
     * up before today's data is shown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_panchangam_description);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("పంచాంగం");

        dateHeading = (TextView) findViewById(R.id.dateHeading);

        setupMonthPager();
        setupCalendar();
        showPanchangamData("" + updateTodayDate());
        loadBannerAd();
        // loadAndShowAd comes from SampleTestAdsDescription and is given this activity.
        loadAndShowAd(PanchangamDescriptionActivity.this);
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
}
