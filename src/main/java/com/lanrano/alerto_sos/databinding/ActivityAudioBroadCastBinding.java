/*
 * Gives typed references to the views of R.layout.activity_audio_broad_cast. The inflate overloads
 * load that layout and delegate to bind. bind requires the root to be a LinearLayout and each
 * listed child to exist under it, and it throws on the first one missing. A successful bind yields
 * an instance whose public final fields hold those views for as long as the binding lives. The
 * root is exposed as both getRoot() and linear, while main is a separate child.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ActivityAudioBroadCastBinding implements ViewBinding {
  /**
   * This is the LinearLayout passed to bind. It is the same object that the linear field holds.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final Button buttonEmergencyCall;

  @NonNull
  public final Button buttonFlashMessage;

  @NonNull
  public final Button buttonRecord;

  @NonNull
  public final CardView cardAudioSection;

  @NonNull
  public final CardView cardMessageSection;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final ImageView imageVoice;

  @NonNull
  public final ImageView imgCommunity;

  @NonNull
  public final ImageView imgInfoSendAudio;

  @NonNull
  public final ImageView imgInfoSendflashMessage;

  /**
   * linear is taken by casting the root, not by an id lookup, so it is always the same view as
   * getRoot().
   */
  @NonNull
  public final LinearLayout linear;

  /**
   * Unlike linear, main is a descendant found by R.id.main, not the root itself. That view must be
   * a NestedScrollView, or the assignment in bind fails.
   */
  @NonNull
  public final NestedScrollView main;

  @NonNull
  public final TextView textMaxDuration;

  @NonNull
  public final TextView textTitle;

  /**
   * This is the androidx.appcompat Toolbar, so the view with id toolbar must be that class or a
   * subclass. A platform android.widget.Toolbar would fail the assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtMessage;

  /**
   * Only bind calls this constructor, and only once all sixteen lookups have returned views. That
   * is why no field here is ever null.
   */
  private ActivityAudioBroadCastBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonBack, @NonNull Button buttonEmergencyCall,
      @NonNull Button buttonFlashMessage, @NonNull Button buttonRecord,
      @NonNull CardView cardAudioSection, @NonNull CardView cardMessageSection,
      @NonNull EditText etMessage, @NonNull ImageView imageVoice, @NonNull ImageView imgCommunity,
      @NonNull ImageView imgInfoSendAudio, @NonNull ImageView imgInfoSendflashMessage,
      @NonNull LinearLayout linear, @NonNull NestedScrollView main,
      @NonNull TextView textMaxDuration, @NonNull TextView textTitle, @NonNull Toolbar toolbar,
      @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonEmergencyCall = buttonEmergencyCall;
    this.buttonFlashMessage = buttonFlashMessage;
    this.buttonRecord = buttonRecord;
    this.cardAudioSection = cardAudioSection;
    this.cardMessageSection = cardMessageSection;
    this.etMessage = etMessage;
    this.imageVoice = imageVoice;
    this.imgCommunity = imgCommunity;
    this.imgInfoSendAudio = imgInfoSendAudio;
    this.imgInfoSendflashMessage = imgInfoSendflashMessage;
    this.linear = linear;
    this.main = main;
    this.textMaxDuration = textMaxDuration;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioBroadCastBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with no attach leaves the root without parent-made layout params. The
    // caller then decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioBroadCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so attaching happens only through the explicit addView
    // below. parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_audio_broad_cast, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent reaches addView on null, so a parent is
      // required whenever attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioBroadCastBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so leaving the block early leaves id holding the first id not
    // found. If card_message_section is absent, the first five lookups pass and the sixth breaks
    // with id = R.id.card_message_section. The remaining lookups and the LinearLayout cast never
    // run.
    missingId: {
      id = R.id.button_back;
      // findChildViewById searches the views below rootView and returns null when the id is
      // absent. A view that has the id but is not an ImageButton fails the assignment instead.
      ImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_emergency_call;
      Button buttonEmergencyCall = ViewBindings.findChildViewById(rootView, id);
      if (buttonEmergencyCall == null) {
        break missingId;
      }

      id = R.id.button_flash_message;
      Button buttonFlashMessage = ViewBindings.findChildViewById(rootView, id);
      if (buttonFlashMessage == null) {
        break missingId;
      }

      id = R.id.button_record;
      Button buttonRecord = ViewBindings.findChildViewById(rootView, id);
      if (buttonRecord == null) {
        break missingId;
      }

      id = R.id.card_audio_section;
      CardView cardAudioSection = ViewBindings.findChildViewById(rootView, id);
      if (cardAudioSection == null) {
        break missingId;
      }

      id = R.id.card_message_section;
      CardView cardMessageSection = ViewBindings.findChildViewById(rootView, id);
      if (cardMessageSection == null) {
        break missingId;
      }

      id = R.id.etMessage;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.image_voice;
      ImageView imageVoice = ViewBindings.findChildViewById(rootView, id);
      if (imageVoice == null) {
        break missingId;
      }

      id = R.id.img_community;
      ImageView imgCommunity = ViewBindings.findChildViewById(rootView, id);
      if (imgCommunity == null) {
        break missingId;
      }

      id = R.id.img_info_send_audio;
      ImageView imgInfoSendAudio = ViewBindings.findChildViewById(rootView, id);
      if (imgInfoSendAudio == null) {
        break missingId;
      }

      id = R.id.img_info_sendflash_message;
      ImageView imgInfoSendflashMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgInfoSendflashMessage == null) {
        break missingId;
      }

      // The cast runs only after the first eleven lookups succeed. A root that is not a
      // LinearLayout then throws ClassCastException here rather than the missing-view error.
      LinearLayout linear = (LinearLayout) rootView;

      id = R.id.main;
      NestedScrollView main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.text_max_duration;
      TextView textMaxDuration = ViewBindings.findChildViewById(rootView, id);
      if (textMaxDuration == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // rootView is cast again for the constructor's first argument, so rootView and linear refer
      // to one object.
      return new ActivityAudioBroadCastBinding((LinearLayout) rootView, buttonBack,
          buttonEmergencyCall, buttonFlashMessage, buttonRecord, cardAudioSection,
          cardMessageSection, etMessage, imageVoice, imgCommunity, imgInfoSendAudio,
          imgInfoSendflashMessage, linear, main, textMaxDuration, textTitle, toolbar, txtMessage);
    }
    // Reports the first missing view by resource name, such as
    // "com.lanrano.alerto_sos:id/button_record".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported. A layout missing several views shows them one per
    // failed bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
