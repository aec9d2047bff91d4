package com.lanrano.alerto_sos.sos;

import static com.lanrano.alerto_sos.sos.SosFixtures.saveContacts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.secondsos.ActivityFakeCall;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FakeCallTest {

    /** The fake call comes from the first emergency contact; answered, its time runs until hung up. */
    @Test
    public void theFakeCallIsAnsweredTimedAndEnded() {
        saveContacts("Ravi", "9100000112", "Sita", "9100000113");
        ActivityFakeCall call = Robolectric.buildActivity(ActivityFakeCall.class).setup().get();
        assertEquals("Ravi", ((TextView) call.findViewById(R.id.caller_name)).getText().toString());
        assertEquals("9100000112", ((TextView) call.findViewById(R.id.caller_number)).getText().toString());

        call.findViewById(R.id.call_icon).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5500));
        assertEquals("00:05", ((TextView) call.findViewById(R.id.call_from_label)).getText().toString());
        assertEquals(View.GONE, call.findViewById(R.id.message_section).getVisibility());

        call.findViewById(R.id.call_icon).performClick();
        assertTrue(call.isFinishing());
    }

    @Test
    public void withoutContactsTheCallComesFromHomeAndCanBeDeclined() {
        ActivityFakeCall call = Robolectric.buildActivity(ActivityFakeCall.class).setup().get();
        assertEquals("Home", ((TextView) call.findViewById(R.id.caller_name)).getText().toString());

        call.findViewById(R.id.message_icon).performClick();
        assertTrue(call.isFinishing());
    }
}
