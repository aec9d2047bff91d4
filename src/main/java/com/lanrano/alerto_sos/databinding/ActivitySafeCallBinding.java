/*
 * Holds typed references to the views of the activity_safe_call layout, so callers can reach them
 * without looking each one up again. inflate builds the view tree from that layout and passes its
 * root to bind. bind looks up twenty-eight required views by id in a fixed order and hands them,
 * with the root, to the private constructor. If any lookup comes back empty, bind stops at that id
 * and throws a NullPointerException naming it, so bind never builds an instance with a missing
 * view. The root and every field are assigned once and never change afterwards.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. The class is final and
 * its constructor private, which leaves bind, called directly or through inflate, as the only way
 * to create one.
 */
public final class ActivitySafeCallBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout. It is private and exposed only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final MaterialButton btnAlertReminder;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final MaterialButton btnConfirmSafe;

  @NonNull
  public final CardView btnIAmSafe;

  @NonNull
  public final CardView cardCheckin;

  @NonNull
  public final CardView cardHero;

  @NonNull
  public final CardView cardMessage;

  @NonNull
  public final Chip chip15min;

  @NonNull
  public final Chip chip1hr;

  @NonNull
  public final Chip chip2hr;

  @NonNull
  public final Chip chip30min;

  @NonNull
  public final Chip chip3hr;

  @NonNull
  public final Chip chip4hr;

  @NonNull
  public final Chip chip5hr;

  @NonNull
  public final Chip chip6hr;

  @NonNull
  public final Chip chip7hr;

  @NonNull
  public final Chip chipCustom;

  /**
   * The chips above are bound one by one as well as through this group. bind checks each chip
   * separately, so taking one chip out of the layout makes bind fail even while the group is still
   * present.
   */
  @NonNull
  public final ChipGroup chipGroupTime;

  @NonNull
  public final TextInputEditText etMessage;

  @NonNull
  public final ImageView imgRemove;

  /**
   * Unlike the root, this view comes from an id lookup in bind rather than a cast of rootView. The
   * layout must therefore contain a view with the id main among the views searched, or binding
   * fails.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout statusRow;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView txtCheckin;

  @NonNull
  public final TextView txtSelectedTime;

  @NonNull
  public final TextView txtSkip;

  @NonNull
  public final TextView txtThankyou;

  /**
   * Only bind calls this, after every lookup has succeeded. The argument order in bind's new
   * expression must match this parameter list: many parameters share a type, such as the ten Chip
   * parameters, so a swap would still compile and bind the wrong view.
   */
  private ActivitySafeCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull MaterialButton btnAlertReminder,
      @NonNull ImageButton btnBack, @NonNull MaterialButton btnConfirmSafe,
      @NonNull CardView btnIAmSafe, @NonNull CardView cardCheckin, @NonNull CardView cardHero,
      @NonNull CardView cardMessage, @NonNull Chip chip15min, @NonNull Chip chip1hr,
      @NonNull Chip chip2hr, @NonNull Chip chip30min, @NonNull Chip chip3hr, @NonNull Chip chip4hr,
      @NonNull Chip chip5hr, @NonNull Chip chip6hr, @NonNull Chip chip7hr, @NonNull Chip chipCustom,
      @NonNull ChipGroup chipGroupTime, @NonNull TextInputEditText etMessage,
      @NonNull ImageView imgRemove, @NonNull ConstraintLayout main, @NonNull LinearLayout statusRow,
      @NonNull LinearLayout topBar, @NonNull TextView txtCheckin, @NonNull TextView txtSelectedTime,
      @NonNull TextView txtSkip, @NonNull TextView txtThankyou) {
    // Every field is final and assigned once here. To point the binding at another view tree, call
    // bind again and get a new instance.
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnAlertReminder = btnAlertReminder;
    this.btnBack = btnBack;
    this.btnConfirmSafe = btnConfirmSafe;
    this.btnIAmSafe = btnIAmSafe;
    this.cardCheckin = cardCheckin;
    this.cardHero = cardHero;
    this.cardMessage = cardMessage;
    this.chip15min = chip15min;
    this.chip1hr = chip1hr;
    this.chip2hr = chip2hr;
    this.chip30min = chip30min;
    this.chip3hr = chip3hr;
    this.chip4hr = chip4hr;
    this.chip5hr = chip5hr;
    this.chip6hr = chip6hr;
    this.chip7hr = chip7hr;
    this.chipCustom = chipCustom;
    this.chipGroupTime = chipGroupTime;
    this.etMessage = etMessage;
    this.imgRemove = imgRemove;
    this.main = main;
    this.statusRow = statusRow;
    this.topBar = topBar;
    this.txtCheckin = txtCheckin;
    this.txtSelectedTime = txtSelectedTime;
    this.txtSkip = txtSkip;
    this.txtThankyou = txtThankyou;
  }

  /**
   * Returns the view that was passed to bind, typed as ConstraintLayout. The narrower return type
   * lets callers use layout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params generated
   * from a parent.
   */
  @NonNull
  public static ActivitySafeCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafeCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root rather
    // than the parent. Passing parent still lets the root's layout params be generated from it.
    View root = inflater.inflate(R.layout.activity_safe_call, parent, false);
    // Attaching is done by hand after inflation. With attachToParent true, parent must be
    // non-null, or the addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the new tree at once, so a layout lacking any required id fails here, at
    // inflation time.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one built by inflate. The root must be a ConstraintLayout, or
   * the cast in the final constructor call throws ClassCastException; that cast runs only after
   * all lookups have passed.
   */
  @NonNull
  public static ActivitySafeCallBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block lets every failed lookup jump to the one error path below while id still
    // holds the id that failed. Control never leaves the block normally, because its last
    // statement returns.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the error names the
      // earliest. For example, with both chip_2hr and txt_skip absent, the message reports
      // chip_2hr and txt_skip is never checked.
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_alert_reminder;
      MaterialButton btnAlertReminder = ViewBindings.findChildViewById(rootView, id);
      if (btnAlertReminder == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_confirm_safe;
      MaterialButton btnConfirmSafe = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmSafe == null) {
        break missingId;
      }

      id = R.id.btn_i_am_safe;
      CardView btnIAmSafe = ViewBindings.findChildViewById(rootView, id);
      if (btnIAmSafe == null) {
        break missingId;
      }

      id = R.id.card_checkin;
      CardView cardCheckin = ViewBindings.findChildViewById(rootView, id);
      if (cardCheckin == null) {
        break missingId;
      }

      id = R.id.card_hero;
      CardView cardHero = ViewBindings.findChildViewById(rootView, id);
      if (cardHero == null) {
        break missingId;
      }

      id = R.id.card_message;
      CardView cardMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardMessage == null) {
        break missingId;
      }

      id = R.id.chip_15min;
      Chip chip15min = ViewBindings.findChildViewById(rootView, id);
      if (chip15min == null) {
        break missingId;
      }

      id = R.id.chip_1hr;
      Chip chip1hr = ViewBindings.findChildViewById(rootView, id);
      if (chip1hr == null) {
        break missingId;
      }

      id = R.id.chip_2hr;
      Chip chip2hr = ViewBindings.findChildViewById(rootView, id);
      if (chip2hr == null) {
        break missingId;
      }

      id = R.id.chip_30min;
      Chip chip30min = ViewBindings.findChildViewById(rootView, id);
      if (chip30min == null) {
        break missingId;
      }

      id = R.id.chip_3hr;
      Chip chip3hr = ViewBindings.findChildViewById(rootView, id);
      if (chip3hr == null) {
        break missingId;
      }

      id = R.id.chip_4hr;
      Chip chip4hr = ViewBindings.findChildViewById(rootView, id);
      if (chip4hr == null) {
        break missingId;
      }

      id = R.id.chip_5hr;
      Chip chip5hr = ViewBindings.findChildViewById(rootView, id);
      if (chip5hr == null) {
        break missingId;
      }

      id = R.id.chip_6hr;
      Chip chip6hr = ViewBindings.findChildViewById(rootView, id);
      if (chip6hr == null) {
        break missingId;
      }

      id = R.id.chip_7hr;
      Chip chip7hr = ViewBindings.findChildViewById(rootView, id);
      if (chip7hr == null) {
        break missingId;
      }

      id = R.id.chip_custom;
      Chip chipCustom = ViewBindings.findChildViewById(rootView, id);
      if (chipCustom == null) {
        break missingId;
      }

      id = R.id.chip_group_time;
      ChipGroup chipGroupTime = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupTime == null) {
        break missingId;
      }

      id = R.id.et_message;
      TextInputEditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.img_remove;
      ImageView imgRemove = ViewBindings.findChildViewById(rootView, id);
      if (imgRemove == null) {
        break missingId;
      }

      id = R.id.main;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.status_row;
      LinearLayout statusRow = ViewBindings.findChildViewById(rootView, id);
      if (statusRow == null) {
        break missingId;
      }

      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.txt_checkin;
      TextView txtCheckin = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckin == null) {
        break missingId;
      }

      id = R.id.txt_selected_time;
      TextView txtSelectedTime = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedTime == null) {
        break missingId;
      }

      id = R.id.txt_skip;
      TextView txtSkip = ViewBindings.findChildViewById(rootView, id);
      if (txtSkip == null) {
        break missingId;
      }

      id = R.id.txt_thankyou;
      TextView txtThankyou = ViewBindings.findChildViewById(rootView, id);
      if (txtThankyou == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups found a view. The cast of rootView here is the
      // only check of the root's type.
      return new ActivitySafeCallBinding((ConstraintLayout) rootView, bottomLayout,
          btnAlertReminder, btnBack, btnConfirmSafe, btnIAmSafe, cardCheckin, cardHero, cardMessage,
          chip15min, chip1hr, chip2hr, chip30min, chip3hr, chip4hr, chip5hr, chip6hr, chip7hr,
          chipCustom, chipGroupTime, etMessage, imgRemove, main, statusRow, topBar, txtCheckin,
          txtSelectedTime, txtSkip, txtThankyou);
    }
    // getResourceName turns the int id into its full package:type/entry name so the message can be
    // read. It throws Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull contract. For a missing back button
    // the message reads "Missing required view with ID: com.lanrano.alerto_sos:id/btn_back".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
