package com.lanrano.alerto_sos.qrPacketDistribution.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.databinding.ItemBussinesslinkBinding;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.BusinessLinkItem;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Business links of the marketing person; the edit icon of a row hands its item to onEdit.
 */
public class BusinessLinkAdapter extends RecyclerView.Adapter<BusinessLinkAdapter.ViewHolder> {

    private final List<BusinessLinkItem> items = new ArrayList<>();
    private final Consumer<BusinessLinkItem> onEdit;

    public BusinessLinkAdapter(Consumer<BusinessLinkItem> onEdit) {
        this.onEdit = onEdit;
    }

    /** Replaces the rows with the given list. */
    public void submit(List<BusinessLinkItem> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemBussinesslinkBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BusinessLinkItem item = items.get(position);
        holder.binding.tvName.setText(item.getName());
        holder.binding.tvMobile.setText(item.getSubtitle());
        holder.binding.tvType.setText(item.getType());
        holder.binding.tvCodeId.setText("ID: " + item.getCodeId());
        holder.binding.ivEdit.setOnClickListener(v -> onEdit.accept(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemBussinesslinkBinding binding;

        ViewHolder(ItemBussinesslinkBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
