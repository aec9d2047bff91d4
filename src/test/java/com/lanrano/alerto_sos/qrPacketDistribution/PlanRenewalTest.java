package com.lanrano.alerto_sos.qrPacketDistribution;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbevex.checkout.WLCheckoutActivity;
import com.google.gson.JsonObject;
import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.WithBackend;
import com.lanrano.alerto_sos.activateQR.ActivityDownloadActivateQR;
import com.lanrano.alerto_sos.qrcodegeneration.QrTestSupport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.QrPart;
import backend.Store;

/** J24: the plan of an activated sticker, its retailer to call, and paying a renewal (unpaid). */
public class PlanRenewalTest extends WithBackend {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theRetailerIsShownAndAnUnpaidRenewalChangesNothing() throws Exception {
        String owner = "9000000201";
        JsonObject code = QrPart.newScratchCode("9000000202", "2");
        JsonObject recharge = new JsonObject();
        recharge.addProperty("ScratchCode", Store.text(code, "Scratchcode"));
        recharge.addProperty("MobileNo", owner);
        recharge.addProperty("RetailerNumber", "9000000202");
        recharge.addProperty("RetailerName", "Sai Motors");
        recharge.addProperty("ExpiryDate", "2027-01-16");
        Store.insert("QrPacketRecharge", recharge);
        QrTestSupport.login(app, owner);

        ActivityDownloadActivateQR mine = Robolectric.setupActivity(ActivityDownloadActivateQR.class);
        RecyclerView rows = mine.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.getChildAt(0).findViewById(R.id.btnViewDetails).performClick();
        ActivityPlanDetails plan = Robolectric.buildActivity(ActivityPlanDetails.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        TextView contact = plan.findViewById(R.id.tvContactPerson);
        waitFor(() -> contact.getText().toString().equals("Contact Person: Sai Motors"));
        plan.findViewById(R.id.btnCallNow).performClick();
        assertEquals("tel:+919000000202", shadowOf(plan).getNextStartedActivity().getData().toString());

        plan.findViewById(R.id.btnPayNow).performClick();
        Intent[] checkout = new Intent[1];
        waitFor(() -> (checkout[0] = shadowOf(plan).getNextStartedActivity()) != null);
        Robolectric.buildActivity(WLCheckoutActivity.class, checkout[0]).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, Store.find("QrPacketRecharge", "MobileNo", owner).size());
        assertEquals("2027-01-16", Store.text(Store.first("QrPacketRecharge", "MobileNo", owner), "ExpiryDate"));
    }
}
