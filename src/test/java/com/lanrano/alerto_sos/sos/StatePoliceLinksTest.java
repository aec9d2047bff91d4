package com.lanrano.alerto_sos.sos;

import static com.lanrano.alerto_sos.sos.SosFixtures.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.WithBackend;
import com.lanrano.alerto_sos.community.database.CopySDTFile;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.login.Model.UserLoginBean;
import com.lanrano.alerto_sos.sos.activity.ActivityStateWiseEmergency;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

public class StatePoliceLinksTest extends WithBackend {

    @Before
    public void placesAsLoginCopiesThem() {
        new CopySDTFile(app()).copyFile();
    }

    private static ActivityStateWiseEmergency openFor(String stateId) {
        new SharedPrefManager(app()).saveUserLogin(new UserLoginBean("9100000091", "Asha", "Rao", "asha@gmail.com",
                "Pune", true, true, "", "", "Citizen", stateId, "0", "0"));
        return Robolectric.buildActivity(ActivityStateWiseEmergency.class).setup().get();
    }

    /** The user's state is chosen; its police links come from the server and the cards open them. */
    @Test
    public void theUsersStateLinksOpenFromTheCards() throws Exception {
        JsonObject links = new JsonObject();
        links.addProperty("State_Id", "29");
        links.addProperty("State", "Karnataka");
        links.addProperty("Official_Website", "https://ksp.karnataka.gov.in/");
        links.addProperty("Stolen_Mobile_Report_FIR_Link", "https://ksp.karnataka.gov.in/e-lost");
        links.addProperty("List_Contact_PS", "https://ksp.karnataka.gov.in/stations");
        Store.insert("StateFIRLinks", links);
        ActivityStateWiseEmergency screen = openFor("29");

        assertEquals("Karnataka", ((Spinner) screen.findViewById(R.id.stateSpinner)).getSelectedItem());
        waitFor(() -> {
            screen.findViewById(R.id.stolenMobileCard).performClick();
            return shadowOf(screen).getNextStartedActivity() != null;
        });
        screen.findViewById(R.id.officialWebsiteCard).performClick();
        assertEquals("https://ksp.karnataka.gov.in/", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    /** Switching to a state without links leaves the cards without the previous state's links. */
    @Test
    public void switchingToAStateWithoutLinksDropsTheOldLinks() throws Exception {
        JsonObject links = new JsonObject();
        links.addProperty("State_Id", "29");
        links.addProperty("Official_Website", "https://ksp.karnataka.gov.in/");
        Store.insert("StateFIRLinks", links);
        ActivityStateWiseEmergency screen = openFor("29");
        waitFor(() -> {
            screen.findViewById(R.id.officialWebsiteCard).performClick();
            return shadowOf(screen).getNextStartedActivity() != null;
        });

        ((Spinner) screen.findViewById(R.id.stateSpinner)).setSelection(1);
        waitFor(() -> "No data".equals(ShadowToast.getTextOfLatestToast()));
        screen.findViewById(R.id.officialWebsiteCard).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aStateWithoutLinksSaysSo() throws Exception {
        openFor("24");
        waitFor(() -> "No data".equals(ShadowToast.getTextOfLatestToast()));
    }
}
