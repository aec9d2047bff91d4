/*
 * Binds the views of the fragment_child_list layout to typed fields so callers reach them without
 * repeated findViewById calls. Either inflate overload builds the view tree from the layout and
 * hands its root to bind, which looks up seven required children by id and builds the holder. bind
 * can also be called directly on a tree inflated elsewhere. A missing child makes bind throw
 * instead of returning a partly filled object, so every public field is non-null once construction
 * succeeds.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class FragmentChildListBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the passed view to
   * NestedScrollView, so a tree whose root has another type fails with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnGetStat;

  @NonNull
  public final LinearLayout layoutDates;

  @NonNull
  public final RecyclerView recyclerApps;

  @NonNull
  public final Spinner spinnerStatType;

  @NonNull
  public final TextView txtvFromDate;

  @NonNull
  public final TextView txtvNameNumber;

  @NonNull
  public final TextView txtvToDate;

  /**
   * Private, so instances come only from bind, after all seven lookups have succeeded.
   */
  private FragmentChildListBinding(@NonNull NestedScrollView rootView, @NonNull Button btnGetStat,
      @NonNull LinearLayout layoutDates, @NonNull RecyclerView recyclerApps,
      @NonNull Spinner spinnerStatType, @NonNull TextView txtvFromDate,
      @NonNull TextView txtvNameNumber, @NonNull TextView txtvToDate) {
    this.rootView = rootView;
    this.btnGetStat = btnGetStat;
    this.layoutDates = layoutDates;
    this.recyclerApps = recyclerApps;
    this.spinnerStatType = spinnerStatType;
    this.txtvFromDate = txtvFromDate;
    this.txtvNameNumber = txtvNameNumber;
    this.txtvToDate = txtvToDate;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChildListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true, because LayoutInflater would then return
    // the parent instead of the layout root; attaching is done by hand below, while passing parent
    // still lets the inflater build layout parameters from it.
    View root = inflater.inflate(R.layout.fragment_child_list, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with null this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChildListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first missing
    // view's id in the order listed and skips the remaining checks. Example: if btn_getStat exists
    // but layout_dates does not, id is R.id.layout_dates when control leaves the block.
    missingId: {
      id = R.id.btn_getStat;
      Button btnGetStat = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStat == null) {
        break missingId;
      }

      id = R.id.layout_dates;
      LinearLayout layoutDates = ViewBindings.findChildViewById(rootView, id);
      if (layoutDates == null) {
        break missingId;
      }

      id = R.id.recycler_apps;
      RecyclerView recyclerApps = ViewBindings.findChildViewById(rootView, id);
      if (recyclerApps == null) {
        break missingId;
      }

      id = R.id.spinner_stat_type;
      Spinner spinnerStatType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerStatType == null) {
        break missingId;
      }

      id = R.id.txtv_from_date;
      TextView txtvFromDate = ViewBindings.findChildViewById(rootView, id);
      if (txtvFromDate == null) {
        break missingId;
      }

      id = R.id.txtv_name_number;
      TextView txtvNameNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtvNameNumber == null) {
        break missingId;
      }

      id = R.id.txtv_to_date;
      TextView txtvToDate = ViewBindings.findChildViewById(rootView, id);
      if (txtvToDate == null) {
        break missingId;
      }

      return new FragmentChildListBinding((NestedScrollView) rootView, btnGetStat, layoutDates,
          recyclerApps, spinnerStatType, txtvFromDate, txtvNameNumber, txtvToDate);
    }
    // Reached only through a break, since the block ends in a return; the numeric id is turned
    // into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
