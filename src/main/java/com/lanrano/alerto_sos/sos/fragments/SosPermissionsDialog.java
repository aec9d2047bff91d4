/*
 * Shows a dialog that explains each SOS permission and asks for it, either one item at a time or
 * all at once. buildItems defines the items, onCreateView inflates one row per item in the same
 * order, and refreshUi later finds rows by that shared index. Requests go through requestPerms,
 * which holds background location back until foreground location is granted, and
 * onPermissionResult chains the background request and sends the user to app settings after a
 * permanent denial. When Allow All was used and everything ends up granted, the dialog posts a
 * fragment result under RESULT_KEY and closes.
 */
package com.lanrano.alerto_sos.sos.fragments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.lanrano.alerto_sos.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SosPermissionsDialog extends DialogFragment {

    public static final String TAG = "sos_permissions";
    public static final String RESULT_KEY = "sos_permissions_result";
    public static final String ALL_GRANTED = "all_granted";

    /**
     * One permission card: display texts, icon, two tint colours and the permissions that must all
     * be granted for the row to count as allowed.
     */
    private static class Item {
        final String title, desc, whenUsed;
        final int icon;
        final int iconBg;
        final int whenBg;
        final String[] perms;
        Item(String title, String desc, String whenUsed, int icon,
             String iconBg, String whenBg, String... perms) {
            this.title = title;
            this.desc = desc;
            this.whenUsed = whenUsed;
            this.icon = icon;
            // Colours arrive as hex strings and are parsed once here; Color.parseColor throws
            // IllegalArgumentException on a malformed string.
            this.iconBg = Color.parseColor(iconBg);
            this.whenBg = Color.parseColor(whenBg);
            this.perms = perms;
        }
    }

    /**
     * Index i of items matches index i of rows; refreshUi depends on this.
     */
    private final List<Item> items = new ArrayList<>();
    private final List<View> rows = new ArrayList<>();
    private TextView btnAllowAll;

    private boolean continueAfter = false;      // after Allow All, finish once everything is granted
    private boolean pendingBackground = false;  // ask foreground permissions first, then background

    /**
     * Clears first so a second onCreateView does not duplicate the five items.
     */
    private void buildItems() {
        items.clear();
        items.add(new Item("SMS Permission",
                "To send emergency SMS messages to your trusted contacts.",
                "When you trigger SOS, an emergency SMS with your location is sent to your trusted contacts.",
                R.drawable.icon_sms, "#FDE4EA", "#FDEBEF", Manifest.permission.SEND_SMS));
        items.add(new Item("Background Location Permission",
                "To keep your live location active and share your real-time location during an emergency.",
                "It keeps your location updated even when the app is not open, so your live location can be shared during SOS.",
                R.drawable.ic_location_pin, "#DDF5E4", "#E6F7EA",
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION));
        items.add(new Item("Audio Recording Permission",
                "To automatically record surrounding audio during an emergency.",
                "After you trigger SOS, audio from your surroundings will be recorded to provide useful information to your emergency contacts.",
                R.drawable.ic_microphone, "#FFF0CF", "#FFF6DD", Manifest.permission.RECORD_AUDIO));
        items.add(new Item("Camera Permission",
                "To capture photos and videos using front and rear camera during an emergency.",
                "After you trigger SOS, photos and videos of your surroundings (front and rear camera) will be taken and shared with your emergency contacts.",
                R.drawable.ic_camera_dual, "#DCEBFF", "#E6F1FF", Manifest.permission.CAMERA));
        items.add(new Item("Notification Permission",
                "To receive important SOS alerts, emergency updates and safety notifications.",
                "You will receive instant notifications when an SOS is triggered, when your contacts receive the alert, and for other important safety updates.",
                R.drawable.ic_notification_bell, "#EBE2FF", "#F1EBFF", Manifest.permission.POST_NOTIFICATIONS));
    }

    /**
     * Registered in a field initializer so it exists before the fragment starts, as the activity
     * result API requires; every launch reports back to onPermissionResult.
     */
    private final ActivityResultLauncher<String[]> permLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                    this::onPermissionResult);

    /** Static helper — tells whether every SOS permission is already granted. */
    public static boolean areAllGranted(Context c) {
        // Must stay in step with the permissions listed in buildItems; Allow All treats this list
        // as the finish condition.
        String[] all = {
                Manifest.permission.SEND_SMS,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA,
                Manifest.permission.POST_NOTIFICATIONS
        };
        for (String p : all) if (!isGranted(c, p)) return false;
        return true;
    }

    private static boolean isGranted(Context context, String p) {
        // POST_NOTIFICATIONS counts as granted below API 33 and background location below API 29,
        // so requestPerms never sends them to the launcher on those versions.
        if (p.equals(Manifest.permission.POST_NOTIFICATIONS) && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
            return true;
        if (p.equals(Manifest.permission.ACCESS_BACKGROUND_LOCATION) && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
            return true; // not required before Android 10
        return ContextCompat.checkSelfPermission(context, p) == PackageManager.PERMISSION_GRANTED;
    }

    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inf, @Nullable ViewGroup parent, @Nullable Bundle s) {
        View root = inf.inflate(R.layout.sos_permissions_dialog, parent, false);
        buildItems();
        LinearLayout container = root.findViewById(R.id.container);
        for (int i = 0; i < items.size(); i++) {
            Item it = items.get(i);
            View row = inf.inflate(R.layout.item_sos_permission, container, false);
            ((ImageView) row.findViewById(R.id.img_icon)).setImageResource(it.icon);
            ((TextView) row.findViewById(R.id.tv_title)).setText(it.title);
            ((TextView) row.findViewById(R.id.tv_desc)).setText(it.desc);
            ((TextView) row.findViewById(R.id.tv_when)).setText(it.whenUsed);
            // mutate keeps each tint on this row's own background instead of the drawable state
            // other rows share.
            row.findViewById(R.id.icon_bg).getBackground().mutate().setTint(it.iconBg);
            row.findViewById(R.id.when_box).getBackground().mutate().setTint(it.whenBg);
            row.findViewById(R.id.btn_allow).setOnClickListener(v -> {
                continueAfter = false;          // a single item never finishes the dialog
                requestPerms(it.perms);
            });
            container.addView(row);
            rows.add(row);
        }
        btnAllowAll = root.findViewById(R.id.btn_allow_all);
        btnAllowAll.setOnClickListener(v -> {
            // When everything is already granted, Allow All finishes at once without any request.
            if (areAllGranted(requireContext())) { finishWithSuccess(); return; }
            continueAfter = true;
            List<String> all = new ArrayList<>();
            // Collects every item's permissions; already granted ones are dropped in requestPerms.
            for (Item it : items) for (String p : it.perms) all.add(p);
            requestPerms(all.toArray(new String[0]));
        });
        root.findViewById(R.id.btn_close).setOnClickListener(v -> dismiss());
        root.findViewById(R.id.btn_later).setOnClickListener(v -> dismiss());
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // transparent host window; the InsetDrawable carves the margin around the card
            float d = getResources().getDisplayMetrics().density;
            int sideInset = (int) (16 * d);
            int vertInset = (int) (24 * d);
            getDialog().getWindow().setBackgroundDrawable(
                    new InsetDrawable(new ColorDrawable(Color.TRANSPARENT),
                            sideInset, vertInset, sideInset, vertInset));
            getDialog().getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onResume() {   // refresh after the user returns from system settings
        super.onResume();
        refreshUi();
    }

    // ── flows ───────────────────────────────────────────────────────────────
    private void requestPerms(String[] perms) {
        List<String> foreground = new ArrayList<>();
        boolean needBackground = false;
        for (String p : perms) {
            if (isGranted(requireContext(), p)) continue;
            if (p.equals(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) needBackground = true;
            else foreground.add(p);
        }
        if (!foreground.isEmpty()) {
            pendingBackground = needBackground;        // ask background after foreground
            permLauncher.launch(foreground.toArray(new String[0]));
        } else if (needBackground) {
            askBackground();
        } else {
            // Nothing left to ask, so the rows are refreshed and an Allow All flow finishes if all
            // permissions now hold.
            refreshUi();
            if (continueAfter && areAllGranted(requireContext())) finishWithSuccess();
        }
    }

    private void askBackground() {
        // Cleared before launching so the next result does not chain another background request.
        pendingBackground = false;
        if (isGranted(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION))
            permLauncher.launch(new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION});
        // (if fine location isn't granted yet, the user just asked for it — re-tap to continue)
    }

    private void onPermissionResult(Map<String, Boolean> result) {
        boolean permanentlyDenied = false;
        for (Map.Entry<String, Boolean> e : result.entrySet()) {
            String p = e.getKey();
            // Counts a denial as permanent when the system no longer offers a rationale;
            // background location is left out of this check.
            if (!e.getValue()
                 && !p.equals(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                    && !shouldShowRequestPermissionRationale(p))
                permanentlyDenied = true;
        }
        // While a background request is pending it is launched here and the settings redirect is
        // skipped for this round.
        if (pendingBackground) { askBackground(); refreshUi(); return; }
        refreshUi();
        if (permanentlyDenied) {
            Toast.makeText(requireContext(), "Please enable the denied permissions in app settings.",
                    Toast.LENGTH_LONG).show();
            startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", requireContext().getPackageName(), null)));
            return;
        }
        // A single-item request never finishes the dialog, because its click handler clears
        // continueAfter.
        if (continueAfter && areAllGranted(requireContext())) finishWithSuccess();
    }

    private void refreshUi() {
        // Guards calls from onResume and from results that arrive after the dialog has been
        // removed.
        if (!isAdded()) return;                      // dialog may already be gone
        for (int i = 0; i < items.size(); i++) {
            boolean granted = true;
            // A row counts as allowed only when all of its permissions are granted, so the
            // location row shows Allow until both fine and background location are granted.
            for (String p : items.get(i).perms) if (!isGranted(requireContext(), p)) { granted = false; break; }
            TextView btn = rows.get(i).findViewById(R.id.btn_allow);
            btn.setText(granted ? "Allowed ✓" : "Allow");
            btn.setEnabled(!granted);
        }
    }

    /**
     * Posts ALL_GRANTED=true under RESULT_KEY to the parent fragment manager; closing through
     * Close or Later posts nothing.
     */
    private void finishWithSuccess() {
        Bundle b = new Bundle();
        b.putBoolean(ALL_GRANTED, true);
        getParentFragmentManager().setFragmentResult(RESULT_KEY, b);
        // Allows dismissal even after the host has saved its state, which can happen when a
        // permission result arrives late.
        dismissAllowingStateLoss();
    }
}
