/*
 * Shows a bottom-anchored dialog that lists the permissions and services a mode needs. Each row
 * has a status label and an action button, and the outcome goes back through the parent fragment
 * manager. permsFor picks which permissions a mode shows, has checks each one against live system
 * or preference state, and areAllGranted combines the two; all three are static so callers can
 * recheck outside the dialog. onCreateDialog builds one Row per permission, and refreshUi re-reads
 * every row after each prompt result, each return from settings and each resume. Continue is
 * enabled only while the whole set is granted and sends all_granted true; Later sends false.
 */
package com.lanrano.alerto_sos.childSafety.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.AccessibilitySetting;
import com.lanrano.alerto_sos.Utility.Utilities;
import com.lanrano.alerto_sos.sos.VolumeButtonAccessibilityService;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.sos.services.UrlInterceptorService;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Reusable permission dialog for the Child Tracking setup flow.
 * <p>
 * Modes:
 *  - MODE_TRACKING : location, background location and the SOS accessibility service.
 *  - MODE_CHAT     : tracking + browser accessibility + child safety monitor + notifications.
 *  - MODE_YOUTUBE  : CHAT + YouTube monitoring + Shorts & Reels blocking.
 *  - MODE_SITE     : browser accessibility only.
 *
 * On Continue / Later: setFragmentResult(RESULT_KEY, {all_granted, mode}) and dismiss.
 * Exposes a static has(Context, Perm) so any caller can re-check a permission on resume.
 */
public class ChildTrackingPermissionsDialog extends DialogFragment {

    public static final String TAG = "ChildTrackingPermissionsDialog";

    /**
     * Mode values travel in the arguments under MODE and are echoed back in the result bundle;
     * permsFor gives any value other than MODE_SITE, MODE_CHAT or MODE_YOUTUBE the tracking set.
     */
    public static final int MODE_TRACKING = 0;

    public static final int MODE_CHAT = 1;

    public static final int MODE_YOUTUBE = 2;

    public static final int MODE_SITE   = 3;  // Browser blocking setup — only Site Monitor

    /** Bundle args. */
    public static final String MODE = "mode";

    /** fragment-result contract */
    public static final String RESULT_KEY = "child_tracking_permissions_result";
    /**
     * Boolean key in the result bundle, true only when the user pressed Continue.
     */
    public static final String ALL_GRANTED = "all_granted";

    /** Every individually-checkable permission / service. */
    public enum Perm {
        LOCATION, BACKGROUND, ACC_SOS, ACC_BROWSER, CHILD_MONITOR, NOTIFICATION,
        YOUTUBE, SHORTS
    }

    // ── State ─────────────────────────────────────────────────────────────

    private ScrollView scroll;
    private MaterialButton btnContinue;

    /** One row per visible permission; holds refresh + action references. */
    private static class Row {
        /**
         * refreshUi updates status and button from has(perm); the button's click calls onAction
         * with this perm.
         */
        Perm perm;
        TextView status;
        MaterialButton button;
    }

    /**
     * Rows are filled in onCreateDialog in permsFor order and are read by refreshUi.
     */
    private final List<Row> rows = new ArrayList<>();
    /**
     * Keeps the tracking default when the fragment has no arguments; onCreateDialog overwrites it
     * from MODE.
     */
    private int mode = MODE_TRACKING;

    // ── Launchers ─────────────────────────────────────────────────────────

