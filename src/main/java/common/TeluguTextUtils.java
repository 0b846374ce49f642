package common;

import android.content.Context;

import com.selraren.telugulivenews.TeluguLiveNewsApplication;

public class TeluguTextUtils {

    public static boolean isConnected(Context context) {
        return ((TeluguLiveNewsApplication) context.getApplicationContext()).isNetworkAvailable(context);
    }
}
