/*
 * Serves as the offline fallback screen, whose retry button repeats the splash routing. When a
 * network is now connected, it goes to UpdateCheckerActivity if the installed and stored versions
 * differ, or else to MainActivity, finishing itself either way.
 */
package com.selraren.telugulivenews.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.selraren.telugulivenews.Constants;
import com.selraren.telugulivenews.R;
import com.selraren.telugulivenews.SharedPrfManager;

public class UtilitiesAcivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_utilities_acivity);
        Button retryButton=(Button)findViewById(R.id.retryButton);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               boolean isNetwork= Constants.isNetworkAvailable(UtilitiesAcivity.this);
               // While still offline, a tap does nothing and the screen stays, with no message.
               if(isNetwork){
                   String appVersion=   Constants.getAppVersion(UtilitiesAcivity.this);
                   String storedVersion= SharedPrfManager.getStoredVersion(UtilitiesAcivity.this);
                   // This is the same string comparison as SplashActivity.checkVersionAndNavigate,
                   // so both screens route alike.
                   if(!appVersion.equals(storedVersion)){
                       Intent updateCheckerActivity=new Intent(UtilitiesAcivity.this,UpdateCheckerActivity.class);
                       startActivity(updateCheckerActivity);
                       finish();
                   }else{
                       Intent mainActivity=new Intent(UtilitiesAcivity.this,MainActivity.class);
                       startActivity(mainActivity);
                       finish();
                   }
               }
            }
        });
    }
}
