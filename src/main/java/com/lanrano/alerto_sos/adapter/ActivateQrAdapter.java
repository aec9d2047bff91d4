/*
 * Binds a list of coupons to rows that show the code, recharge plan, status, expiry and time left.
 * setData copies the given items into the adapter's own list and redraws every row. Each bind
 * parses the expiry string to choose between the Received Message button and the View Details
 * button. Taps on the row's icons and buttons are forwarded to an optional OnItemActionListener;
 * with no listener set, taps do nothing.
 */
package com.lanrano.alerto_sos.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.activateQR.ActivityCouponDetail;
import com.lanrano.alerto_sos.activateQR.CouponBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ActivateQrAdapter extends
                               RecyclerView.Adapter<ActivateQrAdapter.DataHolder> {

  private final Context context;
  private final List<CouponBean> list;
  /**
   * This may stay null; every click lambda checks it before calling.
   */
  private OnItemActionListener listener;

  // ── Click callbacks ───────────────────────────────────────────────
  public interface OnItemActionListener {
    void onDetailsClick(CouponBean item);

    void onShareClick(CouponBean item);

    void onRegenerateQrClick(CouponBean item);

    void onReceivedMessageClick(CouponBean item);

    void onViewDetailsClick(CouponBean item);
  }

  public void setListener(OnItemActionListener listener) {
    this.listener = listener;
  }

  public ActivateQrAdapter(Context context) {
    this.context = context;
    this.list = new ArrayList<>();
  }

  /**
   * The items are copied into the adapter's own list, so later changes to the caller's list are
   * not shown until setData is called again. Clearing first keeps repeated calls from stacking
   * duplicates.
   */
  public void setData(List<CouponBean> newList) {
    list.clear();
    list.addAll(newList);
    notifyDataSetChanged();
  }

  @Override
  public DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext())
                         .inflate(R.layout.item_activate_qr, parent, false);
    return new DataHolder(v);
  }

  @Override
  public void onBindViewHolder(DataHolder holder, int position) {
    final CouponBean item = list.get(position);

    // ── Code ──────────────────────────────────────────────────────
    holder.tvCodeLabel.setText("Code : " + item.scratchCode);

    // ── Vehicle / code-for row (hidden) ───────────────────────────
    holder.tvCodeFor.setVisibility(View.GONE);

    // ── Recharge label ────────────────────────────────────────────
    holder.tvVehicleType.setText(
        "Recharge : " + mapRechargeType(item.rechargeType));
    // The label text is set even when it is hidden. Visibility is set both ways because recycled
    // holders keep the state of their previous row.
    holder.tvVehicleType.setVisibility(
        item.rechargeType == null || item.rechargeType.isEmpty()
            ? View.GONE : View.VISIBLE);

    // ── Status + Expiry summary row ───────────────────────────────
    StringBuilder info = new StringBuilder();
    // Each part is added only when non-empty, and the separator only when both exist. Status alone
    // gives "Status: X"; expiry alone gives "Expiry: Y" with no leading bar.
    if (item.status != null && !item.status.isEmpty())
      info.append("Status: ").append(item.status);
    if (item.expiryDate != null && !item.expiryDate.isEmpty()) {
      if (info.length() > 0) info.append(" | ");
      info.append("Expiry: ").append(item.expiryDate);
    }
    holder.tvCodeInfo.setText(info.toString());

    // ── Expiry status ─────────────────────────────────────────────
    boolean expired = isExpired(item.expiryDate);

    // Both buttons get an explicit visibility in each branch, so a recycled holder never keeps the
    // previous row's button.
    if (expired) {
      // ✅ EXPIRED: Received Message hidden, Details shown
      holder.btnReceivedMessage.setVisibility(View.GONE);
      holder.btnViewDetails.setVisibility(View.VISIBLE);
      holder.tvExpiryStatus.setText("Plan Expired");
      holder.tvExpiryStatus.setTextColor(0xFFE53935); // red
    } else {
      // ✅ ACTIVE: Received Message shown, Details hidden
      holder.btnReceivedMessage.setVisibility(View.VISIBLE);
      holder.btnViewDetails.setVisibility(View.GONE);

      // The -1 returned for a missing or unparseable date leaves the text empty. A date under one
      // day away truncates to 0 and shows "0 day left".
      long daysLeft = daysUntilExpiry(item.expiryDate);
      holder.tvExpiryStatus.setText(
          daysLeft >= 0 ? daysLeft + " day left" : "");
      holder.tvExpiryStatus.setTextColor(0xFF43A047); // green
    }

    // ── Click listeners ───────────────────────────────────────────
    holder.ivNext.setOnClickListener(v -> {
      if (listener != null) listener.onDetailsClick(item);
    });

    holder.ivShare.setOnClickListener(v -> {
      if (listener != null) listener.onShareClick(item);
    });

    holder.ivRegenerateQr.setOnClickListener(v -> {
      if (listener != null) listener.onRegenerateQrClick(item);
    });

    holder.btnReceivedMessage.setOnClickListener(v -> {
      if (listener != null) listener.onReceivedMessageClick(item);
    });

    holder.btnViewDetails.setOnClickListener(v -> {
      if (listener != null) listener.onViewDetailsClick(item);
    });
  }

  // ── Helpers ───────────────────────────────────────────────────────

  private boolean isExpired(String expiryDateStr) {
    // A missing date, or any parse error below, counts as not expired, so such coupons take the
    // active branch.
    if (expiryDateStr == null || expiryDateStr.isEmpty()) return false;

    try {
      // The string is parsed in the device's default time zone. Non-lenient parsing rejects
      // out-of-range fields such as month 13 instead of rolling them over.
      SimpleDateFormat sdf =
          new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());
      sdf.setLenient(false);

      Date expiry = sdf.parse(expiryDateStr);
      Date today = new Date();

      return expiry != null && expiry.before(today);
    } catch (Exception e) {
      return false; // safe fallback
    }
  }

  /**
   * Known plan codes are matched after trimming, so " 2 " maps to "1 Year". Unknown codes are
   * returned unchanged and untrimmed.
   */
  private String mapRechargeType(String rechargeType) {
    if (rechargeType == null || rechargeType.isEmpty()) return "";
    switch (rechargeType.trim()) {
      case "0":
        return "7 Day Free Trial";
      case "1":
        return "1 Month";
      case "2":
        return "1 Year";
      case "3":
        return "6 Year";
      default:
        return rechargeType;
    }
  }

  private long daysUntilExpiry(String expiryDateStr) {
    if (expiryDateStr == null || expiryDateStr.isEmpty()) return -1;
    try {
      SimpleDateFormat sdf =
          new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());
      sdf.setLenient(false);
      Date expiry = sdf.parse(expiryDateStr);
      long diffMs = expiry.getTime() - System.currentTimeMillis();
      // Integer division truncates toward zero. For example, 36 hours left gives 1 and 23 hours
      // gives 0.
      return diffMs / (1000L * 60 * 60 * 24);
    } catch (Exception e) {
      return -1;
    }
  }

  @Override
  public int getItemCount() {
    return list.size();
  }

  // ── ViewHolder ────────────────────────────────────────────────────

  public static class DataHolder extends RecyclerView.ViewHolder {

    TextView tvCodeLabel;
    TextView tvCodeFor;
    TextView tvCodeInfo;
    TextView tvVehicleType;
    ImageView ivNext;
    ImageView ivShare;
    ImageView ivRegenerateQr;
    Button btnReceivedMessage;
    Button btnViewDetails;  // shown only when expired
    TextView tvExpiryStatus;

    public DataHolder(View itemView) {
      super(itemView);

      tvCodeLabel = itemView.findViewById(R.id.tvCodeLabel);
      tvCodeFor = itemView.findViewById(R.id.tvCodeFor);
      tvCodeInfo = itemView.findViewById(R.id.tvCodeInfo);
      tvExpiryStatus = itemView.findViewById(R.id.tvExpiryStatus);

      tvVehicleType = itemView.findViewById(R.id.tvVehicleType);
      ivNext = itemView.findViewById(R.id.ivNext);
      ivShare = itemView.findViewById(R.id.ivShare);
      ivRegenerateQr = itemView.findViewById(R.id.ivRegenerateQr);
      btnReceivedMessage = itemView.findViewById(R.id.btnReceivedMessage);
      btnViewDetails = itemView.findViewById(R.id.btnViewDetails);
    }
  }

  /**
   * Starts the detail screen with the whole coupon under "extra_coupon_json". This putExtra call
   * compiles only if CouponBean is Serializable or Parcelable.
   */
  public void onDetailsClick(CouponBean item) {
    Intent intent = new Intent(context, ActivityCouponDetail.class);
    intent.putExtra("extra_coupon_json", item);
    context.startActivity(intent);
  }
}
