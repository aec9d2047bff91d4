/*
 * Wraps the item_printed_qr_record card, exposing a button, a nested card, an image and four text
 * views as typed fields. inflate builds the tree and calls bind. bind looks up seven children in a
 * fixed order and throws on the first one absent. The result holds the outer CardView as root plus
 * each child, so callers need no further id lookups.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ItemPrintedQrRecordBinding implements ViewBinding {
  /**
   * Outer CardView of the record; distinct from cardQrIcon, which is a nested card found by id.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnAllot;

  /**
   * A CardView inside the root, located by R.id.cardQrIcon like any other child, not the root
   * itself.
   */
  @NonNull
  public final CardView cardQrIcon;

  @NonNull
  public final ImageView ivQrIcon;

  @NonNull
  public final TextView tvPrintedDate;

  @NonNull
  public final TextView tvPrintedInfo;

  @NonNull
  public final TextView tvQrType;

  @NonNull
  public final TextView tvScratchCode;

  /**
   * Private; only bind builds instances, after confirming each of the seven children exists.
   */
  private ItemPrintedQrRecordBinding(@NonNull CardView rootView, @NonNull Button btnAllot,
      @NonNull CardView cardQrIcon, @NonNull ImageView ivQrIcon, @NonNull TextView tvPrintedDate,
      @NonNull TextView tvPrintedInfo, @NonNull TextView tvQrType, @NonNull TextView tvScratchCode) {
    this.rootView = rootView;
    this.btnAllot = btnAllot;
    this.cardQrIcon = cardQrIcon;
    this.ivQrIcon = ivQrIcon;
    this.tvPrintedDate = tvPrintedDate;
    this.tvPrintedInfo = tvPrintedInfo;
    this.tvQrType = tvQrType;
    this.tvScratchCode = tvScratchCode;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrintedQrRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so the root's layout params are not tailored to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrintedQrRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; the conditional addView below does the attaching.
    View root = inflater.inflate(R.layout.item_printed_qr_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrintedQrRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the child that was
    // not found.
    missingId: {
      id = R.id.btnAllot;
      Button btnAllot = ViewBindings.findChildViewById(rootView, id);
      if (btnAllot == null) {
        break missingId;
      }

      id = R.id.cardQrIcon;
      // Found by id among the root's descendants; this card and the root are separate objects.
      CardView cardQrIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardQrIcon == null) {
        break missingId;
      }

      id = R.id.ivQrIcon;
      ImageView ivQrIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivQrIcon == null) {
        break missingId;
      }

      id = R.id.tvPrintedDate;
      TextView tvPrintedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintedDate == null) {
        break missingId;
      }

      id = R.id.tvPrintedInfo;
      TextView tvPrintedInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintedInfo == null) {
        break missingId;
      }

      id = R.id.tvQrType;
      TextView tvQrType = ViewBindings.findChildViewById(rootView, id);
      if (tvQrType == null) {
        break missingId;
      }

      id = R.id.tvScratchCode;
      TextView tvScratchCode = ViewBindings.findChildViewById(rootView, id);
      if (tvScratchCode == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root must be a CardView or the cast
      // throws.
      return new ItemPrintedQrRecordBinding((CardView) rootView, btnAllot, cardQrIcon, ivQrIcon,
          tvPrintedDate, tvPrintedInfo, tvQrType, tvScratchCode);
    }
    // Example: with btnAllot present but cardQrIcon missing, id is R.id.cardQrIcon and the thrown
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
