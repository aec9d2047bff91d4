/*
 * Shows a ranked usage list: each row has an app icon, a name, the time as hh:mm:ss and a bar
 * whose filled share is the app's time relative to the first item's time. That reference value is
 * read once in the constructor. Each bind then splits the bar by setting matching layout weights
 * on the fill view and its sibling track view. A time that cannot be parsed counts as zero
 * throughout.
 */
package com.lanrano.alerto_sos.childSafety.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.childSafety.beans.UsageStatBean;

import java.util.ArrayList;
import java.util.Locale;

public class AdapterChildInsights extends RecyclerView.Adapter<AdapterChildInsights.ViewHolder> {

    private final Context context;
    private final ArrayList<UsageStatBean> al_usage;
    /**
     * Fixed at construction from item 0 and never updated. Later list changes do not rescale the
     * bars, and any item longer than the first is capped at a full bar.
     */
    private final long maxMillis;

    public AdapterChildInsights(Context context, ArrayList<UsageStatBean> al_usage) {
        this.context = context;
        this.al_usage = al_usage;
        // An empty list uses 1. If the first item's time cannot be parsed, safeLong gives 0, and
        // every bar then falls to the 4% minimum.
        this.maxMillis = al_usage.isEmpty() ? 1
                : safeLong(al_usage.get(0).getForeground_time_millisec());
    }

    /**
     * Null, empty or non-numeric strings all fall into the catch and become 0.
     */
    private long safeLong(String s) {
        try { return Long.parseLong(s); } catch (Exception e) { return 0; }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_app_usage, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UsageStatBean bean = al_usage.get(position);
        holder.txtv_name.setText(bean.getApp_name());
        long millis = safeLong(bean.getForeground_time_millisec());
        holder.txtv_time.setText(formatMillis(millis));

        Drawable icon;
        try {
            icon = context.getPackageManager().getApplicationIcon(bean.getApp_pkg_name());
        } catch (PackageManager.NameNotFoundException e) {
            // A package that is not installed shows the app's own launcher icon instead.
            icon = context.getResources().getDrawable(R.mipmap.ic_launcher);
        }
        holder.img_icon.setImageDrawable(icon);

        // Bars are scaled relative to the first item's usage, with a minimum width of 4%.
        int pct = (maxMillis > 0) ? (int) Math.min(100, millis * 100 / maxMillis) : 0;
        // Example: with a first item of 3,600,000 ms, an item of 900,000 ms gives
        // 900000*100/3600000 = 25, and an item of 60,000 ms gives 1, which is raised to 4.
        if (pct < 4) pct = 4;

        LinearLayout.LayoutParams fgParams =
                (LinearLayout.LayoutParams) holder.view_progress_fg.getLayoutParams();
        // The fill gets weight pct and its sibling gets 100 - pct, so a pct of 25 makes the fill a
        // quarter of the track's width.
        fgParams.weight = pct;
        holder.view_progress_fg.setLayoutParams(fgParams);

        // This requires the fill's parent to be a LinearLayout whose child at index 1 is the
        // remaining track. Any other layout makes these casts throw.
        View trackView = (View) holder.view_progress_fg.getParent();
        LinearLayout.LayoutParams trackBgParams =
                (LinearLayout.LayoutParams) ((LinearLayout) trackView)
                        .getChildAt(1).getLayoutParams();
        trackBgParams.weight = 100 - pct;
        ((LinearLayout) trackView).getChildAt(1).setLayoutParams(trackBgParams);
    }

    /**
     * Integer division drops milliseconds. For example, 3,725,000 ms is 3725 s, which gives h 1, m
     * 2, s 5 and the text "01:02:05". Hours above 99 print with more digits.
     */
    private String formatMillis(long millis) {
        long totalSeconds = millis / 1000;
        long h = totalSeconds / 3600;
        long m = (totalSeconds % 3600) / 60;
        long s = totalSeconds % 60;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", h, m, s);
    }

    @Override
    public int getItemCount() {
        return al_usage.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_icon;
        TextView txtv_name, txtv_time;
        View view_progress_fg;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            img_icon = itemView.findViewById(R.id.img_app_icon);
            txtv_name = itemView.findViewById(R.id.txtv_app_name);
            txtv_time = itemView.findViewById(R.id.txtv_app_time);
            view_progress_fg = itemView.findViewById(R.id.view_progress_fg);
        }
    }
}
