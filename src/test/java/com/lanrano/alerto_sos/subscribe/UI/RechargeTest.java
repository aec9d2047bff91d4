package com.lanrano.alerto_sos.subscribe.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dorbevex.checkout.WLCheckoutActivity;
import com.google.gson.JsonObject;
import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.Utilities;
import com.lanrano.alerto_sos.WithBackend;
import com.lanrano.alerto_sos.community.database.SOSManager;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.login.Model.UserLoginBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.Store;

/**
 * Recharge now (subscribe/UI/ActivityRechargeNow), opened as the pricing screen opens it: the
 * purchase goes through the server's token and the checkout, which leaves it unpaid; a personal
 * coupon that covers the whole price joins for free, as the screen treats a zero total.
 */
public class RechargeTest extends WithBackend {
    private Context context;
    private String mobile;

    @Before
    public void logIn() {
        context = RuntimeEnvironment.getApplication();
        mobile = String.format("93%08d", System.nanoTime() % 100_000_000L);
        new SharedPrefManager(context).saveUserLogin(new UserLoginBean(mobile, "Asha", "Rao", "asha@example.org",
                "Pune", true, true, "", "", "1", "27", "1", "1"));
    }

    /** The screen for the premium plan (14), yearly, once its wallet and discount downloads end. */
    private ActivityRechargeNow openPremium() throws Exception {
        Intent intent = new Intent(context, ActivityRechargeNow.class).putExtra("purchage_type", 14).putExtra("period", 1);
        ActivityRechargeNow activity = Robolectric.buildActivity(ActivityRechargeNow.class, intent).setup().get();
        waitFor(() -> Backend.REQUESTS.stream().anyMatch(r -> r.contains("DowmloadDiscountDeduction?CreatedBy=" + mobile))
                && noProgress());
        return activity;
    }

