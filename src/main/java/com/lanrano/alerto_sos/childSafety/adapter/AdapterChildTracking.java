/*
 * Lists tracked children, showing each child's name and either a resolved address or the raw
 * coordinates. A row tap goes to onItemClick, and a tap on the ask-location text goes to
 * onLongClick, both with the row position. The delete icon calls DeleteChildTracking with the
 * row's server id. Only when that call reports completion does the adapter delete the local
 * database row, remove the list entry and redraw everything; the failure and no-data callbacks
 * change nothing.
 */
package com.lanrano.alerto_sos.childSafety.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.Utilities;
import com.lanrano.alerto_sos.childSafety.OnItemClickListener;
import com.lanrano.alerto_sos.childSafety.apis.DeleteChildTracking;
import com.lanrano.alerto_sos.childSafety.beans.ChildTracking;
import com.lanrano.alerto_sos.community.database.ParentDetailsManager;

import java.util.ArrayList;

public class AdapterChildTracking extends  RecyclerView.Adapter<AdapterChildTracking.MyViewHolder>{
    ArrayList<ChildTracking> al_child_tracking;
    Context context;
    OnItemClickListener listener;
    /**
     * Used only after a server delete succeeds, to remove the matching local tracking record by
     * server id.
     */
    ParentDetailsManager db;
    public AdapterChildTracking(ArrayList<ChildTracking> al_child_tracking, Context context, OnItemClickListener listnr){

        this.al_child_tracking=al_child_tracking;
        this.context=context;
        this.listener=listnr;
        db = new ParentDetailsManager(context);

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_child_tracking,parent,false);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.txt_childName.setText(al_child_tracking.get(position).getChild_name());
        holder.txt_Area.setText(al_child_tracking.get(position).getArea_name());
        // The area text is filled but then hidden, so it never shows in the row.
        holder.txt_Area.setVisibility(View.GONE);
        // Latitude and longitude must be numeric strings, because nothing in this method catches a
        // parse failure.
        double latitude = Double.parseDouble(al_child_tracking.get(position).getLatitute());
        double longitude = Double.parseDouble(al_child_tracking.get(position).getLongitute());

        String address = Utilities.getAddressFromLatLong(context, latitude, longitude);


        // A null or empty address falls back to the raw strings, for example "(10.5,20.25)".
        if (address != null && !address.isEmpty()) {
            holder.txt_lat_long.setText("( " + address + " )");
        } else {
            holder.txt_lat_long.setText("("+al_child_tracking.get(position).getLatitute()+","+al_child_tracking.get(position).getLongitute()+")");

        }

        // The ask-location tap goes through the listener's onLongClick slot with the row position,
        // so the host decides what that action does.
        holder.txt_ask_lcation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLongClick(position);
            }
        });

        holder.img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The server id is read at click time from the position captured at bind.
                deleteChild(al_child_tracking.get(position).getServerid(),position);
            }
        });



        holder.bind(position);
    }

    private void deleteChild(String serverid, int position) {

        // The callback removes the entry at the index the delete call hands back, not at the
        // position captured here.
        DeleteChildTracking deleteChildTracking=new DeleteChildTracking(context, new DeleteChildTracking.OnChildsTrackingDelete() {
            @Override
            public void DeleteChildsTrackingCompleted(int pos) {
                db.deleteCHILDtrackingDetails(serverid);
                al_child_tracking.remove(pos);
                // notifyDataSetChanged rebinds every row, which refreshes the positions captured
                // by the click listeners after a removal.
                notifyDataSetChanged();
            }

            @Override
            public void DeleteChildsTrackingFailed() {

            }

            @Override
            public void DeleteChildsTrackingNoData() {

            }
        });

        // The row position is passed through to the delete call, which returns it to
        // DeleteChildsTrackingCompleted.
        deleteChildTracking.DeleteChildsData(serverid,false,position);

    }

    @Override
    public int getItemCount() {
        return al_child_tracking.size();
    }
    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView txt_childName,txt_Area,txt_lat_long,txt_ask_lcation;
        ImageView img_delete;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_childName=itemView.findViewById(R.id.txt_childName);
            txt_Area=itemView.findViewById(R.id.txt_Area);
            txt_lat_long=itemView.findViewById(R.id.txt_lat_long);
            txt_ask_lcation=itemView.findViewById(R.id.txt_ask_lcation);
            img_delete=itemView.findViewById(R.id.img_delete);
        }

        /**
         * A row tap reports the position from this row's latest bind to onItemClick.
         */
        public void bind(int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position);
                }
            });

        }
    }
}
