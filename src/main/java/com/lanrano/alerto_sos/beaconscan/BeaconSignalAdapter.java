/*
 * Binds BeaconDbHelper signal records to item_beacon_signal cards, filling the text fields with
 * fallback text for missing values and choosing badge text, backgrounds and card alpha from the
 * emergency and own-tag flags. It reads the list it was given at bind time, so the owner must
 * change that list and then notify the adapter.
 */
package com.lanrano.alerto_sos.beaconscan;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * RecyclerView adapter for beacon signal history records.
 */
public class BeaconSignalAdapter extends RecyclerView.Adapter<BeaconSignalAdapter.SignalViewHolder> {

    /**
     * One static formatter serves every bind; the locale is taken once, when the class loads, and
     * a timestamp renders as, for example, "05 Mar 2024  14:07:09".
     */
    private static final SimpleDateFormat DATE_FMT =
            new SimpleDateFormat("dd MMM yyyy  HH:mm:ss", Locale.getDefault());

    /**
     * This holds the caller's list reference, not a copy, so changes the caller makes show up
     * after it notifies the adapter.
     */
    private final List<BeaconDbHelper.BeaconSignalRecord> items;

    public BeaconSignalAdapter(List<BeaconDbHelper.BeaconSignalRecord> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public SignalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_beacon_signal, parent, false);
        return new SignalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull SignalViewHolder h, int position) {
        BeaconDbHelper.BeaconSignalRecord rec = items.get(position);

        // A null name or MAC shows placeholder text instead of the text "null".
        h.tvName.setText(rec.name != null ? rec.name : "Unknown");
        h.tvMac.setText(rec.mac != null ? rec.mac : "—");
        h.tvRssi.setText("RSSI: " + rec.rssi + " dBm");
        // Rounds the distance to two decimals in the device locale: 3.14159 becomes "3.14 m".
        h.tvDistance.setText(String.format(Locale.getDefault(), "%.2f m", rec.distanceMetres));

        // Coordinates are shown only when both are present; a missing accuracy prints as "±0m", so
        // 18.5, 73.8 with no accuracy reads "18.500000, 73.800000  (±0m)".
        if (rec.latitude != null && rec.longitude != null) {
            h.tvLocation.setText(String.format(Locale.getDefault(),
                    "%.6f, %.6f  (±%.0fm)", rec.latitude, rec.longitude,
                    rec.accuracyM != null ? rec.accuracyM : 0.0));
        } else {
            h.tvLocation.setText("Location unavailable");
        }

        // The stored time is treated as epoch milliseconds.
        h.tvTimestamp.setText(DATE_FMT.format(new Date(rec.timestampMs)));

        // Badge: Emergency vs Normal
        if (rec.isEmergency) {
            // Every bind sets both the text and the background, because a recycled holder would
            // otherwise keep the badge from its previous row.
            h.tvBadgeType.setText("🚨 EMERGENCY");
            h.tvBadgeType.setBackgroundResource(R.drawable.bg_badge_emergency);
        } else {
            h.tvBadgeType.setText("• NORMAL");
            h.tvBadgeType.setBackgroundResource(R.drawable.bg_badge_normal);
        }

        // Badge: Own tag vs Other
        if (rec.isOwnTag) {
            h.tvBadgeOwn.setText("OWN TAG");
            h.tvBadgeOwn.setBackgroundResource(R.drawable.bg_badge_own);
        } else {
            h.tvBadgeOwn.setText("OTHER TAG");
            h.tvBadgeOwn.setBackgroundResource(R.drawable.bg_badge_other);
        }

        // Normal signals are drawn at 0.85 alpha so that emergency cards stand out at full
        // opacity.
        h.cardRoot.setAlpha(rec.isEmergency ? 1.0f : 0.85f);
    }

    @Override
    public int getItemCount() { return items.size(); }

    // ── ViewHolder ────────────────────────────────────────────────────
    static class SignalViewHolder extends RecyclerView.ViewHolder {
        View        cardRoot;
        TextView    tvName, tvMac, tvRssi, tvDistance;
        TextView    tvLocation, tvTimestamp;
        TextView    tvBadgeType, tvBadgeOwn;

        /**
         * Looks up each child view once per holder, so binding does not search the layout again.
         */
        SignalViewHolder(@NonNull View v) {
            super(v);
            cardRoot     = v.findViewById(R.id.cardSignal);
            tvName       = v.findViewById(R.id.tvSignalName);
            tvMac        = v.findViewById(R.id.tvSignalMac);
            tvRssi       = v.findViewById(R.id.tvSignalRssi);
            tvDistance   = v.findViewById(R.id.tvSignalDistance);
            tvLocation   = v.findViewById(R.id.tvSignalLocation);
            tvTimestamp  = v.findViewById(R.id.tvSignalTimestamp);
            tvBadgeType  = v.findViewById(R.id.tvBadgeType);
            tvBadgeOwn   = v.findViewById(R.id.tvBadgeOwn);
        }
    }
}
