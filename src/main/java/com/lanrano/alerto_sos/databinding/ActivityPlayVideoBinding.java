/*
 * Binds the video-playback screen from R.layout.activity_play_video. `inflate` loads the layout
 * and passes its root to `bind`. `bind` takes that root as `main`, then requires a progress bar, a
 * WebView, a FrameLayout container and a YouTubePlayerView, found by id in that order, before
 * creating the binding. The first one missing stops `bind` with `NullPointerException` naming its
 * id, so every field of a returned binding is set.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class ActivityPlayVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView videoView;

  @NonNull
  public final FrameLayout webContainer;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * Private, so instances come only from `bind` with all five views already resolved.
   */
  private ActivityPlayVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull ProgressBar progressBar,
      @NonNull WebView videoView, @NonNull FrameLayout webContainer,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.main = main;
    this.progressBar = progressBar;
    this.videoView = videoView;
    this.webContainer = webContainer;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` is false so the returned view is this layout's root. The optional attach
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_play_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Unlike the lookups, this cast comes first, so a root that is not a ConstraintLayout fails
      // with `ClassCastException` before any id is checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // The layout ids use underscores (`progress_bar`, `video_view`, `web_container`,
      // `youtube_player_view`), while the fields use camel case. Renaming an id in the layout
      // means changing the R.id reference here too.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.video_view;
      WebView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.web_container;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // Reached only when all four lookups have returned non-null.
      return new ActivityPlayVideoBinding((ConstraintLayout) rootView, main, progressBar, videoView,
          webContainer, youtubePlayerView);
    }
    // For example, a layout without the player view yields a message ending in
    // ":id/youtube_player_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
