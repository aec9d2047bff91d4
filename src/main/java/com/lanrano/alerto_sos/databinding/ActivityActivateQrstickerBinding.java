/*
 * Holds typed references to the views of the activity_activate_qrsticker layout: three cards and
 * two image views found by ID, plus the LinearLayout root itself. inflate creates the layout and
 * passes its root to bind, which can also be called directly on an already inflated view. bind
 * checks the five lookups in order and throws on the first one missing, so a built instance always
 * has every field set.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ActivityActivateQrstickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardAutoRikshawQr;

  @NonNull
  public final CardView cardBillGeneration;

  @NonNull
  public final CardView cardVehicleQr;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout main;

  private ActivityActivateQrstickerBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardAutoRikshawQr, @NonNull CardView cardBillGeneration,
      @NonNull CardView cardVehicleQr, @NonNull ImageView ivBack, @NonNull ImageView ivRefresh,
      @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.cardAutoRikshawQr = cardAutoRikshawQr;
    this.cardBillGeneration = cardBillGeneration;
    this.cardVehicleQr = cardVehicleQr;
    this.ivBack = ivBack;
    this.ivRefresh = ivRefresh;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivateQrstickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root view is returned detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivateQrstickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards keeps the returned view the layout root;
    // with attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_activate_qrsticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivateQrstickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path while id still
    // names the view that was not found.
    missingId: {
      id = R.id.cardAutoRikshawQr;
      CardView cardAutoRikshawQr = ViewBindings.findChildViewById(rootView, id);
      if (cardAutoRikshawQr == null) {
        break missingId;
      }

      id = R.id.cardBillGeneration;
      CardView cardBillGeneration = ViewBindings.findChildViewById(rootView, id);
      if (cardBillGeneration == null) {
        break missingId;
      }

      id = R.id.cardVehicleQr;
      CardView cardVehicleQr = ViewBindings.findChildViewById(rootView, id);
      if (cardVehicleQr == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      // main is not searched for; it is the root view cast to LinearLayout, so the main field and
      // getRoot() return the same object.
      LinearLayout main = (LinearLayout) rootView;

      return new ActivityActivateQrstickerBinding((LinearLayout) rootView, cardAutoRikshawQr,
          cardBillGeneration, cardVehicleQr, ivBack, ivRefresh, main);
    }
    // The resource name of the last ID tried goes into the message, so a layout missing, for
    // example, ivRefresh is reported by that view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
