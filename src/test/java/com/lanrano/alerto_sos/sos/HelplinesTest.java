package com.lanrano.alerto_sos.sos;

import static com.lanrano.alerto_sos.sos.SosFixtures.addUnreadableContact;
import static com.lanrano.alerto_sos.sos.SosFixtures.lastSms;
import static com.lanrano.alerto_sos.sos.SosFixtures.placePhoneAt;
import static com.lanrano.alerto_sos.sos.SosFixtures.saveContacts;
import static com.lanrano.alerto_sos.sos.SosFixtures.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.sos.activity.ActivityEmergency;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HelplinesTest {

    /** Opens the helplines and taps the first one (the police, 100): the call dialog shows. */
    private static ActivityEmergency tapPoliceHelpline() {
        ActivityEmergency screen = Robolectric.buildActivity(ActivityEmergency.class,
                new Intent(SosFixtures.app(), ActivityEmergency.class).putExtra("type", 0)).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        return screen;
    }

    @Test
    public void aHelplineCallFirstTextsThePositionToTheContactsThenDials() {
        signIn("9100000011");
        saveContacts("Ravi", "9100000012");
        placePhoneAt(18.52, 73.85);
        ActivityEmergency screen = tapPoliceHelpline();

        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_send_and_call).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("9100000012: Emergency! I'm in trouble, please help me. Location: http://maps.google.com/?q=18.52,73.85",
                lastSms());
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:100", dial.getDataString());
    }

    @Test
    public void aContactThatCantBeReadIsSkippedAndTheOthersAreTexted() {
        signIn("9100000014");
        saveContacts("Ravi", "9100000015");
        addUnreadableContact();
        placePhoneAt(18.52, 73.85);
        tapPoliceHelpline();

        ShadowDialog.getLatestDialog().findViewById(R.id.btn_send_and_call).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("9100000015: Emergency! I'm in trouble, please help me. Location: http://maps.google.com/?q=18.52,73.85",
                lastSms());
    }

    @Test
    public void withoutEmergencyContactsNothingIsTextedButTheHelplineIsDialled() {
        signIn("9100000013");
        placePhoneAt(18.52, 73.85);
        ActivityEmergency screen = tapPoliceHelpline();

        ShadowDialog.getLatestDialog().findViewById(R.id.btn_send_and_call).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Emergency contact not found", ShadowToast.getTextOfLatestToast());
        assertNull(lastSms());
        assertEquals("tel:100", shadowOf(screen).getNextStartedActivity().getDataString());
    }
}
