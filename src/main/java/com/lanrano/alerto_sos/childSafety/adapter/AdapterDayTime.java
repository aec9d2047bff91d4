/*
 * Supplies a list or spinner with one text row per DayTime, showing its formatted date in the
 * text_view layout; item ids are simply positions.
 */
package com.lanrano.alerto_sos.childSafety.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.childSafety.beans.DayTime;

import java.util.ArrayList;

public class AdapterDayTime extends BaseAdapter {

    private Activity activity;
    private ArrayList<DayTime>al_dayTime;

    public AdapterDayTime(Activity activity, ArrayList<DayTime> al_dayTime) {
        this.activity=activity;
        this.al_dayTime=al_dayTime;
    }

    @Override
    public int getCount() {
        return al_dayTime.size();
    }

    @Override
    public Object getItem(int position) {
        return al_dayTime.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Inflates only when no old view is handed back for reuse; the TextView is looked up on
        // every call because no holder is cached.
        if(view==null) {
            view = LayoutInflater.from(activity).inflate(R.layout.text_view, parent, false);
        }
        TextView txtv_text=view.findViewById(R.id.txtv_text);

        txtv_text.setText(al_dayTime.get(position).getFormatted_date());
        return view;
    }
}
