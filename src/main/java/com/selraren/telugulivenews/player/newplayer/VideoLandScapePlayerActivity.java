package com.selraren.telugulivenews.player.newplayer;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import playercore.PlayerState;
import playercore.YouTubePlayer;
import playerlisteners.AbstractYouTubePlayerListener;
import resources.LayoutIds;
import resources.ViewId;

public class VideoLandScapePlayerActivity extends AppCompatActivity {
    String videoCode = "II_m28Bm-iM";

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 1 is Window.FEATURE_NO_TITLE; it has to be requested before setContentView, or Android
        // throws.
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        setContentView(LayoutIds.activity_playerlandscape);
        getSupportActionBar().hide();
        // Replaces the default id and becomes null when the intent has no "videoCode" extra.
        this.videoCode = getIntent().getStringExtra("videoCode");
        YouTubePlayerView youTubePlayerView = (YouTubePlayerView) findViewById(ViewId.youtube_player_view);
        // Registered as a lifecycle observer so the player view follows the activity's lifecycle.
        getLifecycle().addObserver(youTubePlayerView);
        AbstractYouTubePlayerListener playerListener = new AbstractYouTubePlayerListener() {
            @Override
            public void f(YouTubePlayer youTubePlayer) {
                youTubePlayer.d(VideoLandScapePlayerActivity.this.videoCode, 0.0f);
            }

            @Override
            public void d(YouTubePlayer youTubePlayer, PlayerState playerState) {
                super.d(youTubePlayer, playerState);
            }
        };
        youTubePlayerView.j(playerListener);
    }
}
