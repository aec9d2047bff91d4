/*
 * Supplies rows for a list of LocationTracking entries: each row inflates spinner_places, shows
 * "Event At " plus the entry's time as converted by DateUtils.parsHHmmsstohhmm, and puts the
 * server id into a text view that is then hidden.
 */
package com.lanrano.alerto_sos.sos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.DateUtils;
import com.lanrano.alerto_sos.sos.models.LocationTracking;

import java.util.List;

public class AdapterLocationTrackEvent extends BaseAdapter {

    List<LocationTracking> locationTrackings;
    Context context;

    /**
     * The list is kept by reference, so entries the caller adds or removes show up at the next
     * getCount.
     */
    public AdapterLocationTrackEvent(List<LocationTracking> locationTrackings, Context context) {

        this.locationTrackings = locationTrackings;
        this.context = context;
    }

    @Override
    public int getCount() {
        return locationTrackings.size();
    }

    @Override
    public Object getItem(int position) {
        return locationTrackings.get(position);
    }

    @Override
    public long getItemId(int i) {
        // Ids are just positions, so an entry's id changes when an earlier entry is removed.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.spinner_places, parent, false);
        }
        TextView txtv_id = (TextView) convertView.findViewById(R.id.txtv_id);
        TextView txtv_placeName = (TextView) convertView.findViewById(R.id.txtv_placeName);
        // A failure while setting either text is printed and shown as a toast, and the row is
        // still returned.
        try {
            txtv_id.setText(locationTrackings.get(position).getServerId());
            txtv_placeName.setText("Event At " + DateUtils.parsHHmmsstohhmm(locationTrackings.get(position).getTime()));

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        // Done after the try block so the id view is hidden even when binding failed.
        txtv_id.setVisibility(View.GONE);

        return convertView;
    }
}
