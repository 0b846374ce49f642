/*
 * Base for the app's Robolectric tests. Before each test it copies the sample feeds into a fresh
 * temp folder, lets a subclass change them in prepareFeeds, starts a FeedServer on that folder,
 * publishes its address in a system property and creates the Picasso and Firebase providers. After
 * each test it stops the server and clears the property. With LazyApplication ON, the feeds and
 * property are ready before anything asks for the application. The static helpers drive the main
 * looper, network state and the refresh listener.
 */
package com.selraren.telugulivenews;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.provider.FirebaseInitProvider;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import feedserver.FeedServer;

/** Runs the app as Android would: created once its requests have the feed stand-in to answer them, its providers made. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public abstract class AppTest {
    protected FeedServer feedServer;
    protected File feeds;

    @Before
    public void startHost() throws IOException {
        // Each test gets its own copy, so one test's feed edits never reach another.
        feeds = Files.createTempDirectory("feeds").toFile();
        // listFiles returns null if the sample folder is missing, which makes this loop throw.
        for (File sample : new File("stubs/feedserver/sample").listFiles()) {
            Files.copy(sample.toPath(), new File(feeds, sample.getName()).toPath());
        }
        // Runs before the server starts and before the application is created, so the app sees the
        // changed feeds from its first request.
        prepareFeeds(feeds);
        feedServer = new FeedServer(feeds);
        System.setProperty("telugulivenews.server", feedServer.start());
        // The authorities are the package name plus each provider's suffix, as the manifest would
        // give them.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.selraren.telugulivenews.com.squareup.picasso");
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.selraren.telugulivenews.firebaseinitprovider");
    }

    /** Where a test writes the sheets that the application reads when it starts. */
    protected void prepareFeeds(File folder) throws IOException {
    }

    @After
    public void stopHost() {
        feedServer.stop();
        // Clearing the property keeps a stopped server's address from reaching the next test.
        System.clearProperty("telugulivenews.server");
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static void writeFeed(File folder, String name, String json) throws IOException {
        // Writes name + ".json" as UTF-8, replacing a sample of the same name. For example,
        // writeFeed(folder, "rasipalalu", json) writes rasipalalu.json.
        Files.write(new File(folder, name + ".json").toPath(), json.getBytes("UTF-8"));
    }

    protected static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Online installs a connected Wi-Fi NetworkInfo. Offline installs none, so the active
        // network info becomes null.
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Runs the main looper, its clock too, until the condition holds or ten seconds pass. */
    protected static void waitFor(BooleanSupplier condition) {
        // The deadline is wall-clock time. Each round advances the looper's clock 50 ms and sleeps
        // 10 ms so background threads can post their results. fail throws, which ends the loop.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Pulls to refresh: what a user's swipe hands the layout's listener. */
    protected static void pullToRefresh(SwipeRefreshLayout swipe) throws ReflectiveOperationException {
        // The spinner is set first, as a real swipe does, so waiting for isRefreshing to turn
        // false shows the refresh ended. The listener is the layout's private mListener field,
        // read by reflection, and is called directly.
        swipe.setRefreshing(true);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /** Pulls while the feed server is down, then while offline: each pull ends with the spinner stopped. */
    protected void pullWhileFeedsFail(SwipeRefreshLayout swipe) throws ReflectiveOperationException {
        // With the server stopped, requests fail while the network still reports online. The
        // second pull covers the offline path. waitFor fails the test if either pull leaves the
        // spinner running.
        feedServer.stop();
        pullToRefresh(swipe);
        waitFor(() -> !swipe.isRefreshing());
        setOnline(false);
        pullToRefresh(swipe);
        waitFor(() -> !swipe.isRefreshing());
    }

    protected static Intent nextStarted(Activity activity) {
        // Consumes the intent, so a second call returns the following one or null.
        return shadowOf(activity).getNextStartedActivity();
    }
}
