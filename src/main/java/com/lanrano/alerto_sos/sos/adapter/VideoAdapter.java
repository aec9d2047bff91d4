/*
 * Backs a grid of saved photos and videos where each cell shows a thumbnail, a date and time read
 * from the leading number in the file name, an upload-state icon and a selection checkbox. getView
 * binds a VideoBean to a recycled cell: .jpg files are decoded directly, while .mp4 files get a
 * Glide-made frame. The thumbnailPaths map lets a late Glide result be dropped if its ImageView
 * has since been bound to another item. Tapping a card opens the file in an outside viewer through
 * a FileProvider URI, and the item menu deletes the file from disk and then from the list.
 * Checkbox changes write back into the VideoBean and call the selection listener.
 */
package com.lanrano.alerto_sos.sos.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.Constants;
import com.lanrano.alerto_sos.personalsafety.VideoBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

public class VideoAdapter extends BaseAdapter {
    private final Context context;
    private List<VideoBean> mediaPaths;
    private final Constants.OnDeleteMediaListner listener;
    private final Constants.OnSelectionChangeListener onSelectionChangeListener;
    /**
     * Holds the video path each ImageView was last asked to show. Weak keys let entries go when a
     * view is collected, and the value is checked when a Glide load finishes so that a reused view
     * keeps only its newest thumbnail.
     */
    private final Map<ImageView, String> thumbnailPaths = new WeakHashMap<>();

    public VideoAdapter(Context context, List<VideoBean> mediaPaths, Constants.OnDeleteMediaListner listener, Constants.OnSelectionChangeListener onSelectionChangeListener) {
        this.context = context;
        this.mediaPaths = mediaPaths;
        this.listener = listener;
        this.onSelectionChangeListener = onSelectionChangeListener;
    }

    @Override
    public int getCount() {
        return mediaPaths.size();
    }

