/*
 * Shows a splash screen that waits three seconds after each resume, then routes the user once.
 * Until the privacy policy has been accepted it goes to the policy screen; otherwise it routes by
 * network and version. Pausing cancels the pending navigation, so leaving early never navigates,
 * and returning restarts the full delay.
 */
package com.selraren.telugulivenews.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.selraren.telugulivenews.Constants;
import com.selraren.telugulivenews.R;
import com.selraren.telugulivenews.SharedPrfManager;

public class SplashActivity extends Activity {



    public void navigateNext(){
        boolean hasAcceptedPolicy=   SharedPrfManager.hasAcceptedPolicy(SplashActivity.this);
        // Each route below finishes this activity, so back does not return to the splash.
        if(!hasAcceptedPolicy){
            Intent intent=new Intent(SplashActivity.this, PrivacyPolicy.class);
            intent.putExtra("submit","submit");
            startActivity(intent);
            finish();
        }else{
            checkVersionAndNavigate();
        }
    }

    public void checkVersionAndNavigate(){
        boolean isNetwork=Constants.isNetworkAvailable(this);
        // When online, an installed version that differs from the stored one leads to
        // UpdateCheckerActivity; MainActivity updates the stored version when the server reports a
        // newer one. When offline, the route always leads to UtilitiesAcivity.
        if(isNetwork){
            String appVersion=   Constants.getAppVersion(this);
            String storedVersion= SharedPrfManager.getStoredVersion(this);
            if(!appVersion.equals(storedVersion)){
                Intent updateCheckerActivity=new Intent(SplashActivity.this,UpdateCheckerActivity.class);
                startActivity(updateCheckerActivity);
                finish();
            }else{
                Intent mainActivity=new Intent(SplashActivity.this,MainActivity.class);
                startActivity(mainActivity);
                finish();
            }
        }else{
            Intent mainActivity=new Intent(SplashActivity.this,UtilitiesAcivity.class);
            startActivity(mainActivity);
            finish();
        }
    }

    Runnable navigateRunnable =new Runnable() {
        @Override
        public void run() {
            navigateNext();

        }
    };

    Handler handler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        handler = new Handler();
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(navigateRunnable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The delay is 3000 ms and starts over on every resume.
        handler.postDelayed(navigateRunnable, 3000);
    }
}
