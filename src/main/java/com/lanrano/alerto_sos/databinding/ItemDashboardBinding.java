/*
 * Wraps one inflated item_dashboard card. The inflate overloads pass the tree to bind, which
 * checks four required views and uses the root card itself for the remaining field before building
 * an immutable holder. Any missing ID stops creation with an exception that names it.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ItemDashboardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView arrowIcon;

  /**
   * The same object as the private root, so writing to this card or to getRoot() changes one view.
   */
  @NonNull
  public final CardView cardDashboardItem;

  @NonNull
  public final FrameLayout iconBg;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView textTitle;

  private ItemDashboardBinding(@NonNull CardView rootView, @NonNull TextView arrowIcon,
      @NonNull CardView cardDashboardItem, @NonNull FrameLayout iconBg, @NonNull ImageView img,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.cardDashboardItem = cardDashboardItem;
    this.iconBg = iconBg;
    this.img = img;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the card itself comes back. A true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Lookups search under rootView and stop at the first miss. With arrow_icon and text_title
      // both absent, only arrow_icon is reported.
      id = R.id.arrow_icon;
      TextView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      // Not looked up, so it can never cause a break or be reported missing. The cast throws
      // ClassCastException if the root is not a CardView, before icon_bg is checked.
      CardView cardDashboardItem = (CardView) rootView;

      id = R.id.icon_bg;
      FrameLayout iconBg = ViewBindings.findChildViewById(rootView, id);
      if (iconBg == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as cardDashboardItem, so both fields
      // refer to the same card.
      return new ItemDashboardBinding((CardView) rootView, arrowIcon, cardDashboardItem, iconBg, img,
          textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
