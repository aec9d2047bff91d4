/*
 * Adapter that lists received messages in a RecyclerView. Each row shows the text and date, plus
 * IP, MAC, coupon, photo, selfie and location only when the message has them. Images load through
 * Glide. Tapping an image opens a full-screen dialog, while a long press or the save button
 * downloads it as a bitmap and writes a JPEG into a public Pictures subfolder. The context given
 * at construction drives inflation, Glide, toasts, the dialog and the map launch.
 */
package com.lanrano.alerto_sos.adapter;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.activateQR.ReceivedMessageBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ReceivedMessageAdapter
    extends RecyclerView.Adapter<ReceivedMessageAdapter.ViewHolder> {

    /**
     * Used both as the subfolder under Pictures and in the success toast text.
     */
    private static final String FOLDER_NAME = "AlertoSOSQR";

    private final Context context;
    /**
     * Owned by the adapter: setData copies the elements, so later edits to the caller's list do
     * not show until setData is called again.
     */
    private final List<ReceivedMessageBean> list = new ArrayList<>();

    public ReceivedMessageAdapter(Context context) {
        this.context = context;
    }

    /**
     * The argument must be non-null, and an empty list clears the adapter. Every row is redrawn,
     * with no per-item diffing.
     */
    public void setData(List<ReceivedMessageBean> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(context)
            .inflate(R.layout.item_received_message, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder h, int position) {
        ReceivedMessageBean b = list.get(position);

        // Null fields become empty text so a reused holder never keeps the previous row's message
        // or date.
        h.tvMessage.setText(b.message != null ? b.message : "");
        h.tvDate.setText(b.createdDate != null ? b.createdDate : "");

        // IP Address
        if (b.ipAddress != null && !b.ipAddress.isEmpty()) {
            // Visibility is set in both branches because holders are recycled; a row without an IP
            // would otherwise keep a previous row's label.
            h.tvIp.setText("IP Address: " + b.ipAddress);
            h.tvIp.setVisibility(View.VISIBLE);
        } else {
            h.tvIp.setVisibility(View.GONE);
        }

        // MAC Address
        if (b.macAddress != null && !b.macAddress.isEmpty()) {
            h.tvMac.setText("MAC Address: " + b.macAddress);
            h.tvMac.setVisibility(View.VISIBLE);
        } else {
            h.tvMac.setVisibility(View.GONE);
        }

        // Coupon Code
        if (b.couponCode != null && !b.couponCode.isEmpty()) {
            h.tvCouponCode.setText("Coupon Code: " + b.couponCode);
            h.tvCouponCode.setVisibility(View.VISIBLE);
        } else {
            h.tvCouponCode.setVisibility(View.GONE);
        }

        // Photo and selfie URLs; relative paths are resolved against the server
        final String photoUrl;
        // Both URLs are final so the click lambdas below can capture them.
        final String selfiePhotoUrl;
        if (b.photoPath != null && !b.photoPath.isEmpty()) {
            photoUrl = b.photoPath.startsWith("http") ? b.photoPath : "https://api.example/" + b.photoPath;
        } else {
            photoUrl = null;
        }
        if (b.selfiePhotoPath != null && !b.selfiePhotoPath.isEmpty()) {
            selfiePhotoUrl = b.selfiePhotoPath.startsWith("http") ? b.selfiePhotoPath : "https://api.example/" + b.selfiePhotoPath;
        } else {
            selfiePhotoUrl = null;
        }

        if (photoUrl != null) {
            h.ivPhoto.setVisibility(View.VISIBLE);

            Glide.with(context)
                    .load(photoUrl)
                    .placeholder(R.drawable.ic_refresh)
                    .error(R.drawable.ic_refresh)
                    .into(h.ivPhoto);

            h.btnViewPhoto.setVisibility(View.VISIBLE);
            // Listeners are set only when an image exists; when it is absent the views are GONE,
            // so an old listener cannot be reached.
            h.btnViewPhoto.setOnClickListener(v -> showFullImage(photoUrl));

            // Returning true consumes the long press so no click fires after it.
            h.ivPhoto.setOnLongClickListener(v -> {
                saveImageToDevice(photoUrl, "Photo");
                return true;
            });
        } else {
            h.ivPhoto.setVisibility(View.GONE);
            h.btnViewPhoto.setVisibility(View.GONE);
        }

        // Selfie Photo
        if (selfiePhotoUrl != null) {
            h.ivSelfiePhoto.setVisibility(View.VISIBLE);
            Glide.with(context)
                .load(selfiePhotoUrl)
                .placeholder(R.drawable.ic_refresh)
                .error(R.drawable.ic_refresh)
                .into(h.ivSelfiePhoto);
            // The selfie has no separate view button; tapping the thumbnail itself opens the
            // viewer.
            h.ivSelfiePhoto.setOnClickListener(v -> showFullImage(selfiePhotoUrl));
            h.ivSelfiePhoto.setOnLongClickListener(v -> {
                saveImageToDevice(selfiePhotoUrl, "Selfie");
                return true;
            });
        } else {
            h.ivSelfiePhoto.setVisibility(View.GONE);
        }

        // Download button logic
        if (photoUrl != null || selfiePhotoUrl != null) {
            h.btnSavePhoto.setVisibility(View.VISIBLE);
            // When both images exist, each starts its own Glide load and shows its own toast, and
            // they may finish in either order.
            h.btnSavePhoto.setOnClickListener(v -> {
                if (photoUrl != null) saveImageToDevice(photoUrl, "Photo");
                if (selfiePhotoUrl != null) saveImageToDevice(selfiePhotoUrl, "Selfie");
            });
        } else {
            h.btnSavePhoto.setVisibility(View.GONE);
        }

        // Location
        boolean hasLocation = b.latitude != null && b.longitude != null
                && !b.latitude.isEmpty() && !b.longitude.isEmpty()
                && !b.latitude.equals("0") && !b.longitude.equals("0");
                
        // Both coordinates must be non-empty, and they are compared as strings, so only an exact
        // "0" hides the row: lat "0", lon "12.5" is hidden while "0.0" is shown.
        if (hasLocation) {
            h.llLocation.setVisibility(View.VISIBLE);
            h.llLocation.setOnClickListener(v -> {
                // The q= part asks the map app to drop a pin, e.g. "geo:14.5,121.0?q=14.5,121.0".
                Uri gmmIntentUri = Uri.parse("geo:" + b.latitude + "," + b.longitude + "?q=" + b.latitude + "," + b.longitude);
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                // Without a handling app the tap does nothing, rather than startActivity throwing
                // ActivityNotFoundException.
                if (mapIntent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(mapIntent);
                }
            });
        } else {
            h.llLocation.setVisibility(View.GONE);
        }
    }

    // -------------------- Download Logic for Glide --------------------
    private void saveImageToDevice(String imageUrl, String fileNamePrefix) {
        if (imageUrl == null || imageUrl.isEmpty()) return;

        // asBitmap with a view-less CustomTarget hands the decoded bitmap to the callback at
        // original size instead of drawing it into a view.
        Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        // The write runs inside the Glide callback on the main thread, and its
                        // boolean result picks the toast text.
                        boolean saved = writeBitmapToPublicFolder(bitmap, fileNamePrefix);
                        Toast.makeText(context, saved ? fileNamePrefix + " saved to " + FOLDER_NAME : "Failed to save " + fileNamePrefix, Toast.LENGTH_SHORT).show();
                    }

                    // No bitmap reference is kept past onResourceReady, so there is nothing to
                    // release on clear.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {}

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // Covers network or decode failure; nothing is written.
                        Toast.makeText(context, "Failed to download " + fileNamePrefix, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private boolean writeBitmapToPublicFolder(Bitmap bitmap, String fileNamePrefix) {
        // Names look like "Selfie_<millis>.jpg", and the timestamp keeps repeated saves from
        // reusing a name.
        String fileName = fileNamePrefix + "_" + System.currentTimeMillis() + ".jpg";

        try {
            // From Android 10 (Q), files go through MediaStore with a relative path instead of
            // direct file access to public storage.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                // This resolves to "Pictures/AlertoSOSQR" in shared storage.
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + FOLDER_NAME);
                Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // A null insert means no MediaStore row was created, so the save reports failure.
                if (uri == null) return false;

                try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                    if (out == null) return false;
                    // Quality is 95 of 100. The compress result is not checked, so reaching this
                    // line counts as success.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
                    return true;
                }
            } else {
                // Below Q the file is written directly into the public Pictures directory, which
                // needs storage write permission; a SecurityException falls into the catch below.
                File publicPicturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                File targetDir = new File(publicPicturesDir, FOLDER_NAME);
                // mkdirs runs only if the folder is missing, and failing to create it aborts with
                // false.
                if (!targetDir.exists() && !targetDir.mkdirs()) return false;

                // The stream is closed by try-with-resources before the scan, so the scanner sees
                // the finished file.
                File outFile = new File(targetDir, fileName);
                try (FileOutputStream fos = new FileOutputStream(outFile)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 95, fos);
                }

                // Registers the file so galleries see it. There is no callback, so the method does
                // not wait for the scan.
                MediaScannerConnection.scanFile(context, new String[]{outFile.getAbsolutePath()}, null, null);
                return true;
            }
        } catch (Exception e) {
            // Any exception in either branch maps to false, which shows the "Failed to save"
            // toast.
            e.printStackTrace();
            return false;
        }
    }

    // -------------------- Full Screen Viewer --------------------
    private void showFullImage(String imageUrl) {
        // A full-screen black theme with no title, so the image fills the screen.
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // Window features must be requested before setContentView, or the call throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_full_image);

        ImageView imgFull = dialog.findViewById(R.id.imgFull);
        // The image loads again by URL, and Glide's cache can serve the earlier thumbnail
        // download.
        Glide.with(context).load(imageUrl).into(imgFull);

        // Tapping the image closes the viewer, and the back key also dismisses a Dialog by
        // default.
        imgFull.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    @Override
    public int getItemCount() {
        // Drives how many rows RecyclerView asks onBindViewHolder to bind.
        return list.size();
    }

    // -------------------- ViewHolder --------------------
    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views are looked up once per holder and reused on every bind.
         */
        TextView tvMessage, tvDate, tvIp, tvMac, tvCouponCode;
        ImageView ivPhoto;
        ImageView ivSelfiePhoto;
        LinearLayout llLocation;
        TextView tvLocationText;
        LinearLayout btnViewPhoto, btnSavePhoto;

        ViewHolder(View v) {
            super(v);
            tvMessage = v.findViewById(R.id.tvMessage);
            tvDate = v.findViewById(R.id.tvDate);
            tvIp = v.findViewById(R.id.tvIp);
            tvMac = v.findViewById(R.id.tvMac);
            tvCouponCode = v.findViewById(R.id.tvCouponCode);
            ivPhoto = v.findViewById(R.id.ivPhoto);
            ivSelfiePhoto = v.findViewById(R.id.ivSelfiePhoto);
            // The clickable location row has the layout id tvLocation even though it is a
            // LinearLayout.
            llLocation = v.findViewById(R.id.tvLocation);
            tvLocationText = v.findViewById(R.id.tvLocationText);
            btnViewPhoto = v.findViewById(R.id.btnViewPhoto);
            btnSavePhoto = v.findViewById(R.id.btnSavePhoto);
        }
    }
}
