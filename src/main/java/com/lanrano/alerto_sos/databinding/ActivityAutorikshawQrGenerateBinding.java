/*
 * Gives typed references to the views of R.layout.activity_autorikshaw_qr_generate. The inflate
 * overloads load the layout and hand its root to bind. bind requires the root to be a
 * RelativeLayout and every listed descendant to be present with a matching type. On the first
 * absent view it throws a NullPointerException carrying that view's resource name. A successful
 * bind returns an instance whose public final fields, along with getRoot(), keep referring to
 * those views.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ActivityAutorikshawQrGenerateBinding implements ViewBinding {
  /**
   * This is the RelativeLayout passed to bind. The main field holds the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGenerate;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final EditText etVehicleDesc;

  @NonNull
  public final EditText etVehicleNo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivQrCode;

  /**
   * This LinearLayout is required at bind time like every other field, whatever visibility the
   * layout gives it.
   */
  @NonNull
  public final LinearLayout llQrResult;

  /**
   * Filled by casting the root, not by a lookup, so it always equals getRoot().
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioButton rb3Wheeler;

  @NonNull
  public final RadioButton rb4Wheeler;

  @NonNull
  public final RadioButton rbAutoRickshaw;

  @NonNull
  public final RadioButton rbOther;

  @NonNull
  public final RadioButton rbShopkeeper;

  /**
   * The RadioGroup and the five RadioButtons are each looked up separately from rootView. bind
   * does not check that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup rgQrPocketType;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView tvQrId;

  /**
   * Private, so bind is the only way to create an instance. bind calls it only once all seventeen
   * lookups have returned non-null views.
   */
  private ActivityAutorikshawQrGenerateBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnGenerate, @NonNull Button btnPrint, @NonNull EditText etVehicleDesc,
      @NonNull EditText etVehicleNo, @NonNull ImageView ivBack, @NonNull ImageView ivInfo,
      @NonNull ImageView ivQrCode, @NonNull LinearLayout llQrResult, @NonNull RelativeLayout main,
      @NonNull ProgressBar progressBar, @NonNull RadioButton rb3Wheeler,
      @NonNull RadioButton rb4Wheeler, @NonNull RadioButton rbAutoRickshaw,
      @NonNull RadioButton rbOther, @NonNull RadioButton rbShopkeeper,
      @NonNull RadioGroup rgQrPocketType, @NonNull RelativeLayout rlToolbar,
      @NonNull TextView tvQrId) {
    this.rootView = rootView;
    this.btnGenerate = btnGenerate;
    this.btnPrint = btnPrint;
    this.etVehicleDesc = etVehicleDesc;
    this.etVehicleNo = etVehicleNo;
    this.ivBack = ivBack;
    this.ivInfo = ivInfo;
    this.ivQrCode = ivQrCode;
    this.llQrResult = llQrResult;
    this.main = main;
    this.progressBar = progressBar;
    this.rb3Wheeler = rb3Wheeler;
    this.rb4Wheeler = rb4Wheeler;
    this.rbAutoRickshaw = rbAutoRickshaw;
    this.rbOther = rbOther;
    this.rbShopkeeper = rbShopkeeper;
    this.rgQrPocketType = rgQrPocketType;
    this.rlToolbar = rlToolbar;
    this.tvQrId = tvQrId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutorikshawQrGenerateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutorikshawQrGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view. parent, when given, still produces the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_autorikshaw_qr_generate, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent would call addView on null, so a parent must
      // accompany attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutorikshawQrGenerateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so a break leaves id set to the first view not
    // found. If rbOther is absent, the twelve lookups before it and the RelativeLayout cast
    // succeed, then id = R.id.rbOther, and rbShopkeeper, rgQrPocketType, rlToolbar and tvQrId are
    // never checked.
    missingId: {
      id = R.id.btnGenerate;
      Button btnGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
        break missingId;
      }

      id = R.id.btnPrint;
      Button btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.etVehicleDesc;
      EditText etVehicleDesc = ViewBindings.findChildViewById(rootView, id);
      if (etVehicleDesc == null) {
        break missingId;
      }

      id = R.id.etVehicleNo;
      EditText etVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (etVehicleNo == null) {
        break missingId;
      }

      // R.id.ivBack is also looked up by ActivityAutorickshawQrListBinding. The search is limited
      // to views under this rootView, so the same id in another layout does not interfere.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.llQrResult;
      LinearLayout llQrResult = ViewBindings.findChildViewById(rootView, id);
      if (llQrResult == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout. This comes after the first
      // eight lookups have passed.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rb3Wheeler;
      RadioButton rb3Wheeler = ViewBindings.findChildViewById(rootView, id);
      if (rb3Wheeler == null) {
        break missingId;
      }

      id = R.id.rb4Wheeler;
      RadioButton rb4Wheeler = ViewBindings.findChildViewById(rootView, id);
      if (rb4Wheeler == null) {
        break missingId;
      }

      id = R.id.rbAutoRickshaw;
      RadioButton rbAutoRickshaw = ViewBindings.findChildViewById(rootView, id);
      if (rbAutoRickshaw == null) {
        break missingId;
      }

      id = R.id.rbOther;
      RadioButton rbOther = ViewBindings.findChildViewById(rootView, id);
      if (rbOther == null) {
        break missingId;
      }

      id = R.id.rbShopkeeper;
      RadioButton rbShopkeeper = ViewBindings.findChildViewById(rootView, id);
      if (rbShopkeeper == null) {
        break missingId;
      }

      id = R.id.rgQrPocketType;
      RadioGroup rgQrPocketType = ViewBindings.findChildViewById(rootView, id);
      if (rgQrPocketType == null) {
        break missingId;
      }

      id = R.id.rlToolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.tvQrId;
      TextView tvQrId = ViewBindings.findChildViewById(rootView, id);
      if (tvQrId == null) {
        break missingId;
      }

      // Every check has passed. rootView is cast once more for the first argument, making it the
      // same object as main.
      return new ActivityAutorikshawQrGenerateBinding((RelativeLayout) rootView, btnGenerate,
          btnPrint, etVehicleDesc, etVehicleNo, ivBack, ivInfo, ivQrCode, llQrResult, main,
          progressBar, rb3Wheeler, rb4Wheeler, rbAutoRickshaw, rbOther, rbShopkeeper, rgQrPocketType,
          rlToolbar, tvQrId);
    }
    // The message carries the resource name, such as "com.lanrano.alerto_sos:id/tvQrId", so a
    // renamed or deleted id in the layout is easy to trace.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id reaches the message, because control leaves the lookup block at
    // the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
