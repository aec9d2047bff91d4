/*
 * Lists ParentBean links, showing either the child side (type 1) or the parent side of each, with
 * join/remove, PIN and delete controls. Type 1 shows the child's name and number with a set-PIN
 * button and hides join. Any other type shows the parent's name and number with join and hides the
 * PIN button. Card and remove-icon taps go to OnRecyclerItemClicked as action 0 or 1. The PIN
 * dialog writes the values back into the bean before notifying listeners.
 */
package com.lanrano.alerto_sos.childSafety.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.childSafety.OnItemClickListener;
import com.lanrano.alerto_sos.childSafety.beans.ParentBean;
import com.lanrano.alerto_sos.sos.Interfaces.OnRecyclerItemClicked;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

public class AdapterParents extends RecyclerView.Adapter<AdapterParents.MyViewHolder> {

    ArrayList<ParentBean> al_parent_detail;
    Context context;
    OnItemClickListener onItemClickListener;
    OnRecyclerItemClicked onRecyclerItemClicked;
    OnPinUpdate onPinUpdate;
    /**
     * A value of 1 selects the child-name layout with the PIN button; any other value selects the
     * parent-name layout with the join button.
     */
    int  type;

    public AdapterParents(Context context, ArrayList<ParentBean> al_parent_detail, OnItemClickListener onItemClickListener, int type, OnPinUpdate onPinUpdate, OnRecyclerItemClicked onRecyclerItemClicked) {
        this.al_parent_detail = al_parent_detail;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        this.onRecyclerItemClicked=onRecyclerItemClicked;
        this.onPinUpdate = onPinUpdate;
        this.type = type;
    }

    @NonNull
    @Override
    public AdapterParents.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_parent, parent, false);
        return new AdapterParents.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterParents.MyViewHolder holder, int position) {

        try {
            // A status of "1" shows a red Remove. Any other value, or an exception such as a null
            // status, falls back to a green Join.
            if(al_parent_detail.get(position).getActive_status().equals("1")) {
                holder.txtv_join.setText("Remove");
                holder.txtv_join.setBackgroundColor(context.getColor(R.color.red));
            }else{
                holder.txtv_join.setText("Join");
                holder.txtv_join.setBackgroundColor(context.getColor(R.color.green));
            }
        }catch (Exception e){

            holder.txtv_join.setText("Join");
            holder.txtv_join.setBackgroundColor(context.getColor(R.color.green));
        }

        // Handle join/remove button click for both sender & receiver
        holder.txtv_join.setOnClickListener(v -> onItemClickListener.onItemClick(position));
        // Handle set pin button click (common for both)
        holder.btnSetPin.setOnClickListener(v -> showPinDialog(position));
        // Click listeners for views handled in MyViewHolder.bind()

        if (type == 1) {
            // Parent view (type = 1)
            holder.txt_parentName.setText(al_parent_detail.get(position).getChild_name());
            holder.txt_parentMobNo.setText(al_parent_detail.get(position).getChild_mobNo());
            holder.btnSetPin.setVisibility(View.VISIBLE);
            holder.txtv_join.setVisibility(View.GONE);
            holder.img_removeTeam.setVisibility(View.VISIBLE);
        } else {
            // Child view
            holder.txt_parentName.setText(al_parent_detail.get(position).getParent_name());
            holder.txt_parentMobNo.setText(al_parent_detail.get(position).getParent_mobNo());
            holder.btnSetPin.setVisibility(View.GONE);
            holder.txtv_join.setVisibility(View.VISIBLE);
            holder.img_removeTeam.setVisibility(View.VISIBLE);
        }

        // Attaches the card and remove-icon listeners for this position.
        holder.bind(position);

    }

    @Override
    public int getItemCount() {
        return al_parent_detail.size();
    }

    /**
     * Replaces the list reference and redraws every row; later PIN edits go to the new list.
     */
    public void notifyDataSetChangedUi(ArrayList<ParentBean> al_parent_details) {
        this.al_parent_detail = al_parent_details;
        notifyDataSetChanged();
    }

    /**
     * Opens a dialog prefilled with the item's current PIN and screen time. On Set, the bean is
     * updated first, so onLongClick, the rebind from notifyItemChanged and onPinSet all see the
     * new values. Empty fields store empty strings, and Cancel only closes the dialog.
     */
    private void showPinDialog(int position) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        // Inflated with a null root, since the dialog supplies the parent only when the view is
        // shown.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_set_pin, null);

        TextInputEditText etPin = view.findViewById(R.id.et_pin);
        EditText etTime = view.findViewById(R.id.et_screen_time);

        etPin.setText(al_parent_detail.get(position).getPin());
        etTime.setText(al_parent_detail.get(position).getScreenTime());

        builder.setView(view)
                .setPositiveButton("Set", (d, w) -> {
                    String pin = etPin.getText().toString();
                    String time = etTime.getText().toString();
                    al_parent_detail.get(position).setPin(pin);
                    al_parent_detail.get(position).setScreenTime(time);

                    onItemClickListener.onLongClick(position);
                    notifyItemChanged(position);
                    onPinUpdate.onPinSet(position, pin, time);

                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txt_parentName, txt_parentMobNo, txtv_join, btnSetPin;
        CardView cardview_parent;
        ImageView img_removeTeam;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            txt_parentName = itemView.findViewById(R.id.txtv_firstname);
            txt_parentMobNo = itemView.findViewById(R.id.txtv_mobilenumber);
            txtv_join = itemView.findViewById(R.id.txtv_join);
            btnSetPin = itemView.findViewById(R.id.btn_set_pin);
            cardview_parent = itemView.findViewById(R.id.cardview_parent);
            img_removeTeam=itemView.findViewById(R.id.img_removeTeam);
        }
        /**
         * Card taps report action 0 and remove-icon taps report action 1, both with the item at
         * the given position.
         */
        public  void bind(final int position) {
            // Card click reports action 0, remove icon click reports action 1
            cardview_parent.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRecyclerItemClicked.onRecyclerItemClicked(0,al_parent_detail.get(position),position);
                }
            });
            img_removeTeam.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRecyclerItemClicked.onRecyclerItemClicked(1, al_parent_detail.get(position), position);
                }
            });
        }
    }

    /**
     * Receives the position and the PIN and screen-time text saved from the dialog.
     */
    public interface OnPinUpdate {
        void onPinSet(int position, String pin, String time);
    }
}
