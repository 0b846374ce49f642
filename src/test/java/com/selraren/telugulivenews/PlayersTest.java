/*
 * Starts both full-screen YouTube players with a "videoCode" extra and checks their window flags,
 * the video they load and their lifecycle. The older player is checked through its log entry. For
 * the newer one the test plays the part of the network and of the player page: it reports a
 * network as available, finds the player's WebView and calls its JavaScript bridge, after which
 * the load call for the video can be seen.
 */
package com.selraren.telugulivenews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import com.selraren.telugulivenews.player.PlayYoutubeLandScapeActivity;
import com.selraren.telugulivenews.player.newplayer.VideoLandScapePlayerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetwork;

/** The two full screen players load the "videoCode" extra. */
public class PlayersTest extends AppTest {
    private static Intent video(Class<?> player) {
        // Both players read the same "videoCode" extra, and "abc" is what each test then looks
        // for.
        return new Intent(app(), player).putExtra("videoCode", "abc");
    }

    /**
     * Depth-first search for the first WebView in the tree rooted at view, returning null if there
     * is none; views that are not ViewGroups end the loop at once.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void youTubeApiPlayerLoadsTheVideoFullScreenAndBackFinishes() {
        PlayYoutubeLandScapeActivity player = Robolectric.buildActivity(PlayYoutubeLandScapeActivity.class, video(PlayYoutubeLandScapeActivity.class)).setup().get();
        assertTrue((player.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // The first "YouTubePlayer" log entry names the video being loaded.
        assertEquals("loading abc", ShadowLog.getLogsForTag("YouTubePlayer").get(0).msg);
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }

    @Test
    public void newPlayerLoadsTheVideoWhenReadyAndFollowsTheLifecycle() {
        ActivityController<VideoLandScapePlayerActivity> controller = Robolectric.buildActivity(VideoLandScapePlayerActivity.class, video(VideoLandScapePlayerActivity.class)).setup();
        VideoLandScapePlayerActivity player = controller.get();
        assertTrue((player.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // Full screen here also means the action bar is hidden.
        assertFalse(player.getSupportActionBar().isShowing());

        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Every registered network callback is told that a network is available, as if
        // connectivity had just come back.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(ShadowNetwork.newInstance(1));
        }
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = webView(player.findViewById(R.id.youtube_player_view));
        // The player page talks to the app through this JavaScript interface; calling its two
        // ready methods reports what the page would report once it has loaded.
        YouTubePlayerBridge bridge = (YouTubePlayerBridge) shadowOf(web).getJavascriptInterface("YouTubePlayerBridge");
        assertNotNull(bridge);
        bridge.sendYouTubeIFrameAPIReady();
        bridge.sendReady();
        shadowOf(Looper.getMainLooper()).idle();
        // After both ready signals and an idle looper, the last URL loaded into the web view is a
        // script call containing loadVideo('abc'.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("loadVideo('abc'"));

        controller.pause().stop().destroy();
        // Destroying the activity destroys the player's WebView as well.
        assertTrue(shadowOf(web).wasDestroyCalled());
    }
}
