package com.lanrano.alerto_sos.sos;

import static com.lanrano.alerto_sos.sos.SosFixtures.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.WithBackend;
import com.lanrano.alerto_sos.sos.activity.ActivityPromotionalImages;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

public class PromotionTest extends WithBackend {

    /** The user's promotion is downloaded into the form; an edit goes back to the server. */
    @Test
    public void theUserEditsTheirPromotion() throws Exception {
        signIn("9100000101");
        JsonObject promotion = new JsonObject();
        promotion.addProperty("Createdby", "9100000101");
        promotion.addProperty("Name", "Safe rides");
        promotion.addProperty("Description", "Share your ride");
        Store.insert("Promotion", promotion);
        ActivityPromotionalImages screen = Robolectric.buildActivity(ActivityPromotionalImages.class).setup().get();
        EditText title = screen.findViewById(R.id.txtv_title);
        waitFor(() -> "Safe rides".equals(title.getText().toString()));

        title.setText("Safe rides for all");
        screen.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "Promotion saved".equals(ShadowToast.getTextOfLatestToast())
                && screen.getSharedPreferences("user_prefs", 0).getString("PromotionDataNew", "").contains("Safe rides for all"));
        assertEquals("Safe rides for all", Store.text(Store.first("Promotion", "Createdby", "9100000101"), "Name"));
        assertEquals(1, Store.find("Promotion", "Createdby", "9100000101").size());
    }

    @Test
    public void aPromotionWithoutATitleIsNotSent() {
        signIn("9100000102");
        ActivityPromotionalImages screen = Robolectric.buildActivity(ActivityPromotionalImages.class).setup().get();
        ((EditText) screen.findViewById(R.id.txtv_desc)).setText("Share your ride");
        screen.findViewById(R.id.btn_submit).performClick();

        assertNotNull(((EditText) screen.findViewById(R.id.txtv_title)).getError());
        assertNull(Store.first("Promotion", "Createdby", "9100000102"));
    }
}
