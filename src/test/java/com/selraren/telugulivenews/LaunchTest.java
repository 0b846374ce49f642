/*
 * Drives the launch flow under Robolectric. After three seconds the splash finishes and starts the
 * policy screen on a first run, the offline screen without network, the update screen when a
 * stored version is newer, and MainActivity otherwise. Each test sets only the state it needs
 * through SharedPrfManager and setOnline. Started intents are read from the shadow, and the next
 * screen runs only when a test builds it.
 */
package com.selraren.telugulivenews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.selraren.telugulivenews.activities.MainActivity;
import com.selraren.telugulivenews.activities.PrivacyPolicy;
import com.selraren.telugulivenews.activities.SplashActivity;
import com.selraren.telugulivenews.activities.UpdateCheckerActivity;
import com.selraren.telugulivenews.activities.UtilitiesAcivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** The splash's routing, the policy, the offline and the update screens. */
public class LaunchTest extends AppTest {
    /**
     * Pins the delay: at 2900 ms nothing has started, and at 3000 ms the splash is finishing and
     * has started its target, whose class name is returned.
     */
    private static String routeFromSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(nextStarted(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());
        return nextStarted(splash).getComponent().getClassName();
    }

    private static String started(Activity activity) {
        Intent next = nextStarted(activity);
        // Returns null instead of throwing when nothing was started.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstRunOpensPolicyWithSubmitAndAcceptingGoesOn() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With no acceptance stored, the splash's target after 3000 ms is the policy screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        Intent next = nextStarted(splash);
        assertEquals(PrivacyPolicy.class.getName(), next.getComponent().getClassName());

        // The screen is built from the splash's own intent, which carries "submit", so the accept
        // button is visible.
        PrivacyPolicy policy = Robolectric.buildActivity(PrivacyPolicy.class, next).setup().get();
        View accept = policy.findViewById(R.id.acceptButton);
        assertEquals(View.VISIBLE, accept.getVisibility());
        accept.performClick();
        // Accepting saves the flag and restarts the splash, which now routes past the policy to
        // MainActivity.
        assertTrue(SharedPrfManager.hasAcceptedPolicy(app()));
        assertEquals(SplashActivity.class.getName(), started(policy));
        assertEquals(MainActivity.class.getName(), routeFromSplash());
    }

    @Test
    public void policyFromDrawerOnlyShows() {
        PrivacyPolicy policy = Robolectric.buildActivity(PrivacyPolicy.class).setup().get();
        assertEquals(View.GONE, policy.findViewById(R.id.acceptButton).getVisibility());
        // Opened without "submit", the screen stores nothing.
        assertFalse(SharedPrfManager.hasAcceptedPolicy(app()));
    }

    @Test
    public void offlineOpensOfflineScreenWhoseRetryWaitsForNetwork() {
        SharedPrfManager.setPolicyAccepted(app());
        setOnline(false);
        assertEquals(UtilitiesAcivity.class.getName(), routeFromSplash());

        // While offline, the first retry neither finishes the screen nor starts anything. Once
        // online, the retry starts MainActivity.
        UtilitiesAcivity offline = Robolectric.buildActivity(UtilitiesAcivity.class).setup().get();
        offline.findViewById(R.id.retryButton).performClick();
        assertFalse(offline.isFinishing());
        assertNull(nextStarted(offline));
        setOnline(true);
        offline.findViewById(R.id.retryButton).performClick();
        assertEquals(MainActivity.class.getName(), started(offline));
    }

    @Test
    public void storedNewerVersionOpensUpdateScreen() {
        SharedPrfManager.setPolicyAccepted(app());
        // Stores the description and the version "2", taken as newer than the installed
        // versionCode, so the splash routes to the update screen.
        SharedPrfManager.saveAppDetails(app(), "Faster loading", "2");
        assertEquals(UpdateCheckerActivity.class.getName(), routeFromSplash());

        UpdateCheckerActivity update = Robolectric.buildActivity(UpdateCheckerActivity.class).setup().get();
        assertFalse(update.isFinishing());
        assertEquals("Faster loading", ((TextView) update.findViewById(R.id.appDescription)).getText().toString());
        update.findViewById(R.id.updateApp).performClick();
        // The update button starts a view of the app's store page, checked through the intent's
        // data string.
        assertEquals("https://play.google.com/store/apps/details?id=com.selraren.telugulivenews",
                nextStarted(update).getDataString());
        update.findViewById(R.id.cancel).performClick();
        assertEquals(MainActivity.class.getName(), started(update));

        // Cancel routes as the splash does: MainActivity when online, the offline screen when not.
        setOnline(false);
        update = Robolectric.buildActivity(UpdateCheckerActivity.class).setup().get();
        update.findViewById(R.id.cancel).performClick();
        assertEquals(UtilitiesAcivity.class.getName(), started(update));
    }

    @Test
    public void updateScreenLeavesWhenVersionsMatch() {
        // With nothing stored, the screen treats the versions as matching, so it finishes during
        // setup and starts MainActivity.
        UpdateCheckerActivity update = Robolectric.buildActivity(UpdateCheckerActivity.class).setup().get();
        assertTrue(update.isFinishing());
        assertEquals(MainActivity.class.getName(), started(update));
    }
}
