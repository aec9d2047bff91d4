package com.lanrano.alerto_sos.sos;

import static com.lanrano.alerto_sos.sos.SosFixtures.app;
import static com.lanrano.alerto_sos.sos.SosFixtures.deliverPushTo;
import static com.lanrano.alerto_sos.sos.SosFixtures.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.AES;
import com.lanrano.alerto_sos.WithBackend;
import com.lanrano.alerto_sos.sos.activity.ActivityLocationTrack;
import com.lanrano.alerto_sos.sos.activity.ActivityTracking;
import com.lanrano.alerto_sos.sos.services.SOSEmergencyService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

public class TrackingTest extends WithBackend {

    /** The creator listed the contact with this security code; the contact opens Tracking. */
    private static ActivityTracking openTrackingOfContact(String creator, String contact, String code) throws Exception {
        JsonObject listing = new JsonObject();
        listing.addProperty("CreatedBy", creator);
        listing.addProperty("CreatorName", "Asha Rao");
        listing.addProperty("Name", AES.Encrypt("Ravi", AES.KEY));
        listing.addProperty("Number", AES.Encrypt(contact, AES.KEY));
        listing.addProperty("SecurityCode", AES.Encrypt(code, AES.KEY));
        listing.addProperty("Type", "1");
        listing.addProperty("Status", "1");
        Store.insert("EmergencyNumber", listing);
        JsonObject device = new JsonObject();
        device.addProperty("MobileNo", creator);
        device.addProperty("FcmId", "token-" + creator);
        Store.insert("FcmRegistration", device);

        signIn(contact);
        ActivityTracking screen = Robolectric.buildActivity(ActivityTracking.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view_emergency_contacts);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return screen;
    }

    private static View row(ActivityTracking screen) {
        RecyclerView list = screen.findViewById(R.id.recycler_view_emergency_contacts);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    private static void sendDangerTrigger(ActivityTracking screen, String code) {
        row(screen).findViewById(R.id.img_view).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_code)).setText(code);
        ((RadioButton) dialog.findViewById(R.id.rdo_danger)).setChecked(true);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private static long pushesTo(String token) {
        return Store.pushes().stream().filter(p -> Store.text(p, "to").equals(token)).count();
    }

    /**
     * Someone who listed me shows up; with the code they gave me my danger trigger reaches their
     * phone, which shows it and starts its SOS, and tapping them opens their track.
     */
    @Test
    public void aListedContactSendsADangerTriggerAndOpensTheTrack() throws Exception {
        ActivityTracking screen = openTrackingOfContact("9100000081", "9100000082", "4321");

        sendDangerTrigger(screen, "4321");
        waitFor(() -> "Trigger Send Successfully".equals(ShadowToast.getTextOfLatestToast()));
        deliverPushTo("token-9100000081");
        Notification shown = shadowOf(app().getSystemService(NotificationManager.class)).getNotification(3004);
        assertEquals("Alert from Ravi", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(SOSEmergencyService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());

        row(screen).performClick();
        Intent track = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityLocationTrack.class.getName(), track.getComponent().getClassName());
        assertEquals("9100000081", track.getStringExtra("UserNumber"));
    }

    @Test
    public void aWrongSecurityCodeSendsNothing() throws Exception {
        ActivityTracking screen = openTrackingOfContact("9100000083", "9100000084", "4321");

        sendDangerTrigger(screen, "1111");
        waitFor(() -> "Invalid security code".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, pushesTo("token-9100000083"));
    }

    /** The code can be asked for again: the server mails it to my address. */
    @Test
    public void aForgottenCodeIsMailedToTheContact() throws Exception {
        JsonObject me = new JsonObject();
        me.addProperty("mobileNo", "9100000086");
        me.addProperty("eMailId", "ravi@gmail.com");
        Store.insert("Registration", me);
        ActivityTracking screen = openTrackingOfContact("9100000085", "9100000086", "2468");

        row(screen).findViewById(R.id.btn_recover_code).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> !Store.find("Mail", "To", "ravi@gmail.com").isEmpty());
        assertEquals(AES.Encrypt("2468", AES.KEY), Store.text(Store.first("Mail", "To", "ravi@gmail.com"), "SecurityCode"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
