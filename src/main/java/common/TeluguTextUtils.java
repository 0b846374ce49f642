package common;

import android.content.Context;

import com.selraren.telugulivenews.TeluguLiveNewsApplication;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TeluguTextUtils {

    private static final String[] MONTHS = {"జనవరి", "ఫిబ్రవరి", "మార్చి", "ఏప్రిల్", "మే", "జూన్",
            "జులై", "ఆగస్టు", "సెప్టెంబర్", "అక్టోబర్", "నవంబర్", "డిసెంబర్"};

    public static boolean isConnected(Context context) {
        return ((TeluguLiveNewsApplication) context.getApplicationContext()).isNetworkAvailable(context);
    }

    /** The Telugu name of a month given by its number, "4" or "04". */
    public static String getMonthName(String month) {
        return MONTHS[Integer.parseInt(month.trim()) - 1];
    }

    public static String getPanchangamTitle() {
        return "పంచాంగం";
    }

    /** Today as the panchangam screen heads it: day, Telugu month, year. */
    public static String getPanchangamSubtitle() {
        Date today = new Date();
        return new SimpleDateFormat("dd").format(today) + " " + getMonthName(new SimpleDateFormat("MM").format(today))
                + " " + new SimpleDateFormat("yyyy").format(today);
    }
}
