package com.lanrano.alerto_sos.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.bean.PlacesBean;

import java.util.ArrayList;

/**
 * Spinner rows for a list of places (districts, talukas) in the spinner_places layout: the place's
 * name, with its id kept in the hidden txtv_id. Position i is the list's entry i.
 */
public class AdapterPlaces extends BaseAdapter {
    private final Activity activity;
    private final ArrayList<PlacesBean> places;

    public AdapterPlaces(Activity activity, ArrayList<PlacesBean> places) {
        this.activity = activity;
        this.places = places;
    }

    @Override
    public int getCount() {
        return places.size();
    }

    @Override
    public Object getItem(int position) {
        return places.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.spinner_places, parent, false);
        }
        TextView id = view.findViewById(R.id.txtv_id);
        id.setText(places.get(position).getPlace_id());
        id.setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.txtv_placeName)).setText(places.get(position).getPlace_name());
        return view;
    }
}
