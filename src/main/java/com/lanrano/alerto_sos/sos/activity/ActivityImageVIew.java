package com.lanrano.alerto_sos.sos.activity;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.community.database.CreateTable;
import com.lanrano.alerto_sos.community.database.SOSColumns.LockUnlockHistory_Cols;
import com.lanrano.alerto_sos.community.database.SOSDBHelper;
import com.lanrano.alerto_sos.community.database.SOSManager;
import com.lanrano.alerto_sos.databinding.ActivityImageViewBinding;
import com.lanrano.alerto_sos.personalsafety.DownloadNewsDetailsResult;

/**
 * Shows one image full size, with a button that turns it a quarter each tap. The image is a
 * captured photo ("ID", its lock/unlock history row), a stored news item's picture ("serverID"),
 * or one handed over in "image" as bytes, as Base64 text or as an address that Glide loads;
 * "display_name" is the title.
 */
public class ActivityImageVIew extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityImageViewBinding binding = ActivityImageViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getIntent().hasExtra("display_name")) {
            setTitle(getIntent().getStringExtra("display_name"));
        }

        Bitmap bitmap = null;
        String address = null;
        if (getIntent().hasExtra("ID")) {
            String path = capturePath(getIntent().getStringExtra("ID"));
            bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        } else if (getIntent().hasExtra("serverID")) {
            DownloadNewsDetailsResult news = new SOSManager(this).getNewsDetails(getIntent().getStringExtra("serverID"));
            bitmap = news == null ? null : StringToBitMap(news.getImages());
        } else if (getIntent().getExtras() != null) {
            Object image = getIntent().getExtras().get("image");
            if (image instanceof byte[]) {
                byte[] bytes = (byte[]) image;
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            } else if (image instanceof String) {
                bitmap = StringToBitMap((String) image);
                address = bitmap == null && !((String) image).isEmpty() ? (String) image : null;
            }
        }

        if (address != null) {
            Glide.with(this).load(address).into(binding.imageView);
        } else if (bitmap == null) {
            Toast.makeText(this, getString(R.string.image_not_available), Toast.LENGTH_SHORT).show();
        } else {
            binding.imageView.setImageBitmap(bitmap);
        }
        binding.imageViewrotate.setOnClickListener(v -> binding.imageView.setRotation(binding.imageView.getRotation() + 90));
    }

    private String capturePath(String id) {
        SOSDBHelper helper = new SOSDBHelper(this);
        try (Cursor cursor = helper.getReadableDatabase().query(CreateTable.TABLE_LockUnlockHistory,
                new String[]{LockUnlockHistory_Cols.SCREENSHOT}, LockUnlockHistory_Cols.ID + "=?",
                new String[]{id}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            helper.close();
        }
    }

    /**
     * The picture in Base64 text, or null when the text is empty or not a picture.
     */
    public static Bitmap StringToBitMap(String encodedString) {
        try {
            byte[] bytes = Base64.decode(encodedString, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            return null;
        }
    }
}
