/*
 * Binds the item_parenting_coach layout, a CardView root holding seven child views, including a
 * CircleImageView from the de.hdodenhof circleimageview library for ivCoachImage. inflate creates
 * the tree and passes it to bind. bind checks btnRequestWebinar, btnWebsite, child_present,
 * ivCoachImage, tvCoachName, tvDescription and tvReadMore in that order and builds the object only
 * when all seven exist.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemParentingCoachBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot with its CardView type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnRequestWebinar;

  @NonNull
  public final TextView btnWebsite;

  @NonNull
  public final ImageView childPresent;

  @NonNull
  public final CircleImageView ivCoachImage;

  @NonNull
  public final TextView tvCoachName;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvReadMore;

  /**
   * Called only from bind after all seven lookups succeed, so none of the public fields is ever
   * null.
   */
  private ItemParentingCoachBinding(@NonNull CardView rootView,
      @NonNull TextView btnRequestWebinar, @NonNull TextView btnWebsite,
      @NonNull ImageView childPresent, @NonNull CircleImageView ivCoachImage,
      @NonNull TextView tvCoachName, @NonNull TextView tvDescription,
      @NonNull TextView tvReadMore) {
    this.rootView = rootView;
    this.btnRequestWebinar = btnRequestWebinar;
    this.btnWebsite = btnWebsite;
    this.childPresent = childPresent;
    this.ivCoachImage = ivCoachImage;
    this.tvCoachName = tvCoachName;
    this.tvDescription = tvDescription;
    this.tvReadMore = tvReadMore;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParentingCoachBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout attributes go unresolved until it is added to a
    // container elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParentingCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment off lets the inflater build layout params from it while still
    // returning the CardView root that bind casts.
    View root = inflater.inflate(R.layout.item_parenting_coach, parent, false);
    // With attachToParent true, the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParentingCoachBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of checks decides the report: if btnRequestWebinar is present but btnWebsite and
      // tvReadMore are missing, id is left at R.id.btnWebsite and the later views are not
      // searched.
      id = R.id.btnRequestWebinar;
      TextView btnRequestWebinar = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestWebinar == null) {
        break missingId;
      }

      id = R.id.btnWebsite;
      TextView btnWebsite = ViewBindings.findChildViewById(rootView, id);
      if (btnWebsite == null) {
        break missingId;
      }

      id = R.id.child_present;
      ImageView childPresent = ViewBindings.findChildViewById(rootView, id);
      if (childPresent == null) {
        break missingId;
      }

      id = R.id.ivCoachImage;
      // The generic lookup result is assigned to CircleImageView, so a view with this id that is a
      // plain ImageView fails here with a ClassCastException rather than returning null.
      CircleImageView ivCoachImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCoachImage == null) {
        break missingId;
      }

      id = R.id.tvCoachName;
      TextView tvCoachName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachName == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvReadMore;
      TextView tvReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMore == null) {
        break missingId;
      }

      // Any root that is not a CardView fails this cast with a ClassCastException.
      return new ItemParentingCoachBinding((CardView) rootView, btnRequestWebinar, btnWebsite,
          childPresent, ivCoachImage, tvCoachName, tvDescription, tvReadMore);
    }
    // Yields the full resource name, e.g. "com.lanrano.alerto_sos:id/tvReadMore".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, and the message names the one id that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
