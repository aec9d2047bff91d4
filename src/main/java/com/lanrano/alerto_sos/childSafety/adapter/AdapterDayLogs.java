/*
 * Shows one row per ScreenTimeDetails period, with the period's start time and a nested list of
 * the apps used during it. Binding a row attaches an empty AdapterUsageStats to the row's
 * RecyclerView. A worker thread then calls getUsageData for that period's start and end
 * milliseconds and posts the result back through runOnUiThread, where the nested adapter's notify
 * replaces its contents. Because results are posted this way, the context must be an Activity.
 */
package com.lanrano.alerto_sos.childSafety.adapter;

import android.app.Activity;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.childSafety.beans.ScreenTimeDetails;
import com.lanrano.alerto_sos.childSafety.beans.UsageStatWrapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AdapterDayLogs extends RecyclerView.Adapter<AdapterDayLogs.DataHolder> {

   ArrayList<ScreenTimeDetails> usages;
    Context context;
    /**
     * One pool shared by every row's nested RecyclerView, so app item views scrolled out of one
     * row can be reused by another instead of being inflated again.
     */
    private RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();

    public AdapterDayLogs(ArrayList<ScreenTimeDetails> usages, Context context) {
        this.usages=usages;
        this.context=context;
    }

    @NonNull
    @Override
    public DataHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_time,parent,false);

        return new DataHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DataHolder holder, int position) {
        // Formats in the device locale as year-month-day and 24-hour time; for example, 0 ms in a
        // UTC time zone gives 1970-01-01 00:00:00.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String readableStartTime = formatter.format(new Date(usages.get(position).getStartTimeMs()));
        holder.txtv_time.setText(readableStartTime);



        holder.recyclerview.setLayoutManager(new LinearLayoutManager(context));

        // Set the shared RecycledViewPool
        holder.recyclerview.setRecycledViewPool(viewPool);

        // A fresh, empty adapter for each bind, so a reused row shows no apps, rather than the
        // previous period's apps, until the thread's result arrives.
        final AdapterUsageStats adapterUsageStats = new AdapterUsageStats(new ArrayList<UsageStatWrapper>(), context);
        holder.recyclerview.setAdapter(adapterUsageStats);

        // Load usage stats data in a background thread
        new Thread(() -> {
            // Querying usage stats and the package manager runs off the UI thread; only the
            // adapter update is posted back.
            ArrayList<UsageStatWrapper> usageStats = getUsageData(usages.get(position).getStartTimeMs(), usages.get(position).getEndTimeMs());
            ((Activity) context).runOnUiThread(() -> adapterUsageStats.notify(usageStats));
        }).start();

    }

    /**
     * Builds the app list for the given range from UsageStatsManager totals merged per package.
     * Apps with a launch intent get their label and icon. Packages the PackageManager cannot find
     * are kept under their package name with the ic_smartphone icon, but only if their foreground
     * time is above zero. Any other exception drops that package. The result is sorted by
     * UsageStatWrapper's natural order.
     */
    public ArrayList<UsageStatWrapper> getUsageData(long start_time,long end_time) {

        // A new formatter for each call, because this runs on worker threads and SimpleDateFormat
        // holds mutable state.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        PackageManager pm = context.getPackageManager();
        String package_name;
        String app_name;
        Drawable app_icon;
        String readableStartTime = formatter.format(new Date(start_time));
        String readableEndTime = formatter.format(new Date(end_time));

        Log.d("AppUsageTime", "Fetching data from: " + readableStartTime + " to: " + readableEndTime);

        long total_app_usage = 0;
        UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        Map<String, UsageStats> usageDetails = usageStatsManager.queryAndAggregateUsageStats(start_time, end_time);
        List<UsageStats> stats = new ArrayList<>();
        stats.addAll(usageDetails.values());
        ArrayList<UsageStatWrapper> al_usageStats = new ArrayList<>();
        for (int i = 0; i < stats.size(); i++) {
            try {
                package_name = stats.get(i).getPackageName();
                ApplicationInfo ai = pm.getApplicationInfo(package_name, 0);
                Intent i2 = pm.getLaunchIntentForPackage(ai.packageName);
                // Packages without a launch intent are skipped even when they had foreground time.
                if (i2 != null) {
                    app_name = pm.getApplicationLabel(ai).toString();
                    app_icon = pm.getApplicationIcon(ai);
                    long time_in_foreground = stats.get(i).getTotalTimeInForeground();
                    total_app_usage += time_in_foreground;

                    UsageStatWrapper usageStatWrapper = new UsageStatWrapper(stats.get(i), app_icon, app_name, time_in_foreground);
                    al_usageStats.add(usageStatWrapper);
                }
            } catch (PackageManager.NameNotFoundException e) {
                // The package name stands in for the label of an unresolved app.
                String appName = stats.get(i).getPackageName();
                Drawable appIcon = context.getDrawable(R.drawable.ic_smartphone);
                long time_in_foreground = stats.get(i).getTotalTimeInForeground();
                // Include only unresolved apps that have some foreground time
                if (time_in_foreground > 0) {
                    al_usageStats.add(new UsageStatWrapper(stats.get(i), appIcon, appName, time_in_foreground));
                }
                Log.d("PlaceholderFragment", e.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (al_usageStats.size() > 0) {
            Collections.sort(al_usageStats);
        }
        Log.d("AppUsageTime", "Loaded " + al_usageStats.size() + " usage stats");
        return al_usageStats;
    }
    /**
     * Shows the given stats in a horizontal list with a new AdapterUsageStats. Setting the
     * prefetch count to the list size lets that many items be laid out ahead when this view is
     * nested in another RecyclerView. Passing the same list to notify works because notify copies
     * it before clearing.
     */
    public void setStatsList(ArrayList<UsageStatWrapper> al_usageStats, RecyclerView recyclerview){

        LinearLayoutManager layoutManager = new LinearLayoutManager(
                recyclerview.getContext(),
                LinearLayoutManager.HORIZONTAL,
                false
        );

        layoutManager.setInitialPrefetchItemCount(al_usageStats.size());

        Log.d("AppUsageTime", "al_usageStats " + al_usageStats.size());

        AdapterUsageStats adapterUsageStats = new AdapterUsageStats(al_usageStats, context);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapterUsageStats);
        adapterUsageStats.notify(al_usageStats);

    }

    @Override
    public int getItemCount() {
        return usages.size();
    }

    /**
     * Holds the start-time label and the nested app list for one period row.
     */
    public class DataHolder extends RecyclerView.ViewHolder {

        TextView txtv_time;
        RecyclerView recyclerview;
        public DataHolder(@NonNull View itemView) {
            super(itemView);

            txtv_time=itemView.findViewById(R.id.txtv_time);
            recyclerview=itemView.findViewById(R.id.recyclerview);
        }
    }

}
