package com.lanrano.alerto_sos.childSafety.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.childSafety.ChildSafetyBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The permission setup from the child-safety home: each row shows whether its permission or
 * service is on, and Continue works only when all are.
 */
public class ChildPermissionsTest extends ChildSafetyBase {

    private final Application app = RuntimeEnvironment.getApplication();

    private View openDialog(ActivityChildSafety hub, AtomicReference<Bundle> result) {
        hub.getSupportFragmentManager().setFragmentResultListener(ChildTrackingPermissionsDialog.RESULT_KEY, hub,
                (key, bundle) -> result.set(bundle));
        row(hub.findViewById(R.id.galleryGridView), 7).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) hub.getSupportFragmentManager().findFragmentByTag(ChildTrackingPermissionsDialog.TAG);
        return dialog.getDialog().findViewById(R.id.container_permissions).getRootView();
    }

    @Test
    public void continueNeedsEveryPermissionOfTheMode() {
        signIn("9920000001", "Ravi");
        ActivityChildSafety hub = Robolectric.buildActivity(ActivityChildSafety.class).setup().get();
        AtomicReference<Bundle> result = new AtomicReference<>();
        View dialog = openDialog(hub, result);
        LinearLayout rows = dialog.findViewById(R.id.container_permissions);
        assertEquals(6, rows.getChildCount());
        assertTrue(texts(rows.getChildAt(0)).contains("Location Permission|"));
        assertTrue(texts(rows.getChildAt(0)).contains("● Not enabled|"));
        assertFalse(dialog.findViewById(R.id.btn_continue).isEnabled());
        dialog.findViewById(R.id.btn_later).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(result.get().getBoolean(ChildTrackingPermissionsDialog.ALL_GRANTED));

        // the host grants what the mode lists, as the user would in the system's screens
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app.getPackageName() + "/com.lanrano.alerto_sos.sos.VolumeButtonAccessibilityService:"
                        + app.getPackageName() + "/com.lanrano.alerto_sos.sos.services.UrlInterceptorService");
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/.Listener");

        dialog = openDialog(hub, result);
        rows = dialog.findViewById(R.id.container_permissions);
        assertFalse(texts(rows).contains("Not enabled"));
        dialog.findViewById(R.id.btn_continue).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(result.get().getBoolean(ChildTrackingPermissionsDialog.ALL_GRANTED));
        assertEquals(ChildTrackingPermissionsDialog.MODE_CHAT, result.get().getInt(ChildTrackingPermissionsDialog.MODE));
    }
}
