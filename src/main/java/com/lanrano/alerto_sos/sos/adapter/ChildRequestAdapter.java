package com.lanrano.alerto_sos.sos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import com.lanrano.alerto_sos.databinding.ItemChildRequestBinding;
import com.lanrano.alerto_sos.sos.models.ChildRequestData;

import java.util.List;

/**
 * The child requests made to one coach: name, standard, problem, date and whether the request has
 * reached the server.
 */
public class ChildRequestAdapter extends ArrayAdapter<ChildRequestData> {

    public ChildRequestAdapter(Context context, List<ChildRequestData> requests) {
        super(context, 0, requests);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        ItemChildRequestBinding binding = convertView == null
                ? ItemChildRequestBinding.inflate(LayoutInflater.from(getContext()), parent, false)
                : ItemChildRequestBinding.bind(convertView);
        ChildRequestData request = getItem(position);
        binding.tvChildName.setText(request.getChildName());
        binding.tvStandard.setText(request.getChildStandard());
        binding.tvProblem.setText(request.getChildProblem());
        binding.tvDate.setText(request.getCreatedDate());
        binding.tvStatus.setText(request.isUploaded() ? "Sent" : "Pending");
        return binding.getRoot();
    }
}
