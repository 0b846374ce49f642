/* Stand-in for the YouTube Android Player API, which no registry serves: only the members the app calls. */
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

/**
 * No YouTube app is here to render, so initialize hands the listener a player at once; the player
 * keeps the video it is given and reports it buffering, then playing.
 */
public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationSuccess(this, new Player(), false);
    }

    private static final class Player implements YouTubePlayer {
        private PlaybackEventListener listener;
        private String videoId;

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
            this.listener = listener;
        }

        @Override
        public void loadVideo(String videoId) {
            this.videoId = videoId;
            Log.i("YouTubePlayer", "loading " + videoId);
            if (listener != null) {
                listener.onBuffering(true);
                listener.onPlaying();
            }
        }
    }
}
