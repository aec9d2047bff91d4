package com.lanrano.alerto_sos.Utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lanrano.alerto_sos.GoogleSignin.ActivityGoogleSignIn;
import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingDialogTest {

    private static View open(FragmentActivity host) {
        SettingDialog dialog = new SettingDialog();
        dialog.show(host.getSupportFragmentManager(), "Show");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog.requireView();
    }

    @Test
    public void choicesAreKeptAndTheDialogOpensWithThem() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SharedPrefManager prefs = new SharedPrefManager(host);
        View settings = open(host);
        // defaults: volume and power buttons on, shaking off, both cameras one after the other
        assertTrue(((CompoundButton) settings.findViewById(R.id.switchVolumeAlert)).isChecked());
        assertTrue(((RadioButton) settings.findViewById(R.id.rdb_cameraboth)).isChecked());

        settings.findViewById(R.id.switchShakingAlert).performClick();
        settings.findViewById(R.id.switchPowerAlert).performClick();
        settings.findViewById(R.id.rdb_camera2).performClick();
        settings.findViewById(R.id.rdb_sim2).performClick();
        settings.findViewById(R.id.switchShortsBlocking).performClick();
        assertTrue(prefs.getShakingAlert());
        assertFalse(prefs.getPowerAlert());
        assertEquals(2, prefs.getCamera());
        assertEquals(1, prefs.getSim());
        assertTrue(prefs.getShortsBlockingEnabled());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.shortsBlockingDetails).getVisibility());

        settings.findViewById(R.id.btn_ok).performClick();
        View again = open(host);
        assertTrue(((CompoundButton) again.findViewById(R.id.switchShakingAlert)).isChecked());
        assertTrue(((RadioButton) again.findViewById(R.id.rdb_camera2)).isChecked());
        assertTrue(((RadioButton) again.findViewById(R.id.rdb_sim2)).isChecked());
        assertFalse(((RadioButton) again.findViewById(R.id.rdb_camera1)).isChecked());
    }

    @Test
    public void eachPermissionShowsWhetherItIsGrantedAndSignInIsOneTapAway() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View settings = open(host);
        assertEquals("0%", ((TextView) settings.findViewById(R.id.statusPercentage)).getText().toString());
        int red = ((ColorDrawable) settings.findViewById(R.id.locationPermissionStatus).getBackground()).getColor();

        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        settings.findViewById(R.id.btnRefreshStatus).performClick();
        assertEquals("25%", ((TextView) settings.findViewById(R.id.statusPercentage)).getText().toString());
        assertTrue(red != ((ColorDrawable) settings.findViewById(R.id.locationPermissionStatus).getBackground()).getColor());

        settings.findViewById(R.id.cardSignIn).performClick();
        assertEquals(ActivityGoogleSignIn.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
