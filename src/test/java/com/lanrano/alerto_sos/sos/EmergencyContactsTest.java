package com.lanrano.alerto_sos.sos;

import static com.lanrano.alerto_sos.sos.SosFixtures.app;
import static com.lanrano.alerto_sos.sos.SosFixtures.saveContacts;
import static com.lanrano.alerto_sos.sos.SosFixtures.signIn;
import static com.lanrano.alerto_sos.sos.SosFixtures.startProviders;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.LocalSignInActivity;
import com.google.gson.JsonObject;
import com.google.android.material.navigation.NavigationView;
import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.AES;
import com.lanrano.alerto_sos.WithBackend;
import com.lanrano.alerto_sos.sos.activity.ActivitySOSAlert;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

public class EmergencyContactsTest extends WithBackend {
    private static final String USER = "9100000151";

    @Before
    public void signedInWithGoogle() {
        startProviders();
        signIn(USER);
        LocalSignInActivity google = Robolectric.buildActivity(LocalSignInActivity.class).setup().get();
        ((EditText) google.findViewById(android.R.id.edit)).setText("asha@gmail.com");
        google.findViewById(android.R.id.button1).performClick();
    }

    /** The drawer's emergency-contacts row opens the contacts dialog. */
    private static Dialog openContacts() {
        ActivitySOSAlert home = Robolectric.buildActivity(ActivitySOSAlert.class).setup().get();
        ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu()
                .performIdentifierAction(R.id.nav_emergency_contacts, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return ((DialogAddEmergencyPopup) home.getSupportFragmentManager().findFragmentByTag("add_emergency")).getDialog();
    }

    private static void add(Dialog contacts, String name, String phone) {
        ((EditText) contacts.findViewById(R.id.contact_name_edit_text)).setText(name);
        ((EditText) contacts.findViewById(R.id.contact_phone_edit_text)).setText(phone);
        ((EditText) contacts.findViewById(R.id.layout_security_code).findViewById(R.id.txtv_security_code)).setText("4321");
        contacts.findViewById(R.id.add_contact_button).performClick();
    }

    private static String savedContacts() {
        return app().getSharedPreferences("EmergencyContacts", Context.MODE_PRIVATE).getString("Contacts", "");
    }

    /** A contact is uploaded and kept on the phone (encrypted); deleting it removes it from both. */
    @Test
    public void aContactIsAddedAndRemoved() throws Exception {
        Dialog contacts = openContacts();
        assertEquals("4", ((android.widget.Spinner) contacts.findViewById(R.id.spinnedEmergencypower)).getSelectedItem());
        add(contacts, "Ravi", "9100000152");
        waitFor(() -> !savedContacts().isEmpty());
        assertTrue(savedContacts().startsWith(AES.Encrypt("Ravi", AES.KEY) + "," + AES.Encrypt("9100000152", AES.KEY)));
        assertEquals(USER, Store.text(Store.first("EmergencyNumber", "Number", AES.Encrypt("9100000152", AES.KEY)), "CreatedBy"));

        RecyclerView list = contacts.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> savedContacts().isEmpty());
        assertNull(Store.first("EmergencyNumber", "Number", AES.Encrypt("9100000152", AES.KEY)));
    }

    /** On a phone with none saved, the contacts the user listed come back from the server. */
    @Test
    public void listedContactsComeBackOnANewPhone() throws Exception {
        JsonObject listed = new JsonObject();
        listed.addProperty("CreatedBy", USER);
        listed.addProperty("Name", AES.Encrypt("Sita", AES.KEY));
        listed.addProperty("Number", AES.Encrypt("9100000153", AES.KEY));
        listed.addProperty("SecurityCode", AES.Encrypt("1234", AES.KEY));
        Store.insert("EmergencyNumber", listed);

        RecyclerView list = openContacts().findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(savedContacts().contains(AES.Encrypt("9100000153", AES.KEY)));
    }

    /** Without a plan four contacts is the most: the fifth brings the upgrade offer, not an upload. */
    @Test
    public void anUnpaidUserCannotAddAFifthContact() {
        saveContacts("A", "9100000161", "B", "9100000162", "C", "9100000163", "D", "9100000164");
        add(openContacts(), "E", "9100000165");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(Store.first("EmergencyNumber", "Number", AES.Encrypt("9100000165", AES.KEY)));
    }

    @Test
    public void aShortNumberIsRefused() {
        add(openContacts(), "Ravi", "91000");

        assertEquals(app().getString(R.string.please_enter_a_valid_10_digit_phone_number), ShadowToast.getTextOfLatestToast());
        assertTrue(savedContacts().isEmpty());
    }
}
