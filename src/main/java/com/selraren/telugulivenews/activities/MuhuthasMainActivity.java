/*
 * Shows a menu of seven tappable entries, six muhurtha categories plus festivals, and opens the
 * matching screen when one is tapped. Each click listener passes a fixed category key to
 * openCategory, which starts FestivalsListActivity for "Festivals" and MuhurthasDesActivity for
 * every other key, with the key as the "FROM" extra. MuhurthasDesActivity.showMonth switches on
 * that extra to choose its title, so the keys here and its case labels must change together.
 */
package com.selraren.telugulivenews.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.selraren.telugulivenews.R;

public class MuhuthasMainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_muhuthas_main);
        getSupportActionBar().setTitle("ముహూర్తాలు");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView marrageMuhurthas = findViewById(R.id.marriageMuhurthas);
        marrageMuhurthas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The key "MarrageMuhurthas" must stay identical to the case label in
                // MuhurthasDesActivity.showMonth, or that screen keeps its default title.
                openCategory("MarrageMuhurthas");
            }
        });
        TextView gruhaPraveshamMuhurthas = findViewById(R.id.gruhaPraveshamMuhurthas);
        gruhaPraveshamMuhurthas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategory("GruhaPraveshaMuhurthas");
            }
        });
        TextView vahanaMuhurthas = findViewById(R.id.vahanaMuhurthas);
        vahanaMuhurthas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategory("VahanaMuhurthas");
            }
        });
        TextView astiMuhurthas = findViewById(R.id.astiMuhurthas);
        astiMuhurthas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategory("AstiMuhurthas");
            }
        });
        TextView bhumiMuhurthas = findViewById(R.id.bhumiMuhurthas);
        bhumiMuhurthas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategory("BhumiMuhurthas");
            }
        });
        TextView namakaranMuhurthas = findViewById(R.id.namakaranamMuhurthas);
        namakaranMuhurthas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategory("NamaKaranamMuhurthas");
            }
        });
        TextView festivals = findViewById(R.id.festivals);
        festivals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // openCategory routes this key to FestivalsListActivity, so MuhurthasDesActivity's
                // own "Festivals" branch is not reached from this screen.
                openCategory("Festivals");
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this menu; the item is still handed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }


    public void openCategory(String category) {
        // Null only until one of the two branches runs, so every key reaches putExtra with an
        // intent.
        Intent i = null;
        if (category.equals("Festivals")) {
            i = new Intent(MuhuthasMainActivity.this, FestivalsListActivity.class);
        } else {
            i = new Intent(MuhuthasMainActivity.this, MuhurthasDesActivity.class);
        }
        // FestivalsListActivity receives this extra as well but does not read it.
        i.putExtra("FROM", category);
        startActivity(i);
    }
}
