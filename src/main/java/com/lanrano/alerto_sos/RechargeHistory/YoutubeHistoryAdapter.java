/*
 * RecyclerView adapter that shows one row per BrowserHistory item with its URL, date-time and
 * child number, plus open and block icons. Rows do not act on clicks themselves; each one passes
 * its bound item to the OnItemClickListener given by the owner, here YoutubeHistoryActivity. The
 * constructor stores the caller's list reference as given, and updateList replaces it as a whole.
 */
package com.lanrano.alerto_sos.RechargeHistory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.childSafety.beans.BrowserHistory;

import java.util.ArrayList;

public class YoutubeHistoryAdapter extends RecyclerView.Adapter<YoutubeHistoryAdapter.ViewHolder> {

    private final Context context;
    /**
     * May be null; getItemCount then reports 0, so no row is ever bound.
     */
    private ArrayList<BrowserHistory> historyList;
    private final OnItemClickListener listener;

    /**
     * Implemented by the owner; onOpenClick and onBlockClick each receive the item of the tapped
     * row.
     */
    public interface OnItemClickListener {
        void onOpenClick(BrowserHistory item);
        void onBlockClick(BrowserHistory item);
    }

    public YoutubeHistoryAdapter(Context context,
                                 ArrayList<BrowserHistory> historyList,
                                 OnItemClickListener listener) {
        this.context     = context;
        this.historyList = historyList;
        this.listener    = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_youtube_history, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Listeners are set again on every bind, so a recycled holder calls back with the item it now
     * shows, not the one it first showed.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BrowserHistory item = historyList.get(position);

        holder.tvUrl.setText(item.getUrl());
        holder.tvDateTime.setText(item.getDate_time());
        holder.tvChildNumber.setText(item.getChild_number());

        holder.btnOpenUrl.setOnClickListener(v -> listener.onOpenClick(item));
        holder.btnBlockUrl.setOnClickListener(v -> listener.onBlockClick(item));
    }

    @Override
    public int getItemCount() {
        return historyList == null ? 0 : historyList.size();
    }

    /**
     * notifyDataSetChanged redraws every row, because no per-item change is worked out.
     */
    public void updateList(ArrayList<BrowserHistory> newList) {
        this.historyList = newList;
        notifyDataSetChanged();
    }

    /**
     * Caches the five view lookups once per inflated row so binding does no findViewById calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView  tvUrl;
        TextView  tvDateTime;
        TextView  tvChildNumber;
        ImageView btnOpenUrl;
        ImageView btnBlockUrl;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvUrl         = itemView.findViewById(R.id.tvUrl);
            tvDateTime    = itemView.findViewById(R.id.tvDateTime);
            tvChildNumber = itemView.findViewById(R.id.tvChildNumber);
            btnOpenUrl    = itemView.findViewById(R.id.btnOpenUrl);
            btnBlockUrl   = itemView.findViewById(R.id.btnBlockUrl);
        }
    }
}
