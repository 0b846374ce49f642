/*
 * Offers an update while the installed version differs from the stored newer one. It shows the
 * stored description, an update button that opens the store page, and a cancel button that moves
 * on. Cancel goes to MainActivity when online and to UtilitiesAcivity when offline, without
 * changing the stored version, so the same check can bring the user back here on a later launch.
 * onResume repeats the version check and leaves by the same network rule once the versions match,
 * as after updating from the store.
 */
package com.selraren.telugulivenews.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.selraren.telugulivenews.Constants;
import com.selraren.telugulivenews.R;
import com.selraren.telugulivenews.SharedPrfManager;
import com.selraren.telugulivenews.TeluguLiveNewsApplication;

public class UpdateCheckerActivity extends Activity {
    AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_app_layout);
        adView=(AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner is requested before the network check and is only hidden when offline.
        adView.loadAd(adRequest);
        boolean isNetwork=   Constants.isNetworkAvailable(this);
        if(!isNetwork) {
            adView.setVisibility(View.GONE);
        }else{
            ((TeluguLiveNewsApplication) getApplicationContext()).showFirstAd();
        }
        Button button=(Button)findViewById(R.id.updateApp);
        Button cancelButton=(Button)findViewById(R.id.cancel);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the same store page link as MainActivity.rateApp.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(intent);
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isNetwork=   Constants.isNetworkAvailable(UpdateCheckerActivity.this);
                if(!isNetwork){
                    Intent intent=new Intent(UpdateCheckerActivity.this, UtilitiesAcivity.class);
                    startActivity(intent);
                    finish();
                }else{
                    Intent intent=new Intent(UpdateCheckerActivity.this,MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
        TextView textView=(TextView)findViewById(R.id.appDescription);
        // Shows the description saved by MainActivity, or an empty string if none was saved.
        textView.setText(SharedPrfManager.getStoredDescription(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        String appVersion=   Constants.getAppVersion(this);
        String storedVersion= SharedPrfManager.getStoredVersion(this);
        // onResume also runs right after onCreate, so opening this screen with matching versions
        // leaves it at once.
        if(appVersion.equals(storedVersion)){
            boolean isNetwork=   Constants.isNetworkAvailable(this);
            if(!isNetwork){
                Intent intent=new Intent(UpdateCheckerActivity.this, UtilitiesAcivity.class);
                startActivity(intent);
                finish();
            }else{
                Intent intent=new Intent(UpdateCheckerActivity.this,MainActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }
}
