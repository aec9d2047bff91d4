package com.lanrano.alerto_sos.sos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.WithBackend;
import com.lanrano.alerto_sos.sos.activity.ActivityWomenHelpLine;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

public class WomenHelplineTest extends WithBackend {

    private static void helpline(String name, String district) {
        JsonObject row = new JsonObject();
        row.addProperty("Name", name);
        row.addProperty("Address", "Police HQ");
        row.addProperty("ContactNumber", "1091");
        row.addProperty("State", "27");
        row.addProperty("District", district);
        row.addProperty("Taluka", "1");
        Store.insert("LadiesSafetyHelpline", row);
    }

    /** Positions in the district spinner: the placeholder, then Mumbai, Nagpur, Nashik, Pune, Thane. */
    private static ActivityWomenHelpLine refreshDistrict(int position) {
        ActivityWomenHelpLine screen = Robolectric.buildActivity(ActivityWomenHelpLine.class).setup().get();
        ((Spinner) screen.findViewById(R.id.spinner_district)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(screen).clickMenuItem(R.id.nav_refresh);
        return screen;
    }

    /** Refreshing a district downloads its helplines, which the list then shows. */
    @Test
    public void aDistrictsHelplinesAreDownloadedAndListed() throws Exception {
        helpline("Bharosa cell", "1");
        helpline("Nirbhaya squad", "2");
        RecyclerView list = refreshDistrict(4).findViewById(R.id.grouplist);

        waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtv_name);
        assertEquals("Bharosa cell", name.getText().toString());
    }

    @Test
    public void aDistrictWithoutHelplinesSaysSo() throws Exception {
        refreshDistrict(5);
        waitFor(() -> ShadowToast.showedToast("No data"));
        assertFalse(ShadowToast.showedToast("Failed"));
    }
}
