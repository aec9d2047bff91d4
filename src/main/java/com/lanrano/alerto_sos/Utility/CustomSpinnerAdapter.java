package com.lanrano.alerto_sos.Utility;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.lanrano.alerto_sos.R;

import java.util.List;

/**
 * The circle picker's adapter: the given item layout for the chosen entry, the app's checked row
 * (spinner_dropdown_item_custom) for the open list.
 */
public class CustomSpinnerAdapter extends ArrayAdapter<String> {

    public CustomSpinnerAdapter(Context context, int resource, List<String> items) {
        super(context, resource, items);
        setDropDownViewResource(R.layout.spinner_dropdown_item_custom);
    }
}
