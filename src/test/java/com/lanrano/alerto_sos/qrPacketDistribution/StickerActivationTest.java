package com.lanrano.alerto_sos.qrPacketDistribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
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
import org.robolectric.shadows.ShadowToast;

import backend.QrPart;
import backend.Store;

/** The sticker hub, J9 (a dealer's activated stickers) and J10 (activating one for a customer). */
public class StickerActivationTest extends WithBackend {
    private final Application app = RuntimeEnvironment.getApplication();

    /** A dealer in a chain holding the given number of stickers; returns one of their codes. */
    private static String dealerWithStickers(String dealer, int stickers) {
        JsonObject packet = new JsonObject();
        packet.addProperty("DistributorMob", "9000000140");
        packet.addProperty("DistributorName", "Dev Distributors");
        packet.addProperty("DealerMob", dealer);
        packet.addProperty("DealerName", "Sai Motors");
        Store.insert("QRPocketDistributor", packet).addProperty("SrNo", Store.text(packet, "ServerId"));
        String code = null;
        for (int i = 0; i < stickers; i++) code = Store.text(QrPart.newScratchCode(dealer, "2"), "Scratchcode");
        return code;
    }

    /** The customer registered in the app on their phone. */
    private static void customer(String mobile) {
        JsonObject user = new JsonObject();
        user.addProperty("mobileNo", mobile);
        user.addProperty("firstName", "Meera");
        user.addProperty("lastName", "Joshi");
        Store.insert("Registration", user);
        JsonObject device = new JsonObject();
        device.addProperty("MobileNo", mobile);
        device.addProperty("Imei", "35-209900-176148-1");
        Store.insert("FcmRegistration", device);
    }

    private ActivityAssignedQrPacket showCode(String code) throws Exception {
        ActivityAssignedQrPacket assign = Robolectric.setupActivity(ActivityAssignedQrPacket.class);
        ((EditText) assign.findViewById(R.id.etScratchCode)).setText(code);
        assign.findViewById(R.id.btnShowScratchCode).performClick();
        return assign;
    }

    @Test
    public void aDealerActivatesAStickerForARegisteredCustomer() throws Exception {
        String dealer = "9000000141", buyer = "9000000142";
        String code = dealerWithStickers(dealer, 2);
        customer(buyer);
        QrTestSupport.login(app, dealer);

        ActivityActivateQRSticker hub = Robolectric.setupActivity(ActivityActivateQRSticker.class);
        assertEquals(View.GONE, hub.findViewById(R.id.cardVehicleQr).getVisibility());
        hub.findViewById(R.id.ivRefresh).performClick();
        waitFor(() -> hub.findViewById(R.id.cardVehicleQr).getVisibility() == View.VISIBLE);
        hub.findViewById(R.id.cardVehicleQr).performClick();
        ActivityQrPacketAllotedList allotted = Robolectric.buildActivity(ActivityQrPacketAllotedList.class,
                shadowOf(hub).getNextStartedActivity()).setup().get();
        allotted.findViewById(R.id.btnAssignedCode).performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(allotted).getNextStartedActivity()) != null);
        assertEquals(ActivityAssignedQrPacket.class.getName(), next[0].getComponent().getClassName());

        ActivityAssignedQrPacket assign = showCode(code);
        waitFor(() -> assign.findViewById(R.id.llPostFetchDetails).getVisibility() == View.VISIBLE);
        ((EditText) assign.findViewById(R.id.etMobileNumber)).setText(buyer);
        assign.findViewById(R.id.btnGetImei).performClick();
        TextView imei = assign.findViewById(R.id.tvImeiDeviceId);
        waitFor(() -> imei.getText().toString().equals("IMEI / Device ID : 35-209900-176148-1"));
        ((AutoCompleteTextView) assign.findViewById(R.id.actvActivePlan)).setText("1 Year (365 Days)", false);
        ((EditText) assign.findViewById(R.id.etReceivedAmount)).setText("299");
        assign.findViewById(R.id.btnQrCodeActivate).performClick();
        waitFor(assign::isFinishing);
        assertEquals("QR Code Activated", ShadowToast.getTextOfLatestToast());

        JsonObject recharge = Store.first("QrPacketRecharge", "ScratchCode", code);
        assertEquals(buyer, Store.text(recharge, "MobileNo"));
        assertEquals("2", Store.text(recharge, "RechargeType"));
        assertEquals("Meera Joshi", Store.text(recharge, "EndUserName"));
        RecyclerView rows = allotted.findViewById(R.id.rvQrPacketAllotedRecord);
        shadowOf(allotted).clickMenuItem(R.id.action_refresh);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aDealerWhoseStickersAreAllActiveIsStopped() throws Exception {
        String dealer = "9000000143", buyer = "9000000144";
        String code = dealerWithStickers(dealer, 1);
        JsonObject used = new JsonObject();
        used.addProperty("ScratchCode", "SC-OLD");
        used.addProperty("CreatedBy", dealer);
        Store.insert("QrPacketRecharge", used);
        QrTestSupport.login(app, dealer);

        ActivityAssignedQrPacket assign = showCode(code);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog inactive = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, assign.findViewById(R.id.llPostFetchDetails).getVisibility());
        inactive.findViewById(R.id.btnDialogOk).performClick();
        assertTrue(assign.isFinishing());
        assertEquals(null, Store.first("QrPacketRecharge", "MobileNo", buyer));
        waitFor(() -> ((TextView) assign.findViewById(R.id.tvCreateDate)).length() > 0 && "Life Time Activation"
                .equals(((AutoCompleteTextView) assign.findViewById(R.id.actvActivePlan)).getAdapter().getItem(0)));
    }

    @Test
    public void aCustomerWithoutTheAppCannotBeActivated() throws Exception {
        String dealer = "9000000145";
        String code = dealerWithStickers(dealer, 1);
        QrTestSupport.login(app, dealer);
        ActivityAssignedQrPacket assign = showCode(code);
        waitFor(() -> assign.findViewById(R.id.llPostFetchDetails).getVisibility() == View.VISIBLE);
        ((EditText) assign.findViewById(R.id.etMobileNumber)).setText("9000000146");
        assign.findViewById(R.id.btnGetImei).performClick();
        waitFor(() -> "This number has not registered in the app".equals(ShadowToast.getTextOfLatestToast()));
        assign.findViewById(R.id.btnQrCodeActivate).performClick();
        assertEquals("Please fetch IMEI first", ShadowToast.getTextOfLatestToast());
    }
}
