package com.lanrano.alerto_sos.sos;

import static com.lanrano.alerto_sos.sos.SosFixtures.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;

import com.lanrano.alerto_sos.Utility.Utilities;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.sos.services.SOSEmergencyService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VolumeKeyTriggerTest {

    /** The user's chosen press count goes to the enabled accessibility service, as the app sends it. */
    private static VolumeButtonAccessibilityService serviceWithPresses(int presses) {
        new SharedPrefManager(app()).setEmergencypower(presses);
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app().getPackageName() + "/" + VolumeButtonAccessibilityService.class.getName());
        Utilities.restartApi(app());
        Intent settings = shadowOf(app()).getNextStartedService();
        VolumeButtonAccessibilityService service = Robolectric.buildService(VolumeButtonAccessibilityService.class).create().get();
        service.onStartCommand(settings, 0, 1);
        return service;
    }

    private static void press(VolumeButtonAccessibilityService service) {
        service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN));
    }

    /** Three quick presses of a volume key (the chosen count) start the SOS, once per streak. */
    @Test
    public void theChosenNumberOfQuickPressesStartsTheSosOnce() {
        VolumeButtonAccessibilityService service = serviceWithPresses(3);
        press(service);
        press(service);
        assertNull(shadowOf(app()).getNextStartedService());

        press(service);
        assertEquals(SOSEmergencyService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
        press(service);
        assertNull(shadowOf(app()).getNextStartedService());
    }
}
