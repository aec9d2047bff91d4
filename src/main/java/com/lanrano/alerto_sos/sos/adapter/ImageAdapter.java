/*
 * Shows a grid of screenshot entries; each cell decodes the image file at the entry's path and
 * shows the file name, a time and date read from the name's leading millisecond timestamp, an
 * upload-status icon and a selection checkbox. Selection is stored on the PhoneLockUnLockHistory
 * objects themselves, and each change to it is reported through onSelectionChangeListener. A tap
 * opens ActivityImageVIew with the entry's ID, a long press selects the entry, and the options
 * menu's delete item only hands the position to the delete listener. adapterReset and notify swap
 * in a new list and redraw the grid.
 */
package com.lanrano.alerto_sos.sos.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.Constants;
import com.lanrano.alerto_sos.personalsafety.PhoneLockUnLockHistory;
import com.lanrano.alerto_sos.sos.activity.ActivityImageVIew;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ImageAdapter extends BaseAdapter {

    private final Constants.OnDeleteMediaListner listener;
    /**
     * Not final because adapterReset and notify replace it; the list object passed in is held, not
     * copied.
     */
    private ArrayList<PhoneLockUnLockHistory> mediaPaths;
    private final Context context;
    private final Constants.OnSelectionChangeListener onSelectionChangeListener;

    public ImageAdapter(Context context, ArrayList<PhoneLockUnLockHistory> mediaPaths,
                        Constants.OnDeleteMediaListner listener, Constants.OnSelectionChangeListener onSelectionChangeListener) {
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View gridView = convertView;

        if (gridView == null) {
            gridView = inflateGridView(parent);
        }

        bindDataToView(position, gridView);

        return gridView;
    }

    private View inflateGridView(ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.grid_item_media, parent, false);
    }

    private void bindDataToView(int position, View gridView) {
        ImageView imageView = gridView.findViewById(R.id.image_view);
        ImageView imgUpload = gridView.findViewById(R.id.img_upload);
        ImageView view = gridView.findViewById(R.id.play_icon);
        TextView txtvFilename = gridView.findViewById(R.id.txtv_filename);
        TextView txtvTime = gridView.findViewById(R.id.txtv_time);
        TextView txtvTimeAmPm = gridView.findViewById(R.id.txtv_time_am_pm);
        TextView txtvOptionsMedia = gridView.findViewById(R.id.txtv_options_media);
        CardView cardview = gridView.findViewById(R.id.cardview);
        CheckBox chkSelectImage = gridView.findViewById(R.id.chk_selectImage);

        PhoneLockUnLockHistory mediaPath = mediaPaths.get(position);

        handleUploadStatus(mediaPath, imgUpload);

        // Only the last path segment is used, and all time parsing reads the part of it before the
        // first underscore.
        String filename = new File(mediaPath.getSCREENSHOT()).getName();

        // This runs before extractTimeFromFilename and uses the same -1 fallback for a non-numeric
        // prefix.
        String time = convertMillisecondsToTime(filename.split("_")[0]);
        txtvTimeAmPm.setText(time);
        // Detached before the checked state is restored, so setChecked on a recycled cell does not
        // run the listener bound for its previous position and change that entry's selection.
        chkSelectImage.setOnCheckedChangeListener(null);
        if (mediaPaths.get(position).isSelected()) {
            chkSelectImage.setChecked(true);
        } else {
            chkSelectImage.setChecked(false);
        }

        txtvFilename.setText(filename);
        // Same prefix as the time above: "1700000000000_a.png" gives "1700000000000", and a name
        // with no underscore such as "1700000000000.png" still parses because the later split on a
        // dot drops the extension.
        String formattedTime = new SimpleDateFormat("MMM dd", Locale.getDefault()).format(new Date(extractTimeFromFilename(filename.split("_")[0])));
        txtvTime.setText(formattedTime);

        loadImage(position, imageView);

        // The position captured at bind time is what the delete listener receives.
        txtvOptionsMedia.setOnClickListener(v -> showOptionsMenu(v, position));

        cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    // Looked up when the click happens, so this reads whatever entry is at that
                    // index then.
                    PhoneLockUnLockHistory bean = mediaPaths.get(position);
                    Intent intent = new Intent(context, ActivityImageVIew.class);
                    intent.putExtra("ID", bean.getID());
                    context.startActivity(intent);
            }
        });
        // Returning true consumes the long press, so the click that opens the image does not
        // follow it. The row is marked selected and the listener is told.
        cardview.setOnLongClickListener(view1 -> {
            // If the box was unchecked, setChecked here already runs the checkbox listener below,
            // so onSelection is reported there and again two lines down.
            chkSelectImage.setVisibility(View.VISIBLE);
            chkSelectImage.setChecked(true);
            mediaPath.setSelected(true);
            onSelectionChangeListener.onSelection();
            return true;
        });
        // Attached only after the state is restored above; it writes to the entry captured at bind
        // time.
        chkSelectImage.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            mediaPath.setSelected(isChecked);
            onSelectionChangeListener.onSelection();
        });
    }

    private void handleUploadStatus(PhoneLockUnLockHistory mediaPath, ImageView imgUpload) {
        if (mediaPath.isUploaded()) {
            imgUpload.setImageResource(R.drawable.baseline_cloud_done_24);
        } else {
            imgUpload.setImageResource(R.drawable.ic_cloud_upload_red_24dp);
        }
    }

    private void loadImage(int position, ImageView imageView) {
        // decodeFile returns null when the file is missing or can't be decoded, and
        // setImageBitmap(null) leaves the view empty.
        Bitmap bitmap = BitmapFactory.decodeFile(mediaPaths.get(position).getSCREENSHOT());
        imageView.setImageBitmap(bitmap);
    }

    /**
     * Parses the text before the first dot as epoch milliseconds; any non-numeric or empty text
     * logs the error and yields -1, which Date reads as one millisecond before the epoch.
     */
    private long extractTimeFromFilename(String filename) {
        try {
            String timestampString = filename.split("\\.")[0];
            return Long.parseLong(timestampString);
        } catch (NumberFormatException e) {
            Log.e("ImageAdapter", "Error parsing timestamp from filename: " + filename, e);
            return -1;
        }
    }

    private String convertMillisecondsToTime(String filename) {
        long milliseconds = extractTimeFromFilename(filename);
        Date date = new Date(milliseconds);
        // Formats in the device's default locale and time zone as a 12-hour clock with an AM/PM
        // marker.
        SimpleDateFormat formatter = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        return formatter.format(date);
    }

    private void showOptionsMenu(View view, int position) {
        PopupMenu popup = new PopupMenu(view.getContext(), view);
        popup.inflate(R.menu.contact_options_menu);
        popup.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_delete) {
                listener.onDeleteClick(position);
                return true;
            }
            return false;
        });
        popup.show();
    }

    /**
     * Only drops the entry from the list; the grid is not redrawn until notifyDataSetChanged is
     * called, and an out-of-range position throws IndexOutOfBoundsException.
     */
    public void notifyItemRemoved(int position) {
        mediaPaths.remove(position);
    }
    /**
     * Replaces the list reference without copying and redraws; notify below does exactly the same.
     */
    public void adapterReset(ArrayList<PhoneLockUnLockHistory> fileBeabArrayList) {
        this.mediaPaths = fileBeabArrayList;
        notifyDataSetChanged();
    }
    public void notify(ArrayList<PhoneLockUnLockHistory> fileBeabArrayList) {
        this.mediaPaths = fileBeabArrayList;
        notifyDataSetChanged();
    }
}
