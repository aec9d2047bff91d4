/*
 * Lists NotificationBean entries, each with a message, a mobile number and a checkbox, and sends
 * every user action to the listeners given to the constructor. A tap on the mobile number reports
 * recv_id and the item to OnRecyclerItemClicked. A checkbox change reports action 0 through the
 * same listener. Links tapped inside the message go to CommunicateSocial.sendMessages. On each
 * bind, the bean's checked flag sets the checkbox.
 */
package com.lanrano.alerto_sos.childSafety.adapter;

import android.app.Activity;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.bean.NotificationBean;
import com.lanrano.alerto_sos.sos.Interfaces.OnRecyclerItemClicked;

import java.util.ArrayList;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

public class AdapterNotification extends RecyclerView.Adapter<AdapterNotification.DataHolder> {

    private Activity activity;
    private ArrayList<NotificationBean>al_items;
    OnRecyclerItemClicked listener;
    CommunicateSocial listner2;
    /**
     * Action code passed to the item listener when the mobile number is tapped.
     */
    private int recv_id;
    public AdapterNotification(Activity activity, ArrayList<NotificationBean> al_items, OnRecyclerItemClicked listener,int recv_id,CommunicateSocial listner) {
        this.activity=activity;
        this.al_items=al_items;
        this.listener=listener;
        this.recv_id=recv_id;
        this.listner2=listner;
    }
    /**
     * Delegates to the default, so all rows share one view type.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Delegates to the default, which gives no stable ids.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @NonNull
    @Override
    public DataHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=   LayoutInflater.from(activity).inflate(R.layout.layout_notification, parent,false);
        return new DataHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DataHolder holder, int position) {
        holder.txtv_message.setText(al_items.get(position).getMessage());
        holder.txtv_mobile.setText(al_items.get(position).getMobile());

        // Phone numbers become links first; the linkify call below then adds the other link types
        // and routes their clicks.
        Linkify.addLinks(holder.txtv_message, Linkify.PHONE_NUMBERS);

        BetterLinkMovementMethod. linkify(Linkify.ALL, holder.txtv_message)
                .setOnLinkClickListener (new  BetterLinkMovementMethod . OnLinkClickListener () {
                    // Returning true marks the click as handled, so the link goes only to
                    // sendMessages.
                    public boolean onClick(TextView textView, String link) {
                     listner2.sendMessages(link);
                        return true ;
                    }
                });

        holder.txtv_mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured at bind time.
                listener.onRecyclerItemClicked(recv_id,al_items.get(position),position);
            }
        });


        // The checked state is set before this bind's listener is attached. onViewRecycled clears
        // the old listener, so restoring the state does not report a change for a row shown
        // earlier.
        holder.checkbox.setChecked(al_items.get(position).isChecked());

        holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                listener.onRecyclerItemClicked(0,al_items.get(position),position);
            }
        });

    }
    @Override
    public void onViewRecycled(@NonNull DataHolder holder) {
        if (holder.checkbox != null) {
            holder.checkbox.setOnCheckedChangeListener(null);
        }
        super.onViewRecycled(holder);
    }
    @Override
    public int getItemCount() {
        return al_items.size();
    }

    public class DataHolder extends RecyclerView.ViewHolder {
        TextView txtv_title,txtv_message,txtv_mobile;
        LinearLayout layout_details;

        CheckBox checkbox; public DataHolder(@NonNull View itemView) {
            super(itemView);

            txtv_title=itemView.findViewById(R.id.txtv_title);
            txtv_message=itemView.findViewById(R.id.txtv_message);
            txtv_mobile=itemView.findViewById(R.id.txtv_mobile);
            checkbox=itemView.findViewById(R.id.checkbox);
            layout_details=itemView.findViewById(R.id.layout_details);
        }
    }
    /**
     * Receives the text of a link tapped in a message.
     */
    public interface CommunicateSocial{
        public void sendMessages(String msg);
    }
}
