package com.lanrano.alerto_sos.Utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;

import com.lanrano.alerto_sos.bean.PlacesBean;
import com.lanrano.alerto_sos.databinding.SearchableSpinnerDialogBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A picker dialog over a list of places: a title, a search box that narrows the list to the names
 * containing the typed text, and the list. Tapping an entry hands it and its position in the full
 * list to the listener and closes the dialog.
 */
public class SearchableSpinner {

    public interface OnItemSelectedListener {
        void onItemSelected(PlacesBean item, int position);
    }

    private final Activity activity;
    private final ArrayList<PlacesBean> items;
    private final String title;
    private OnItemSelectedListener listener;

    public SearchableSpinner(Activity activity, ArrayList<PlacesBean> items, String title) {
        this.activity = activity;
        this.items = items;
        this.title = title;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void show() {
        SearchableSpinnerDialogBinding binding = SearchableSpinnerDialogBinding.inflate(activity.getLayoutInflater());
        binding.dialogTitle.setText(title);
        List<PlacesBean> shown = new ArrayList<>(items);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names(shown));
        binding.listView.setAdapter(adapter);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(binding.getRoot()).create();

        binding.searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String typed = s.toString().trim().toLowerCase(Locale.ROOT);
                shown.clear();
                for (PlacesBean item : items) {
                    if (item.getPlace_name().toLowerCase(Locale.ROOT).contains(typed)) shown.add(item);
                }
                adapter.clear();
                adapter.addAll(names(shown));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.listView.setOnItemClickListener((parent, view, position, id) -> {
            PlacesBean item = shown.get(position);
            if (listener != null) listener.onItemSelected(item, items.indexOf(item));
            dialog.dismiss();
        });
        dialog.show();
    }

    private static List<String> names(List<PlacesBean> places) {
        List<String> names = new ArrayList<>();
        for (PlacesBean place : places) names.add(place.getPlace_name());
        return names;
    }
}
