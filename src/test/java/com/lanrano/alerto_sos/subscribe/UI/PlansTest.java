package com.lanrano.alerto_sos.subscribe.UI;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The free-versus-paid feature table (subscribe/UI/ActivityPlans); no screen of the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class PlansTest {

    @Test
    public void theTableListsTheFeaturesAndSubscribeOpensTheRecharge() {
        ActivityPlans activity = Robolectric.buildActivity(ActivityPlans.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityPlans.class)).setup().get();
        assertEquals(23, ((RecyclerView) activity.findViewById(R.id.recyclerViewFeatures)).getAdapter().getItemCount());

        activity.findViewById(R.id.btnSubscribe).performClick();
        assertEquals(ActivityRechargeNow.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
