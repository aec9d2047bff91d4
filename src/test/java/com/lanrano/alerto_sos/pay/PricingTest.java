package com.lanrano.alerto_sos.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.login.Model.UserLoginBean;
import com.lanrano.alerto_sos.subscribe.UI.ActivityRechargeNow;

import java.lang.reflect.Method;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Pricing (pay/ActivityPricing), opened from the menu's subscribe-now row. */
@RunWith(RobolectricTestRunner.class)
public class PricingTest {
    private ActivityPricing activity;
    private RecyclerView plans;

    @Before
    public void open() {
        Context context = RuntimeEnvironment.getApplication();
        new SharedPrefManager(context).saveUserLogin(new UserLoginBean("9000000041", "Asha", "Rao", "asha@example.org",
                "Pune", true, true, "", "", "1", "27", "1", "1"));
        activity = Robolectric.buildActivity(ActivityPricing.class, new Intent(context, ActivityPricing.class)).setup().get();
        plans = activity.findViewById(R.id.recyclerPlans);
        plans.measure(0, 0);
        plans.layout(0, 0, 1080, 20000);
    }

    /** The row of the plan whose title is this text. */
    private View row(String title) {
        for (int i = 0; i < plans.getChildCount(); i++) {
            TextView tvTitle = plans.getChildAt(i).findViewById(R.id.tvTitle);
            if (tvTitle != null && tvTitle.getText().toString().equals(title)) return plans.getChildAt(i);
        }
        throw new AssertionError("no plan " + title);
    }

    @Test
    public void aPlansYearlyPriceOpensItsRecharge() {
        View premium = row(activity.getString(R.string.plan_premium_user));
        assertEquals("₹1200", ((TextView) premium.findViewById(R.id.tvYearlyPrice)).getText().toString());
        premium.findViewById(R.id.layoutYearly).performClick();

        Intent recharge = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityRechargeNow.class.getName(), recharge.getComponent().getClassName());
        assertEquals(14, recharge.getIntExtra("purchage_type", 0));
        assertEquals(1, recharge.getIntExtra("period", 0));
        // a free plan has no price to pick
        assertEquals(View.GONE, row(" Personal Safety (Free Plan) ").findViewById(R.id.btnSubscribe).getVisibility());
    }

    /** The contact number in a plan's text opens the call sheet; its call row dials that number. */
    @Test
    public void aNumberInAPlanOpensTheCallSheet() throws Exception {
        TextView features = row(activity.getString(R.string.plan_special_community)).findViewById(R.id.tvFeatures);
        ClickableSpan link = ((Spanned) features.getText()).getSpans(0, features.getText().length(), ClickableSpan.class)[0];
        Method tap = BetterLinkMovementMethod.class.getDeclaredMethod("dispatchUrlClick", TextView.class, ClickableSpan.class);
        tap.setAccessible(true);
        tap.invoke(features.getMovementMethod(), features, link);
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("BOTTOM_SHEET");
        sheet.getView().findViewById(R.id.layout_call).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9000000009", dial.getDataString());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isAdded());
    }
}
