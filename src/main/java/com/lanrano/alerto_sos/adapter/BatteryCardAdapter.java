/*
 * Shows one card per BatteryCardModel with a name, initials, a whole-number percentage, a status
 * label and an animated ring whose color follows the battery level. Each bind picks the status and
 * the arc color from the same float value and then rebuilds the ring's DecoView series from
 * scratch.
 */
package com.lanrano.alerto_sos.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.bean.BatteryCardModel;
import com.hookedonplay.decoviewlib.DecoView;
import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;

import java.util.List;

public class BatteryCardAdapter
        extends RecyclerView.Adapter<BatteryCardAdapter.VH> {

    private final Context ctx;
    private final List<BatteryCardModel> items;

    public BatteryCardAdapter(Context ctx, List<BatteryCardModel> items) {
        this.ctx = ctx;
        this.items = items;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(ctx)
                .inflate(R.layout.item_battery_card, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VH h, int pos) {

        BatteryCardModel m = items.get(pos);

        // The text casts this value to int, which truncates it, while the checks below use the
        // float. So 15.9 shows "15%" but counts as neither Low nor red.
        float pct = m.getBatteryPercent();

        // TEXT SETUP
        h.tvPercent.setText((int) pct + "%");
        h.tvName.setText(m.getName());
        h.tvAvatar.setText(m.getInitials());

        // STATUS TEXT + COLOR
        if (pct <= 15f) {
            // Low is checked before charging, so a device that is charging at 10% still shows "Low
            // ⚠".
            h.tvStatus.setText("Low ⚠");
            h.tvStatus.setTextColor(Color.parseColor("#EF4444"));

        } else if (m.isCharging()) {
            h.tvStatus.setText("Charging ⚡");
            h.tvStatus.setTextColor(Color.parseColor("#22C55E"));

        } else {
            h.tvStatus.setText("Normal");
            h.tvStatus.setTextColor(Color.parseColor("#64748B"));
        }

        // ARC COLOR FOR BATTERY LEVEL
        int arcColor;
        // Thresholds are up to 15 for red, up to 40 for amber and green above that. So 40 is amber
        // and 40.1 is green.
        if (pct <= 15f)
            arcColor = Color.parseColor("#EF4444");  // red
        else if (pct <= 40f)
            arcColor = Color.parseColor("#F59E0B");  // amber
        else
            arcColor = Color.parseColor("#22C55E");  // green

        // DRAW THE ARC
        drawArc(h.arcView, pct, arcColor);
    }

    private void drawArc(DecoView arcView, float pct, int color) {

        // Clearing is needed because views are recycled; without it, each bind would stack more
        // series onto the ring.
        arcView.deleteAll();

        // Background track (full circle)
        SeriesItem background = new SeriesItem.Builder(Color.argb(255, 218, 218, 218))
                .setRange(0f, 100f, 100f)
                .setInitialVisibility(true)
                .setLineWidth(25f)
                .build();

        // LAYER 1 - Background
        arcView.addSeries(background);

        // Foreground progress arc
        SeriesItem progress = new SeriesItem.Builder(color)
                .setRange(0f, 100f, 0)   // animate from 0 → value
                .setLineWidth(25f)
                .build();

        arcView.configureAngles(360, 0);

        // LAYER 2 - Progress
        int index = arcView.addSeries(progress);

        // Animates the progress series, found by the index that addSeries returned, from its start
        // of 0 up to pct after 300 ms. Each bind therefore replays the animation.
        arcView.addEvent(new DecoEvent.Builder(pct)
                .setIndex(index)
                .setDelay(300)
                .build());
    }

    @Override
    public int getItemCount() { return items.size(); }

    static class VH extends RecyclerView.ViewHolder {

        DecoView arcView;
        TextView tvPercent, tvName, tvAvatar, tvStatus;

        VH(View v) {
            super(v);

            arcView  = v.findViewById(R.id.arc_view);
            tvPercent = v.findViewById(R.id.tv_percent);
            tvName    = v.findViewById(R.id.tv_name);
            tvAvatar  = v.findViewById(R.id.tv_avatar);
            tvStatus  = v.findViewById(R.id.tv_status);
        }
    }
}
