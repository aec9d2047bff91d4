package com.lanrano.alerto_sos.qrPacketDistribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.WithBackend;
import com.lanrano.alerto_sos.qrcodegeneration.QrTestSupport;
import com.dorbevex.checkout.WLCheckoutActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.Store;

/** J1 and J11–J16: the QR management hub of a marketing member and the orders it leads to. */
public class QrManagementOrdersTest extends WithBackend {
    private final Application app = RuntimeEnvironment.getApplication();

    private ActivityQRManagement openAsMarketingMember(String mobile) throws Exception {
        JsonObject member = new JsonObject();
        member.addProperty("MobileNo", mobile);
        member.addProperty("Name", "Kiran");
        member.addProperty("CreatedBy", "9000000180");
        member.addProperty("Category", "6");
        Store.insert("SupportMember", member);
        QrTestSupport.login(app, mobile);
        ActivityQRManagement hub = Robolectric.setupActivity(ActivityQRManagement.class);
        assertEquals(View.GONE, hub.findViewById(R.id.cardPlaceOrder).getVisibility());
        hub.findViewById(R.id.ivInfo).performClick();
        waitFor(() -> "Access refreshed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, hub.findViewById(R.id.cardPlaceOrder).getVisibility());
        assertEquals(View.VISIBLE, hub.findViewById(R.id.cardUpdateLinks).getVisibility());
        assertEquals(View.GONE, hub.findViewById(R.id.cardQrPacket).getVisibility());
        return hub;
    }

    private static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The checkout opens and answers; the failure dialog tells the user. */
    private static String checkoutAnswer(android.app.Activity payer) throws Exception {
        Intent[] checkout = new Intent[1];
        waitFor(() -> (checkout[0] = shadowOf(payer).getNextStartedActivity()) != null);
        Robolectric.buildActivity(WLCheckoutActivity.class, checkout[0]).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog().findViewById(android.R.id.message) instanceof TextView
                ? ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString() : "";
    }

    @Test
    public void aMarketingMemberOrdersBusinessQrsAndAnUnpaidOrderIsNotPlaced() throws Exception {
        String member = "9000000181";
        ActivityQRManagement hub = openAsMarketingMember(member);
        hub.findViewById(R.id.cardPlaceOrder).performClick();
        ActivityOrderList orders = next(hub, ActivityOrderList.class);

        orders.findViewById(R.id.cardBusinessQrOrder).performClick();
        ActivityBussinessQROrderList business = next(orders, ActivityBussinessQROrderList.class);
        TextView total = business.findViewById(R.id.tvTotalGeneratedQr);
        waitFor(() -> total.getText().toString().equals("Total Generated QR : 0"));
        business.findViewById(R.id.fabAddBussinessQrOrder).performClick();
        ActivityBussinessQrOrder request = next(business, ActivityBussinessQrOrder.class);
        ((EditText) request.findViewById(R.id.etLeaderQty)).setText("5");
        request.findViewById(R.id.btnRequest).performClick();
        waitFor(request::isFinishing);
        assertEquals("5 QR assigned successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(5, Store.find("QrScratchCode", "AssignTo", member).size());

        orders.findViewById(R.id.cardVehicleQrOrder).performClick();
        ActivityShipmentOrderList shipments = next(orders, ActivityShipmentOrderList.class);
        shipments.findViewById(R.id.btnAddNewOrder).performClick();
        ActivityPlaceOrder place = next(shipments, ActivityPlaceOrder.class);
        ((EditText) place.findViewById(R.id.etQtyTwoWheeler)).setText("10");
        ((EditText) place.findViewById(R.id.etPayAmount)).setText("100");
        place.findViewById(R.id.btnPay).performClick();
        assertEquals("Payment not completed: no payment service is available", checkoutAnswer(place));
        assertTrue(Store.rows("ShipmentOrder").isEmpty());
        assertTrue(place.findViewById(R.id.btnPay).isEnabled());

        orders.findViewById(R.id.cardRechargeBulkPurchase).performClick();
        ActivityRechargeBulkPurchaseList bulk = next(orders, ActivityRechargeBulkPurchaseList.class);
        TextView allotted = bulk.findViewById(R.id.tvTotalAllotted);
        waitFor(() -> allotted.getText().toString().contains("5"));
        bulk.findViewById(R.id.fabAddBulkPurchase).performClick();
        ActivityBUlkPurchase buy = next(bulk, ActivityBUlkPurchase.class);
        buy.findViewById(R.id.btnPay).performClick();
        assertEquals("Enter quantity for at least one recharge type", ShadowToast.getTextOfLatestToast());
        ((EditText) buy.findViewById(R.id.etOneYearQty)).setText("2");
        buy.findViewById(R.id.btnPay).performClick();
        checkoutAnswer(buy);
        assertTrue(Store.rows("BulkRecharge").isEmpty());
        for (String line : Backend.REQUESTS) assertTrue(line, !line.contains("SaveBulkRechargePurchase"));
    }

    /** An order paid in full, opened again: nothing is left to pay, so nothing is charged again. */
    @Test
    public void aFullyPaidOrderOpenedAgainAsksForNoFurtherPayment() throws Exception {
        String member = "9000000183";
        QrTestSupport.login(app, member);
        JsonObject order = new JsonObject();
        order.addProperty("MobileNo", member);
        order.addProperty("TwoWheelerQty", 20);
        order.addProperty("TotalAmount", 340.0);
        order.addProperty("PaidAmount", 340.0);
        order.addProperty("TransactionAmount", 340.0);
        order.addProperty("RemainingAmount", 0.0);
        Store.insert("ShipmentOrder", order);
        order.addProperty("Id", Integer.parseInt(Store.text(order, "ServerId")));

        try {
            ActivityPlaceOrder place = Robolectric.buildActivity(ActivityPlaceOrder.class,
                    new Intent(app, ActivityPlaceOrder.class).putExtra("ORDER_ID", Store.text(order, "Id"))).setup().get();
            EditText total = place.findViewById(R.id.etTotalAmount);
            waitFor(() -> total.getText().toString().equals("340"));
            assertEquals("0", ((EditText) place.findViewById(R.id.etPayAmount)).getText().toString());
            place.findViewById(R.id.btnPay).performClick();
            assertEquals("Please enter a valid pay amount", ShadowToast.getTextOfLatestToast());
        } finally {
            Store.rows("ShipmentOrder").remove(order);
        }
    }

    @Test
    public void aRequestAboveAHundredIsRefused() throws Exception {
        QrTestSupport.login(app, "9000000182");
        ActivityBussinessQrOrder request = Robolectric.setupActivity(ActivityBussinessQrOrder.class);
        ((EditText) request.findViewById(R.id.etLeaderQty)).setText("101");
        request.findViewById(R.id.btnRequest).performClick();
        assertEquals("Maximum 100 allowed at a time", ((EditText) request.findViewById(R.id.etLeaderQty)).getError().toString());
        assertTrue(Store.find("QrScratchCode", "AssignTo", "9000000182").isEmpty());
    }
}
