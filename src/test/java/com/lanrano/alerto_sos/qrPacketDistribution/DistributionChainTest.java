package com.lanrano.alerto_sos.qrPacketDistribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.WithBackend;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.QRPacketDistributorRecord;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.SaveQRPocketDistributorResponse;
import com.lanrano.alerto_sos.qrPacketDistribution.database.DBManagerQR;
import com.lanrano.alerto_sos.qrcodegeneration.QrTestSupport;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.QrPart;
import backend.Store;

/** J3–J5: a distributor receives a packet and passes part of it to a new dealer. */
public class DistributionChainTest extends WithBackend {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The company sends a packet of stickers to a distributor. */
    static void companySendsPacket(String distributor, int stickers) {
        JsonObject packet = new JsonObject();
        packet.addProperty("QRType", "2");
        packet.addProperty("GeneratedBy", "9000000000");
        packet.addProperty("GeneratedTo", distributor);
        packet.addProperty("DistributorMob", distributor);
        packet.addProperty("DistributorName", "Dev Distributors");
        packet.addProperty("DistributorQty", String.valueOf(stickers));
        packet.addProperty("DistributorAmount", "500");
        Store.insert("QRPocketDistributor", packet).addProperty("SrNo", Store.text(packet, "ServerId"));
        for (int i = 0; i < stickers; i++) QrPart.newScratchCode(distributor, "2");
    }

    private static RecyclerView shown(RecyclerView rows) {
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 3000);
        return rows;
    }

    @Test
    public void aReceivedPacketIsPassedToANewDealer() throws Exception {
        String distributor = "9000000131", dealer = "9000000132";
        companySendsPacket(distributor, 5);
        QrTestSupport.login(app, distributor);

        ActivityQRPacketDistribution packets = Robolectric.setupActivity(ActivityQRPacketDistribution.class);
        RecyclerView rows = packets.findViewById(R.id.rvQrPacketRecords);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        shown(rows).getChildAt(0).findViewById(R.id.tvStatusPill).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog received = ShadowDialog.getLatestDialog();
        ((EditText) received.findViewById(R.id.etReceivedDate)).setText("16-12-2026");
        ((EditText) received.findViewById(R.id.etReceivedByName)).setText("Dev");
        received.findViewById(R.id.btnSave).performClick();
        waitFor(() -> !received.isShowing());
        TextView status = shown(rows).getChildAt(0).findViewById(R.id.tvStatusPill);
        assertEquals("Received", status.getText().toString());

        rows.getChildAt(0).findViewById(R.id.layoutDistributeFooter).performClick();
        ActivityQRDistributeSubList sub = Robolectric.buildActivity(ActivityQRDistributeSubList.class,
                shadowOf(packets).getNextStartedActivity()).setup().get();
        sub.findViewById(R.id.btnAddNewDistributor).performClick();
        ActivityAddQRDistributor add = Robolectric.buildActivity(ActivityAddQRDistributor.class,
                shadowOf(sub).getNextStartedActivity()).setup().get();

        add.findViewById(R.id.ivAddMember).performClick();
        Dialog member = ShadowDialog.getLatestDialog();
        ((EditText) member.findViewById(R.id.etMemberMobile)).setText(dealer);
        ((EditText) member.findViewById(R.id.etMemberName)).setText("Sai Motors");
        ((RadioButton) member.findViewById(R.id.rbDealer)).setChecked(true);
        member.findViewById(R.id.btnSaveMember).performClick();
        Spinner parties = add.findViewById(R.id.spinnerDistributorName);
        waitFor(() -> parties.getCount() == 2);

        parties.setSelection(1);
        ((EditText) add.findViewById(R.id.etQtyInPackets)).setText("6");
        ((EditText) add.findViewById(R.id.etTotalAmount)).setText("300");
        ((EditText) add.findViewById(R.id.etAmountReceived)).setText("100");
        ((EditText) add.findViewById(R.id.etDispatchDate)).setText("16-12-2026");
        add.findViewById(R.id.btnSubmit).performClick();
        assertEquals("You only have 5 packets available. Cannot distribute 6.", ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.etQtyInPackets)).setText("3");
        add.findViewById(R.id.btnSubmit).performClick();
        waitFor(add::isFinishing);
        assertEquals("Saved to Dealer", ShadowToast.getTextOfLatestToast());
        assertEquals(3, Store.find("QrScratchCode", "AssignTo", dealer).size());
        JsonObject passed = Store.first("QRPocketDistributor", "DealerMob", dealer);
        assertEquals(distributor, Store.text(passed, "DistributorMob"));
        assertEquals("200.0", Store.text(passed, "DealerPending"));

        sub.findViewById(R.id.ivRefresh).performClick();
        RecyclerView passedRows = sub.findViewById(R.id.rvSubDistributorRecords);
        waitFor(() -> passedRows.getAdapter().getItemCount() == 1);
    }

    /** A save answered for a packet stored here keeps the retailer's received date and the vehicles. */
    @Test
    public void aSavedPacketKeepsTheRetailersReceivedDateAndVehicles() {
        QRPacketDistributorRecord stored = new QRPacketDistributorRecord();
        stored.srNo = "41";
        stored.distributorMob = "9000000134";
        stored.retailerMob = "9000000135";
        stored.retailerReceivedDate = "16-12-2026";
        stored.twoWheeler = "2";
        DBManagerQR db = new DBManagerQR(app);
        db.upsertRecords(Collections.singletonList(stored));
        SaveQRPocketDistributorResponse saved = new SaveQRPocketDistributorResponse();
        saved.srNo = 41;
        saved.distributorMob = "9000000134";
        saved.retailerMob = "9000000135";
        saved.retailer1Mob = "9000000136";
        db.upsertFromSaveResponse(saved);
        QRPacketDistributorRecord row = db.getRecordsByMob("9000000136").get(0);
        assertEquals("16-12-2026", row.retailerReceivedDate);
        assertEquals("2", row.twoWheeler);
    }

    @Test
    public void aPacketCannotBeMarkedReceivedWithoutAName() throws Exception {
        String distributor = "9000000133";
        companySendsPacket(distributor, 1);
        QrTestSupport.login(app, distributor);
        ActivityQRPacketDistribution packets = Robolectric.setupActivity(ActivityQRPacketDistribution.class);
        RecyclerView rows = packets.findViewById(R.id.rvQrPacketRecords);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        shown(rows).getChildAt(0).findViewById(R.id.tvStatusPill).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog received = ShadowDialog.getLatestDialog();
        ((EditText) received.findViewById(R.id.etReceivedDate)).setText("16-12-2026");
        received.findViewById(R.id.btnSave).performClick();
        assertTrue(received.isShowing());
        assertEquals("", Store.text(Store.first("QRPocketDistributor", "DistributorMob", distributor),
                "DistributorReceivedDate"));
    }
}
