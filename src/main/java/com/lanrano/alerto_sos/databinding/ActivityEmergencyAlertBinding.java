/*
 * Binds the views of the activity_emergency_alert layout to typed fields, so callers reach each
 * view without repeated lookups. A caller either calls inflate, which builds the layout and hands
 * its root to bind, or calls bind on a root it already holds. bind looks up each required
 * descendant by id in a fixed order, stops at the first one that is absent, and throws a
 * NullPointerException that names it. Once bind succeeds, every field holds a non-null view. No
 * field can be reassigned, because all of them are final and are set only through the private
 * constructor.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ActivityEmergencyAlertBinding implements ViewBinding {
  /**
   * The ScrollView at the top of the layout, returned by getRoot; it is the same object as main.
   */
  private final ScrollView rootView;

  public final Button btnDismiss;

  public final Button btnEmergencyAction;

  public final Button btnNavigateToMap;

  public final Button btnReplay;

  public final Button btnStopAudio;

  public final Button btnViewOnMap;

  public final CardView cardFlashMessage;

  public final CardView cardLocation;

  public final ImageView ivAudioIcon;

  public final ImageView ivFlashIcon;

  /**
   * Holds the LinearLayout found under R.id.layout_, which arrives through the constructor
   * parameter named layout.
   */
  public final LinearLayout layout_2;

  /**
   * Not looked up by id: bind casts the root itself, so main and rootView always refer to one
   * view.
   */
  public final ScrollView main;

  public final TextView tvAddress;

  public final TextView tvBody;

  public final TextView tvFlashMessage;

  public final TextView tvFlashSubtitle;

  public final TextView tvTimestamp;

  public final TextView tvTitle;

  public final TextView txtvEmergecy;

  public final View viewBlinkIndicator;

  /**
   * Private, so the only way to obtain an instance is bind, which has already checked that every
   * argument exists.
   */
  private ActivityEmergencyAlertBinding(@NonNull ScrollView rootView, @NonNull Button btnDismiss,
      @NonNull Button btnEmergencyAction, @NonNull Button btnNavigateToMap, @NonNull Button btnReplay,
      @NonNull Button btnStopAudio, @NonNull Button btnViewOnMap, @NonNull CardView cardFlashMessage,
      @NonNull CardView cardLocation, @NonNull ImageView ivAudioIcon, @NonNull ImageView ivFlashIcon,
      @NonNull LinearLayout layout, @NonNull ScrollView main, @NonNull TextView tvAddress,
      @NonNull TextView tvBody, @NonNull TextView tvFlashMessage, @NonNull TextView tvFlashSubtitle,
      @NonNull TextView tvTimestamp, @NonNull TextView tvTitle, @NonNull TextView txtvEmergecy,
      @NonNull View viewBlinkIndicator) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.btnEmergencyAction = btnEmergencyAction;
    this.btnNavigateToMap = btnNavigateToMap;
    this.btnReplay = btnReplay;
    this.btnStopAudio = btnStopAudio;
    this.btnViewOnMap = btnViewOnMap;
    this.cardFlashMessage = cardFlashMessage;
    this.cardLocation = cardLocation;
    this.ivAudioIcon = ivAudioIcon;
    this.ivFlashIcon = ivFlashIcon;
    this.layout_2 = layout;
    this.main = main;
    this.tvAddress = tvAddress;
    this.tvBody = tvBody;
    this.tvFlashMessage = tvFlashMessage;
    this.tvFlashSubtitle = tvFlashSubtitle;
    this.tvTimestamp = tvTimestamp;
    this.tvTitle = tvTitle;
    this.txtvEmergecy = txtvEmergecy;
    this.viewBlinkIndicator = viewBlinkIndicator;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmergencyAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container
    // and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmergencyAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so LayoutInflater returns the layout's own root rather than the parent, which
    // bind needs in order to cast it to ScrollView; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_emergency_alert, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmergencyAlertBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so when a break leaves this block, id still names the
    // view that was not found; the return inside is reached only if every lookup succeeded.
    // Example: if btn_dismiss through btn_stop_audio exist but btn_view_on_map does not, five
    // checks pass, id becomes R.id.btn_view_on_map, the sixth check breaks, and the later ids are
    // never searched.
    missingId: {
      id = R.id.btn_dismiss;
      // ViewBindings.findChildViewById searches beneath rootView, so a view with this id outside
      // that tree does not count.
      Button btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btn_emergency_action;
      Button btnEmergencyAction = ViewBindings.findChildViewById(rootView, id);
      if (btnEmergencyAction == null) {
        break missingId;
      }

      id = R.id.btn_navigate_to_map;
      Button btnNavigateToMap = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigateToMap == null) {
        break missingId;
      }

      id = R.id.btn_replay;
      Button btnReplay = ViewBindings.findChildViewById(rootView, id);
      if (btnReplay == null) {
        break missingId;
      }

      id = R.id.btn_stop_audio;
      Button btnStopAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnStopAudio == null) {
        break missingId;
      }

      id = R.id.btn_view_on_map;
      Button btnViewOnMap = ViewBindings.findChildViewById(rootView, id);
      if (btnViewOnMap == null) {
        break missingId;
      }

      id = R.id.card_flash_message;
      CardView cardFlashMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardFlashMessage == null) {
        break missingId;
      }

      id = R.id.cardLocation;
      CardView cardLocation = ViewBindings.findChildViewById(rootView, id);
      if (cardLocation == null) {
        break missingId;
      }

      id = R.id.iv_audio_icon;
      ImageView ivAudioIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioIcon == null) {
        break missingId;
      }

      id = R.id.iv_flash_icon;
      ImageView ivFlashIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashIcon == null) {
        break missingId;
      }

      id = R.id.layout_;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // A cast rather than a lookup: a root that is not a ScrollView fails here with a
      // ClassCastException instead of the missing-view error below.
      ScrollView main = (ScrollView) rootView;

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_flash_message;
      TextView tvFlashMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashMessage == null) {
        break missingId;
      }

      id = R.id.tv_flash_subtitle;
      TextView tvFlashSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_timestamp;
      TextView tvTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimestamp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtv_emergecy;
      TextView txtvEmergecy = ViewBindings.findChildViewById(rootView, id);
      if (txtvEmergecy == null) {
        break missingId;
      }

      id = R.id.view_blink_indicator;
      View viewBlinkIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewBlinkIndicator == null) {
        break missingId;
      }

      // Casts rootView again; main is that same object, so the root is passed twice under two
      // names.
      return new ActivityEmergencyAlertBinding((ScrollView) rootView, btnDismiss,
          btnEmergencyAction, btnNavigateToMap, btnReplay, btnStopAudio, btnViewOnMap,
          cardFlashMessage, cardLocation, ivAudioIcon, ivFlashIcon, layout, main, tvAddress, tvBody,
          tvFlashMessage, tvFlashSubtitle, tvTimestamp, tvTitle, txtvEmergecy, viewBlinkIndicator);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example one
    // ending in id/btn_view_on_map, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the lookups stop at the first break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
