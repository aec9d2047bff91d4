/*
 * Binds item_women_help, a CardView containing three text views, and keeps them as fields. inflate
 * creates the root and passes it to bind. bind looks up txtv_address, txtv_mobile and txtv_name in
 * that order and throws, naming the first one it cannot find.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ItemWomenHelpBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView txtvAddress;

  @NonNull
  public final TextView txtvMobile;

  @NonNull
  public final TextView txtvName;

  /**
   * Reached only from bind, after all three lookups have returned non-null views.
   */
  private ItemWomenHelpBinding(@NonNull CardView rootView, @NonNull TextView txtvAddress,
      @NonNull TextView txtvMobile, @NonNull TextView txtvName) {
    this.rootView = rootView;
    this.txtvAddress = txtvAddress;
    this.txtvMobile = txtvMobile;
    this.txtvName = txtvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWomenHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and its XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWomenHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only shapes the root's layout params here. Attachment is done
    // separately, so passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_women_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWomenHelpBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.txtv_address;
      TextView txtvAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtvAddress == null) {
        break missingId;
      }

      id = R.id.txtv_mobile;
      TextView txtvMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtvMobile == null) {
        break missingId;
      }

      id = R.id.txtv_name;
      TextView txtvName = ViewBindings.findChildViewById(rootView, id);
      if (txtvName == null) {
        break missingId;
      }

      return new ItemWomenHelpBinding((CardView) rootView, txtvAddress, txtvMobile, txtvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message carries the full resource name, for example txtv_mobile's when the
    // address view exists but the mobile view does not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
