/*
 * Shows a month header with previous and next arrows above a list of muhurtha entries for the
 * category named by the "FROM" intent extra. onCreate reads the current month as 1 to 12 and
 * renders it through showMonth, and each arrow steps the month within that range and calls
 * showMonth again. showMonth writes the month name and current year into monthText, sets the
 * action-bar title from the category and gives the list a new MuhurthasAdapter: one with no
 * schedule for "Festivals", otherwise the fixed entries from getMuhurthasSchedule. loadFestivals
 * fetches the festivals data but only logs it.
 */
package com.selraren.telugulivenews.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selraren.telugulivenews.beans.FestivalsList;

import com.selraren.telugulivenews.DataHolderManger;
import com.selraren.telugulivenews.R;
import common.TeluguTextUtils;
import adapters.MuhurthasAdapter;
import callbacks.DataCallback;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MuhurthasDesActivity extends AppCompatActivity {

    /**
     * Header for the selected month and year; assigned before the first showMonth call, which
     * writes to it.
     */
    private TextView monthText;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_muhurthas_des);
        getSupportActionBar().setTitle("ముహూర్తాలు");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        monthText = findViewById(R.id.monthText);
        // held in an array so the click listeners can change it
        int monthHolder[] = {Integer.parseInt(new SimpleDateFormat("MM").format(new Date()))};

        // SimpleDateFormat "MM" gives a two-digit month, so in April "04" parses to 4; unlike
        // Calendar.MONTH this value starts at 1.
        Log.d("Month", "" + monthHolder[0]);
        showMonth(monthHolder[0]);
        RelativeLayout relativeLayoutLeft = findViewById(R.id.previousMonthLayout);
        relativeLayoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at 1: a click while on January leaves the month at 1 but still redraws the
                // header and list.
                if (monthHolder[0] > 1) {
                    --monthHolder[0];
                }
                showMonth(monthHolder[0]);
            }
        });
        RelativeLayout relativeLayoutRight = findViewById(R.id.nextMonthLayout);
        relativeLayoutRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at 12, so months never wrap into another year; the header always shows the
                // current year.
                if (monthHolder[0] < 12) {
                    ++monthHolder[0];

                }
                showMonth(monthHolder[0]);
            }
        });
        loadFestivals();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void loadFestivals() {

        new DataHolderManger().loadData("festivals", this.getApplicationContext(), new DataCallback() {
            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onFestivalsDownload(FestivalsList festivalsList) {
                // Only the non-null case is logged, as JSON through Gson; the data is not passed
                // to the adapter or kept in a field.
                if (festivalsList != null && festivalsList.getFestivalsDatas() != null) {
                    Log.d("FestivalsMuhurthas", "onFestivalsDowload: " + new Gson().toJson(festivalsList));
                }
            }
        });

    }


    /**
     * Returns the built-in schedule split into thirteen entries, one per '=' separator plus the
     * last. Inside an entry each field ends with '&' except the last, each field joins a label and
     * a value with '#', and the first field's parts are joined with "XX". Because newlines go
     * before the split, "A&\n" + "B\n=\n" + "C" becomes "A&B=C" and then {"A&B", "C"}; the adapter
     * gets these strings as they are.
     */
    public String[] getMuhurthasSchedule() {
        String muhurthas = "ఏప్రిల్XX20XX2024XXశనివారం&\n" +
                "ముహూర్తం#02:04 PM నుండి 02:48 AM వరకు, ఏప్రిల్ 21&\n" +
                "నక్షత్రం#ఉత్తర ఫాల్గుణి&\n" +
                "తిథి#ద్వాదశి, త్రయోదశి\n" +
                "=\n" +
                "ఏప్రిల్XX19XX2024&\n" +
                "ముహూర్తం#05:57 AM నుండి 06:46 AM&\n" +
                "నక్షత్ర#మఘ&\n" +
                "తిథి#ఏకాదశి\n" +
                "=\n" +
                "ఏప్రిల్XX20XX2024XXసాతుర్&\n" +
                "ముహూర్తం#02:04 PM నుండి 02:48 AM వరకు, ఏప్రిల్ 21&\n" +
                "నక్షత్రం#ఉత్తర ఫాల్గుణి&\n" +
                "తిథి#ద్వాదశి, త్రయోదశి\n" +
                "=\n" +
                "ఏప్రిల్XX21XX2024XXసూర్యుడు&\n" +
                "ముహూర్తం#03:45 AM నుండి 05:55 AM వరకు, ఏప్రిల్ 22&\n" +
                "నక్షత్ర#హస్త&\n" +
                "తిథి#చతుర్దశి\n" +
                "=\n" +
                "ఏప్రిల్XX22XX2024XXసోమవారం&\n" +
                "ముహూర్తం#05:55 AM నుండి 08:00 PM&\n" +
                "నక్షత్ర#హస్త&\n" +
                "తిథి#చతుర్దశి\n" +
                "=\n" +
                "ఏప్రిల్XX23XX2024XXమంగళవారం&\n" +
                "ముహూర్తం#04:57 AM నుండి 05:54 AM వరకు, ఏప్రిల్ 24&\n" +
                "నక్షత్రం#స్వాతి&\n" +
                "తిథి#ప్రతిపద, పూర్ణిమ\n" +
                "=\n" +
                "ఏప్రిల్XX24XX2024XXబుధవారం&\n" +
                "ముహూర్తం#05:54 AM నుండి 12:41 AM వరకు, ఏప్రిల్ 25&\n" +
                "నక్షత్రం#స్వాతి&\n" +
                "తిథి#ప్రతిపద\n" +
                "=\n" +
                "ఏప్రిల్XX25XX2024XXగురువారం&\n" +
                "ముహూర్తం#04:54 AM నుండి 05:53 AM వరకు, ఏప్రిల్ 26&\n" +
                "నక్షత్ర#అనురాధ&\n" +
                "తిథి#ద్వితీయ\n" +
                "=\n" +
                "ఏప్రిల్XX26XX2024XXశుక్రవారం&\n" +
                "ముహూర్తం#05:53 AM నుండి 08:05 PM&\n" +
                "నక్షత్ర#అనురాధ&\n" +
                "తిథి#ద్వితీయ, తృతీయ\n" +
                "=\n" +
                "ఏప్రిల్XX28XX2024XXఆదివారం&\n" +
                "ముహూర్తం#10:33 AM నుండి 04:49 AM వరకు, ఏప్రిల్ 29&\n" +
                "నక్షత్ర#మూల&\n" +
                "తిథి#పంచమి\n" +
                "=\n" +
                "ఏప్రిల్XX29XX2024XXసోమవారం&\n" +
                "ముహూర్తం#04:42 AM నుండి 05:51 AM వరకు, ఏప్రిల్ 30&\n" +
                "నక్షత్రం#ఉత్తర ఆషాఢ&\n" +
                "తిథి#షష్ఠి\n" +
                "=\n" +
                "ఏప్రిల్XX30XX2024XXమంగళవారం&\n" +
                "ముహూర్తం#05:51 AM నుండి 07:05 AM&\n" +
                "నక్షత్రం#ఉత్తర ఆషాఢ&\n" +
                "తిథి#షష్ఠి\n" +
                "=\n" +
                "ఏప్రిల్XX30XX2024XXమంగళవారం&\n" +
                "ముహూర్తం#06:28 PM నుండి 04:09 AM వరకు, మే 01&\n" +
                "నక్షత్రం#ఉత్తర ఆషాఢ&\n" +
                "తిథి#సప్తమి";
        // entries are separated by '=' once the line breaks are removed
        String[] dates = muhurthas.replaceAll("\\n", "").split("=");
        return dates;
    }


    /**
     * Rebuilds the header and list for monthNumber, kept between 1 and 12 by the click handlers.
     * Only the header text depends on the month; the list depends on the "FROM" extra, read again
     * on every call, so that extra must be set when the activity is started, as openCategory in
     * MuhuthasMainActivity does.
     */
    public void showMonth(int monthNumber) {

        Calendar calendar = Calendar.getInstance();
        int currentyear = calendar.get(Calendar.YEAR);
        // getMonthName receives the number as text, e.g. "4", and the result is followed by " - "
        // and the current year.
        monthText.setText(TeluguTextUtils.getMonthName("" + monthNumber) + " - "+currentyear);
        String from = getIntent().getStringExtra("FROM");
        RecyclerView recyclerView;
        MuhurthasAdapter adapter;
        // The "Festivals" category gets the festivals title and an adapter built with a null
        // schedule.
        if (from.equals("Festivals")) {
            getSupportActionBar().setTitle(" పండుగలు ");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            recyclerView = findViewById(R.id.muhurthasRecyclerView);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            adapter = new MuhurthasAdapter(this, null);
        } else {
            String topic = null;

            // Keys must match the strings MuhuthasMainActivity.openCategory puts in "FROM"; an
            // unknown key leaves topic null and keeps the title set in onCreate.
            switch (from) {
                case "MarrageMuhurthas":
                    topic = "పెళ్ళి ముహూర్తాలు";
                    break;

                case "GruhaPraveshaMuhurthas":
                    topic = "గృహప్రవేశo";
                    break;

                case "VahanaMuhurthas":
                    topic = "వాహన కొనుగోలు";
                    break;

                case "AstiMuhurthas":
                    topic = "ఆస్తి కొనుగోలు";
                    break;

                case "BhumiMuhurthas":
                    topic = "భూమి పూజ";
                    break;

                case "NamaKaranamMuhurthas":
                    topic = "నామకరణం";
                    break;
            }
            if (topic != null) {
                getSupportActionBar().setTitle(topic);
            }
            // Same list setup as the Festivals branch; a fresh layout manager and adapter are set
            // on every month change.
            recyclerView = findViewById(R.id.muhurthasRecyclerView);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            adapter = new MuhurthasAdapter(this, getMuhurthasSchedule());
        }

        recyclerView.setAdapter(adapter);
    }
}
