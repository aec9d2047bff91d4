/*
 * Shows saved geofence places in a RecyclerView list, one row per GeoFenceBean in the list it was
 * given, with the place's name, its creator and its address. Row taps and delete requests go back
 * to the hosting screen through OntemClickListener. Each bind looks up the creator by the place's
 * added_by phone in DatabaseHelper, trying a community member first and then getOwnCommunity. The
 * options button and its delete entry appear only when added_by equals the phone passed in at
 * construction. Another button opens the place's coordinates in Google Maps through a geo: intent.
 */
package com.lanrano.alerto_sos.circle.geofence;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.community.database.DatabaseHelper;
import com.lanrano.alerto_sos.community.module.Community;
import com.lanrano.alerto_sos.community.module.CommunityMember;

import java.util.ArrayList;

public class AdapterPlaces extends RecyclerView.Adapter<AdapterPlaces.ViewHolder> {
    DatabaseHelper db;
    /**
     * Held by reference, so getItemCount and the popup read the caller's list as it is now; after
     * changing it, the caller must notify the adapter.
     */
    ArrayList<GeoFenceBean> placesArrayList;
    Context context;
    /**
     * Compared with each place's added_by to decide ownership; if it is null, no place counts as
     * the user's, since equals(null) is false.
     */
    private String currentUserPhone;

    OntemClickListener onItemClickListener;

    public AdapterPlaces(ArrayList<GeoFenceBean> placesArrayList, Context context,
                         OntemClickListener onItemClickListener, String currentUserPhone) {
        this.placesArrayList = placesArrayList;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        this.currentUserPhone = currentUserPhone;

        db = new DatabaseHelper(context);

    }

    /**
     * Callbacks to the owning screen. onItemClick fires for both a row tap and the show-map
     * button, while onDeleteClick fires only from the popup's delete entry.
     */
    public interface OntemClickListener {
        public void onItemClick(GeoFenceBean geoFenceBean, int position);
        public void onDeleteClick(GeoFenceBean geoFenceBean, int position);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_places, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GeoFenceBean geoFenceBean = placesArrayList.get(position);

        // Set place name
        holder.place_name.setText(geoFenceBean.getName() != null ?
                geoFenceBean.getName() : "Unnamed Place");

        // Fetch and set creator name
        CommunityMember member = db.getCommunityMemberByPhone(geoFenceBean.getAdded_by());
        // Lookup order: a member record for the phone, then the result of getOwnCommunity for the
        // same phone, and otherwise an "unknown" label, so the row always shows some creator text.
        if (member != null) {
            holder.tv_creator_name.setText("Created by " + member.getMemberName());
            holder.tv_creator_name.setVisibility(View.VISIBLE);
        } else {
            Community community = db.getOwnCommunity(geoFenceBean.getAdded_by());
            if (community != null) {
                holder.tv_creator_name.setText("Created by " + community.getOwnerName());
                holder.tv_creator_name.setVisibility(View.VISIBLE);
            } else {
                holder.tv_creator_name.setText("Created by unknown");
                holder.tv_creator_name.setVisibility(View.VISIBLE);

            }
        }

// Set address
        String address = geoFenceBean.getAddress();
        holder.tv_place_address.setText(address != null && !address.isEmpty() ? address : "Address not available");
        holder.tv_place_address.setVisibility(View.VISIBLE);

// Only show the options button to the place's creator
        boolean isCreatedByCurrentUser = geoFenceBean.getAdded_by() != null &&
                geoFenceBean.getAdded_by().equals(currentUserPhone);
        // GONE rather than INVISIBLE, so the button takes no space on other users' places. It is
        // set on every bind because recycled holders keep the previous row's visibility.
        holder.iv_option.setVisibility(isCreatedByCurrentUser ? View.VISIBLE : View.GONE);

// Bind click listeners
        holder.bind(geoFenceBean, position);
    }
    @Override
    public int getItemCount() {
        return placesArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView place_name;
        TextView tv_creator_name;
        TextView tv_place_address;
        ImageView ivOpenExternalMap;

        ImageView iv_option;
        ImageView iv_show_map;

        public ViewHolder(View itemView) {
            super(itemView);
            place_name = itemView.findViewById(R.id.tv_place_name);
            tv_creator_name = itemView.findViewById(R.id.tv_creator_name);
            iv_option = itemView.findViewById(R.id.iv_option);
            iv_show_map = itemView.findViewById(R.id.iv_show_map);
            tv_place_address = itemView.findViewById(R.id.tv_place_address);
            ivOpenExternalMap = itemView.findViewById(R.id.iv_open_external_map);
        }

        /**
         * Replaces all four listeners on every call, so a recycled holder never keeps handlers for
         * the place it showed before; position is the adapter position captured at bind time.
         */
        public void bind(final GeoFenceBean geoFenceBean, final int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(geoFenceBean, position);
                }
            });

            iv_option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPopupMenu(v, position, geoFenceBean);
                }
            });

            iv_show_map.setOnClickListener(v -> {

                onItemClickListener.onItemClick(geoFenceBean, position);

            });

            ivOpenExternalMap.setOnClickListener(v -> {

                double lat = geoFenceBean.getLatitude();

                double lng = geoFenceBean.getLongitude();

                // A 0,0 pair is taken to mean the place has no location, so the user gets a toast
                // instead of a map opened at that point.
                if (lat == 0 && lng == 0) {

                    Toast.makeText(context,

                            "Location not available",

                            Toast.LENGTH_SHORT).show();

                    return;

                }

                // For example, lat 14.5 and lng 121.0 give "geo:14.5,121.0?q=14.5,121.0"; the q
                // query asks the map app to mark that point rather than only centre on it.
                String uri = "geo:" + lat + "," + lng + "?q=" + lat + "," + lng;

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));

                intent.setPackage("com.google.android.apps.maps");

                // Because the intent is pinned to the Maps package, resolveActivity returns null
                // when that app is missing, which leads to the toast instead of an exception from
                // startActivity.
                if (intent.resolveActivity(context.getPackageManager()) != null) {

                    context.startActivity(intent);

                } else {

                    Toast.makeText(context,

                            "Google Maps not installed",

                            Toast.LENGTH_SHORT).show();

                }

            });

        }
    }

    /**
     * Builds a fresh menu on each tap of the options button, so the delete entry's visibility
     * reflects the place as it was bound.
     */
    private void showPopupMenu(View view, int position, GeoFenceBean geoFenceBean) {
        PopupMenu popup = new PopupMenu(context, view);
        popup.getMenuInflater().inflate(R.menu.places_menu, popup.getMenu());

        MenuItem deleteItem = popup.getMenu().findItem(R.id.menu_delete);
        // The null check lets the popup still show if the menu resource has no menu_delete entry.
        if (deleteItem != null) {
            // Only show delete option if current user created the place
            boolean isCreatedByCurrentUser = geoFenceBean.getAdded_by() != null &&
                    geoFenceBean.getAdded_by().equals(currentUserPhone);
            deleteItem.setVisible(isCreatedByCurrentUser);
        }

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Reads the item at the bound position again, shadowing the parameter. If the list
                // changed since binding, the callback gets whatever now sits at that index.
                GeoFenceBean geoFenceBean = placesArrayList.get(position);
                if (item.getItemId() == R.id.menu_delete) {
                    onItemClickListener.onDeleteClick(geoFenceBean, position);
                    return true;
                } else {
                    return false;
                }
            }
        });
        popup.show();
    }
}
