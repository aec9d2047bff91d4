package com.lanrano.alerto_sos.help.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lanrano.alerto_sos.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The video player (help/ui/PlayVideoActivity) on the served YouTube player: the player's page
 * runs in a web view, whose script engine is the host's part here (it reports the page ready
 * through the player's bridge).
 */
@RunWith(RobolectricTestRunner.class)
public class PlayVideoTest {

    private static WebView playerPage(View view) {
        if (view instanceof WebView && view.getId() != R.id.video_view) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = playerPage(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static PlayVideoActivity play(Intent intent) {
        return Robolectric.buildActivity(PlayVideoActivity.class, intent).setup().get();
    }

    @Test
    public void aYouTubeVideoLoadsInThePlayerOnceItIsReady() {
        PlayVideoActivity activity = play(new Intent(RuntimeEnvironment.getApplication(), PlayVideoActivity.class)
                .putExtra("video", "abc123XYZ_0"));
        // the device is online: the player, which waits for the network, loads its page
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(connectivity.getActiveNetwork());
        }
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = playerPage(activity.findViewById(R.id.youtube_player_view));
        ((YouTubePlayerBridge) shadowOf(page).getJavascriptInterface("YouTubePlayerBridge")).sendReady();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("javascript:loadVideo('abc123XYZ_0',0.0)", shadowOf(page).getLastLoadedUrl());
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
    }

    @Test
    public void anotherLinkOpensInTheWebViewAndNoVideoCloses() {
        PlayVideoActivity web = play(new Intent(RuntimeEnvironment.getApplication(), PlayVideoActivity.class)
                .putExtra("video_url", "https://videos.example/help.mp4"));
        assertEquals("https://videos.example/help.mp4", shadowOf((WebView) web.findViewById(R.id.video_view)).getLastLoadedUrl());

        PlayVideoActivity none = play(new Intent(RuntimeEnvironment.getApplication(), PlayVideoActivity.class));
        assertTrue(none.isFinishing());
        assertEquals("Video not available", ShadowToast.getTextOfLatestToast());
    }
}
