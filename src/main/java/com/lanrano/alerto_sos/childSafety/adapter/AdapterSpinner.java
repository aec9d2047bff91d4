/*
 * Supplies a spinner with one row per place-name string, filling txtv_placeName in the
 * spinner_places layout and reusing the old view when one is given; item ids are positions.
 */
package com.lanrano.alerto_sos.childSafety.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrano.alerto_sos.R;

import java.util.List;

public class AdapterSpinner extends BaseAdapter {
    private Activity activity;
    private List<String> al_places;

    public AdapterSpinner(Activity activity, List<String> al_places) {
        this.activity = activity;
        this.al_places = al_places;
    }

    @Override
    public int getCount() {
        return al_places.size();
    }

    @Override
    public Object getItem(int position) {
        return al_places.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.spinner_places, parent, false);
        }

        TextView view1 = view.findViewById(R.id.txtv_id);
        TextView txtv_placeName = view.findViewById(R.id.txtv_placeName);

        txtv_placeName.setText(al_places.get(position));
        return view;
    }
}
