package com.selraren.telugulivenews.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import g5.LayoutIds;
import g5.ViewId;

/**
 * Menu of muhurtha categories. Each tap opens a detail screen and passes the category key in
 * "FROM".
 */
public class MuhuthasMainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_muhuthas_main);
        i0().x("ముహూర్తాలు");
        i0().s(true);
        TextView marrageMuhurthas = findViewById(ViewId.marriageMuhurthas);
        marrageMuhurthas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These keys must match the case labels in MuhurthasDesActivity.showMonth exactly,
                // or the detail screen keeps its default title.
                openCategory("MarrageMuhurthas");
            }
        });
        TextView gruhaPraveshamMuhurthas = findViewById(ViewId.gruhaPraveshamMuhurthas);
        gruhaPraveshamMuhurthas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategory("GruhaPraveshaMuhurthas");
            }
        });
        TextView vahanaMuhurthas = findViewById(ViewId.vahanaMuhurthas);
        vahanaMuhurthas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategory("VahanaMuhurthas");
            }
        });
        TextView astiMuhurthas = findViewById(ViewId.astiMuhurthas);
        astiMuhurthas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategory("AstiMuhurthas");
            }
        });
        TextView bhumiMuhurthas = findViewById(ViewId.bhumiMuhurthas);
        bhumiMuhurthas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategory("BhumiMuhurthas");
            }
        });
        TextView namakaranMuhurthas = findViewById(ViewId.namakaranamMuhurthas);
        namakaranMuhurthas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategory("NamaKaranamMuhurthas");
            }
        });
        TextView festivals = findViewById(ViewId.festivals);
        festivals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "Festivals" is routed to FestivalsListActivity instead of the muhurtha detail
                // screen.
                openCategory("Festivals");
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Category must be non-null. Every category, including "Festivals", is passed on as "FROM",
     * and the detail screen fails without it.
     */
    public void openCategory(String category) {
        Intent i = null;
        if (category.equals("Festivals")) {
            i = new Intent(MuhuthasMainActivity.this, FestivalsListActivity.class);
        } else {
            i = new Intent(MuhuthasMainActivity.this, MuhurthasDesActivity.class);
        }
        i.putExtra("FROM", category);
        startActivity(i);
    }
}
