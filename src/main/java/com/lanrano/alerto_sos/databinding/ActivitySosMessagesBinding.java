/*
 * Holds typed references to the views of the activity_sos_messages layout, whose root is a
 * LinearLayout. inflate builds the view tree and then calls bind, and bind can also be used on a
 * tree that is already inflated. bind resolves every required child id once and passes the results
 * to the private constructor. After construction the public fields are fixed and non-null, so no
 * later lookup is needed.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ActivitySosMessagesBinding implements ViewBinding {
  /**
   * Same object as main. It is kept here so getRoot can meet the ViewBinding contract using the
   * layout's root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnRefresh;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ProgressBar progressSync;

  @NonNull
  public final RecyclerView recyclerSosMessages;

  @NonNull
  public final TextView tvEmptyState;

  @NonNull
  public final TextView tvMessageCount;

  @NonNull
  public final TextView tvUnitLabel;

  private ActivitySosMessagesBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnRefresh, @NonNull LinearLayout main,
      @NonNull ProgressBar progressSync, @NonNull RecyclerView recyclerSosMessages,
      @NonNull TextView tvEmptyState, @NonNull TextView tvMessageCount,
      @NonNull TextView tvUnitLabel) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRefresh = btnRefresh;
    this.main = main;
    this.progressSync = progressSync;
    this.recyclerSosMessages = recyclerSosMessages;
    this.tvEmptyState = tvEmptyState;
    this.tvMessageCount = tvMessageCount;
    this.tvUnitLabel = tvUnitLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySosMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySosMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call, because with true the inflater would return
    // parent instead of the new root, and bind needs the new root. parent only lends layout params
    // here. Attaching happens below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sos_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySosMessagesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first and leaves this labelled block on the first null. The code
    // after the block then turns that id into a readable name. For example, if btnBack is found
    // but btnRefresh is not, id still holds R.id.btnRefresh and the exception names that view.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      ImageButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      // main is not looked up by id; it is the root itself. A root that is not a LinearLayout
      // throws ClassCastException here, before the remaining ids are checked.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.progressSync;
      ProgressBar progressSync = ViewBindings.findChildViewById(rootView, id);
      if (progressSync == null) {
        break missingId;
      }

      id = R.id.recyclerSosMessages;
      RecyclerView recyclerSosMessages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSosMessages == null) {
        break missingId;
      }

      id = R.id.tvEmptyState;
      TextView tvEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyState == null) {
        break missingId;
      }

      id = R.id.tvMessageCount;
      TextView tvMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCount == null) {
        break missingId;
      }

      id = R.id.tvUnitLabel;
      TextView tvUnitLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitLabel == null) {
        break missingId;
      }

      return new ActivitySosMessagesBinding((LinearLayout) rootView, btnBack, btnRefresh, main,
          progressSync, recyclerSosMessages, tvEmptyState, tvMessageCount, tvUnitLabel);
    }
    // This point is reached only through a break, so id names the first missing view, and the
    // lookups after it never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
