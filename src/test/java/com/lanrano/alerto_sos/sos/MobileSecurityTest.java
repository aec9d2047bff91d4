package com.lanrano.alerto_sos.sos;

import static com.lanrano.alerto_sos.sos.SosFixtures.app;
import static com.lanrano.alerto_sos.sos.SosFixtures.giveCameras;
import static com.lanrano.alerto_sos.sos.SosFixtures.signIn;
import static com.lanrano.alerto_sos.sos.SosFixtures.storePaidPlan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import android.widget.GridView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.community.database.SOSManager;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.personalsafety.PhoneLockUnLockHistory;
import com.lanrano.alerto_sos.sos.BackgroundTask.PhoneUnlockedService;
import com.lanrano.alerto_sos.sos.activity.ActivityMobileSecurity;
import com.lanrano.alerto_sos.subscribe.UI.ActivityRechargeNow;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MobileSecurityTest {

    /** Turning security on from the gallery's button starts the unlock watch. */
    private static ActivityMobileSecurity turnSecurityOn() {
        ActivityMobileSecurity screen = Robolectric.buildActivity(ActivityMobileSecurity.class).setup().get();
        screen.findViewById(R.id.fab).performClick();
        return screen;
    }

    /**
     * With a mobile-security plan, the gallery's button turns security on; from then each unlock
     * takes a front-camera photo, which the gallery lists.
     */
    @Test
    public void aPaidUserTurnsSecurityOnAndAnUnlockIsPhotographed() {
        signIn("9100000041");
        storePaidPlan("9100000041", "13");
        giveCameras();
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        turnSecurityOn();
        assertTrue(new SharedPrefManager(app()).isEnableDeviceSucurity());
        Intent started = shadowOf(app()).getNextStartedService();
        assertEquals(PhoneUnlockedService.class.getName(), started.getComponent().getClassName());

        Robolectric.buildService(PhoneUnlockedService.class, started).create().startCommand(0, 1);
        app().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();

        List<PhoneLockUnLockHistory> photos = new SOSManager(app()).getPhoneLockUnLockHistoryByType("1");
        assertEquals(1, photos.size());
        assertTrue(new File(photos.get(0).getSCREENSHOT()).getName().endsWith("_unlock.jpg"));
        GridView gallery = Robolectric.buildActivity(ActivityMobileSecurity.class).setup().get().findViewById(R.id.gridView);
        assertEquals(1, gallery.getAdapter().getCount());
    }

    @Test
    public void anUnpaidUserIsOfferedThePlanInstead() {
        signIn("9100000042");
        ActivityMobileSecurity screen = turnSecurityOn();

        assertFalse(new SharedPrefManager(app()).isEnableDeviceSucurity());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent offer = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityRechargeNow.class.getName(), offer.getComponent().getClassName());
        assertEquals(13, offer.getIntExtra("purchage_type", 0));
    }

    @Test
    public void withSecurityOffAnUnlockTakesNoPhoto() {
        signIn("9100000043");
        giveCameras();
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        Robolectric.buildService(PhoneUnlockedService.class).create().startCommand(0, 1);
        app().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(new SOSManager(app()).getPhoneLockUnLockHistoryByType("1").isEmpty());
    }
}
