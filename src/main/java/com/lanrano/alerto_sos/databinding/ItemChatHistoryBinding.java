/*
 * Wraps the item_chat_history layout, rooted in a CardView, and exposes its app icon and four text
 * views for avatar, message, sender and time. Inflating goes through the three-argument inflate,
 * which always ends in bind. bind checks the five children by id in a fixed order and creates the
 * binding only if none is absent, so a caller never receives a binding with a null field.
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

public final class ItemChatHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSender;

  @NonNull
  public final TextView tvTime;

  private ItemChatHistoryBinding(@NonNull CardView rootView, @NonNull ImageView ivAppIcon,
      @NonNull TextView tvAvatar, @NonNull TextView tvMessage, @NonNull TextView tvSender,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.tvAvatar = tvAvatar;
    this.tvMessage = tvMessage;
    this.tvSender = tvSender;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root has no parent and is not added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters; with attachToParent true it must be
    // non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_chat_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatHistoryBinding bind(@NonNull View rootView) {
    // Reused across lookups, it ends as the id of whichever lookup broke out of the block.
    int id;
    missingId: {
      id = R.id.ivAppIcon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.tvAvatar;
      TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvSender;
      TextView tvSender = ViewBindings.findChildViewById(rootView, id);
      if (tvSender == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to CardView, matching the return type of getRoot.
      return new ItemChatHistoryBinding((CardView) rootView, ivAppIcon, tvAvatar, tvMessage,
          tvSender, tvTime);
    }
    // For example, a layout without tvSender yields the name "com.lanrano.alerto_sos:id/tvSender"
    // in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
