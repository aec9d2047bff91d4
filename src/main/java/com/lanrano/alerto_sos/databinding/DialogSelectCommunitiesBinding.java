/*
 * Holds the views of the dialog_select_communities layout: a title, a community list, and cancel
 * and send-emergency-call buttons. inflate creates the tree from the layout resource and passes
 * the root to bind, which finds the four children in a fixed order and stops at the first missing
 * one. The fields are final and set once in the private constructor, so a binding exists only
 * after every lookup succeeded.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class DialogSelectCommunitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonSendEmergencyCall;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final RecyclerView recyclerCommunities;

  private DialogSelectCommunitiesBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonSendEmergencyCall,
      @NonNull TextView dialogTitle, @NonNull RecyclerView recyclerCommunities) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonSendEmergencyCall = buttonSendEmergencyCall;
    this.dialogTitle = dialogTitle;
    this.recyclerCommunities = recyclerCommunities;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectCommunitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result is a detached tree that
    // the caller must place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCommunitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_communities, parent, false);
    if (attachToParent) {
      // parent is dereferenced only here, so a null parent is accepted as long as attachToParent
      // is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCommunitiesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // Lookups run in field order: button_cancel, button_send_emergency_call, dialog_title,
      // recycler_communities; with only dialog_title missing, id equals R.id.dialog_title at the
      // break and the error names it.
      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_send_emergency_call;
      Button buttonSendEmergencyCall = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendEmergencyCall == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.recycler_communities;
      RecyclerView recyclerCommunities = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCommunities == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level element to be a LinearLayout.
      return new DialogSelectCommunitiesBinding((LinearLayout) rootView, buttonCancel,
          buttonSendEmergencyCall, dialogTitle, recyclerCommunities);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
