/*
 * Inflates or wraps the activity_women_help_line layout and holds its views in final fields, so
 * callers reach the app bar, toolbar, district and taluka spinners with their labels, the title
 * and the list without repeated id lookups. Both inflate overloads end in bind, which looks up
 * each child by id in a fixed order. It either builds the holder through the private constructor
 * or throws, naming the first id it could not find. The root view is stored twice, as rootView and
 * as main, so getRoot() and main return the same LinearLayout.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityWomenHelpLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView grouplist;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final Spinner spinnerDistrict;

  @NonNull
  public final Spinner spinnerTaluka;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtvDistrict;

  @NonNull
  public final TextView txtvTaluka;

  @NonNull
  public final TextView txtvTitle;

  private ActivityWomenHelpLineBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView grouplist,
      @NonNull LinearLayout main, @NonNull Spinner spinnerDistrict, @NonNull Spinner spinnerTaluka,
      @NonNull Toolbar toolbar, @NonNull TextView txtvDistrict, @NonNull TextView txtvTaluka,
      @NonNull TextView txtvTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.grouplist = grouplist;
    this.main = main;
    this.spinnerDistrict = spinnerDistrict;
    this.spinnerTaluka = spinnerTaluka;
    this.toolbar = toolbar;
    this.txtvDistrict = txtvDistrict;
    this.txtvTaluka = txtvTaluka;
    this.txtvTitle = txtvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWomenHelpLineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to derive layout params from, and nothing is
    // attached, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWomenHelpLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater and attaching is done by hand below, so parent only
    // supplies layout params here; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_women_help_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWomenHelpLineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so a break leaves id naming exactly the absent
    // view; later views are not checked, so with two absent views only the first is reported.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.grouplist;
      RecyclerView grouplist = ViewBindings.findChildViewById(rootView, id);
      if (grouplist == null) {
        break missingId;
      }

      // The root is not looked up; the cast throws ClassCastException if the layout's root is not
      // a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.spinner_district;
      Spinner spinnerDistrict = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDistrict == null) {
        break missingId;
      }

      id = R.id.spinner_taluka;
      Spinner spinnerTaluka = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTaluka == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtv_district;
      TextView txtvDistrict = ViewBindings.findChildViewById(rootView, id);
      if (txtvDistrict == null) {
        break missingId;
      }

      id = R.id.txtv_taluka;
      TextView txtvTaluka = ViewBindings.findChildViewById(rootView, id);
      if (txtvTaluka == null) {
        break missingId;
      }

      id = R.id.txtv_title;
      TextView txtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvTitle == null) {
        break missingId;
      }

      return new ActivityWomenHelpLineBinding((LinearLayout) rootView, appBarLayout, grouplist,
          main, spinnerDistrict, spinnerTaluka, toolbar, txtvDistrict, txtvTaluka, txtvTitle);
    }
    // Turns the numeric id into its full resource name, so a missing grouplist gives a message
    // ending in ":id/grouplist".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
