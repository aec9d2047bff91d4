package com.lanrano.alerto_sos.subscribe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrano.alerto_sos.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The permissions screen (subscribe/ActivityPermissions), opened from the menu's permissions row. */
@RunWith(RobolectricTestRunner.class)
public class PermissionsTest {

    private static View withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aRowExplainsItsPermissionAndAsksForItOnAllow() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityPermissions activity = Robolectric.buildActivity(ActivityPermissions.class,
                new Intent(app, ActivityPermissions.class)).setup().get();
        TextView progress = activity.findViewById(R.id.tv_progress);
        assertEquals("0 of 10 permissions granted", progress.getText().toString());

        activity.findViewById(R.id.layout_location).performClick();
        View explanation = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(withText(explanation, activity.getString(R.string.perm_location_message)));
        withText(explanation, activity.getString(R.string.allow)).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, request.requestedPermissions);

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("1 of 10 permissions granted", progress.getText().toString());

        // "Not now" asks nothing
        activity.findViewById(R.id.layout_camera).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.not_now)).performClick();
        assertEquals(request, shadowOf(activity).getLastRequestedPermission());
    }
}
