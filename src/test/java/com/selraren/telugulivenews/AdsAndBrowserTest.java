/*
 * Checks that BrowserActivity loads its Url extra into the WebView. Checks that each of three ad
 * screens starts with its show button disabled, enables it once loading finishes, and logs a
 * message starting "shown" under the Ads tag when clicked. AppTest supplies the feed server, the
 * providers and waitFor.
 */
package com.selraren.telugulivenews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.Button;

import com.selraren.telugulivenews.activities.BrowserActivity;
import com.selraren.telugulivenews.ads.SampleTestAds;
import com.selraren.telugulivenews.ads.SampleTestAdsDescription;
import com.selraren.telugulivenews.ads.SampleTestAdsUtility;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** The browser and the three ad test screens. */
public class AdsAndBrowserTest extends AppTest {
    @Test
    public void browserShowsTheUrlExtrasPage() {
        Intent intent = new Intent(app(), BrowserActivity.class).putExtra("Url", "https://paper.example/daily");
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        // Robolectric's WebView records the last loadUrl call instead of fetching, so no network
        // is used.
        assertEquals("https://paper.example/daily", shadowOf((WebView) browser.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void adScreensEnableTheirButtonOnceLoadedAndShowTheAd() {
        for (Class<? extends Activity> screen : new Class[] {SampleTestAds.class, SampleTestAdsDescription.class, SampleTestAdsUtility.class}) {
            // Clearing the log for each screen keeps an earlier screen's "shown" entry from
            // passing a later check.
            ShadowLog.clear();
            // Only create() runs, and waitFor then drives the looper until loading enables the
            // button.
            Activity activity = Robolectric.buildActivity(screen).create().get();
            Button show = activity.findViewById(R.id.showAdButton);
            assertFalse(show.isEnabled());
            waitFor(show::isEnabled);
            show.performClick();
            // The screen's class name is the failure message, which tells which of the three
            // failed.
            assertTrue(screen.getName(), ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.startsWith("shown")));
        }
    }
}
