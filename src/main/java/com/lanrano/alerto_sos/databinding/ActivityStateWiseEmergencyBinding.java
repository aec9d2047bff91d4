/*
 * Gives typed access to the activity_state_wise_emergency layout: a LinearLayout root holding a
 * back image, a state spinner with its selected-state label, and three cards. bind checks six ids
 * in sequence and fails with the resource name of the first missing one. inflate builds the tree
 * and then calls bind, so both paths yield the same checked fields.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ActivityStateWiseEmergencyBinding implements ViewBinding {
  /**
   * Same object as main; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final CardView officialWebsiteCard;

  @NonNull
  public final CardView policeStationCard;

  @NonNull
  public final TextView selectedStateText;

  @NonNull
  public final Spinner stateSpinner;

  @NonNull
  public final CardView stolenMobileCard;

  private ActivityStateWiseEmergencyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBack, @NonNull LinearLayout main,
      @NonNull CardView officialWebsiteCard, @NonNull CardView policeStationCard,
      @NonNull TextView selectedStateText, @NonNull Spinner stateSpinner,
      @NonNull CardView stolenMobileCard) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.main = main;
    this.officialWebsiteCard = officialWebsiteCard;
    this.policeStationCard = policeStationCard;
    this.selectedStateText = selectedStateText;
    this.stateSpinner = stateSpinner;
    this.stolenMobileCard = stolenMobileCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStateWiseEmergencyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps default layout params instead of getting them from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStateWiseEmergencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching is left to the check below, so the
    // inflater returns the inflated root instead of parent. A null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_state_wise_emergency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStateWiseEmergencyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break on null leaves it naming the view that was not
    // found. For example, if stateSpinner is missing, the four views found before it are dropped
    // and the error names stateSpinner.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // The root serves as main. A root of another type throws ClassCastException here, after only
      // img_back has been checked.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.officialWebsiteCard;
      CardView officialWebsiteCard = ViewBindings.findChildViewById(rootView, id);
      if (officialWebsiteCard == null) {
        break missingId;
      }

      id = R.id.policeStationCard;
      CardView policeStationCard = ViewBindings.findChildViewById(rootView, id);
      if (policeStationCard == null) {
        break missingId;
      }

      id = R.id.selectedStateText;
      TextView selectedStateText = ViewBindings.findChildViewById(rootView, id);
      if (selectedStateText == null) {
        break missingId;
      }

      id = R.id.stateSpinner;
      Spinner stateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (stateSpinner == null) {
        break missingId;
      }

      id = R.id.stolenMobileCard;
      CardView stolenMobileCard = ViewBindings.findChildViewById(rootView, id);
      if (stolenMobileCard == null) {
        break missingId;
      }

      return new ActivityStateWiseEmergencyBinding((LinearLayout) rootView, imgBack, main,
          officialWebsiteCard, policeStationCard, selectedStateText, stateSpinner,
          stolenMobileCard);
    }
    // getResourceName yields the package-qualified name, so the message identifies the missing
    // view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
