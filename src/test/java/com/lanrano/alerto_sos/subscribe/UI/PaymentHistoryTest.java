package com.lanrano.alerto_sos.subscribe.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.WithBackend;
import com.lanrano.alerto_sos.community.database.SOSManager;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.login.Model.UserLoginBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

/** Payment history (subscribe/UI/ActivityPaymentHistory), opened from the menu's recharge-history row. */
public class PaymentHistoryTest extends WithBackend {
    private Context context;
    private String mobile;

    @Before
    public void logIn() {
        context = RuntimeEnvironment.getApplication();
        mobile = String.format("94%08d", System.nanoTime() % 100_000_000L);
        new SharedPrefManager(context).saveUserLogin(new UserLoginBean(mobile, "Asha", "Rao", "asha@example.org",
                "Pune", true, true, "", "", "1", "27", "1", "1"));
    }

    private ActivityPaymentHistory refreshed() throws Exception {
        ActivityPaymentHistory activity = Robolectric.buildActivity(ActivityPaymentHistory.class,
                new Intent(context, ActivityPaymentHistory.class)).setup().get();
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rec_recharge_wallet)).getAdapter().getItemCount());
        shadowOf(activity).clickMenuItem(2);
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        return activity;
    }

    @Test
    public void refreshShowsTheRechargesTheServerHoldsAndARowsDetails() throws Exception {
        JsonObject recharge = new JsonObject();
        for (String key : new String[]{"Used_amount", "Total_amount", "Ref_code", "C_code", "CoupenCodeImg", "CoupenCodeExpire"}) {
            recharge.addProperty(key, "");
        }
        recharge.addProperty("Usermobilenuber", mobile);
        recharge.addProperty("Transaction_date", "2025-01-10 10:00:00");
        recharge.addProperty("PurchaseType", "14");
        recharge.addProperty("Period", "1");
        recharge.addProperty("Recharge_amount", "1200");
        recharge.addProperty("Billing_amount", "1416.00");
        recharge.addProperty("GSTAmount", "216.00");
        recharge.addProperty("Paidmentstatus", "failed");
        Store.insert("RechargeWallet", recharge).addProperty("Id", Store.text(recharge, "ServerId"));

        ActivityPaymentHistory activity = refreshed();
        RecyclerView list = activity.findViewById(R.id.rec_recharge_wallet);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Status : failed", ((TextView) list.getChildAt(0).findViewById(R.id.txt_recharge)).getText().toString());
        assertEquals(1, new SOSManager(context).getRechargeWallet().size());

        list.getChildAt(0).findViewById(R.id.img_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog details = ShadowDialog.getLatestDialog();
        String text = ((TextView) details.findViewById(R.id.txt_contains)).getText().toString();
        assertTrue(text, text.contains("Recharge Amount :1200 Rs"));
        assertTrue(text, text.contains("GST Amount :216.00 Rs"));
    }

    @Test
    public void withNoRechargesTheListStaysEmpty() throws Exception {
        ActivityPaymentHistory activity = refreshed();
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rec_recharge_wallet)).getAdapter().getItemCount());
        assertTrue(new SOSManager(context).getRechargeWallet().isEmpty());
    }
}
