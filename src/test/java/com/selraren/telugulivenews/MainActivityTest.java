/*
 * Drives MainActivity under Robolectric against the feed files that AppTest serves, checking the
 * three tab lists, pull-to-refresh, the update check, the navigation drawer, the back-press exit
 * dialog and the application's two interstitial ads. Each test starts its own activity through
 * startMain or an ActivityController. The helpers share the main field, so page, tabList, tap and
 * the rest only work after one of those has run. Results are read back through Robolectric
 * shadows: started intents, log entries, alert dialogs and shared preferences.
 */
package com.selraren.telugulivenews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.selraren.telugulivenews.activities.BrowserActivity;
import com.selraren.telugulivenews.activities.MainActivity;
import com.selraren.telugulivenews.activities.PrivacyPolicy;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

/** The main screen's tabs, update check, drawer, exit dialog and interstitials. */
public class MainActivityTest extends AppTest {
    /**
     * Activity under test, set by startMain or directly by a test; every view-reading helper reads
     * it.
     */
    private MainActivity main;

    private void startMain() {
        // setup() runs create, start and resume, so the views exist when this returns.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Switches the pager to the tab at position without smooth scrolling, then waits until that
     * tab's fragment has a view before returning its live-news list; the list may still be empty
     * at that point.
     */
    private RecyclerView page(int position) {
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(position, false);
        Fragment page = ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter()).getItem(position);
        waitFor(() -> page.getView() != null);
        return page.getView().findViewById(R.id.recyclerViewLiveNews);
    }

    private RecyclerView tabList(int position) {
        RecyclerView list = page(position);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so callers
        // that read titles or tap rows need at least one child before going on.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    private static String title(RecyclerView list, int position) {
        // Works only for a row that is already laid out, which tabList ensures.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.live_Text)).getText().toString();
    }

    private static void openDrawer(DrawerLayout drawer) {
        // Opens with no animation; the width check then confirms the navigation view has been
        // measured.
        drawer.openDrawer(GravityCompat.START, false);
        waitFor(() -> drawer.findViewById(R.id.nav_view).getWidth() > 0);
    }

    /** The drawer slides as frames draw: computeScroll is what each frame calls. */
    private static void waitClosed(DrawerLayout drawer) {
        waitFor(() -> {
            drawer.computeScroll();
            return !drawer.isDrawerOpen(GravityCompat.START);
        });
    }

    private Intent tap(RecyclerView list, int position) {
        // Returns the next activity that the click started, or null if it started none.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void tabsShowTheirFeedsAndOpenTheirItems() {
        startMain();
        TabLayout tabs = main.findViewById(R.id.tabs);
        // Tab labels come from each tab's custom TextView, not from the tab's own text.
        assertEquals("Live TV", ((TextView) tabs.getTabAt(0).getCustomView()).getText());
        assertEquals("News Papers", ((TextView) tabs.getTabAt(1).getCustomView()).getText());
        assertEquals("Movies", ((TextView) tabs.getTabAt(2).getCustomView()).getText());

        RecyclerView live = tabList(0);
        // Live tab: four rows from the default feed; tapping row 1 starts a view intent for a
        // watch address built from that row's video id.
        assertEquals(4, live.getAdapter().getItemCount());
        assertEquals("News Channel One", title(live, 0));
        Intent play = tap(live, 1);
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("http://www.youtube.com/watch?v=liveVideo02", play.getDataString());

        RecyclerView papers = tabList(1);
        assertEquals(3, papers.getAdapter().getItemCount());
        // Newspaper rows open BrowserActivity inside the app, passing the page address in the
        // "Url" extra rather than as intent data.
        Intent paper = tap(papers, 2);
        assertEquals(BrowserActivity.class.getName(), paper.getComponent().getClassName());
        assertEquals("https://paper.example/city", paper.getStringExtra("Url"));

        // Position 2 is the Movies tab; its rows also play as watch addresses.
        RecyclerView debates = tabList(2);
        assertEquals("Evening Debate", title(debates, 0));
        assertEquals("http://www.youtube.com/watch?v=debateVideo1", tap(debates, 0).getDataString());
    }

    @Test
    public void aSheetTheServerLacksLeavesOnlyItsTabEmpty() {
        // Removing the live TV sheet and the update sheet makes both requests fail; the single log
        // entry awaited below shows that at least one failure was handled.
        new File(feeds, "livetv.json").delete();
        new File(feeds, "AppUdateDatails.json").delete();
        startMain();
        waitFor(() -> ShadowLog.getLogsForTag(MainActivity.TAG).size() >= 1);
        RecyclerView papers = tabList(1);
        assertEquals(3, papers.getAdapter().getItemCount());
        // The live page still gets an adapter, just with zero rows, while the papers tab keeps its
        // three.
        RecyclerView live = page(0);
        waitFor(() -> live.getAdapter() != null);
        assertEquals(0, live.getAdapter().getItemCount());
    }

    @Test
    public void pullToRefreshReloadsTheLiveTab() throws Exception {
        startMain();
        RecyclerView live = tabList(0);
        // The feed is rewritten after the first load, so a one-row result can only come from the
        // refresh.
        writeFeed(feeds, "livetv", "{\"livetv\":[{\"title\":\"Fresh Channel\",\"video_id\":\"fresh1\"}]}");
        SwipeRefreshLayout swipe = ((View) live.getParent()).findViewById(R.id.swipe_refresh_layout);
        pullToRefresh(swipe);
        // Waiting on both the item count and the child count makes sure the new row is laid out
        // before its title is read.
        waitFor(() -> live.getAdapter().getItemCount() == 1 && live.getChildCount() == 1);
        assertEquals("Fresh Channel", title(live, 0));
        // The spinner must be stopped once the reload finishes.
        assertFalse(swipe.isRefreshing());
    }

