/*
 * Stores the privacy-policy flag, plus the newest known app version and its description, in the
 * private preferences file "SharedPrefFile".
 */
package com.selraren.telugulivenews;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrfManager {

    public static void setPolicyAccepted(Context context) {
        // commit() writes before returning; this class has no way to clear the flag again.
        getPrefs(context).edit().putBoolean("SharedPref", true).commit();

    }

    public static boolean hasAcceptedPolicy(Context context) {
        return getPrefs(context).getBoolean("SharedPref", false);
    }

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("SharedPrefFile", Context.MODE_PRIVATE);
    }

    public static String getStoredVersion(Context context){
        // Before saveAppDetails has ever run, this falls back to the installed version, trimmed.
        return getPrefs(context).getString("Version",Constants.getAppVersion(context).trim());
    }
    public static String getStoredDescription(Context context){
        return getPrefs(context).getString("APPDescription","");
    }

    public static void saveAppDetails(Context context,String description,String version){
        // These are two separate synchronous commits, and the description is written before the
        // version.
        getPrefs(context).edit().putString("APPDescription", description).commit();
        getPrefs(context).edit().putString("Version", version).commit();
    }
}
