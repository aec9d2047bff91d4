/*
 * Lists per-day usage for one app, each row showing a date and the foreground time for that day.
 * Only the time is parsed, and a time that cannot be parsed clears the time view instead of
 * leaving the recycled row's old value. Taps and long presses forward the bound position to the
 * shared OnItemClickListener.
 */
package com.lanrano.alerto_sos.childSafety.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.Utilities;
import com.lanrano.alerto_sos.childSafety.OnItemClickListener;
import com.lanrano.alerto_sos.childSafety.beans.TimeBean;
import com.lanrano.alerto_sos.childSafety.beans.UsageStatBean;
import com.lanrano.alerto_sos.community.database.SOSManager;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class AdapterAppwiseStats  extends RecyclerView.Adapter<AdapterAppwiseStats.MyViewHolder> {
    ArrayList<UsageStatBean> arrayList;
    Context context;
    OnItemClickListener onItemClickListener;
    SOSManager dbAdapter;

    public AdapterAppwiseStats(ArrayList<UsageStatBean> arrayList, Context context, OnItemClickListener onItemClickListener) {
        this.arrayList=arrayList;
        this.context=context;
        this.onItemClickListener=onItemClickListener;
        this.dbAdapter=new SOSManager(context);
    }

    @NotNull
    @Override
    public MyViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_app_stats,parent,false);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NotNull MyViewHolder holder, int position) {

        // Concatenating with an empty string turns whatever getDate returns into text before it is
        // set.
        holder.txtv_date.setText(""+arrayList.get(position).getDate());


        // A non-numeric time skips to the catch, which clears the time view.
        try{
            // Unlike AdapterAppUsage, a null time is not mapped to zero here: Long.parseLong
            // throws NumberFormatException for null, and the catch then empties the view.
            long time_spent = Long.parseLong(arrayList.get(position).getForeground_time_millisec());

            TimeBean timeDtls = Utilities.convertMilliSecondsToHMmSs(time_spent);
            String time_str = "";
            if (timeDtls.getHour() != 0) {
                // This assigns rather than appends, which gives the same result because time_str
                // is still empty. For example, 2 h, 0 m, 15 s gives "2h,0m,15s".
                time_str=timeDtls.getHour() + "h,";
            }

            time_str = time_str + timeDtls.getMinutes() + "m," + timeDtls.getSeconds() + "s";
            holder.txtv_time.setText(time_str);
        }catch (Exception ex){
            holder.txtv_time.setText("");
        }



        // Binding the listeners after the catch keeps every row clickable whatever its time value.
        holder.bind(position,onItemClickListener);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
       TextView txtv_date,txtv_time;
        public MyViewHolder(View itemView) {
            super(itemView);
            txtv_date = (TextView) itemView.findViewById(R.id.txtv_date);
             txtv_time = (TextView) itemView.findViewById(R.id.txtv_time);


        }

        /**
         * A new listener pair is set on each bind, so the position passed on is the one from this
         * row's latest bind.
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
                    // Returning true keeps a normal click from following the long press when the
                    // finger lifts.
                    return true;
                }
            });

        }
    }
}
