package com.lanrano.alerto_sos.sos;

import static com.lanrano.alerto_sos.sos.SosFixtures.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.WithBackend;
import com.lanrano.alerto_sos.sos.activity.ActivityFeatureList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

public class FeatureListTest extends WithBackend {

    private static ActivityFeatureList open(int type) {
        return Robolectric.buildActivity(ActivityFeatureList.class,
                new Intent(app(), ActivityFeatureList.class).putExtra("type", type)).setup().get();
    }

    /** The feature list downloads the app's help and shows its three English feature cards. */
    @Test
    public void theFeatureListShowsTheDownloadedFeatureCards() throws Exception {
        for (String id : new String[]{"4776", "4774", "4772", "4775"}) {
            JsonObject help = new JsonObject();
            help.addProperty("Desc_server_id", id);
            help.addProperty("Parent_id", "0");
            help.addProperty("Keyword", "SAFETY");
            help.addProperty("HelpTitle", "Feature " + id);
            Store.insert("Help", help);
        }
        RecyclerView cards = open(0).findViewById(R.id.recv_featureList);
        waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 3
                && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void securityMeasuresShowOnlyTheirText() {
        ActivityFeatureList screen = open(1);

        assertEquals("Security measures", screen.getTitle().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.recv_featureList).getVisibility());
        assertTrue(((TextView) screen.findViewById(R.id.txtv_description)).getText().toString()
                .contains("Secure Authentication and Authorization"));
    }
}
