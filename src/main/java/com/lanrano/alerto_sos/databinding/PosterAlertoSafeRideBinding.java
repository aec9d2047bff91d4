/*
 * Turns the poster_alerto_safe_ride layout into one object whose final fields give typed access to
 * its views. Callers either inflate the layout through an inflate method or pass an already
 * inflated root to bind. Both paths end in bind, which looks up each required child by id and
 * throws at once if any is absent. The object only holds the references, and getRoot returns the
 * top-level LinearLayout.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class PosterAlertoSafeRideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAlertoSosLogo;

  @NonNull
  public final ImageView ivAutoShieldIcon;

  @NonNull
  public final ImageView ivPosterQrCode;

  /**
   * This view is not looked up: bind assigns the root view itself here, so posterRoot and
   * getRoot() return the same object.
   */
  @NonNull
  public final LinearLayout posterRoot;

  @NonNull
  public final TextView tvAutoSubtitleLocal;

  @NonNull
  public final TextView tvAutoTitleLocal;

  @NonNull
  public final TextView tvCaption1Local;

  @NonNull
  public final TextView tvCaption2Local;

  @NonNull
  public final TextView tvDriverSubtitleLocal;

  @NonNull
  public final TextView tvDriverTitleLocal;

  @NonNull
  public final TextView tvFamilySubtitleLocal;

  @NonNull
  public final TextView tvFamilyTitleLocal;

  @NonNull
  public final TextView tvFooterTaglineLocal;

  /**
   * The constructor is private, so bind is the only place instances are made. It passes in only
   * views it has already checked for null, so every public field is set.
   */
  private PosterAlertoSafeRideBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAlertoSosLogo, @NonNull ImageView ivAutoShieldIcon,
      @NonNull ImageView ivPosterQrCode, @NonNull LinearLayout posterRoot,
      @NonNull TextView tvAutoSubtitleLocal, @NonNull TextView tvAutoTitleLocal,
      @NonNull TextView tvCaption1Local, @NonNull TextView tvCaption2Local,
      @NonNull TextView tvDriverSubtitleLocal, @NonNull TextView tvDriverTitleLocal,
      @NonNull TextView tvFamilySubtitleLocal, @NonNull TextView tvFamilyTitleLocal,
      @NonNull TextView tvFooterTaglineLocal) {
    this.rootView = rootView;
    this.ivAlertoSosLogo = ivAlertoSosLogo;
    this.ivAutoShieldIcon = ivAutoShieldIcon;
    this.ivPosterQrCode = ivPosterQrCode;
    this.posterRoot = posterRoot;
    this.tvAutoSubtitleLocal = tvAutoSubtitleLocal;
    this.tvAutoTitleLocal = tvAutoTitleLocal;
    this.tvCaption1Local = tvCaption1Local;
    this.tvCaption2Local = tvCaption2Local;
    this.tvDriverSubtitleLocal = tvDriverSubtitleLocal;
    this.tvDriverTitleLocal = tvDriverTitleLocal;
    this.tvFamilySubtitleLocal = tvFamilySubtitleLocal;
    this.tvFamilyTitleLocal = tvFamilyTitleLocal;
    this.tvFooterTaglineLocal = tvFooterTaglineLocal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This is the same as inflate(inflater, null, false). With no parent, the root gets no layout
   * params from a container and is not attached anywhere.
   */
  @NonNull
  public static PosterAlertoSafeRideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosterAlertoSafeRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false, so LayoutInflater returns the layout's own root
    // rather than the parent, and parent still supplies layout params. Attaching is then done by
    // hand, so bind receives the right view either way.
    View root = inflater.inflate(R.layout.poster_alerto_safe_ride, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in field order and stops at the first one not found below rootView, so when
   * several are missing only the earliest is reported. A view that is found but is not of the
   * field's type fails with ClassCastException at the assignment.
   */
  @NonNull
  public static PosterAlertoSafeRideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is written before every lookup, so after a break it names the view that was just
      // searched for.
      id = R.id.ivAlertoSosLogo;
      ImageView ivAlertoSosLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAlertoSosLogo == null) {
        break missingId;
      }

      id = R.id.ivAutoShieldIcon;
      ImageView ivAutoShieldIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoShieldIcon == null) {
        break missingId;
      }

      id = R.id.ivPosterQrCode;
      ImageView ivPosterQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivPosterQrCode == null) {
        break missingId;
      }

      // If rootView is not a LinearLayout, ClassCastException is thrown here. That happens after
      // the three image lookups have passed and before any text view is searched.
      LinearLayout posterRoot = (LinearLayout) rootView;

      id = R.id.tvAutoSubtitleLocal;
      TextView tvAutoSubtitleLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoSubtitleLocal == null) {
        break missingId;
      }

      id = R.id.tvAutoTitleLocal;
      TextView tvAutoTitleLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoTitleLocal == null) {
        break missingId;
      }

      id = R.id.tvCaption1Local;
      TextView tvCaption1Local = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption1Local == null) {
        break missingId;
      }

      id = R.id.tvCaption2Local;
      TextView tvCaption2Local = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption2Local == null) {
        break missingId;
      }

      id = R.id.tvDriverSubtitleLocal;
      TextView tvDriverSubtitleLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverSubtitleLocal == null) {
        break missingId;
      }

      id = R.id.tvDriverTitleLocal;
      TextView tvDriverTitleLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverTitleLocal == null) {
        break missingId;
      }

      id = R.id.tvFamilySubtitleLocal;
      TextView tvFamilySubtitleLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilySubtitleLocal == null) {
        break missingId;
      }

      id = R.id.tvFamilyTitleLocal;
      TextView tvFamilyTitleLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyTitleLocal == null) {
        break missingId;
      }

      id = R.id.tvFooterTaglineLocal;
      TextView tvFooterTaglineLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterTaglineLocal == null) {
        break missingId;
      }

      // This line is reached only when all twelve lookups returned non-null views.
      return new PosterAlertoSafeRideBinding((LinearLayout) rootView, ivAlertoSosLogo,
          ivAutoShieldIcon, ivPosterQrCode, posterRoot, tvAutoSubtitleLocal, tvAutoTitleLocal,
          tvCaption1Local, tvCaption2Local, tvDriverSubtitleLocal, tvDriverTitleLocal,
          tvFamilySubtitleLocal, tvFamilyTitleLocal, tvFooterTaglineLocal);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // full resource name, for example ending in id/tvCaption2Local when that view is the first one
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
