package com.lanrano.alerto_sos.childSafety.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.childSafety.beans.ParentBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Shows one card per child with a name, a number and a battery level, and highlights exactly one
 * card as selected. A tap moves the selection, redraws the old and new cards, and reports the
 * chosen child to OnChildSelected. Battery values arrive separately through updateBattery. They
 * are kept in a map keyed by the child's mobile number, and onBindViewHolder reads that map, so a
 * value survives rebinding and recycling.
 */
public class AdapterChildSelector extends RecyclerView.Adapter<AdapterChildSelector.ViewHolder> {

    public interface OnChildSelected {
        void onChildSelected(ParentBean child, int position);
    }

    private final Context context;
    private final ArrayList<ParentBean> al_child_list;
    private final OnChildSelected listener;
    /**
     * Starts at 0, so the first card is highlighted before any tap. It is not adjusted when the
     * list changes.
     */
    private int selectedPosition = 0;
    /** Live battery percentages keyed by childMobNo. */
    private final Map<String, String> batteryMap = new HashMap<>();

    public AdapterChildSelector(Context context, ArrayList<ParentBean> al_child_list, OnChildSelected listener) {
        this.context = context;
        this.al_child_list = al_child_list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_child_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ParentBean child = al_child_list.get(position);
        holder.txtv_name.setText(child.getChild_name());
        holder.txtv_number.setText(child.getChild_mobNo());

        // Shows "--%" until a battery value is known via updateBattery()
        String battery = batteryMap.get(child.getChild_mobNo());
        // The map stores the bare value, and the percent sign is added only for display.
        holder.txtv_battery.setText(battery != null ? battery + "%" : "--%");

        int bgRes = (position == selectedPosition)
                ? R.drawable.bg_child_card_selected
                : R.drawable.bg_child_card_unselected;
        holder.layoutBorder.setBackgroundResource(bgRes);

        // The click reads getAdapterPosition at tap time instead of the bound position. Notifying
        // both the previous and the new index rebinds them with swapped backgrounds: with card 0
        // selected, tapping card 2 redraws cards 0 and 2.
        holder.itemView.setOnClickListener(v -> {
            int prev = selectedPosition;
            selectedPosition = holder.getAdapterPosition();
            notifyItemChanged(prev);
            notifyItemChanged(selectedPosition);
            // The child passed on is the bean captured when this card was last bound.
            listener.onChildSelected(child, selectedPosition);
        });
    }

    @Override
    public int getItemCount() {
        return al_child_list.size();
    }

    /** Stores a child's battery percentage and refreshes that child's card. */
    public void updateBattery(String childMobNo, String batteryPercent) {
        // The value is stored before the search, so a number with no card yet still shows
        // correctly once a matching card binds.
        batteryMap.put(childMobNo, batteryPercent);
        for (int i = 0; i < al_child_list.size(); i++) {
            // Every child's number must be non-null, or equals throws. Only the first card with a
            // matching number is refreshed, because of the break.
            if (al_child_list.get(i).getChild_mobNo().equals(childMobNo)) {
                notifyItemChanged(i);
                break;
            }
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CardView card;
        TextView txtv_name, txtv_number, txtv_battery;
        LinearLayout layoutBorder;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The inflated item layout's root must be a CardView, or this cast throws.
            card = (CardView) itemView;
            txtv_name = itemView.findViewById(R.id.txtv_child_name);
            txtv_number = itemView.findViewById(R.id.txtv_child_number);
            txtv_battery = itemView.findViewById(R.id.txtv_child_battery);
            layoutBorder = itemView.findViewById(R.id.layout_border);
        }
    }
}
