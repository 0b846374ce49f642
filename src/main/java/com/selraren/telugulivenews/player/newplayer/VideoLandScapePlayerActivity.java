/*
 * Plays a YouTube video full screen with the android-youtube-player library. onCreate hides the
 * title, status bar and action bar, reads the video id from the videoCode intent extra and
 * registers the player view as a lifecycle observer. It then adds a listener that loads the video
 * from the start once the player reports it is ready.
 */
package com.selraren.telugulivenews.player.newplayer;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.selraren.telugulivenews.R;

public class VideoLandScapePlayerActivity extends AppCompatActivity {
    /**
     * Overwritten in onCreate by the intent extra; getStringExtra returns null when the extra is
     * missing, so this default does not survive that case.
     */
    String videoCode = "II_m28Bm-iM";

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_playerlandscape);
        getSupportActionBar().hide();
        this.videoCode = getIntent().getStringExtra("videoCode");
        YouTubePlayerView youTubePlayerView = (YouTubePlayerView) findViewById(R.id.youtube_player_view);
        // As a lifecycle observer, the view receives the activity's lifecycle events without
        // manual calls.
        getLifecycle().addObserver(youTubePlayerView);
        AbstractYouTubePlayerListener playerListener = new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(YouTubePlayer youTubePlayer) {
                // The second argument is the start offset in seconds, so playback begins at the
                // very start.
                youTubePlayer.loadVideo(videoCode, 0.0f);
            }

            @Override
            public void onStateChange(YouTubePlayer youTubePlayer, PlayerState playerState) {
                super.onStateChange(youTubePlayer, playerState);
            }
        };
        youTubePlayerView.addYouTubePlayerListener(playerListener);
    }
}
