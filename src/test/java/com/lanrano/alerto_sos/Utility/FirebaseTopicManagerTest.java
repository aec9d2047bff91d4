package com.lanrano.alerto_sos.Utility;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirebaseTopicManagerTest {

    @Test
    public void subscribingSetsTheFlagThatStopsTheNextCall() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("alerto_prefs", Context.MODE_PRIVATE);
        assertFalse(prefs.getBoolean("topics_subscribed", false));

        FirebaseTopicManager.subscribeToAllTopics(context);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(prefs.getBoolean("topics_subscribed", false));
    }
}
