package common;

import android.content.Context;

import com.selraren.telugulivenews.SharedPrfManager;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * The notification count: kept in the app's preferences and shown on the launcher icon.
 */
public class BadgeCounter {

    public static void saveNotificationCount(Context context, int count) {
        SharedPrfManager.getPrefs(context).edit().putInt("NotificationCount", count).commit();
    }

    /** A count of 0 removes the badge. */
    public static void setBadgeCount(Context context, int count) {
        ShortcutBadger.applyCount(context, count);
    }
}
