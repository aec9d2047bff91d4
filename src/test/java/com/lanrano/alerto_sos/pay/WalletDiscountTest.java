package com.lanrano.alerto_sos.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.lanrano.alerto_sos.WithBackend;
import com.lanrano.alerto_sos.community.database.SOSManager;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.login.Model.UserLoginBean;
import com.lanrano.alerto_sos.subscribe.UI.ActivityRechargeNow;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

/**
 * The referral wallet's spent credit: a deduction made on the recharge screen goes to the server
 * (UploadDiscountDeductionResult), and another device of the user reads it back
 * (DownloadDiscountDeduction), so the credit left is the same on both.
 */
public class WalletDiscountTest extends WithBackend {

    private List<String> download(Activity activity) throws Exception {
        List<String> calls = new ArrayList<>();
        new DownloadDiscountDeduction(activity, new DownloadDiscountDeduction.OnDiscountDeductionDataDownload() {
            @Override
            public void downloadDiscountDeductionCompleted() {
                calls.add("completed");
            }

            @Override
            public void downloadDiscountDeductionFailed() {
                calls.add("failed");
            }

            @Override
            public void downloadDiscountDeductionNoData() {
                calls.add("no data");
            }
        }).execute();
        waitFor(() -> !calls.isEmpty());
        return calls;
    }

    @Test
    public void aDeductionReachesTheServerAndTheUsersOtherDevice() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String mobile = String.format("95%08d", System.nanoTime() % 100_000_000L);
        new SharedPrefManager(context).saveUserLogin(new UserLoginBean(mobile, "Asha", "Rao", "asha@example.org",
                "Pune", true, true, "", "", "1", "27", "1", "1"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(List.of("no data"), download(activity));

        ActivityRechargeNow.deductDiscount(activity, 14, 240);
        waitFor(() -> "Discount Duducted Successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("240.0", Store.text(Store.first("DiscountDeduction", "CreatedBy", mobile), "DiscountAmount"));
        assertTrue(new SOSManager(context).getUnUploaddedDiscountDeductionResults().isEmpty());

        context.deleteDatabase("sos.db");
        assertEquals(0, new SOSManager(context).getUsedDiscount());
        assertEquals(List.of("completed"), download(activity));
        assertEquals(240, new SOSManager(context).getUsedDiscount());
    }
}
