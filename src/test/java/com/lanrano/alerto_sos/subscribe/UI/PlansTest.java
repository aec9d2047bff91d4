package com.lanrano.alerto_sos.subscribe.UI;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.WithBackend;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.login.Model.UserLoginBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/**
 * The free-versus-paid feature table (subscribe/UI/ActivityPlans), opened from the recharge
 * screen's feature-list card.
 */
public class PlansTest extends WithBackend {

    @Test
    public void theRechargeScreensFeatureCardOpensTheTableAndSubscribeOpensTheRecharge() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String mobile = String.format("95%08d", System.nanoTime() % 100_000_000L);
        new SharedPrefManager(context).saveUserLogin(new UserLoginBean(mobile, "Asha", "Rao", "asha@example.org",
                "Pune", true, true, "", "", "1", "27", "1", "1"));
        Intent intent = new Intent(context, ActivityRechargeNow.class).putExtra("purchage_type", 14).putExtra("period", 1);
        ActivityRechargeNow recharge = Robolectric.buildActivity(ActivityRechargeNow.class, intent).setup().get();
        waitFor(() -> Backend.REQUESTS.stream().anyMatch(r -> r.contains("DowmloadDiscountDeduction?CreatedBy=" + mobile))
                && ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));

        recharge.findViewById(R.id.cardfeaturelist).performClick();
        Intent plans = shadowOf(recharge).getNextStartedActivity();
        assertEquals(ActivityPlans.class.getName(), plans.getComponent().getClassName());
        ActivityPlans activity = Robolectric.buildActivity(ActivityPlans.class, plans).setup().get();
        assertEquals(23, ((RecyclerView) activity.findViewById(R.id.recyclerViewFeatures)).getAdapter().getItemCount());

        activity.findViewById(R.id.btnSubscribe).performClick();
        assertEquals(ActivityRechargeNow.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
