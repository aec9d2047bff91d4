package com.lanrano.alerto_sos.sos;

import static com.lanrano.alerto_sos.sos.SosFixtures.app;
import static com.lanrano.alerto_sos.sos.SosFixtures.lastSms;
import static com.lanrano.alerto_sos.sos.SosFixtures.placePhoneAt;
import static com.lanrano.alerto_sos.sos.SosFixtures.saveContacts;
import static com.lanrano.alerto_sos.sos.SosFixtures.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.WithBackend;
import com.lanrano.alerto_sos.circle.trasaction.LocationTrackingService;
import com.lanrano.alerto_sos.community.database.SOSManager;
import com.lanrano.alerto_sos.secondsos.ActivityEmergencyContacts;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

public class CallDialogTest extends WithBackend {

    /** Opens the toll-free numbers and taps the first (100): the call dialog shows. */
    private static ActivityEmergencyContacts tapFirstTollFree() {
        signIn("9100000121");
        saveContacts("Ravi", "9100000122");
        placePhoneAt(28.6139, 77.209);
        ActivityEmergencyContacts screen = Robolectric.buildActivity(ActivityEmergencyContacts.class).setup().get();
        RecyclerView numbers = screen.findViewById(R.id.recycler_toll_free);
        numbers.measure(0, 0);
        numbers.layout(0, 0, 1000, 2000);
        numbers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_help).performClick();
        return screen;
    }

    /**
     * "Send and call" texts the contacts the position, logs the trigger, starts the tracking, and
     * dials the number.
     */
    @Test
    public void sendAndCallAlertsTheContactsThenDials() throws Exception {
        ActivityEmergencyContacts screen = tapFirstTollFree();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_send_and_call).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("9100000122: Emergency! I'm in trouble, please help me. Location: http://maps.google.com/?q=28.6139,77.209",
                lastSms());
        waitFor(() -> !Store.find("LocationTracking", "CreatedBy", "9100000121").isEmpty()
                && new SOSManager(app()).getUnSyncLocationBeans().isEmpty());
        assertEquals(LocationTrackingService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:100", dial.getDataString());
    }

    /** Without the location permission "Send and call" still texts the contacts, without a position. */
    @Test
    public void withoutLocationPermissionSendAndCallStillTextsTheContacts() {
        tapFirstTollFree();
        shadowOf(app()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_send_and_call).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("9100000122: Emergency! I'm in trouble, please help me. ", lastSms());
    }

    @Test
    public void onlyCallDialsWithoutAlertingAnyone() {
        ActivityEmergencyContacts screen = tapFirstTollFree();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_only_call).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(lastSms());
        assertNull(shadowOf(app()).getNextStartedService());
        assertEquals("tel:100", shadowOf(screen).getNextStartedActivity().getDataString());
    }
}
