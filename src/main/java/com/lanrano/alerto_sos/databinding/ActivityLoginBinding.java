/*
 * Binds the login screen's layout, R.layout.activity_login. inflate builds the view tree, and bind
 * finds the three cards, the header, the phone-number field, sendOtpButton and three text views,
 * then passes them to the private constructor. Any missing child stops bind with a
 * NullPointerException that names its id. The main field holds the root ScrollView itself, the
 * same object getRoot() returns.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView contentCard;

  @NonNull
  public final View header;

  @NonNull
  public final CardView logoCard;

  @NonNull
  public final ScrollView main;

  /**
   * Filled from the id phone_number_edit_text. The snake_case ids here, including send_otp_button,
   * status_message and view_video, map to camelCase field names, so search the layout by the
   * underscore form.
   */
  @NonNull
  public final TextInputEditText phoneNumberEditText;

  @NonNull
  public final Button sendOtpButton;

  @NonNull
  public final TextView statusMessage;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CardView videoCard;

  @NonNull
  public final LinearLayout viewVideo;

  private ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull CardView contentCard,
      @NonNull View header, @NonNull CardView logoCard, @NonNull ScrollView main,
      @NonNull TextInputEditText phoneNumberEditText, @NonNull Button sendOtpButton,
      @NonNull TextView statusMessage, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
      @NonNull CardView videoCard, @NonNull LinearLayout viewVideo) {
    this.rootView = rootView;
    this.contentCard = contentCard;
    this.header = header;
    this.logoCard = logoCard;
    this.main = main;
    this.phoneNumberEditText = phoneNumberEditText;
    this.sendOtpButton = sendOtpButton;
    this.statusMessage = statusMessage;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.videoCard = videoCard;
    this.viewVideo = viewVideo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root, not parent. The root is added to
    // parent afterwards only if attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentCard;
      CardView contentCard = ViewBindings.findChildViewById(rootView, id);
      if (contentCard == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.logoCard;
      CardView logoCard = ViewBindings.findChildViewById(rootView, id);
      if (logoCard == null) {
        break missingId;
      }

      // The root is taken as main without a lookup, so it cannot trigger the missing-view path; a
      // root that is not a ScrollView throws a ClassCastException here instead.
      ScrollView main = (ScrollView) rootView;

      id = R.id.phone_number_edit_text;
      TextInputEditText phoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      id = R.id.send_otp_button;
      Button sendOtpButton = ViewBindings.findChildViewById(rootView, id);
      if (sendOtpButton == null) {
        break missingId;
      }

      id = R.id.status_message;
      TextView statusMessage = ViewBindings.findChildViewById(rootView, id);
      if (statusMessage == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoCard;
      CardView videoCard = ViewBindings.findChildViewById(rootView, id);
      if (videoCard == null) {
        break missingId;
      }

      id = R.id.view_video;
      LinearLayout viewVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewVideo == null) {
        break missingId;
      }

      // rootView is cast to ScrollView a second time for the private root field, so the root field
      // and main end up as the same object.
      return new ActivityLoginBinding((ScrollView) rootView, contentCard, header, logoCard, main,
          phoneNumberEditText, sendOtpButton, statusMessage, tvSubtitle, tvTitle, videoCard,
          viewVideo);
    }
    // Only reached by a break, with id left at the failed lookup. If view_video were absent, every
    // earlier lookup would pass and the message would end in id/view_video.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
