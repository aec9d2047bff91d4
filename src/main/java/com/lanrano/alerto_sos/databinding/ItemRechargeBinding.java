/*
 * Wraps the item_recharge layout, rooted at a CardView, in an object with eleven final child-view
 * fields. inflate builds the tree and hands its root to bind. bind resolves each child by resource
 * ID in declaration order and throws on the first that is absent; otherwise it passes every view
 * to the private constructor. A returned binding never holds a null field, so callers can use the
 * views without null checks.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ItemRechargeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView date;

  /**
   * Despite the img prefix, imgMore and imgPdf are LinearLayout containers. Among the img fields,
   * only imgRefresh is an ImageView.
   */
  @NonNull
  public final LinearLayout imgMore;

  @NonNull
  public final LinearLayout imgPdf;

  @NonNull
  public final ImageView imgRefresh;

  @NonNull
  public final LinearLayout layHeading;

  @NonNull
  public final TextView txtBillingAmount;

  @NonNull
  public final TextView txtGst;

  @NonNull
  public final TextView txtPeriod;

  /**
   * txtPeriod is bound to R.id.txt_Period and this field to R.id.txt_period. The two IDs differ
   * only in letter case, and the numeric suffix keeps the Java names apart.
   */
  @NonNull
  public final TextView txtPeriod1;

  @NonNull
  public final TextView txtRecharge;

  @NonNull
  public final TextView txtTime;

  private ItemRechargeBinding(@NonNull CardView rootView, @NonNull TextView date,
      @NonNull LinearLayout imgMore, @NonNull LinearLayout imgPdf, @NonNull ImageView imgRefresh,
      @NonNull LinearLayout layHeading, @NonNull TextView txtBillingAmount, @NonNull TextView txtGst,
      @NonNull TextView txtPeriod, @NonNull TextView txtPeriod1, @NonNull TextView txtRecharge,
      @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.date = date;
    this.imgMore = imgMore;
    this.imgPdf = imgPdf;
    this.imgRefresh = imgRefresh;
    this.layHeading = layHeading;
    this.txtBillingAmount = txtBillingAmount;
    this.txtGst = txtGst;
    this.txtPeriod = txtPeriod;
    this.txtPeriod1 = txtPeriod1;
    this.txtRecharge = txtRecharge;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so XML layout parameters on the root are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, which lets bind run on the root view alone. addView then
    // attaches it only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first records its ID in id. A break therefore leaves id pointing at the first
    // missing view, and the statements after the block report that ID.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.img_more;
      LinearLayout imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.img_pdf;
      LinearLayout imgPdf = ViewBindings.findChildViewById(rootView, id);
      if (imgPdf == null) {
        break missingId;
      }

      id = R.id.img_Refresh;
      ImageView imgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgRefresh == null) {
        break missingId;
      }

      id = R.id.lay_heading;
      LinearLayout layHeading = ViewBindings.findChildViewById(rootView, id);
      if (layHeading == null) {
        break missingId;
      }

      id = R.id.txt_billingAmount;
      TextView txtBillingAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtBillingAmount == null) {
        break missingId;
      }

      id = R.id.txt_gst;
      TextView txtGst = ViewBindings.findChildViewById(rootView, id);
      if (txtGst == null) {
        break missingId;
      }

      id = R.id.txt_Period;
      TextView txtPeriod = ViewBindings.findChildViewById(rootView, id);
      if (txtPeriod == null) {
        break missingId;
      }

      // This lookup must stay bound to R.id.txt_period, not R.id.txt_Period. Swapping them would
      // put each value in the other TextView without any error.
      id = R.id.txt_period;
      TextView txtPeriod1 = ViewBindings.findChildViewById(rootView, id);
      if (txtPeriod1 == null) {
        break missingId;
      }

      id = R.id.txt_recharge;
      TextView txtRecharge = ViewBindings.findChildViewById(rootView, id);
      if (txtRecharge == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      return new ItemRechargeBinding((CardView) rootView, date, imgMore, imgPdf, imgRefresh,
          layHeading, txtBillingAmount, txtGst, txtPeriod, txtPeriod1, txtRecharge, txtTime);
    }
    // getResourceName turns the failing ID into a package:id/name string, such as one ending in
    // id/img_pdf when that view is the first absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
