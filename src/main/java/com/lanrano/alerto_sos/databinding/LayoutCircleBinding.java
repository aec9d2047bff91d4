/*
 * Gives typed references to the views of the layout_circle card, whose root is a MaterialCardView.
 * Its children are three avatar images in a container, an add-member row, a delete icon, and
 * TextViews for the circle title, member count and owner name. inflate creates the tree and passes
 * the root to bind. bind looks up each child by id and stops at the first one absent, throwing
 * with its resource name. The private constructor only stores what bind collected, so a returned
 * binding has all ten fields non-null. The root is stored twice, as rootView and as
 * cardViewCircle.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutCircleBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object as cardViewCircle, since bind passes the root for
   * both.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView avatar1;

  @NonNull
  public final ShapeableImageView avatar2;

  @NonNull
  public final ShapeableImageView avatar3;

  @NonNull
  public final FrameLayout avatarContainer;

  @NonNull
  public final LinearLayout buttonAddMember;

  /**
   * Not a separate child: bind assigns the root view itself here instead of searching by id, so
   * changes made through this field and through getRoot affect the same card.
   */
  @NonNull
  public final MaterialCardView cardViewCircle;

  @NonNull
  public final ImageView imgDeleteCircle;

  @NonNull
  public final TextView textViewCircleTitle;

  @NonNull
  public final TextView textViewMemberCount;

  @NonNull
  public final TextView textViewOwnerName;

  private LayoutCircleBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView avatar1, @NonNull ShapeableImageView avatar2,
      @NonNull ShapeableImageView avatar3, @NonNull FrameLayout avatarContainer,
      @NonNull LinearLayout buttonAddMember, @NonNull MaterialCardView cardViewCircle,
      @NonNull ImageView imgDeleteCircle, @NonNull TextView textViewCircleTitle,
      @NonNull TextView textViewMemberCount, @NonNull TextView textViewOwnerName) {
    this.rootView = rootView;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.avatarContainer = avatarContainer;
    this.buttonAddMember = buttonAddMember;
    this.cardViewCircle = cardViewCircle;
    this.imgDeleteCircle = imgDeleteCircle;
    this.textViewCircleTitle = textViewCircleTitle;
    this.textViewMemberCount = textViewMemberCount;
    this.textViewOwnerName = textViewOwnerName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params during inflation; attaching happens through the
    // explicit addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCircleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id left in "id" for the error message.
    int id;
    // Lookups follow this order: avatar1, avatar2, avatar3, avatarContainer, buttonAddMember, then
    // imgDeleteCircle and the three TextViews. If avatar3 alone is missing, avatar1 and avatar2
    // are found. The break leaves id at R.id.avatar3, and the message names it.
    missingId: {
      id = R.id.avatar1;
      ShapeableImageView avatar1 = ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.avatar2;
      ShapeableImageView avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.avatar3;
      ShapeableImageView avatar3 = ViewBindings.findChildViewById(rootView, id);
      if (avatar3 == null) {
        break missingId;
      }

      id = R.id.avatarContainer;
      FrameLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.buttonAddMember;
      LinearLayout buttonAddMember = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddMember == null) {
        break missingId;
      }

      // This cast runs in the middle of the lookups. A root that is not a MaterialCardView
      // therefore fails with ClassCastException after the first five children are found, but
      // before the last four are checked.
      MaterialCardView cardViewCircle = (MaterialCardView) rootView;

      id = R.id.imgDeleteCircle;
      ImageView imgDeleteCircle = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteCircle == null) {
        break missingId;
      }

      id = R.id.textViewCircleTitle;
      TextView textViewCircleTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCircleTitle == null) {
        break missingId;
      }

      id = R.id.textViewMemberCount;
      TextView textViewMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewMemberCount == null) {
        break missingId;
      }

      id = R.id.textViewOwnerName;
      TextView textViewOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (textViewOwnerName == null) {
        break missingId;
      }

      // Reached only when all eight searched children are found; rootView and cardViewCircle both
      // receive the same root.
      return new LayoutCircleBinding((MaterialCardView) rootView, avatar1, avatar2, avatar3,
          avatarContainer, buttonAddMember, cardViewCircle, imgDeleteCircle, textViewCircleTitle,
          textViewMemberCount, textViewOwnerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