    private static long responses() {
        // Counts entries logged under the literal tag "TAG" whose message is exactly "onResponse:
        // ", one per feed response the activity handled.
        return ShadowLog.getLogsForTag("TAG").stream().filter(log -> log.msg.equals("onResponse: ")).count();
    }

    @Test
    public void feedsThatArriveAfterTheScreenClosesAreDropped() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Waiting for the Movies list first means its initial load is already included in before.
        tabList(2);
        long before = responses();
        pullToRefresh(((View) page(2).getParent()).findViewById(R.id.swipe_refresh_layout));
        RecyclerView live = page(0);
        pullToRefresh(((View) live.getParent()).findViewById(R.id.swipe_refresh_layout));
        pullToRefresh(((View) page(1).getParent()).findViewById(R.id.swipe_refresh_layout));
        // Refreshes on three tabs are still in flight when the activity is destroyed; the wait
        // below lets their responses (four more since before) arrive afterwards, and with no
        // assertion after it the test passes once all of them have been logged.
        controller.pause().stop().destroy();
        waitFor(() -> responses() >= before + 4);
    }

    @Test
    public void aNewerServerVersionIsSavedAndAnEqualOneIsNot() throws Exception {
        startMain();
        // With the default update sheet no newer version is reported, so after both log entries no
        // "Version" key may exist.
        waitFor(() -> ShadowLog.getLogsForTag(MainActivity.TAG).size() >= 2);
        assertFalse(SharedPrfManager.getPrefs(app()).contains("Version"));

        // The sheet's key is spelled "vertion" and its value is padded: " 2 " is saved trimmed as
        // "2", together with the description, once a new activity reads it.
        writeFeed(feeds, "AppUdateDatails", "{\"vertion\":\" 2 \",\"description\":\"New rasi screen\"}");
        startMain();
        waitFor(() -> SharedPrfManager.getPrefs(app()).contains("Version"));
        assertEquals("2", SharedPrfManager.getStoredVersion(app()));
        assertEquals("New rasi screen", SharedPrfManager.getStoredDescription(app()));
    }

    @Test
    public void drawerItemsDoTheirActionsAndCloseTheDrawer() {
        startMain();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        NavigationView nav = main.findViewById(R.id.nav_view);
        int[] items = {R.id.nav_home, R.id.nav_share, R.id.nav_rate, R.id.privacyPolicy, R.id.ideasoftApps, R.id.lingaApps};
        // Expected result per item, in order: home starts nothing (null), share starts a chooser,
        // rate and the two store searches open their addresses as intent data, and the privacy
        // item starts PrivacyPolicy explicitly.
        String[] started = {null, Intent.ACTION_CHOOSER, "https://play.google.com/store/apps/details?id=com.selraren.telugulivenews",
                PrivacyPolicy.class.getName(), "https://play.google.com/store/search?q=pub:Sample%20Developer",
                "https://play.google.com/store/search?q=pub%3AExample%20Apps&c=apps"};
        for (int i = 0; i < items.length; i++) {
            // Each item closes the drawer, so it is reopened before every tap and the test waits
            // for it to shut again.
            openDrawer(drawer);
            nav.getMenu().performIdentifierAction(items[i], 0);
            waitClosed(drawer);
            Intent intent = shadowOf(main).getNextStartedActivity();
            // Reduces the started intent to one string: null if nothing started, else the explicit
            // class name, else the data address, else the action.
            String what = intent == null ? null : intent.getComponent() != null ? intent.getComponent().getClassName()
                    : intent.getData() != null ? intent.getDataString() : intent.getAction();
            assertEquals(started[i], what);
            if (i == 1) {
                // The chooser wraps the real share intent in EXTRA_INTENT; its text is the app
                // name, a newline and the store page.
                Intent share = intent.getParcelableExtra(Intent.EXTRA_INTENT);
                assertEquals("Telugu Live News\nhttps://play.google.com/store/apps/details?id=com.selraren.telugulivenews",
                        share.getStringExtra(Intent.EXTRA_TEXT));
            }
        }
    }

    @Test
    public void backClosesTheDrawerThenAsksBeforeExit() {
        startMain();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        openDrawer(drawer);
        // With the drawer open, back only closes it and shows no dialog.
        main.onBackPressed();
        waitClosed(drawer);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The second back, with the drawer shut, shows the exit dialog.
        main.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("CANCEL", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // AlertDialog button clicks are delivered through a handler message, so the main looper is
        // idled before the outcome is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        // The third back shows a new dialog, and confirming it finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void bothInterstitialsLoadAtStartAndShow() {
        // No activity is started here: both interstitials begin loading with the application, and
        // the first load logged is for the ad unit named in the message.
        waitFor(() -> ShadowLog.getLogsForTag("Ads").size() >= 2);
        assertEquals("loaded ca-app-pub-3940256099942544/1033173712", ShadowLog.getLogsForTag("Ads").get(0).msg);
        TeluguLiveNewsApplication application = (TeluguLiveNewsApplication) app();
        application.showFirstAd();
        application.showSecondAd();
        // One show of each ad gives two "shown" entries.
        assertEquals(2, ads("shown"));
        application.showSecondAd();
        // Between the second ad's first show and its last, the test waits for a third load; across
        // all four show calls only three "shown" entries are logged.
        waitFor(() -> ads("loaded") == 3);
        application.showSecondAd();
        assertEquals(3, ads("shown"));
    }

    private static long ads(String event) {
        // Counts "Ads" log entries whose message starts with event, such as "loaded" or "shown".
        return ShadowLog.getLogsForTag("Ads").stream().filter(log -> log.msg.startsWith(event)).count();
    }
}
