/*
 * Shows received SOS messages, each with text, submission time, sender IP, an optional photo and
 * an optional location. setData replaces the list, and onBindViewHolder hands each message to
 * ViewHolder.bind. bind fills the texts, starts a background download of the photo, and wires the
 * photo and location buttons to open their URLs with ACTION_VIEW. Downloads run on AsyncTask and
 * deliver their result on the main thread. There the ImageView's tag decides whether the bitmap
 * still belongs to that row.
 */
package com.lanrano.alerto_sos.qrcodegeneration.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.qrcodegeneration.models.SosMessage;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Takes no click listener; every tap in a row is handled inside the ViewHolder by starting an
 * activity.
 */
public class SosMessageAdapter extends RecyclerView.Adapter<SosMessageAdapter.ViewHolder> {

    /**
     * setData copies the messages into this list; null gives an empty list.
     */
    private final List<SosMessage> data = new ArrayList<>();

    public void setData(List<SosMessage> messages) {
        data.clear();
        if (messages != null) data.addAll(messages);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sos_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView     ivSosPhoto;
        private final TextView      tvSosMessage;
        private final TextView      tvSosDate;
        private final TextView      tvSosIp;
        private final LinearLayout  btnSosLocation;
        private final LinearLayout  btnSosPhoto;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivSosPhoto    = itemView.findViewById(R.id.ivSosPhoto);
            tvSosMessage  = itemView.findViewById(R.id.tvSosMessage);
            tvSosDate     = itemView.findViewById(R.id.tvSosDate);
            tvSosIp       = itemView.findViewById(R.id.tvSosIp);
            btnSosLocation= itemView.findViewById(R.id.btnSosLocation);
            btnSosPhoto   = itemView.findViewById(R.id.btnSosPhoto);
        }

        /**
         * Every branch sets the visibility of both the photo and the location views, so a reused
         * row never shows the previous message's photo or map button.
         */
        void bind(SosMessage msg) {
            Context ctx = itemView.getContext();

            // ── Message & meta ────────────────────────────────────────────
            String text = msg.getSosMessage();
            // Null or empty text shows a dash instead of a blank line.
            tvSosMessage.setText(text != null && !text.isEmpty() ? text : "—");
            tvSosDate.setText(msg.getSosSubmittedOn() != null ? msg.getSosSubmittedOn() : "");
            // The address is shown after an "IP: " prefix; a null address leaves the line empty.
            tvSosIp.setText(msg.getSosIpAddress() != null
                    ? "IP: " + msg.getSosIpAddress() : "");

            // ── Photo ─────────────────────────────────────────────────────
            if (msg.hasPhoto()) {
                ivSosPhoto.setVisibility(View.VISIBLE);
                loadImageAsync(msg.getSosPhotoPath(), ivSosPhoto);

                // "Open photo" button — opens in browser / photo viewer
                btnSosPhoto.setVisibility(View.VISIBLE);
                btnSosPhoto.setOnClickListener(v -> {
                    // The same photo path that loadImageAsync downloads is handed to whatever app
                    // handles ACTION_VIEW for that URI.
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(msg.getSosPhotoPath()));
                    ctx.startActivity(i);
                });
            } else {
                ivSosPhoto.setVisibility(View.GONE);
                btnSosPhoto.setVisibility(View.GONE);
            }

            // ── Location ──────────────────────────────────────────────────
            if (msg.hasLocation()) {
                btnSosLocation.setVisibility(View.VISIBLE);
                btnSosLocation.setOnClickListener(v -> {
                    // Opens the maps URL of the message
                    Intent i = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(msg.getMapsUrl()));
                    ctx.startActivity(i);
                });
            } else {
                btnSosLocation.setVisibility(View.GONE);
            }
        }

        /**
         * Loads an image from a URL in a background thread using
         * HttpURLConnection + BitmapFactory.
         *
         * The target ImageView's tag is set to the URL so that if
         * the user scrolls and the ViewHolder is re-used, a stale
         * image load for a different URL does not overwrite the
         * correct image.
         */
        private void loadImageAsync(String imageUrl, ImageView target) {
            // Set tag so stale loads are ignored
            target.setImageBitmap(null);
            target.setTag(imageUrl);

            // Each bind starts its own task, capturing imageUrl and target. Older tasks for the
            // same ImageView still finish but are filtered out in onPostExecute by the tag check.
            new AsyncTask<String, Void, Bitmap>() {
                @Override
                protected Bitmap doInBackground(String... params) {
                    HttpURLConnection conn = null;
                    try {
                        URL url = new URL(params[0]);
                        conn = (HttpURLConnection) url.openConnection();
                        // Connect and read each time out after 8000 ms, so an unreachable host
                        // fails after about 8 seconds at each stage instead of stalling the task.
                        conn.setConnectTimeout(8000);
                        conn.setReadTimeout(8000);
                        conn.setDoInput(true);
                        conn.connect();

                        // try-with-resources closes the stream before the finally block
                        // disconnects. decodeStream returns null for data it cannot decode, which
                        // onPostExecute treats like a failure.
                        try (InputStream input = conn.getInputStream()) {
                            return BitmapFactory.decodeStream(input);
                        }

                    } catch (Exception e) {
                        return null; // image load failed — nothing is shown
                    } finally {
                        // Runs on success and on failure alike.
                        if (conn != null) conn.disconnect();
                    }
                }

                // Runs on the main thread, so the ImageView can be changed here; a null result
                // leaves the image cleared.
                @Override
                protected void onPostExecute(Bitmap result) {
                    // Only set image if this ImageView still expects this URL
                    if (result != null && imageUrl.equals(target.getTag())) {
                        target.setImageBitmap(result);
                    }
                }
            }.execute(imageUrl);
        }
    }
}
