/*
 * Wraps the updated_bottom_sheet_sos layout, whose root is a scroll view holding a create button,
 * a card, a recycler view and a title text view. inflate builds the tree and passes it to bind,
 * which checks the required children in order. It either returns a binding with all of them or
 * throws naming the first id that is absent.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class UpdatedBottomSheetSosBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button buttonCreateNow;

  @NonNull
  public final CardView layoutAddCloseCircle;

  @NonNull
  public final RecyclerView recyclerViewCircle;

  /**
   * Holds the same object as rootView, because bind takes it from the root instead of looking it
   * up.
   */
  @NonNull
  public final NestedScrollView standardBottomSheet;

  @NonNull
  public final TextView textViewCloseCircleTitle;

  private UpdatedBottomSheetSosBinding(@NonNull NestedScrollView rootView,
      @NonNull Button buttonCreateNow, @NonNull CardView layoutAddCloseCircle,
      @NonNull RecyclerView recyclerViewCircle, @NonNull NestedScrollView standardBottomSheet,
      @NonNull TextView textViewCloseCircleTitle) {
    this.rootView = rootView;
    this.buttonCreateNow = buttonCreateNow;
    this.layoutAddCloseCircle = layoutAddCloseCircle;
    this.recyclerViewCircle = recyclerViewCircle;
    this.standardBottomSheet = standardBottomSheet;
    this.textViewCloseCircleTitle = textViewCloseCircleTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdatedBottomSheetSosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdatedBottomSheetSosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that addView alone does the attaching, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.updated_bottom_sheet_sos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdatedBottomSheetSosBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups go in order and end at the first missing child, so only one id is ever reported.
      id = R.id.buttonCreateNow;
      Button buttonCreateNow = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateNow == null) {
        break missingId;
      }

      id = R.id.layout_Add_close_circle;
      CardView layoutAddCloseCircle = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddCloseCircle == null) {
        break missingId;
      }

      id = R.id.recycler_View_circle;
      RecyclerView recyclerViewCircle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCircle == null) {
        break missingId;
      }

      // The root itself fills this field, so no lookup is made, id is left unchanged, and this
      // step cannot fail. A root that is not a NestedScrollView throws ClassCastException here
      // rather than reaching the error below.
      NestedScrollView standardBottomSheet = (NestedScrollView) rootView;

      // This check still runs after the root step, so a missing title throws with
      // textViewCloseCircleTitle as its id.
      id = R.id.textViewCloseCircleTitle;
      TextView textViewCloseCircleTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCloseCircleTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as standardBottomSheet, so both fields
      // hold the same object.
      return new UpdatedBottomSheetSosBinding((NestedScrollView) rootView, buttonCreateNow,
          layoutAddCloseCircle, recyclerViewCircle, standardBottomSheet, textViewCloseCircleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
