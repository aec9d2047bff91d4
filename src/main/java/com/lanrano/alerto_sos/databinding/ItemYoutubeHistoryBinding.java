/*
 * Holds direct references to the child views of the item_youtube_history layout, so callers reach
 * them without repeated lookups. That layout is a CardView with two ImageViews and three
 * TextViews. An instance comes from inflate, which builds the view tree and passes it to bind, or
 * from bind on a view the caller already has. bind resolves every required child once and the
 * private constructor only stores what it found. Since bind throws on any missing child, every
 * instance it returns has all five fields non-null.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ItemYoutubeHistoryBinding implements ViewBinding {
  /**
   * Same object getRoot returns; bind casts the root to CardView, so the layout's top element must
   * be a CardView or bind fails with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnBlockUrl;

  @NonNull
  public final ImageView btnOpenUrl;

  @NonNull
  public final TextView tvChildNumber;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvUrl;

  private ItemYoutubeHistoryBinding(@NonNull CardView rootView, @NonNull ImageView btnBlockUrl,
      @NonNull ImageView btnOpenUrl, @NonNull TextView tvChildNumber, @NonNull TextView tvDateTime,
      @NonNull TextView tvUrl) {
    this.rootView = rootView;
    this.btnBlockUrl = btnBlockUrl;
    this.btnOpenUrl = btnOpenUrl;
    this.tvChildNumber = tvChildNumber;
    this.tvDateTime = tvDateTime;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYoutubeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params derived from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYoutubeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build the root's layout
    // params from parent without adding it; the add happens separately below. When attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_youtube_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYoutubeHistoryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id left in "id" for the error message.
    int id;
    // Lookups run in a fixed order. For example, if btnBlockUrl and btnOpenUrl are found but
    // tvChildNumber is not, id holds R.id.tvChildNumber at the break. The exception then names
    // that resource, and tvDateTime and tvUrl are never searched.
    missingId: {
      id = R.id.btnBlockUrl;
      ImageView btnBlockUrl = ViewBindings.findChildViewById(rootView, id);
      if (btnBlockUrl == null) {
        break missingId;
      }

      id = R.id.btnOpenUrl;
      ImageView btnOpenUrl = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenUrl == null) {
        break missingId;
      }

      id = R.id.tvChildNumber;
      TextView tvChildNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvChildNumber == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvUrl;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      return new ItemYoutubeHistoryBinding((CardView) rootView, btnBlockUrl, btnOpenUrl,
          tvChildNumber, tvDateTime, tvUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
