/*
 * Shows a menu list where an item of type 0 is a section header and every other item is a card
 * with an icon and a title. Items that are not visible hide both views. Taps on cards go to a
 * listener that can be set at any time.
 */
package com.lanrano.alerto_sos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.bean.MenuItemModel;

import java.util.List;

public class MenuListAdapter extends RecyclerView.Adapter<MenuListAdapter.ViewHolder> {

    private Context context;
    private List<MenuItemModel> menuItems;

    /**
     * Stays null until set; taps are ignored until then.
     */
    private OnMenuItemClickListener listener;

    public interface OnMenuItemClickListener {
        void onMenuItemClick(MenuItemModel menuItem);
    }

    /**
     * Can be called after rows are bound, because each click lambda reads this field when the tap
     * happens.
     */
    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.listener = listener;
    }

    public MenuListAdapter(Context context, List<MenuItemModel> menuItems) {
        this.context = context;
        this.menuItems = menuItems;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_menu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MenuItemModel item = menuItems.get(position);

        // Type 0 is a section header
        if (item.getType() == 0) {
            // Header rows hide the card, since one layout holds both forms and holders are
            // recycled between types.
            holder.tvSectionHeader.setVisibility(View.VISIBLE);
            holder.cardMenuItem.setVisibility(View.GONE);
            holder.tvSectionHeader.setText(item.getTitle());
        } else {
            // ✅ Check karo ki item visible hai ya nahi
            if (item.isVisible()) {
                // Both views are set explicitly because a recycled holder may last have held a
                // header or a hidden item.
                holder.tvSectionHeader.setVisibility(View.GONE);
                holder.cardMenuItem.setVisibility(View.VISIBLE);
                holder.tvMenuTitle.setText(item.getTitle());
                holder.ivMenuIcon.setImageResource(item.getIconRes());

                // ✅ Click listener
                holder.cardMenuItem.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onMenuItemClick(item);
                    }
                });
            } else {
                // ✅ Agar visible nahi hai toh gayab kar do
                holder.tvSectionHeader.setVisibility(View.GONE);
                // A hidden item still counts in getItemCount and keeps its slot, but it shows no
                // content.
                holder.cardMenuItem.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemCount() {
        return menuItems.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvSectionHeader, tvMenuTitle;
        ImageView ivMenuIcon, ivArrow;
        CardView cardMenuItem;

        public ViewHolder(View itemView) {
            super(itemView);
            tvSectionHeader = itemView.findViewById(R.id.tvSectionHeader);
            tvMenuTitle = itemView.findViewById(R.id.tvMenuTitle);
            ivMenuIcon = itemView.findViewById(R.id.ivMenuIcon);
            ivArrow = itemView.findViewById(R.id.ivArrow);
            cardMenuItem = itemView.findViewById(R.id.cardMenuItem);
        }
    }
}
