/*
 * Shows one row per UsageStatWrapper with the app's icon, name, total foreground time and
 * last-used date. notify replaces the contents while keeping the same list object, then redraws
 * all rows. AdapterDayLogs uses notify to fill its nested lists once background loading finishes.
 */
package com.lanrano.alerto_sos.childSafety.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.Utilities;
import com.lanrano.alerto_sos.childSafety.beans.TimeBean;
import com.lanrano.alerto_sos.childSafety.beans.UsageStatWrapper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class AdapterUsageStats extends RecyclerView.Adapter<AdapterUsageStats.DataHolder> {

    ArrayList<UsageStatWrapper> al_usageDtls;
    Context context;

    public AdapterUsageStats(ArrayList<UsageStatWrapper> al_usageStats, Context context) {
        this.al_usageDtls = al_usageStats;
        this.context = context;
    }
    @NonNull
    @Override
    public DataHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_usage_dtls,parent,false);
        return new DataHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DataHolder holder, int position) {
        holder.txtv_appName.setText(al_usageDtls.get(position).getAppName());
        holder.imgv_icon.setImageDrawable(al_usageDtls.get(position).getAppIcon());

        // The overflow icon is hidden on every row.
        holder.img_more.setVisibility(View.GONE);
        long time_spent = al_usageDtls.get(position).getTotal_time();
        TimeBean time_dtls = Utilities.convertMilliSecondsToHMmSs(time_spent);
        String time_str = "";
        if (time_dtls.getHour() != 0)
            time_str = time_str + time_dtls.getHour() + "H:";
        time_str = time_str + time_dtls.getMinutes() + "M:" + time_dtls.getSeconds() + "S";

        // Hours are not wrapped at 24, while minutes and seconds are. For example, 3,725,000 ms
        // gives 01:02:05 and 90,000,000 ms gives 25:00:00.
        String readableTime = String.format("%02d:%02d:%02d",TimeUnit.MILLISECONDS.toHours(time_spent), TimeUnit.MILLISECONDS.toMinutes(time_spent) % 60, TimeUnit.MILLISECONDS.toSeconds(time_spent) % 60);

        holder.txtv_time.setText(readableTime);

        // Both a missing UsageStats and a last-used time of 0 show "Never".
        if (al_usageDtls.get(position).getUsageStats() == null) holder.txtv_lastUsed.setText("Never");
        else if (al_usageDtls.get(position).getUsageStats().getLastTimeUsed() == 0)  holder.txtv_lastUsed.setText("Never");
        else  holder.txtv_lastUsed.setText(Utilities.getDateForMillisecods(al_usageDtls.get(position).getUsageStats().getLastTimeUsed()));


    }

    @Override
    public int getItemCount() {
        return al_usageDtls.size();
    }

    public void notify(ArrayList<UsageStatWrapper> alUsageStats) {
        // Copy first, the given list may be the one backing this adapter
        ArrayList<UsageStatWrapper> items = new ArrayList<>(alUsageStats);
        // Clearing and refilling keeps the same list object, so any holder of the list passed to
        // the constructor sees the new contents.
        al_usageDtls.clear();
        al_usageDtls.addAll(items);
        Log.d(AdapterUsageStats.class.getName(), "al_usageDtls " + al_usageDtls.size());
        notifyDataSetChanged();
    }
    public class DataHolder extends RecyclerView.ViewHolder {

        ImageView imgv_icon,img_more;
        TextView txtv_appName,txtv_lastUsed,txtv_time;
        public DataHolder(@NonNull View itemView) {
            super(itemView);
            imgv_icon=itemView.findViewById(R.id.imgv_icon);
            img_more=itemView.findViewById(R.id.img_more);
            txtv_appName=itemView.findViewById(R.id.txtv_appName);
            txtv_lastUsed=itemView.findViewById(R.id.txtv_lastUsed);
            txtv_time=itemView.findViewById(R.id.txtv_time);
        }
    }
}
