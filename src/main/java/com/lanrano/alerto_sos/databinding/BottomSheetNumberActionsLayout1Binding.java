/*
 * Binds the views of the bottom_sheet_number_actions_layout1 layout to typed final fields: three
 * ImageViews and three LinearLayouts for call, message and WhatsApp message. inflate creates the
 * view tree and passes its root to bind. bind finds all six children in a fixed order, throwing
 * for the first one missing, and casts the root to LinearLayout only after all are found.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class BottomSheetNumberActionsLayout1Binding implements ViewBinding {
  /**
   * The view given to bind. It is not looked up, so no field exposes it except getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each view field is set once by the constructor and is non-null, because bind throws rather
   * than build a partial object.
   */
  @NonNull
  public final ImageView imgvCall;

  @NonNull
  public final ImageView imgvMessage;

  @NonNull
  public final ImageView imgvWhatsappMsg;

  @NonNull
  public final LinearLayout layoutCall;

  @NonNull
  public final LinearLayout layoutMessage;

  @NonNull
  public final LinearLayout layoutWhatsappMsg;

  /**
   * Private, so bind is the only caller. Three ImageView and three LinearLayout parameters share
   * types, so the argument order in bind must match this order exactly.
   */
  private BottomSheetNumberActionsLayout1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgvCall, @NonNull ImageView imgvMessage,
      @NonNull ImageView imgvWhatsappMsg, @NonNull LinearLayout layoutCall,
      @NonNull LinearLayout layoutMessage, @NonNull LinearLayout layoutWhatsappMsg) {
    this.rootView = rootView;
    this.imgvCall = imgvCall;
    this.imgvMessage = imgvMessage;
    this.imgvWhatsappMsg = imgvWhatsappMsg;
    this.layoutCall = layoutCall;
    this.layoutMessage = layoutMessage;
    this.layoutWhatsappMsg = layoutWhatsappMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetNumberActionsLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetNumberActionsLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the returned view is the layout root that bind needs; the parent
    // only contributes layout parameters.
    View root = inflater.inflate(R.layout.bottom_sheet_number_actions_layout1, parent, false);
    // Requires a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetNumberActionsLayout1Binding bind(@NonNull View rootView) {
    int id;
    // All three images are looked up before any layout. A missing layout_call is therefore
    // reported only when imgv_call, imgv_message and imgv_whatsapp_msg were all found.
    missingId: {
      id = R.id.imgv_call;
      // Null means no descendant of rootView has this id. A view with the id but a different class
      // fails on the assignment with ClassCastException instead.
      ImageView imgvCall = ViewBindings.findChildViewById(rootView, id);
      if (imgvCall == null) {
        break missingId;
      }

      id = R.id.imgv_message;
      ImageView imgvMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgvMessage == null) {
        break missingId;
      }

      id = R.id.imgv_whatsapp_msg;
      ImageView imgvWhatsappMsg = ViewBindings.findChildViewById(rootView, id);
      if (imgvWhatsappMsg == null) {
        break missingId;
      }

      id = R.id.layout_call;
      LinearLayout layoutCall = ViewBindings.findChildViewById(rootView, id);
      if (layoutCall == null) {
        break missingId;
      }

      id = R.id.layout_message;
      LinearLayout layoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessage == null) {
        break missingId;
      }

      id = R.id.layout_whatsapp_msg;
      LinearLayout layoutWhatsappMsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutWhatsappMsg == null) {
        break missingId;
      }

      // Reached only after six successful lookups. The root cast to LinearLayout happens here, so
      // a wrong root type shows up only when no child is missing.
      return new BottomSheetNumberActionsLayout1Binding((LinearLayout) rootView, imgvCall,
          imgvMessage, imgvWhatsappMsg, layoutCall, layoutMessage, layoutWhatsappMsg);
    }
    // id still holds the failed lookup. A missing imgv_message, for example, gives a message
    // ending in ":id/imgv_message".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
