/*
 * Binds the QR printing screen from R.layout.activity_print_qr, whose root is a LinearLayout also
 * exposed as `main`. `inflate` loads the layout and passes the root to `bind`. `bind` resolves two
 * buttons, the QR count field, the back image, the preview list and a separate toolbar
 * LinearLayout by id, in that order. If all succeed it returns the binding. If any is missing it
 * throws `NullPointerException` naming the first id that was not found.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

/**
 * Holds only view references. It reads no text and sets no listeners, so the screen using it does
 * all the work with these views.
 */
public final class ActivityPrintQrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final Button btnShow;

  @NonNull
  public final EditText etQrCount;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvQrPreview;

  @NonNull
  public final LinearLayout toolbarLayout;

  /**
   * Private, so every instance comes from `bind` with all views present.
   */
  private ActivityPrintQrBinding(@NonNull LinearLayout rootView, @NonNull Button btnPrint,
      @NonNull Button btnShow, @NonNull EditText etQrCount, @NonNull ImageView ivBack,
      @NonNull LinearLayout main, @NonNull RecyclerView rvQrPreview,
      @NonNull LinearLayout toolbarLayout) {
    this.rootView = rootView;
    this.btnPrint = btnPrint;
    this.btnShow = btnShow;
    this.etQrCount = etQrCount;
    this.ivBack = ivBack;
    this.main = main;
    this.rvQrPreview = rvQrPreview;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` stays false so `bind` receives this layout's root rather than the parent.
    // Attaching is a separate `addView` call that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_print_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintQrBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out of this block with `id` set to that view's id, so the throw below
    // can name it.
    missingId: {
      id = R.id.btnPrint;
      Button btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btnShow;
      Button btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.etQrCount;
      EditText etQrCount = ViewBindings.findChildViewById(rootView, id);
      if (etQrCount == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // `main` is the root cast to LinearLayout, not a lookup. It is a different view from
      // `toolbarLayout`, which is also a LinearLayout but is found by id below.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rvQrPreview;
      RecyclerView rvQrPreview = ViewBindings.findChildViewById(rootView, id);
      if (rvQrPreview == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      LinearLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Reached only after all six lookups have succeeded.
      return new ActivityPrintQrBinding((LinearLayout) rootView, btnPrint, btnShow, etQrCount,
          ivBack, main, rvQrPreview, toolbarLayout);
    }
    // The message uses the full resource name of the failed lookup, e.g.
    // "com.lanrano.alerto_sos:id/etQrCount".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
