package com.lanrano.alerto_sos.help.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Plays a help or news video: a YouTube id (extra "video") in the YouTube player, any other link
 * (extra "video_url") in the web view. Without either it says so and closes.
 */
public class PlayVideoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        String videoId = getIntent().getStringExtra("video");
        String videoUrl = getIntent().getStringExtra("video_url");
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            setTitle(title);
        }

        ProgressBar progressBar = findViewById(R.id.progress_bar);
        WebView videoView = findViewById(R.id.video_view);
        YouTubePlayerView youTubePlayerView = findViewById(R.id.youtube_player_view);
        getLifecycle().addObserver(youTubePlayerView);

        if (videoId != null && !videoId.isEmpty()) {
            videoView.setVisibility(View.GONE);
            youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                    progressBar.setVisibility(View.GONE);
                    youTubePlayer.loadVideo(videoId, 0);
                }
            });
        } else if (videoUrl != null && !videoUrl.isEmpty()) {
            youTubePlayerView.setVisibility(View.GONE);
            videoView.getSettings().setJavaScriptEnabled(true);
            videoView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    progressBar.setVisibility(View.GONE);
                }
            });
            videoView.loadUrl(videoUrl);
        } else {
            Toast.makeText(this, "Video not available", Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