    private final ActivityResultLauncher<String> locationLauncher =
        registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            // Field initializers register the launcher during construction, before the fragment is
            // created, as the Activity Result API requires. A denial with no rationale to show
            // means the system will not prompt again, so the app details screen is the only way
            // left to grant it.
            if (!granted && !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                openAppSettings();
            }
            // Runs after either branch so the row updates at once; a later return from the
            // settings screen is picked up by onResume.
            refreshUi();
        });

    /**
     * Same pattern as the location launcher; the SDK check limits the rationale query to API 29
     * and up, where background location is a separate runtime permission.
     */
    private final ActivityResultLauncher<String> backgroundLauncher =
        registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            if (!granted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    && !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                openAppSettings();
            }
            refreshUi();
        });

    /**
     * POST_NOTIFICATIONS exists as a runtime permission only from API 33, so the rationale check
     * and the settings fallback apply only there.
     */
    private final ActivityResultLauncher<String> notificationLauncher =
        registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            if (!granted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    && !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                openAppSettings();
            }
            refreshUi();
        });

    /** Used for accessibility + notification-listener settings screens — re-check on return. */
    private final ActivityResultLauncher<Intent> settingsLauncher =
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> refreshUi());

    // ── Permission set per mode ───────────────────────────────────────────

    /** Returns the ordered list of permissions visible in this mode. */
    public static List<Perm> permsFor(int mode) {
        // The order of additions is the row order in the dialog. Example: MODE_CHAT gives
        // LOCATION, BACKGROUND, ACC_SOS, ACC_BROWSER, CHILD_MONITOR and NOTIFICATION, six rows;
        // MODE_YOUTUBE appends YOUTUBE and SHORTS for eight; an unknown mode stops after the three
        // tracking rows.
        List<Perm> perms = new ArrayList<>();
        // MODE_SITE shows only the accessibility monitor (no location, no parent control).
        if (mode == MODE_SITE) {
            perms.add(Perm.ACC_BROWSER);
            return perms;
        }
        // Location pair.
        perms.add(Perm.LOCATION);
        perms.add(Perm.BACKGROUND);
        // SOS accessibility service.
        perms.add(Perm.ACC_SOS);
        // Chat and YouTube modes add Site Monitor + Child Safety Monitor + Notification.
        if (mode == MODE_CHAT || mode == MODE_YOUTUBE) {
            perms.add(Perm.ACC_BROWSER);
            perms.add(Perm.CHILD_MONITOR);
            perms.add(Perm.NOTIFICATION);
        }
        // YouTube adds YouTube Monitoring + Shorts & Reels Blocking.
        if (mode == MODE_YOUTUBE) {
            perms.add(Perm.YOUTUBE);
            perms.add(Perm.SHORTS);
        }
        return perms;
    }

    /**
     * The mode goes into the arguments so it survives the framework recreating the fragment;
     * onCreateDialog reads it back from there.
     */
    public static ChildTrackingPermissionsDialog newInstance(int mode) {
        ChildTrackingPermissionsDialog d = new ChildTrackingPermissionsDialog();
        Bundle args = new Bundle();
        args.putInt(MODE, mode);
        d.setArguments(args);
        return d;
    }

    /** Returns true iff {@code p} is currently granted / enabled. */
    public static boolean has(Context c, Perm p) {
        // Nothing is cached, so each call reflects changes the user made in system settings since
        // the last one.
        switch (p) {
            case LOCATION:
                return ContextCompat.checkSelfPermission(c,
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            case BACKGROUND:
                // Before API 29 background access comes with the foreground grant, so this reports
                // true.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return true;
                return ContextCompat.checkSelfPermission(c,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED;
            case ACC_SOS:
                return AccessibilitySetting.isAccessibilityOn(c, VolumeButtonAccessibilityService.class);
            case ACC_BROWSER:
                return AccessibilitySetting.isAccessibilityOn(c, UrlInterceptorService.class);
            case CHILD_MONITOR: {
                // NotificationListenerService is not an accessibility service — the right check is
                // the secure setting ENABLED_NOTIFICATION_LISTENERS, not isAccessibilityOn().
                String flat = Settings.Secure.getString(c.getContentResolver(), "enabled_notification_listeners");
                // Plain substring match of this package name against the stored listener list, so
                // any enabled listener component of this app makes it true.
                return flat != null && flat.contains(c.getPackageName());
            }
            case NOTIFICATION:
                // Below API 33 notifications need no runtime grant, so this reports true.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return true;
                return ContextCompat.checkSelfPermission(c, Manifest.permission.POST_NOTIFICATIONS)
                    == PackageManager.PERMISSION_GRANTED;
            case YOUTUBE:
                // Tracked by the parent-control preference.
                return new SharedPrefManager(c).getParentControl();
            case SHORTS:
                // Enabled only when the preference is set and the SOS accessibility service is on.
                SharedPrefManager sp = new SharedPrefManager(c);
                // Both must hold: the preference set by the disclaimer is not enough while the SOS
                // accessibility service is off.
                return sp.getShortsBlockingEnabled() && AccessibilitySetting.isAccessibilityOn(c, VolumeButtonAccessibilityService.class);
            // Reached only for a value without a case above; every current Perm constant has one.
            default: return false;
        }
    }

    /** Returns true iff every permission visible in {@code mode} is granted. */
    public static boolean areAllGranted(Context c, int mode) {
        // Stops at the first missing permission in permsFor order.
        for (Perm p : permsFor(mode)) {
            if (!has(c, p)) return false;
        }
        return true;
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A missing MODE key falls back to tracking.
        if (getArguments() != null) mode = getArguments().getInt(MODE, MODE_TRACKING);

        LayoutInflater inflater = LayoutInflater.from(requireContext());
        // Inflated with a null parent because the view becomes the AlertDialog's content through
        // setView.
        View root = inflater.inflate(R.layout.dialog_child_tracking_permissions, null);

        LinearLayout container = root.findViewById(R.id.container_permissions);
        scroll      = root.findViewById(R.id.scroll_permissions);
        ((TextView) root.findViewById(R.id.tv_title)).setText(
            mode == MODE_TRACKING ? "Enable Permissions" : "Required Permissions");
        ((TextView) root.findViewById(R.id.tv_subtitle)).setText(
              mode == MODE_SITE
                ? "Enable accessibility so blocked sites can be enforced on the child's device."
                : mode == MODE_TRACKING
                  ? "Allow these permissions to help keep your family safe."
                  : "Enable these permissions for complete child safety and emergency support.");

        // Build rows.
        rows.clear();
        // rows was cleared just before, so a second onCreateDialog call on this instance does not
        // append duplicate rows.
        for (Perm p : permsFor(mode)) {
            addRow(inflater, container, p);
        }

        btnContinue = root.findViewById(R.id.btn_continue);
        // Continue reports true and is enabled only when refreshUi finds every permission granted;
        // Later reports false whatever the state.
        btnContinue.setOnClickListener(v -> finishWith(true));
        root.findViewById(R.id.btn_later).setOnClickListener(v -> finishWith(false));

        // After layout, cap the scrollable area to ~50% of screen height if needed.
        container.post(() -> {
            // Posted so it runs after the first layout pass, when the container height is known.
            // Example: a 2000 px tall screen gives a 1000 px cap, so a 1200 px list shrinks the
            // scroll view to 1000 px and scrolls, while an 800 px list is left alone.
            int cap = (int) (getResources().getDisplayMetrics().heightPixels * 0.50f);
            if (container.getHeight() > cap) {
                ViewGroup.LayoutParams lp = scroll.getLayoutParams();
                lp.height = cap;
                scroll.requestLayout();
            }
        });

        // Sets the initial statuses and the Continue state before the dialog is shown.
        refreshUi();

        // Cancelable, so back or an outside tap dismisses without calling finishWith, and then no
        // fragment result is sent.
        return new androidx.appcompat.app.AlertDialog.Builder(requireContext())
            .setView(root)
            .setCancelable(true)
            .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog d = getDialog();
        if (d != null && d.getWindow() != null) {
            // A transparent window background, so only the layout's own background shows.
            d.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // Example: a 1080 px wide screen gives a 1015 px dialog, since 1080 × 0.94 = 1015.2 is
            // truncated.
            int w = (int) (getResources().getDisplayMetrics().widthPixels * 0.94);
            d.getWindow().setLayout(w, ViewGroup.LayoutParams.WRAP_CONTENT);
            d.getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Caller may have returned from a system settings screen — re-check world state.
        refreshUi();
    }


    /**
     * A perm without a case returns before inflating, so it gets no view and no entry in rows. The
     * click lambda captures perm, so each button acts for its own row.
     */
    private void addRow(LayoutInflater li, LinearLayout parent, Perm perm) {
        String title, desc, actionLabel;
        int iconResId;
        switch (perm) {
            case LOCATION:
                iconResId = android.R.drawable.ic_menu_mylocation;
                title = "Location Permission";
                desc  = "Live location during SOS emergencies.";
                actionLabel = "Allow";
                break;
            case BACKGROUND:
                iconResId = android.R.drawable.ic_popup_sync;
                title = "Background Permission";
                desc  = "Continue location updates in the background.";
                actionLabel = "Allow";
                break;
            case ACC_SOS:
                iconResId = android.R.drawable.ic_menu_manage;
                title = "Accessibility Service";
                desc  = "Alerto SOS Emergency Help.";
                actionLabel = "Enable";
                break;
            case ACC_BROWSER:
                iconResId = android.R.drawable.ic_menu_compass;
                title = "Accessibility Service";
                desc  = "Alerto SOS Child Browser Safety.";
                actionLabel = "Enable";
                break;
            case NOTIFICATION:
                iconResId = android.R.drawable.ic_popup_reminder;
                title = "Notification Access";
                desc  = "Receive important safety alerts.";
                actionLabel = "Allow";
                break;
            case CHILD_MONITOR:
                iconResId = android.R.drawable.ic_menu_view;
                title = "Child Safety Monitor";
                desc  = "Enable child safety monitoring features.";
                actionLabel = "Allow";
                break;
            case YOUTUBE:
                iconResId = android.R.drawable.ic_media_play;
                title = "YouTube Monitoring";
                desc  = "Read visible YouTube video titles and generates activity reports.";
                actionLabel = "Allow";
                break;
            case SHORTS:
                iconResId = android.R.drawable.ic_menu_close_clear_cancel;
                title = "Shorts & Reels Blocking";
                desc  = "Block YouTube Shorts and Instagram Reels on the child's device.";
                actionLabel = "Enable";
                break;
            default:
                return;
        }
        // Inflated against the parent for its layout params but not attached; it is added only
        // after its fields and Row are set up.
        View row = li.inflate(R.layout.item_tracking_permission, parent, false);
        ((ImageView) row.findViewById(R.id.img_perm_icon)).setImageResource(iconResId);
        ((TextView) row.findViewById(R.id.tv_perm_title)).setText(title);
        ((TextView) row.findViewById(R.id.tv_perm_desc)).setText(desc);
        Row r = new Row();
        r.perm = perm;
        r.status = row.findViewById(R.id.tv_perm_status);
        r.button = row.findViewById(R.id.btn_perm_action);
        r.button.setText(actionLabel);
        r.button.setOnClickListener(v -> onAction(perm));
        parent.addView(row);
        rows.add(r);
    }

    /**
     * Each branch starts a prompt or a settings screen; the row then refreshes from the matching
     * launcher callback or from onResume.
     */
    private void onAction(Perm perm) {
        switch (perm) {
            case LOCATION:
                locationLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
                break;
            case BACKGROUND:
                // Background location is asked for only once fine location is held; otherwise fine
                // location is requested first and the user must tap again for background.
                if (!has(requireContext(), Perm.LOCATION)) {
                    Toast.makeText(requireContext(), "Please allow location access first", Toast.LENGTH_SHORT).show();
                    locationLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    backgroundLauncher.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                }
                break;
            case ACC_SOS:
            case ACC_BROWSER:
                // Both accessibility rows open the same disclosure dialog. It is handed
                // settingsLauncher, whose callback runs refreshUi; onResume also refreshes on
                // return.
                new com.lanrano.alerto_sos.Utility.AccessibilityDisclosureDialog(
                        requireActivity(), settingsLauncher).show();
                break;
            case CHILD_MONITOR:
                // Notification listener access has no runtime prompt; the user toggles it in
                // system settings, and settingsLauncher refreshes on return.
                settingsLauncher.launch(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
                break;
            case NOTIFICATION:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    notificationLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                }
                break;
            case YOUTUBE:
                // Flip the parent-control flag and refresh.
                SharedPrefManager sp = new SharedPrefManager(requireContext());
                // Saving this flag is what makes has report YOUTUBE as granted; no system prompt
                // is involved. restartApi runs after the flag is saved.
                sp.setParentControl(true);
                Utilities.restartApi(requireContext());
                refreshUi();
                break;
            case SHORTS:
                SharedPrefManager sp2 = new SharedPrefManager(requireContext());
                // If the preference is already on, only the accessibility service can be missing,
                // so the disclaimer is skipped.
                if (sp2.getShortsBlockingEnabled()) {
                    showAccessibilityRequiredDialog();
                } else {
                    showShortsBlockingDisclaimerDialog();
                }
                break;
        }
    }

    /**
     * The preference is saved only on Accept; Cancel leaves it unchanged, and the Shorts row stays
     * not enabled.
     */
    private void showShortsBlockingDisclaimerDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(requireContext());
        View dv = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_shorts_blocking_disclaimer, null);
        builder.setView(dv);
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        
        android.widget.Button btnAccept = dv.findViewById(R.id.btnAcceptShorts);
        android.widget.Button btnCancel = dv.findViewById(R.id.btnCancelShorts);
        
        btnAccept.setOnClickListener(v -> {
            com.lanrano.alerto_sos.login.Model.SharedPrefManager sp = new com.lanrano.alerto_sos.login.Model.SharedPrefManager(requireContext());
            // Saved before the service check, so from then on the Shorts row depends only on the
            // SOS accessibility service.
            sp.setShortsBlockingEnabled(true);
            dialog.dismiss();
            
            if (has(requireContext(), Perm.ACC_SOS)) {
                // Accessibility already running: restart the API.
                com.lanrano.alerto_sos.Utility.Utilities.restartApi(requireContext());
            } else {
                showAccessibilityRequiredDialog();
            }
            // Refreshes right away; if the service was already on, the Shorts row now shows
            // enabled.
            refreshUi();
        });
        
        btnCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Open Settings reuses the accessibility disclosure flow with settingsLauncher; Cancel only
     * closes this alert.
     */
    private void showAccessibilityRequiredDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(requireContext());
        builder.setTitle("Accessibility Service Required");
        builder.setMessage("YouTube Shorts/Instagram Reel blocking requires the accessibility service.");
        builder.setPositiveButton("Open Settings", (d, w) -> {
            new com.lanrano.alerto_sos.Utility.AccessibilityDisclosureDialog(requireActivity(), settingsLauncher).show();
        });
        builder.setNegativeButton("Cancel", null);
        builder.show();
    }

    private void refreshUi() {
        // Launcher callbacks and onResume can arrive while the fragment is not attached.
        // requireContext would throw then, so the refresh is skipped.
        if (!isAdded()) return;
        Context c = requireContext();
        for (Row r : rows) {
            boolean granted = has(c, r.perm);
            if (granted) {
                r.status.setText("✓ Enabled");
                r.status.setTextColor(Color.parseColor("#2E7D32"));
                r.button.setVisibility(View.GONE);
            } else {
                r.status.setText("● Not enabled");
                r.status.setTextColor(Color.parseColor("#D32F2F"));
                r.button.setVisibility(View.VISIBLE);
            }
        }
        // Continue is dimmed to 40% alpha as well as disabled so its state is visible. btnContinue
        // is null until onCreateDialog has run, hence the check.
        boolean all = areAllGranted(c, mode);
        if (btnContinue != null) {
            btnContinue.setEnabled(all);
            btnContinue.setAlpha(all ? 1f : 0.4f);
        }
    }

    private void openAppSettings() {
        Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package URI for this app opens its own details page in system settings.
        i.setData(Uri.fromParts("package", requireContext().getPackageName(), null));
        startActivity(i);
    }

    /**
     * Mode is echoed so one listener for RESULT_KEY can serve several modes. The result is set on
     * the parent fragment manager, so the listener must be registered there.
     */
    private void finishWith(boolean allGranted) {
        Bundle b = new Bundle();
        b.putBoolean(ALL_GRANTED, allGranted);
        b.putInt(MODE, mode);
        getParentFragmentManager().setFragmentResult(RESULT_KEY, b);
        dismiss();
    }
}
