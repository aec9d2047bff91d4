/*
 * Gives typed access to the alarm list screen: the app bar, toolbar, add-alarm button, heading
 * text, a child spinner, a parent layout and the RecyclerView that lists alarms. Unlike the other
 * bindings, its root is a ConstraintLayout. The inflate overloads build
 * R.layout.activity_alarm_list and pass the root to bind. Bind checks the seven children in order,
 * takes the root by cast, and builds the binding only when every lookup succeeds; otherwise it
 * throws with the missing id's name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public final class ActivityAlarmListBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout, because bind casts the root to that type twice: once for this
   * field and once for main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton fragmentListalarmsAddAlarm;

  @NonNull
  public final TextView fragmentListalarmsMyAlarms;

  /**
   * The list view only; its adapter and layout manager are not set here and must be supplied by
   * the code using the binding.
   */
  @NonNull
  public final RecyclerView fragmentListalarmsRecylerView;

  @NonNull
  public final LinearLayout layoutParent;

  /**
   * Same object as rootView, published under the root's own id.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final Spinner spinnerChild;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so every instance comes from bind with all nine references already checked for null.
   */
  private ActivityAlarmListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton fragmentListalarmsAddAlarm,
      @NonNull TextView fragmentListalarmsMyAlarms,
      @NonNull RecyclerView fragmentListalarmsRecylerView, @NonNull LinearLayout layoutParent,
      @NonNull ConstraintLayout main, @NonNull Spinner spinnerChild, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fragmentListalarmsAddAlarm = fragmentListalarmsAddAlarm;
    this.fragmentListalarmsMyAlarms = fragmentListalarmsMyAlarms;
    this.fragmentListalarmsRecylerView = fragmentListalarmsRecylerView;
    this.layoutParent = layoutParent;
    this.main = main;
    this.spinnerChild = spinnerChild;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the ConstraintLayout root rather than the
    // parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.activity_alarm_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true would fail at this call, so the two arguments must
      // agree.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The id is written before each search, so a break leaves the id of the view that was not
    // found.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Ids such as fragment_listalarms_addAlarm map to camel-case fields by dropping the
      // underscores and capitalising the next letter.
      id = R.id.fragment_listalarms_addAlarm;
      MaterialButton fragmentListalarmsAddAlarm = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListalarmsAddAlarm == null) {
        break missingId;
      }

      id = R.id.fragment_listalarms_myAlarms;
      TextView fragmentListalarmsMyAlarms = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListalarmsMyAlarms == null) {
        break missingId;
      }

      id = R.id.fragment_listalarms_recylerView;
      RecyclerView fragmentListalarmsRecylerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListalarmsRecylerView == null) {
        break missingId;
      }

      id = R.id.layout_parent;
      LinearLayout layoutParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutParent == null) {
        break missingId;
      }

      // The root is not among the views the child lookup searches, so it is cast directly instead
      // of being looked up.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.spinner_child;
      Spinner spinnerChild = ViewBindings.findChildViewById(rootView, id);
      if (spinnerChild == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only when all seven child lookups returned views.
      return new ActivityAlarmListBinding((ConstraintLayout) rootView, appBarLayout,
          fragmentListalarmsAddAlarm, fragmentListalarmsMyAlarms, fragmentListalarmsRecylerView,
          layoutParent, main, spinnerChild, toolbar);
    }
    // For example, if spinner_child were absent, the first five lookups would succeed, id would
    // hold R.id.spinner_child, and the message would end in id/spinner_child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
