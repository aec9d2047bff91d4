/*
 * Binds a list of help descriptions to a RecyclerView, but only the first row shows content. That
 * row joins every item's description into one text block and adds a Glide-loaded thumbnail for
 * each item that has a non-blank image string. Tapping a thumbnail opens ActivityImageVIew with
 * that item's image string and the app name as extras. The adapter reports one row per item, and
 * rows after the first have all their panels hidden.
 */
package com.lanrano.alerto_sos.help.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.personalsafety.HelpDescription;
import com.lanrano.alerto_sos.sos.activity.ActivityImageVIew;
import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class DescriptionAdapter extends RecyclerView.Adapter<DescriptionAdapter.DataHolder> {
    private ArrayList<HelpDescription> al_helpDetails;
    private Activity context;


    public DescriptionAdapter(ArrayList<HelpDescription> al_helpDetails, Activity context) {
        this.al_helpDetails = al_helpDetails;
        this.context = context;
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with the parent but without attaching, so RecyclerView can add the row itself
        // while the layout params still come from the parent.
        View view = LayoutInflater.from(context).inflate(R.layout.item_help1, parent, false);
        return new DataHolder(view);
    }

    @Override
    public void onBindViewHolder(DataHolder holder, int position) {
        // Every panel is hidden first because holders are recycled. A holder reused at a later
        // position would otherwise keep the panels it showed at position 0.
        holder.relative_main.setVisibility(View.GONE);
        holder.layout_help.setVisibility(View.GONE);
        holder.layout_images.setVisibility(View.GONE);

        if (position == 0) {
            holder.layout_help.setVisibility(View.VISIBLE);
            holder.layout_images.setVisibility(View.VISIBLE);
            // For descriptions "A" and "B", the text becomes "A\nB\n". Each item gets a trailing
            // newline, the last one included.
            String desc = "";
            for (int i = 0; i < al_helpDetails.size(); i++) {
                desc = desc.concat(al_helpDetails.get(i).getDescription().concat("\n"));
                holder.txtv_desc.setText(desc);

            }
            // Clears thumbnails from an earlier bind, so rebinding position 0 does not stack
            // duplicate images.
            holder.layout_images.removeAllViews();

            for (int i=0;i<al_helpDetails.size();i++) {
                // Null, empty or whitespace-only image strings are skipped and produce no
                // thumbnail.
                if (al_helpDetails.get(i).getImages()!=null && !al_helpDetails.get(i).getImages().trim().equals("")) {

                    ImageView imageView = new ImageView(context);
                    // The size is in raw pixels (350 wide, 700 tall), not density-independent
                    // units.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(350,700);
                    params.setMargins(5, 0, 5, 0);
                    imageView.setLayoutParams(params);

                    try {
                        Glide.with(context).load(al_helpDetails.get(i).getImages()).into(imageView);
                    } catch (Exception e) {
                    }

                    holder.layout_images.addView(imageView);
                    // The loop index is copied into an effectively final local so the click
                    // listener can capture it.
                    int finalI = i;
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (imageView.getDrawable() instanceof BitmapDrawable) {
                                Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                                baos.toByteArray();
                            }

                            Intent view_image = new Intent(context, ActivityImageVIew.class);
                            // The viewer receives the same source string Glide loaded from, not
                            // the loaded bitmap.
                            view_image.putExtra("image", al_helpDetails.get(finalI).getImages());
                            view_image.putExtra("display_name", context.getResources().getString(R.string.app_name));
                            context.startActivity(view_image);
                        }
                    });

                }
            }
        }

    }

    @Override
    public int getItemCount() {
        // Counts every item, even though only position 0 shows content.
        return al_helpDetails.size();
    }

    public class DataHolder extends RecyclerView.ViewHolder {
        RelativeLayout relative_main;
        LinearLayout layout_help,layout_images;
        TextView txtv_title;
        TextView txtv_desc;
        ImageView IMG_Video_help;
        boolean is_expanded = false;

        /**
         * Looks up the row's views once per holder, so binding does not repeat findViewById.
         */
        public DataHolder(View itemView) {
            super(itemView);
            layout_help = (LinearLayout) itemView.findViewById(R.id.layout_help);
            layout_images=(LinearLayout) itemView.findViewById(R.id.layout_images);
            txtv_title = (TextView) itemView.findViewById(R.id.txtv_title);
            txtv_desc = (TextView) itemView.findViewById(R.id.txtv_desc);
            IMG_Video_help = (ImageView) itemView.findViewById(R.id.imgv_help_video);
            relative_main = (RelativeLayout) itemView.findViewById(R.id.relative_main);
        }
    }
}
