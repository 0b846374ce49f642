package com.selraren.telugulivenews;

import android.content.Context;
import android.content.pm.PackageManager;

public class Constants {

    /**
     * The installed versionCode as text; SharedPrfManager and the update check compare it with
     * the stored and the server's version.
     */
    public static String getAppVersion(Context context) {
        try {
            return "" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        return ((TeluguLiveNewsApplication) context.getApplicationContext()).isNetworkAvailable(context);
    }
}
