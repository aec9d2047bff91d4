package com.lanrano.alerto_sos.activateQR;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.WithBackend;
import com.lanrano.alerto_sos.qrcodegeneration.QrTestSupport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.QrPart;
import backend.Store;

/** J26: the details of a user's sticker, where they say what it is on (its purpose). */
public class CouponDetailTest extends WithBackend {
    private final Application app = RuntimeEnvironment.getApplication();

    private ActivityCouponDetail openDetails(String owner, JsonObject code) throws Exception {
        JsonObject recharge = new JsonObject();
        recharge.addProperty("ScratchCode", Store.text(code, "Scratchcode"));
        recharge.addProperty("MobileNo", owner);
        recharge.addProperty("RechargeType", "2");
        Store.insert("QrPacketRecharge", recharge);
        QrTestSupport.login(app, owner);
        ActivityDownloadActivateQR mine = Robolectric.setupActivity(ActivityDownloadActivateQR.class);
        RecyclerView rows = mine.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.getChildAt(0).findViewById(R.id.ivNext).performClick();
        return Robolectric.buildActivity(ActivityCouponDetail.class, shadowOf(mine).getNextStartedActivity()).setup().get();
    }

    private static void field1(ActivityCouponDetail details, String value) {
        int id = details.findViewById(R.id.layoutField1Spinner).getVisibility() == View.VISIBLE
                ? R.id.autoCompleteField1 : R.id.etField1;
        ((TextView) details.findViewById(id)).setText(value);
    }

    @Test
    public void thePurposeSetOnTheStickerIsKept() throws Exception {
        JsonObject code = QrPart.newScratchCode("9000000241", "2");
        ActivityCouponDetail details = openDetails("9000000242", code);
        field1(details, "MH14 XY 9090");
        ((EditText) details.findViewById(R.id.etField2)).setText("White hatchback");
        details.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("MH14 XY 9090", Store.text(code, "PurposeName"));
        assertEquals("White hatchback", Store.text(code, "PurposeDesc"));
    }

    @Test
    public void aPurposeWithoutItsDescriptionIsNotSent() throws Exception {
        JsonObject code = QrPart.newScratchCode("9000000243", "2");
        ActivityCouponDetail details = openDetails("9000000244", code);
        field1(details, "MH14 XY 9191");
        details.findViewById(R.id.btnSubmit).performClick();
        assertEquals("This field is required", ((EditText) details.findViewById(R.id.etField2)).getError().toString());
        assertEquals("", Store.text(code, "PurposeName"));
    }
}
