/*
 * Binds a list of usage-stat beans to rows that show an app's name, its foreground time as hours,
 * minutes and seconds, its icon and the date it was last used. The list is stored as given, the
 * holder caches each row's views once when the row is inflated, and onBindViewHolder fills them
 * for each position. Taps and long presses on a row go to the shared OnItemClickListener with the
 * row's bound position.
 */
package com.lanrano.alerto_sos.childSafety.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.AppType;
import com.lanrano.alerto_sos.Utility.Utilities;
import com.lanrano.alerto_sos.childSafety.OnItemClickListener;
import com.lanrano.alerto_sos.childSafety.beans.TimeBean;
import com.lanrano.alerto_sos.childSafety.beans.UsageStatBean;

import java.util.ArrayList;

public class AdapterAppUsage extends RecyclerView.Adapter<AdapterAppUsage.DataHolder> {
    /**
     * The caller's list is kept by reference, so getItemCount and binding see any later edits to
     * it; those edits need a notify call to redraw.
     */
    ArrayList<UsageStatBean> al_usageDtls;
    Context context;
    OnItemClickListener onItemClickListener;
    Boolean flag=false;
    public AdapterAppUsage(ArrayList<UsageStatBean> al_usageDtls, Context context, OnItemClickListener onItemClickListener) {
        this.al_usageDtls=al_usageDtls;
        this.context=context;
        this.flag = flag;
        this.onItemClickListener=onItemClickListener;
    }

    @NonNull
    @Override
    public DataHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the row take the parent's layout
        // params while RecyclerView attaches the view itself.
        View  view = LayoutInflater.from(context).inflate(R.layout.item_usage_dtls,parent,false);
        return new DataHolder(view);
    }

    @Override
    @SuppressLint("ResourceType")
    public void onBindViewHolder(@NonNull DataHolder holder, int position) {
        holder.txtv_appName.setText(al_usageDtls.get(position).getApp_name());
        // If the foreground time is set but not a number, everything up to the catch is skipped. The time,
        // icon and last-used views then keep what a recycled row last showed.
        try{
            String foregroundTime = al_usageDtls.get(position).getForeground_time_millisec();
            // A null time counts as zero milliseconds here, and the same null later makes the
            // last-used text "Never".
            long time_spent = foregroundTime == null ? 0 : Long.parseLong(foregroundTime);
            TimeBean timeDtls = Utilities.convertMilliSecondsToHMmSs(time_spent);
            String time_str = "";
            // The hour part appears only when it is non-zero: 0 h, 5 m, 3 s gives "5m,3s", while 1
            // h, 5 m, 3 s gives "1h,5m,3s".
            if (timeDtls.getHour() != 0) {
                time_str = time_str + timeDtls.getHour() + "h,";
            }

            time_str = time_str + timeDtls.getMinutes() + "m," + timeDtls.getSeconds() + "s";
            holder.txtv_time.setText(time_str);

            String packageName = al_usageDtls.get(position).getApp_pkg_name();
            Drawable icon = null;
            try {
                // getApplicationIcon throws when the package is not installed, which sends the
                // lookup to the AppType fallback below.
                icon = context.getPackageManager().getApplicationIcon(packageName);
            } catch (Exception e) {
                // Fall back to a known icon for the package's app type when the package query fails
                AppType appType = AppType.fromPackage(packageName);
                if (appType != null) {
                    icon = context.getDrawable(appType.getIconRes());
                }
            }
            // This is the last step in the lookup order (installed icon, then app-type icon, then
            // this app's own icon), used when the earlier steps left no drawable.
            if (icon == null) {
                icon = context.getDrawable(R.drawable.app_icon);
            }
            holder.imgv_icon.setImageDrawable(icon);

            // This checks the raw time again rather than time_spent, because a real
            // zero-millisecond time should still show its date.
            if (al_usageDtls.get(position).getForeground_time_millisec() == null) {
                holder.txtv_lastUsed.setText("Never");
            } else {
                holder.txtv_lastUsed.setText(al_usageDtls.get(position).getDate());
            }
        }catch (Exception ex){

        }

        // The listeners are attached after the try block, so a row stays clickable even when its
        // time failed to parse.
        holder.bind(position,onItemClickListener);
    }

    @Override
    public int getItemCount() {
        return al_usageDtls.size();
    }

    public class DataHolder extends RecyclerView.ViewHolder {
        ImageView imgv_icon;
        TextView txtv_appName, txtv_lastUsed,txtv_time;

        public DataHolder(@NonNull View itemView) {
            super(itemView);

            imgv_icon=(ImageView)itemView.findViewById(R.id.imgv_icon);
            txtv_appName=(TextView)itemView.findViewById(R.id.txtv_appName);
            txtv_lastUsed=(TextView)itemView.findViewById(R.id.txtv_lastUsed);
            txtv_time=(TextView)itemView.findViewById(R.id.txtv_time);


        }
        /**
         * The listeners are replaced on every bind, so a recycled row reports the position it was
         * most recently bound to.
         */
        public void bind(int pos, OnItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(pos);

                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onLongClick(pos);
                    // Returning true consumes the long press, so the click listener does not
                    // also fire when the finger lifts.
                    return true;
                }
            });

        }
    }
}
