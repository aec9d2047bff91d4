package com.lanrano.alerto_sos.sos;

import static com.lanrano.alerto_sos.sos.SosFixtures.app;
import static com.lanrano.alerto_sos.sos.SosFixtures.deliverPushTo;
import static com.lanrano.alerto_sos.sos.SosFixtures.lastSms;
import static com.lanrano.alerto_sos.sos.SosFixtures.placePhoneAt;
import static com.lanrano.alerto_sos.sos.SosFixtures.saveContacts;
import static com.lanrano.alerto_sos.sos.SosFixtures.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.JsonObject;
import com.lanrano.alerto_sos.Utility.AES;
import com.lanrano.alerto_sos.WithBackend;
import com.lanrano.alerto_sos.circle.trasaction.LocationTrackingService;
import com.lanrano.alerto_sos.fcm.SOSAlertForegroundService;
import com.lanrano.alerto_sos.sos.BackgroundTask.DualCameraVideoCaptureService;
import com.lanrano.alerto_sos.sos.services.SOSEmergencyService;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

public class SosAlertTest extends WithBackend {

    private static Set<String> startedServices() {
        Set<String> started = new HashSet<>();
        for (Intent intent; (intent = shadowOf(app()).getNextStartedService()) != null; ) {
            started.add(intent.getComponent().getClassName());
        }
        return started;
    }

    /**
     * The SOS texts every contact the phone's position, uploads where it was triggered, and starts
     * the tracking and the recording; a listed contact's phone gets the SOS alert.
     */
    @Test
    public void theSosTextsTheContactsUploadsTheTriggerAndStartsTrackingAndRecording() throws Exception {
        JsonObject listing = new JsonObject();
        listing.addProperty("CreatedBy", "9100000061");
        listing.addProperty("CreatorName", "Asha Rao");
        listing.addProperty("Number", AES.Encrypt("9100000062", AES.KEY));
        Store.insert("EmergencyNumber", listing);
        JsonObject device = new JsonObject();
        device.addProperty("MobileNo", "9100000062");
        device.addProperty("FcmId", "token-9100000062");
        Store.insert("FcmRegistration", device);
        signIn("9100000061");
        saveContacts("Ravi", "9100000062", "Sita", "9100000063");
        placePhoneAt(19.076, 72.8777);
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);

        SOSEmergencyService.triggerEmergency(app());
        Intent sos = shadowOf(app()).getNextStartedService();
        Robolectric.buildService(SOSEmergencyService.class, sos).create().startCommand(0, 1);

        waitFor(() -> !Store.find("LocationTracking", "CreatedBy", "9100000061").isEmpty());
        assertEquals("9100000063: Emergency! I'm in trouble, please help me. Location: http://maps.google.com/?q=19.076,72.8777",
                lastSms());
        assertEquals("2", Store.text(Store.first("LocationTracking", "CreatedBy", "9100000061"), "type"));
        assertEquals(Set.of(LocationTrackingService.class.getName(), DualCameraVideoCaptureService.class.getName()),
                startedServices());

        deliverPushTo("token-9100000062");
        Intent alert = shadowOf(app()).getNextStartedService();
        assertEquals(SOSAlertForegroundService.class.getName(), alert.getComponent().getClassName());
        assertEquals("Asha Rao", alert.getStringExtra("CONTACT_NAME"));
        assertEquals("9100000061", alert.getStringExtra("PHONE_NUMBER"));
        assertEquals(19.076, alert.getDoubleExtra("LATITUDE", 0), 1e-9);
    }

    /** Without the location permission the SOS still texts the contacts, without a position. */
    @Test
    public void withoutLocationPermissionTheSosStillTextsTheContacts() {
        signIn("9100000065");
        saveContacts("Ravi", "9100000066");
        Robolectric.buildService(SOSEmergencyService.class).create().startCommand(0, 1);

        assertEquals("9100000066: Emergency! I'm in trouble, please help me. ", lastSms());
    }

    @Test
    public void withoutEmergencyContactsNoTextGoesOut() {
        signIn("9100000064");
        placePhoneAt(19.076, 72.8777);
        Robolectric.buildService(SOSEmergencyService.class).create().startCommand(0, 1);

        assertEquals("No emergency contacts found. Please add some contacts.", ShadowToast.getTextOfLatestToast());
        assertNull(lastSms());
    }

    /** A saved contact whose number can't be read doesn't keep the SOS from texting the others. */
    @Test
    public void aContactThatCantBeReadDoesNotStopTheTextsToTheOthers() {
        signIn("9100000067");
        saveContacts("Ravi", "9100000068");
        SharedPreferences prefs = app().getSharedPreferences("EmergencyContacts", Context.MODE_PRIVATE);
        prefs.edit().putString("Contacts", "Sita,9100000069;" + prefs.getString("Contacts", "")).commit();
        Robolectric.buildService(SOSEmergencyService.class).create().startCommand(0, 1);

        assertEquals("9100000068: Emergency! I'm in trouble, please help me. ", lastSms());
    }
}
