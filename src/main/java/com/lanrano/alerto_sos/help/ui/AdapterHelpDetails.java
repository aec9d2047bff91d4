/*
 * Binds help entries to rows showing a title, a video icon and a share icon, with description text
 * and image thumbnails filled in later. Binding the last row, when helpId is not "0", stores that
 * holder and position and starts a description download for helpId; the download callback then
 * calls setData for the stored holder if it still sits at the same adapter position. setData reads
 * descriptions from the local database for the row's description server id, joins their text and
 * adds one Glide-loaded thumbnail per image URL. Titles open the help screen, video icons open the
 * player, and share taps go to the listener with action 1.
 */
package com.lanrano.alerto_sos.help.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.Utilities;
import com.lanrano.alerto_sos.community.database.SOSManager;
import com.lanrano.alerto_sos.help.Services.DownloadHelpDescription;
import com.lanrano.alerto_sos.personalsafety.HelpBean;
import com.lanrano.alerto_sos.personalsafety.HelpDescription;
import com.lanrano.alerto_sos.sos.Interfaces.OnRecyclerItemClicked;
import com.lanrano.alerto_sos.sos.activity.ActivityImageVIew;
import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class AdapterHelpDetails extends RecyclerView.Adapter<AdapterHelpDetails.DataHolder> implements DownloadHelpDescription.OnDescriptionDownloadComplete {

    private final Activity context;
    private final ArrayList<HelpBean> helpDetails;
    private final SOSManager db;
    private final String helpId;
    private final String keyword;

    private final OnRecyclerItemClicked onRecyclerItemClicked;

    public AdapterHelpDetails(Activity context, ArrayList<HelpBean> helpDetails, String helpId, String keyword, OnRecyclerItemClicked onRecyclerItemClicked) {
        this.context = context;
        this.helpDetails = helpDetails;
        this.helpId = helpId;
        this.keyword = keyword;
        this.onRecyclerItemClicked = onRecyclerItemClicked;
        // Local database that setData reads downloaded descriptions from.
        db = new SOSManager(context);
    }

    @NonNull
    @Override
    public DataHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_help_new, parent, false);

        return new DataHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DataHolder holder, int position) {
        HelpBean help = helpDetails.get(position);
        holder.txtTitle.setText(help.getHelpTitle());
        // Clears text and thumbnails because holders are recycled; otherwise a reused row would
        // show the previous entry's description and images.
        holder.txtDesc.setText("");
        holder.layoutImages.removeAllViews();


        // Opens the help screen for this entry, passing its description server id as the parent id
        // along with its title and video URL.
        holder.txtTitle.setOnClickListener(view -> {
            Intent intent = new Intent(context, ActivityHelp.class);
            intent.putExtra("parent_id", help.getDesc_server_id());
            intent.putExtra("TITLE", help.getHelpTitle());
            intent.putExtra("url", help.getVideo_url());
            context.startActivity(intent);
        });

        // Share is handed to the listener with action code 1 and the position from this binding.
        holder.imgShare.setOnClickListener(view -> onRecyclerItemClicked.onRecyclerItemClicked(1, help, position));

        // The video icon shows only when a non-empty video id can be extracted from the entry's
        // URL; the click handler repeats the check on the id captured for this binding.
        String videoId = Utilities.extractVideoIdFromUrl(help.getVideo_url());
        if (videoId != null && !videoId.equals("")) {
            holder.imgVideoHelp.setVisibility(View.VISIBLE);
        } else {
            holder.imgVideoHelp.setVisibility(View.GONE);
        }

        holder.imgVideoHelp.setOnClickListener(view -> {
            if (videoId != null && !videoId.equals("")) {
                Intent videoIntent = new Intent(context, PlayVideoActivity.class);
                videoIntent.putExtra("video", videoId);
                videoIntent.putExtra("server_id", help.getDesc_server_id());
                context.startActivity(videoIntent);
                Log.d("videoId", videoId);
            }
        });

        // Only binding the last row starts the description download; a helpId of "0" skips it.
        if (position == helpDetails.size() - 1) {
            if (!helpId.equals("0")) {
                tempPosition = position;
                tempHolder = holder;
                downloadDescription(helpId);
            }
        }
    }

    @Override
    public int getItemCount() {
        return helpDetails.size();
    }

    @Override
    public void downloadDescriptionComplete() {
        // The holder may have been recycled to another row while the download ran; comparing its
        // current adapter position with the stored one keeps the description from landing on the
        // wrong row. Nothing happens if no row was stored.
        if (tempHolder != null && tempHolder.getAdapterPosition() == tempPosition) {
            setData(tempHolder, tempPosition);
        }
    }

    /**
     * Loads description text and image thumbnails from the local DB.
     * Clicking a thumbnail opens it in the full-screen image viewer.
     */
    public void setData(DataHolder holder, int position) {

        // Descriptions are looked up by the row's description server id; an empty result leaves
        // the row's text and images as they were.
        ArrayList<HelpDescription> helpDescriptionArrayList = db.getHelpDescrption(helpDetails.get(position).getDesc_server_id());
        if (!helpDescriptionArrayList.isEmpty()) {

            StringBuilder desc = new StringBuilder();
            for (HelpDescription helpDescription : helpDescriptionArrayList) {
                // Each description becomes one line; e.g. two entries "A" and "B" give "A\nB\n".
                desc.append(helpDescription.getDescription()).append("\n");
            }
            holder.txtDesc.setText(desc.toString());

            // Dynamically add image thumbnails
            holder.layoutImages.removeAllViews();
            for (HelpDescription helpDescription : helpDescriptionArrayList) {
                String imageUrl = helpDescription.getImages();
                // Entries without an image URL contribute only text.
                if (imageUrl == null || imageUrl.trim().isEmpty()) {
                    continue;
                }
                ImageView imageView = new ImageView(context);
                // Fixed 350 x 700 thumbnails with 5 px side margins, given in raw pixels rather
                // than dp.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(350, 700);
                params.setMargins(5, 0, 5, 0);
                imageView.setLayoutParams(params);
                Glide.with(context).load(imageUrl).into(imageView);
                holder.layoutImages.addView(imageView);

                // Click handler — passes the loaded bitmap as JPEG bytes to the full-screen viewer
                imageView.setOnClickListener(v -> {
                    // Only a BitmapDrawable can be turned into bytes; any other drawable, or none
                    // while still loading, makes the click do nothing.
                    if (!(imageView.getDrawable() instanceof BitmapDrawable)) {
                        return;
                    }
                    Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // The bitmap is re-encoded as JPEG at quality 100 and sent as a byte array
                    // extra, with the app name as the display name.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    byte[] imageInByte = baos.toByteArray();

                    Intent intentImage = new Intent(context, ActivityImageVIew.class);
                    intentImage.putExtra("image", imageInByte);
                    intentImage.putExtra("display_name", context.getResources().getString(R.string.app_name));
                    context.startActivity(intentImage);
                });
            }
        }
    }

    public void downloadDescription(String description_server_id) {
        new DownloadHelpDescription(context, this).downloadHelpDescription(description_server_id);
    }

    /**
     * Holder and position of the last bound row, kept for the description download callback;
     * overwritten each time the last row is bound again.
     */
    private DataHolder tempHolder;
    private int tempPosition;

    /**
     * Holds the row's views, looked up once when the holder is created.
     */
    public static class DataHolder extends RecyclerView.ViewHolder {

        TextView txtTitle, txtDesc;
        ImageView imgShare, imgVideoHelp;
        LinearLayout layoutImages;

        public DataHolder(@NonNull View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txtv_title);
            txtDesc = itemView.findViewById(R.id.txtv_desc);
            imgVideoHelp = itemView.findViewById(R.id.imgv_help_video);
            imgShare = itemView.findViewById(R.id.imgv_share);
            layoutImages = itemView.findViewById(R.id.layout_images);
        }
    }
}
