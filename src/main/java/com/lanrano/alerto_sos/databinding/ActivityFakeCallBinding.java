/*
 * Binds the views of the activity_fake_call layout to typed final fields, with a ConstraintLayout
 * as the root. inflate creates the view tree without attaching it through the inflater, optionally
 * adds it to a parent, and then passes the root to bind. bind resolves twelve required descendants
 * by id in a fixed order, including three LinearLayout sections, three ImageViews and six
 * TextViews. It throws a NullPointerException naming the first id it cannot find. The root itself
 * is kept twice, as rootView for getRoot and as main.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ActivityFakeCallBinding implements ViewBinding {
  /**
   * The root returned by getRoot; the same object as main.
   */
  private final ConstraintLayout rootView;

  public final LinearLayout bottomSection;

  public final TextView callFromLabel;

  public final ImageView callIcon;

  public final LinearLayout callerInfo;

  public final TextView callerName;

  public final TextView callerNumber;

  /**
   * Set from the root by a cast in bind, not from an id lookup.
   */
  public final ConstraintLayout main;

  public final ImageView messageIcon;

  public final LinearLayout messageSection;

  public final ImageView phoneImage;

  public final TextView swipeDeclineInstruction;

  public final TextView swipeInstruction;

  public final TextView textMessage;

  /**
   * Private; bind is the only caller, so every field is non-null once an instance exists.
   */
  private ActivityFakeCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomSection, @NonNull TextView callFromLabel,
      @NonNull ImageView callIcon, @NonNull LinearLayout callerInfo, @NonNull TextView callerName,
      @NonNull TextView callerNumber, @NonNull ConstraintLayout main, @NonNull ImageView messageIcon,
      @NonNull LinearLayout messageSection, @NonNull ImageView phoneImage,
      @NonNull TextView swipeDeclineInstruction, @NonNull TextView swipeInstruction,
      @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.bottomSection = bottomSection;
    this.callFromLabel = callFromLabel;
    this.callIcon = callIcon;
    this.callerInfo = callerInfo;
    this.callerName = callerName;
    this.callerNumber = callerNumber;
    this.main = main;
    this.messageIcon = messageIcon;
    this.messageSection = messageSection;
    this.phoneImage = phoneImage;
    this.swipeDeclineInstruction = swipeDeclineInstruction;
    this.swipeInstruction = swipeInstruction;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFakeCallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root carries no container layout params and is added
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFakeCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here means the inflater returns the layout's root, not the parent, which bind
    // then casts to ConstraintLayout; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_fake_call, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFakeCallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so a break leaves it naming the first missing view.
    // Example: with bottom_section through phone_image all present but swipe_decline_instruction
    // absent, nine lookups succeed, id becomes R.id.swipe_decline_instruction, the tenth check
    // breaks, and swipe_instruction and text_message are never searched.
    missingId: {
      id = R.id.bottom_section;
      // ViewBindings.findChildViewById looks only among rootView's descendants.
      LinearLayout bottomSection = ViewBindings.findChildViewById(rootView, id);
      if (bottomSection == null) {
        break missingId;
      }

      id = R.id.call_from_label;
      TextView callFromLabel = ViewBindings.findChildViewById(rootView, id);
      if (callFromLabel == null) {
        break missingId;
      }

      id = R.id.call_icon;
      ImageView callIcon = ViewBindings.findChildViewById(rootView, id);
      if (callIcon == null) {
        break missingId;
      }

      id = R.id.caller_info;
      LinearLayout callerInfo = ViewBindings.findChildViewById(rootView, id);
      if (callerInfo == null) {
        break missingId;
      }

      id = R.id.caller_name;
      TextView callerName = ViewBindings.findChildViewById(rootView, id);
      if (callerName == null) {
        break missingId;
      }

      id = R.id.caller_number;
      TextView callerNumber = ViewBindings.findChildViewById(rootView, id);
      if (callerNumber == null) {
        break missingId;
      }

      // A cast, not a search: the root is never reported as missing, and a root that is not a
      // ConstraintLayout fails with a ClassCastException instead.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.message_icon;
      ImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.message_section;
      LinearLayout messageSection = ViewBindings.findChildViewById(rootView, id);
      if (messageSection == null) {
        break missingId;
      }

      id = R.id.phone_image;
      ImageView phoneImage = ViewBindings.findChildViewById(rootView, id);
      if (phoneImage == null) {
        break missingId;
      }

      id = R.id.swipe_decline_instruction;
      TextView swipeDeclineInstruction = ViewBindings.findChildViewById(rootView, id);
      if (swipeDeclineInstruction == null) {
        break missingId;
      }

      id = R.id.swipe_instruction;
      TextView swipeInstruction = ViewBindings.findChildViewById(rootView, id);
      if (swipeInstruction == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      // rootView and main are passed as the same object under two names.
      return new ActivityFakeCallBinding((ConstraintLayout) rootView, bottomSection, callFromLabel,
          callIcon, callerInfo, callerName, callerNumber, main, messageIcon, messageSection,
          phoneImage, swipeDeclineInstruction, swipeInstruction, textMessage);
    }
    // Converts the numeric id to its package:type/entry resource name so the thrown message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown for the single first missing view rather than returning
    // null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
