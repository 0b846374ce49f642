/*
 * Plays one YouTube video full screen through the YouTube Android Player API. onCreate sets the
 * full-screen flag, inflates the layout, wires the back button and then starts initializing the
 * player view asynchronously. Only on success is the player stored, given a playback listener
 * whose callbacks do nothing, and told to load the video id taken from the videoCode intent extra.
 * On failure a short toast appears and the player field stays null.
 */
package com.selraren.telugulivenews.player;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import com.selraren.telugulivenews.R;
import com.google.android.youtube.player.YouTubeInitializationResult;

public class PlayYoutubeLandScapeActivity extends YouTubeBaseActivity {
    /**
     * Null until onInitializationSuccess runs; no other method reads it.
     */
    private YouTubePlayer youTubePlayer;
    private ImageView backButton;
    private NoOpPlayerListener playerListener;

    public void setupBackButton() {
        this.backButton = (ImageView) findViewById(R.id.back_button);
        // Clicks on the back button are ignored.
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_playerlandscape_mediacontroller);
        setupBackButton();
        // Created before initialize, so the listener exists by the time the success callback
        // attaches it.
        this.playerListener = new NoOpPlayerListener();
        ((YouTubePlayerView) findViewById(R.id.youtube_view)).initialize("ENTER_YOUR_KEY_HERE", new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
                Toast.makeText(PlayYoutubeLandScapeActivity.this, "Youtube Failed!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
                PlayYoutubeLandScapeActivity.this.youTubePlayer = youTubePlayer;
                PlayYoutubeLandScapeActivity.this.youTubePlayer.setPlaybackEventListener(playerListener);
                // Appending "" turns a missing extra, which getStringExtra returns as null, into
                // the text "null" rather than passing null to loadVideo.
                PlayYoutubeLandScapeActivity.this.youTubePlayer.loadVideo(getIntent().getStringExtra("videoCode") + "");
            }
        });
    }

    /**
     * Satisfies the PlaybackEventListener interface with empty bodies, so buffering, play, pause,
     * seek and stop events have no effect.
     */
    private final class NoOpPlayerListener implements YouTubePlayer.PlaybackEventListener {
        @Override
        public void onBuffering(boolean isBuffering) {
        }

        @Override
        public void onPlaying() {
        }

        @Override
        public void onPaused() {
        }

        @Override
        public void onSeekTo(int newPositionMillis) {
        }

        @Override
        public void onStopped() {
        }
    }
}
