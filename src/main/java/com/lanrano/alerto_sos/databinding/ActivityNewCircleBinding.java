/*
 * Binds the views of the activity_new_circle layout into one object, so callers reach each widget
 * through a typed field instead of repeated lookups. Either inflate overload builds the view tree
 * and hands its root to bind. bind looks up every required child by id, binds the nested bottom
 * sheet through that sheet's own binding class, and passes everything to the private constructor.
 * The binding holds only view references and keeps no other state, and each call to bind or
 * inflate yields a new instance over the given tree.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityNewCircleBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as main, because bind casts
   * rootView for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final LinearLayout bottomNavigationBar;

  /**
   * Not a view but the binding of the included bottom sheet, so its children are reached as fields
   * of this object.
   */
  @NonNull
  public final BottomSheetFamilyMembersNewBinding bottomSheet;

  @NonNull
  public final ImageButton btnAddCircle;

  @NonNull
  public final LinearLayout btnCheckIn;

  @NonNull
  public final ImageButton btnMenu;

  @NonNull
  public final ImageButton btnNotifications;

  @NonNull
  public final ImageButton btnSettings;

  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final ImageView btnSos;

  @NonNull
  public final ImageButton btnSwap;

  @NonNull
  public final FloatingActionButton fabMain;

  @NonNull
  public final LinearLayout layoutActionButtons;

  @NonNull
  public final LinearLayout layoutCall112;

  @NonNull
  public final LinearLayout layoutEmergency;

  @NonNull
  public final LinearLayout layoutFakeCall;

  @NonNull
  public final LinearLayout layoutSafe;

  @NonNull
  public final LinearLayout layoutSiren;

  @NonNull
  public final LinearLayout layoutTollFree;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final Spinner spinnerFamily;

  @NonNull
  public final TextView tvNotificationBadge;

  /**
   * Only bind calls this, after every lookup has succeeded, so each final field is non-null from
   * construction on and is never reassigned.
   */
  private ActivityNewCircleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerImage, @NonNull LinearLayout bottomNavigationBar,
      @NonNull BottomSheetFamilyMembersNewBinding bottomSheet, @NonNull ImageButton btnAddCircle,
      @NonNull LinearLayout btnCheckIn, @NonNull ImageButton btnMenu,
      @NonNull ImageButton btnNotifications, @NonNull ImageButton btnSettings,
      @NonNull ImageButton btnShare, @NonNull ImageView btnSos, @NonNull ImageButton btnSwap,
      @NonNull FloatingActionButton fabMain, @NonNull LinearLayout layoutActionButtons,
      @NonNull LinearLayout layoutCall112, @NonNull LinearLayout layoutEmergency,
      @NonNull LinearLayout layoutFakeCall, @NonNull LinearLayout layoutSafe,
      @NonNull LinearLayout layoutSiren, @NonNull LinearLayout layoutTollFree,
      @NonNull ConstraintLayout main, @NonNull Spinner spinnerFamily,
      @NonNull TextView tvNotificationBadge) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.bottomNavigationBar = bottomNavigationBar;
    this.bottomSheet = bottomSheet;
    this.btnAddCircle = btnAddCircle;
    this.btnCheckIn = btnCheckIn;
    this.btnMenu = btnMenu;
    this.btnNotifications = btnNotifications;
    this.btnSettings = btnSettings;
    this.btnShare = btnShare;
    this.btnSos = btnSos;
    this.btnSwap = btnSwap;
    this.fabMain = fabMain;
    this.layoutActionButtons = layoutActionButtons;
    this.layoutCall112 = layoutCall112;
    this.layoutEmergency = layoutEmergency;
    this.layoutFakeCall = layoutFakeCall;
    this.layoutSafe = layoutSafe;
    this.layoutSiren = layoutSiren;
    this.layoutTollFree = layoutTollFree;
    this.main = main;
    this.spinnerFamily = spinnerFamily;
    this.tvNotificationBadge = tvNotificationBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root gets no layout params from a container; the three-argument form
   * supplies them when a parent is known.
   */
  @NonNull
  public static ActivityNewCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the inflated root rather than the parent,
    // and bind receives the right view; with attachToParent true, parent must not be null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_new_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws only once the root is already inside
    // the parent.
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stops at the first one missing. For example,
   * if btn_menu is absent, id holds R.id.btn_menu when the block is left, and the error names that
   * resource. A view of another type under a listed id fails with ClassCastException at the
   * assignment.
   */
  @NonNull
  public static ActivityNewCircleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_bar;
      LinearLayout bottomNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationBar == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      // Found as a plain View because the included layout is wrapped by its own binding rather
      // than stored directly.
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      // Any exception from the included layout's bind is not caught here, so it leaves this method
      // without reaching the missing-id message.
      BottomSheetFamilyMembersNewBinding bindingBottomSheet = BottomSheetFamilyMembersNewBinding.bind(bottomSheet);

      id = R.id.btn_add_circle;
      ImageButton btnAddCircle = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCircle == null) {
        break missingId;
      }

      id = R.id.btn_check_in;
      LinearLayout btnCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckIn == null) {
        break missingId;
      }

      id = R.id.btn_menu;
      ImageButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btn_notifications;
      ImageButton btnNotifications = ViewBindings.findChildViewById(rootView, id);
      if (btnNotifications == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      ImageButton btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_sos;
      ImageView btnSos = ViewBindings.findChildViewById(rootView, id);
      if (btnSos == null) {
        break missingId;
      }

      id = R.id.btn_swap;
      ImageButton btnSwap = ViewBindings.findChildViewById(rootView, id);
      if (btnSwap == null) {
        break missingId;
      }

      id = R.id.fab_main;
      FloatingActionButton fabMain = ViewBindings.findChildViewById(rootView, id);
      if (fabMain == null) {
        break missingId;
      }

      id = R.id.layout_action_buttons;
      LinearLayout layoutActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionButtons == null) {
        break missingId;
      }

      id = R.id.layout_call_112;
      LinearLayout layoutCall112 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCall112 == null) {
        break missingId;
      }

      id = R.id.layout_emergency;
      LinearLayout layoutEmergency = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmergency == null) {
        break missingId;
      }

      id = R.id.layout_fake_Call;
      LinearLayout layoutFakeCall = ViewBindings.findChildViewById(rootView, id);
      if (layoutFakeCall == null) {
        break missingId;
      }

      id = R.id.layout_safe;
      LinearLayout layoutSafe = ViewBindings.findChildViewById(rootView, id);
      if (layoutSafe == null) {
        break missingId;
      }

      id = R.id.layout_siren;
      LinearLayout layoutSiren = ViewBindings.findChildViewById(rootView, id);
      if (layoutSiren == null) {
        break missingId;
      }

      id = R.id.layout_toll_free;
      LinearLayout layoutTollFree = ViewBindings.findChildViewById(rootView, id);
      if (layoutTollFree == null) {
        break missingId;
      }

      // The root itself is main, so this step needs no lookup and leaves id unchanged; a root that
      // is not a ConstraintLayout throws ClassCastException instead.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.spinner_family;
      Spinner spinnerFamily = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFamily == null) {
        break missingId;
      }

      id = R.id.tv_notification_badge;
      TextView tvNotificationBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationBadge == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; on any failure no ActivityNewCircleBinding is
      // created.
      return new ActivityNewCircleBinding((ConstraintLayout) rootView, bannerImage,
          bottomNavigationBar, bindingBottomSheet, btnAddCircle, btnCheckIn, btnMenu,
          btnNotifications, btnSettings, btnShare, btnSos, btnSwap, fabMain, layoutActionButtons,
          layoutCall112, layoutEmergency, layoutFakeCall, layoutSafe, layoutSiren, layoutTollFree,
          main, spinnerFamily, tvNotificationBadge);
    }
    // Reached only through a break, when id is the first missing view's id; getResourceName turns
    // it into a readable name such as com.lanrano.alerto_sos:id/btn_menu.
    String missingId = rootView.getResources().getResourceName(id);
    // The absence surfaces as an exception carrying the resource name, never as a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
