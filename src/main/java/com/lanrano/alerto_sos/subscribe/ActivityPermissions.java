package com.lanrano.alerto_sos.subscribe;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.subscribe.UI.PermissionInfoDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The permissions the app's features use, one row each with its status. Tapping a row that is not
 * granted explains it (PermissionInfoDialog) and, on Allow, asks for it; the overlay row opens the
 * system setting instead. Grant all asks for every runtime permission still missing at once.
 */
public class ActivityPermissions extends BaseActivity {
    private static final int REQUEST_PERMISSIONS = 301;

    /** One row: its layout and status image, the permission (null for the overlay), its texts. */
    private static final class Row {
        final int layoutId, statusId, titleRes, messageRes;
        final String permission;

        Row(int layoutId, int statusId, String permission, int titleRes, int messageRes) {
            this.layoutId = layoutId;
            this.statusId = statusId;
            this.permission = permission;
            this.titleRes = titleRes;
            this.messageRes = messageRes;
        }
    }

    private final List<Row> rows = new ArrayList<>();
    private TextView tvProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permiss);
        tvProgress = findViewById(R.id.tv_progress);

        rows.add(new Row(R.id.layout_location, R.id.img_location_status, Manifest.permission.ACCESS_FINE_LOCATION, R.string.perm_location_title, R.string.perm_location_message));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            rows.add(new Row(R.id.layout_background_location, R.id.img_background_location_status, Manifest.permission.ACCESS_BACKGROUND_LOCATION, R.string.perm_bg_location_title, R.string.perm_bg_location_message));
        }
        rows.add(new Row(R.id.layout_sms, R.id.img_sms_status, Manifest.permission.SEND_SMS, R.string.perm_sms_title, R.string.perm_sms_message));
        rows.add(new Row(R.id.layout_contacts, R.id.img_contacts_status, Manifest.permission.READ_CONTACTS, R.string.perm_contacts_title, R.string.perm_contacts_message));
        rows.add(new Row(R.id.layout_camera, R.id.img_camera_status, Manifest.permission.CAMERA, R.string.perm_camera_title, R.string.perm_camera_message));
        rows.add(new Row(R.id.layout_audio, R.id.img_audio_status, Manifest.permission.RECORD_AUDIO, R.string.perm_audio_title, R.string.perm_audio_message));
        rows.add(new Row(R.id.layout_phone_state, R.id.img_phone_state_status, Manifest.permission.READ_PHONE_STATE, R.string.perm_phone_state_title, R.string.perm_phone_state_message));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            rows.add(new Row(R.id.layout_notification, R.id.img_notification_status, Manifest.permission.POST_NOTIFICATIONS, R.string.perm_notification_title, R.string.perm_notification_message));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            rows.add(new Row(R.id.layout_bluetooth, R.id.img_bluetooth_status, Manifest.permission.BLUETOOTH_CONNECT, R.string.perm_bluetooth_title, R.string.perm_bluetooth_message));
        }
        rows.add(new Row(R.id.layout_overlay, R.id.img_overlay_status, null, R.string.overlay_permission_required_title, R.string.overlay_permission_required_message));

        for (Row row : rows) {
            findViewById(row.layoutId).setOnClickListener(v -> onRowClicked(row));
        }
        findViewById(R.id.btn_grant_all).setOnClickListener(v -> requestMissing());
        findViewById(R.id.btn_continue).setOnClickListener(v -> finish());
        findViewById(R.id.btn_skip).setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        showStatus();
    }

    private boolean isGranted(Row row) {
        if (row.permission == null) {
            return Settings.canDrawOverlays(this);
        }
        return ContextCompat.checkSelfPermission(this, row.permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void showStatus() {
        int granted = 0;
        for (Row row : rows) {
            boolean isGranted = isGranted(row);
            if (isGranted) {
                granted++;
            }
            ((ImageView) findViewById(row.statusId)).setImageResource(isGranted ? R.drawable.permission_status_granted : R.drawable.permission_status_pending);
        }
        tvProgress.setText(getString(R.string.permission_progress_default, granted, rows.size()));
    }

    private void onRowClicked(Row row) {
        if (isGranted(row)) {
            return;
        }
        if (row.permission == null) {
            PermissionInfoDialog.showOverlay(this, row.titleRes, row.messageRes, () ->
                    startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()))));
        } else {
            PermissionInfoDialog.show(this, row.titleRes, row.messageRes, row.permission, () ->
                    ActivityCompat.requestPermissions(this, new String[]{row.permission}, REQUEST_PERMISSIONS));
        }
    }

    private void requestMissing() {
        List<String> missing = new ArrayList<>();
        for (Row row : rows) {
            // The background location is asked for on its own row, after the foreground one.
            if (row.permission != null && !isGranted(row) && !Manifest.permission.ACCESS_BACKGROUND_LOCATION.equals(row.permission)) {
                missing.add(row.permission);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSIONS) {
            showStatus();
        }
    }
}
