/*
 * Launches the movies, notifications and numerology activities with Robolectric and checks what
 * they show and start. The notifications test runs a full cycle against the served notifications
 * feed: the first load into a strip and a two-column grid, the saved item count, a tap that starts
 * the player, then a refresh with a rewritten feed. The numerology helper types a birth date and
 * submits it, and the tests read which bundled HTML page the web view loaded.
 */
package com.selraren.telugulivenews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selraren.telugulivenews.activities.MoviesActivity;
import com.selraren.telugulivenews.activities.NotificationActivity;
import com.selraren.telugulivenews.activities.NumerologyActivity;
import com.selraren.telugulivenews.player.newplayer.VideoLandScapePlayerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The movies, notifications and numerology screens. */
public class NotificationsMoviesNumerologyTest extends AppTest {
    @Test
    public void notificationsFillStripAndGridSaveTheCountAndRefresh() throws Exception {
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        assertEquals("Notification", screen.getSupportActionBar().getTitle());
        RecyclerView strip = screen.findViewById(R.id.notificationList);
        RecyclerView grid = screen.findViewById(R.id.notificationGrid);
        // Waiting for three grid children ensures the rows exist to tap; the strip holds the same
        // three items.
        waitFor(() -> grid.getAdapter() != null && grid.getChildCount() == 3);
        assertEquals(3, strip.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(View.GONE, screen.findViewById(R.id.loadingLayout).getVisibility());
        // The feed's item count is written under "NotificationCount"; -1 as the default tells a
        // missing key apart from a saved count.
        assertEquals(3, SharedPrfManager.getPrefs(app()).getInt("NotificationCount", -1));

        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Grid rows start VideoLandScapePlayerActivity with the row's video id in "videoCode".
        Intent play = nextStarted(screen);
        assertEquals(VideoLandScapePlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("noteVideo02", play.getStringExtra("videoCode"));

        // A one-item feed written before the pull shows that refreshing reloads both the grid and
        // the saved count.
        writeFeed(feeds, "notifications", "{\"notifications\":[{\"title\":\"Only one\",\"video_id\":\"one\"}]}");
        pullToRefresh(screen.findViewById(R.id.swipeContainer));
        waitFor(() -> grid.getAdapter().getItemCount() == 1);
        assertEquals(1, SharedPrfManager.getPrefs(app()).getInt("NotificationCount", -1));
        pullWhileFeedsFail(screen.findViewById(R.id.swipeContainer));
    }

    @Test
    public void moviesScreenIsTitledWithItsBanner() {
        MoviesActivity movies = Robolectric.buildActivity(MoviesActivity.class).setup().get();
        assertEquals("Movies", movies.getSupportActionBar().getTitle());
        // The banner view must be visible on the movies screen.
        assertEquals(View.VISIBLE, movies.findViewById(R.id.adView).getVisibility());
    }

    /**
     * Fills in day, month and year, presses submit and returns the web view where the result page
     * is shown or hidden.
     */
    private static WebView numerology(NumerologyActivity screen, String day, String month, String year) {
        ((EditText) screen.findViewById(R.id.day_input)).setText(day);
        ((EditText) screen.findViewById(R.id.month_input)).setText(month);
        ((EditText) screen.findViewById(R.id.year_input)).setText(year);
        screen.findViewById(R.id.submit_button).performClick();
        return screen.findViewById(R.id.numerology_web_view);
    }

    @Test
    public void aValidBirthDateLoadsItsNumberAndAnInvalidOneIsRefused() {
        NumerologyActivity screen = Robolectric.buildActivity(NumerologyActivity.class).setup().get();
        // 2+5+1+2+1+9+9+0 = 29, 2+9 = 11, 1+1 = 2, so page 2 loads and the web view becomes
        // visible.
        WebView page = numerology(screen, "25", "12", "1990");
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals("file:///android_asset/numerology_2.html", shadowOf(page).getLastLoadedUrl());

        // 31 February does not exist, so the page is hidden and a toast whose text starts with a
        // space asks for a valid date.
        numerology(screen, "31", "02", "2020");
        assertEquals(View.GONE, page.getVisibility());
        assertEquals(" Please Enter Valid Date Format", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theDigitSumIsReducedToOneDigit() {
        NumerologyActivity screen = Robolectric.buildActivity(NumerologyActivity.class).setup().get();
        // 2+9+0+9+1+9+9+9 = 48, 4+8 = 12, 1+2 = 3
        assertEquals("file:///android_asset/numerology_3.html", shadowOf(numerology(screen, "29", "09", "1999")).getLastLoadedUrl());
        // 1+1+2 = 4: already one digit
        assertEquals("file:///android_asset/numerology_4.html", shadowOf(numerology(screen, "01", "01", "2000")).getLastLoadedUrl());
    }
}
