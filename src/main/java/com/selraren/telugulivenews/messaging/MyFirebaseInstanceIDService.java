/*
 * Receives Firebase instance ID token refreshes, reads the new token, logs it and passes it on to
 * sendRegistrationToServer.
 */
package com.selraren.telugulivenews.messaging;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {
    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        String refreshToken = FirebaseInstanceId.getInstance().getToken();
        Log.d("MyFirebaseIIDService","Refreshed token: " + refreshToken);
        sendRegistrationToServer(refreshToken);
    }

    private void sendRegistrationToServer(String refreshToken){
    }
}