    /** Whether no progress dialog shows: the downloads and uploads have answered. */
    private static boolean noProgress() {
        return ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing());
    }

    /** The title of the dialog on top, of either AlertDialog kind. */
    private static String title() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof android.app.AlertDialog) {
            return shadowOf((android.app.AlertDialog) dialog).getTitle().toString();
        }
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aPurchaseGoesToTheCheckoutAndStaysUnpaid() throws Exception {
        ActivityRechargeNow activity = openPremium();
        assertEquals("1200", text(activity, R.id.edit_ramount));
        assertEquals("1416.00", text(activity, R.id.txtv_total));

        activity.findViewById(R.id.txtv_recharge_now).performClick();
        Intent checkout = null;
        for (long end = System.currentTimeMillis() + 10_000; checkout == null && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            checkout = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("the checkout opens with the server's token", checkout);
        assertEquals(WLCheckoutActivity.class.getName(), checkout.getComponent().getClassName());
        assertTrue(checkout.getStringExtra("com.dorbevex.checkout.REQUEST").contains("\"amount\":\"1416.00\""));

        Robolectric.buildActivity(WLCheckoutActivity.class, checkout).create();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog failure = ShadowDialog.getLatestDialog();
        assertEquals("Payment Failed", ((TextView) failure.findViewById(R.id.text_message)).getText().toString());
        assertTrue(new SOSManager(context).getRechargeWallet().isEmpty());
        assertTrue(Store.find("RechargeWallet", "Usermobilenuber", mobile).isEmpty());
        assertFalse(Utilities.isPaidPersonalSafetyWithoutTrial(context));
    }

    /** Applies a personal coupon through its dialog and accepts the discount shown. */
    private void applyPersonalCoupon(ActivityRechargeNow activity, String code, String scratch) throws Exception {
        activity.findViewById(R.id.txtv_apply_personal_coupen_code).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edit_cc)).setText(code);
        ((TextView) dialog.findViewById(R.id.edit_sc)).setText(scratch);
        dialog.findViewById(R.id.btn_apply).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != dialog && noProgress() && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aCouponThatCoversThePriceJoinsFreeAndUnlocksThePlan() throws Exception {
        JsonObject code = new JsonObject();
        code.addProperty("SrNo", "PC-" + mobile);
        code.addProperty("Scratchcode", "4321");
        code.addProperty("CodeFor", "14");
        code.addProperty("DiscountAmount", "1200");
        code.addProperty("Watermark", "0");
        Store.insert("ScratchCode", code);
        ActivityRechargeNow activity = openPremium();

        applyPersonalCoupon(activity, "PC-" + mobile, "4321");
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0.00", text(activity, R.id.txtv_total));
        assertEquals(mobile, Store.text(code, "AssignTo"));

        activity.findViewById(R.id.txtv_recharge_now).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.txtv_username) != null);
        JsonObject stored = Store.find("RechargeWallet", "Usermobilenuber", mobile).get(0);
        assertEquals("success", Store.text(stored, "Paidmentstatus"));
        assertEquals("14", Store.text(stored, "PurchaseType"));
        assertTrue(Utilities.isPaidPersonalSafetyWithoutTrial(context));

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActivityPaymentHistory.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUnknownOrTakenCouponIsRefusedAndThePriceStays() throws Exception {
        JsonObject code = new JsonObject();
        code.addProperty("SrNo", "TAKEN-" + mobile);
        code.addProperty("Scratchcode", "1111");
        code.addProperty("CodeFor", "14");
        code.addProperty("DiscountAmount", "1200");
        code.addProperty("AssignTo", "9000000999");
        Store.insert("ScratchCode", code);
        ActivityRechargeNow activity = openPremium();

        applyPersonalCoupon(activity, "TAKEN-" + mobile, "1111");
        assertEquals("Something went wrong", title());
        assertEquals("1200", text(activity, R.id.edit_ramount));

        applyPersonalCoupon(activity, "", "");
        assertEquals("Something went wrong", title());
        assertEquals("1416.00", text(activity, R.id.txtv_total));
        assertEquals("9000000999", Store.text(code, "AssignTo"));
    }

    private ActivityRechargeNow openLink(int purchaseType, String code) throws Exception {
        Intent link = new Intent(context, ActivityRechargeNow.class).putExtra("purchage_type", purchaseType)
                .putExtra("discount_code", code).putExtra("deep_link_ref_code", "REF-" + mobile).putExtra("period", 1);
        ActivityRechargeNow activity = Robolectric.buildActivity(ActivityRechargeNow.class, link).setup().get();
        waitFor(() -> Backend.REQUESTS.stream().anyMatch(r -> r.contains("GetCouponCodePurchaseType?PurchaseType=" + purchaseType))
                && noProgress());
        return activity;
    }

    private static void coupon(String purchaseType, String code, String toDate) {
        JsonObject coupon = new JsonObject();
        coupon.addProperty("PurchaseType", purchaseType);
        coupon.addProperty("CouponCode", code);
        coupon.addProperty("Amount", "100");
        coupon.addProperty("Status", "1");
        coupon.addProperty("ToDate", toDate);
        Store.insert("CouponCode", coupon);
    }

    /** The /discount deep link: MainActivity opens the screen with the link's plan, code and referrer. */
    @Test
    public void theDeepLinksDiscountCodeLowersThePrice() throws Exception {
        coupon("13", "GOLD100", "2999-12-31");
        ActivityRechargeNow activity = openLink(13, "GOLD100");
        assertEquals("1700.0", text(activity, R.id.edit_ramount));
        assertEquals("REF-" + mobile, text(activity, R.id.edit_ref));
        assertFalse(activity.findViewById(R.id.edit_ref).isEnabled());
    }

    @Test
    public void anExpiredDiscountCodeLeavesThePrice() throws Exception {
        coupon("5", "OLD100", "2000-01-01");
        ActivityRechargeNow activity = openLink(5, "OLD100");
        assertEquals("Coupon expired", ShadowToast.getTextOfLatestToast());
        assertEquals("3650", text(activity, R.id.edit_ramount));
    }

    @Test
    public void aPlanWithoutCouponsSaysSo() throws Exception {
        ActivityRechargeNow activity = openPremium();
        activity.findViewById(R.id.txtv_get_cc).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Coupon Code", title());
    }
}
