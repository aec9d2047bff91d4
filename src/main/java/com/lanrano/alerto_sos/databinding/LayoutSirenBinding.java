/*
 * Gives typed access to the views of the layout_siren layout, so callers need no id lookups of
 * their own. Both inflate overloads build the view tree and pass it to bind. bind checks that
 * every required child is present, then hands them all to the private constructor. bind can also
 * wrap a tree that was inflated elsewhere.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class LayoutSirenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioButton radio4;

  @NonNull
  public final RadioButton radio5;

  @NonNull
  public final RadioGroup rdgSiren;

  private LayoutSirenBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton radio1,
      @NonNull RadioButton radio2, @NonNull RadioButton radio3, @NonNull RadioButton radio4,
      @NonNull RadioButton radio5, @NonNull RadioGroup rdgSiren) {
    // Every reference is final and set only here, so the binding always points at the views found
    // during bind.
    this.rootView = rootView;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.radio5 = radio5;
    this.rdgSiren = rdgSiren;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSirenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSirenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attaching, so it returns the layout's own root rather than
    // the parent, which bind needs. It can still use the parent's layout parameters.
    View root = inflater.inflate(R.layout.layout_siren, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSirenBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.radio1;
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      RadioButton radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radio3;
      RadioButton radio3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.radio4;
      RadioButton radio4 = ViewBindings.findChildViewById(rootView, id);
      if (radio4 == null) {
        break missingId;
      }

      id = R.id.radio5;
      RadioButton radio5 = ViewBindings.findChildViewById(rootView, id);
      if (radio5 == null) {
        break missingId;
      }

      id = R.id.rdg_siren;
      RadioGroup rdgSiren = ViewBindings.findChildViewById(rootView, id);
      if (rdgSiren == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a ConstraintLayout; any other type fails with a
      // ClassCastException.
      return new LayoutSirenBinding((ConstraintLayout) rootView, radio1, radio2, radio3, radio4,
          radio5, rdgSiren);
    }
    // id still holds the value set just before the failed lookup. If radio1 and radio2 are found
    // but radio3 is not, the message names radio3, and radio4, radio5 and rdg_siren are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