    @Override
    public Object getItem(int position) {
        return mediaPaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Swaps in the caller's list reference rather than a copy and redraws, so deleteMedia later
     * edits that same list object.
     */
    public void notify(ArrayList<VideoBean> fileBeabArrayList) {
        this.mediaPaths = fileBeabArrayList;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A new cell is inflated and its child views are looked up once; the ViewHolder rides on
        // the view's tag so later reuse skips findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.grid_item_media, parent, false);
            holder = new ViewHolder();
            holder.imageView = convertView.findViewById(R.id.image_view);
            holder.imgUpload = convertView.findViewById(R.id.img_upload);
            holder.playIconView = convertView.findViewById(R.id.play_icon);
            holder.chkSelectImage = convertView.findViewById(R.id.chk_selectImage);
            holder.txtvFilename = convertView.findViewById(R.id.txtv_filename);
            holder.txtvTime = convertView.findViewById(R.id.txtv_time);
            holder.txtvOptionsMedia = convertView.findViewById(R.id.txtv_options_media);
            holder.txtvTimeAmPm = convertView.findViewById(R.id.txtv_time_am_pm);
            holder.cardview = convertView.findViewById(R.id.cardview);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        VideoBean videoBean = mediaPaths.get(position);
        // Detach the recycled view's listener so it does not update the previous item
        holder.chkSelectImage.setOnCheckedChangeListener(null);
        holder.chkSelectImage.setChecked(videoBean.isSelected());
        // The position is captured at bind time, so the menu acts on whatever item sits at that
        // index when it is tapped.
        holder.txtvOptionsMedia.setOnClickListener(view -> showOptionsMenu(view, position));
        String mediaPath = videoBean.getPath();
        File file = new File(mediaPath);
        String fileName = file.getName();
        // The name should begin with a millisecond count before the first underscore:
        // 12345_clip.mp4 yields 12345, and 12345.jpg with no underscore yields 12345.jpg, whose
        // extension both helpers strip before parsing.
        long timestamp = extractTimeFromFilename(fileName.split("_")[0]);
        String time = convertMillisecondsToTime(fileName.split("_")[0]);
        holder.txtvTimeAmPm.setText(time);

        if (videoBean.isSelected()) {
            holder.chkSelectImage.setChecked(true);
        } else {
            holder.chkSelectImage.setChecked(false);
        }

        // Only month and day are shown here; the clock time goes into txtvTimeAmPm above.
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd", Locale.getDefault());
        String formattedTime = sdf.format(new Date(timestamp));

        holder.txtvFilename.setText(fileName);
        holder.txtvTime.setText(formattedTime);

        if (videoBean.isUploaded()) {
            holder.imgUpload.setImageResource(R.drawable.baseline_cloud_done_24);
        } else {
            holder.imgUpload.setImageResource(R.drawable.ic_cloud_upload_red_24dp);
        }

        // Before decoding a photo straight from its file, any pending Glide request and map entry
        // for this view are cleared so a slower video thumbnail cannot later overwrite it.
        if (mediaPath.endsWith(".jpg")) {
            thumbnailPaths.remove(holder.imageView);
            Glide.with(context).clear(holder.imageView);
            holder.imageView.setImageBitmap(BitmapFactory.decodeFile(mediaPath));
            holder.playIconView.setVisibility(View.GONE);
        } else if (mediaPath.endsWith(".mp4")) {
            generateThumbnailWithGlide(mediaPath, holder.imageView);
            holder.playIconView.setVisibility(View.VISIBLE);
            holder.playIconView.setImageResource(R.drawable.baseline_play_arrow_24);
        }

        holder.cardview.setOnClickListener(view -> viewInGallery(context, mediaPath));
        // The listener is attached only after the checked state is set, so binding does not itself
        // count as a user selection.
        holder.chkSelectImage.setOnCheckedChangeListener((buttonView, isChecked) -> {
            videoBean.setSelected(isChecked);
            onSelectionChangeListener.onSelection();
        });
        return convertView;
    }


    /**
     * Loads the video as a bitmap through Glide, center-cropped and disk-cached, into a custom
     * target instead of the view. The path is recorded first so the callback can tell whether the
     * view still wants this result.
     */
    private void generateThumbnailWithGlide(String videoPath, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        thumbnailPaths.put(imageView, videoPath);

        Glide.with(context)
                .asBitmap()
                .load(videoPath)
                .apply(requestOptions)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The view was bound to a different item after this load started, so its
                        // result is discarded.
                        if (!videoPath.equals(thumbnailPaths.get(imageView))) {
                            return;
                        }
                        if (resource != null) {
                            // A second Glide load puts the ready bitmap into the view.
                            Glide.with(context)
                                    .load(resource)
                                    .into(imageView);
                        } else {
                            Log.d("ImageGallery", "Glide failed to generate thumbnail for: " + videoPath);
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        Log.d("ImageGallery", "Glide failed to load thumbnail for: " + videoPath);
                    }
                });
    }

    public void adapterReset(ArrayList<VideoBean> fileBeabArrayList) {
        this.mediaPaths = fileBeabArrayList;
        notifyDataSetChanged();
    }

    private static class ViewHolder {
        ImageView imageView;
        ImageView imgUpload;
        ImageView playIconView;
        TextView txtvTimeAmPm;
        TextView txtvOptionsMedia;
        TextView txtvFilename;
        TextView txtvTime;
        CheckBox chkSelectImage;
        CardView cardview;
    }

    private void viewInGallery(Context context, String mediaPath) {
        File file = new File(mediaPath);
        Uri fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (mediaPath.endsWith(".jpg") || mediaPath.endsWith(".jpeg")) {
            intent.setDataAndType(fileUri, "image/jpeg");
        } else if (mediaPath.endsWith(".png")) {
            intent.setDataAndType(fileUri, "image/png");
        } else if (mediaPath.endsWith(".mp4")) {
            intent.setDataAndType(fileUri, "video/mp4");
        } else {
            intent.setDataAndType(fileUri, "*/*");
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(Intent.createChooser(intent, "View in Gallery"));
        } else {
            Toast.makeText(context, "No app available to view this media.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Parses the text before the first dot as epoch milliseconds. A non-numeric value is logged
     * and returns -1.
     */
    private long extractTimeFromFilename(String fileName) {
        try {
            String timestampStr = fileName.split("\\.")[0];
            return Long.parseLong(timestampStr);
        } catch (NumberFormatException e) {
            Log.e("VideoAdapter", "Error parsing timestamp from filename: " + fileName, e);
            return -1;
        }
    }

    /**
     * Parses the same way as extractTimeFromFilename, then formats the moment as 12-hour time with
     * an AM/PM marker in the device locale.
     */
    private static String convertMillisecondsToTime(String fileName) {
        long milliseconds = Long.parseLong(fileName.split("\\.")[0]);
        Date date = new Date(milliseconds);
        SimpleDateFormat formatter = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        return formatter.format(date);
    }


    /**
     * Reuses the contact options menu; only the delete item is handled, and any other item returns
     * false so the menu does not treat it as consumed.
     */
    private void showOptionsMenu(View view, int position) {
        PopupMenu popup = new PopupMenu(view.getContext(), view);
        popup.inflate(R.menu.contact_options_menu);

        popup.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_delete) {
                deleteMedia(position);
                return true;
            }
            return false;
        });

        popup.show();
    }

    /**
     * The list entry is removed only after the file is gone from disk, so list and storage stay in
     * step. A missing file or a failed delete leaves the list unchanged and shows a toast. Since
     * the adapter holds the caller's list, the caller's list shrinks too.
     */
    private void deleteMedia(int position) {
        String path = mediaPaths.get(position).getPath();
        File file = new File(path);
        if (file.exists() && file.delete()) {
            mediaPaths.remove(position);
            notifyDataSetChanged();
        } else {
            Toast.makeText(context, R.string.failed_to_delete_media, Toast.LENGTH_SHORT).show();
        }
    }
}
