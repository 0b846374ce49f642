package com.selraren.telugulivenews.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.selraren.telugulivenews.R;
import com.selraren.telugulivenews.SharedPrfManager;

/**
 * Shows the privacy policy. Opened by the splash with the "submit" extra, it offers an accept
 * button that saves the acceptance and lets the splash route on; from the drawer it only shows.
 */
public class PrivacyPolicy extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        Button acceptButton = (Button) findViewById(R.id.acceptButton);
        if (getIntent().getStringExtra("submit") == null) {
            acceptButton.setVisibility(View.GONE);
        }
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPrfManager.setPolicyAccepted(PrivacyPolicy.this);
                startActivity(new Intent(PrivacyPolicy.this, SplashActivity.class));
                finish();
            }
        });
    }
}
