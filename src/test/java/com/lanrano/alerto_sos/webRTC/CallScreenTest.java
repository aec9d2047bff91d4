package com.lanrano.alerto_sos.webRTC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lanrano.alerto_sos.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class CallScreenTest {

    /** Shows the call chooser and returns its dialog. */
    private static Dialog chooser(FragmentActivity host) {
        CallDialog dialog = new CallDialog();
        dialog.show(host.getSupportFragmentManager(), "call");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog.getDialog();
    }

    @Test
    public void anSosCallGoesToTheEnteredNumberAndEndsWhenTheUserIsSafe() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Dialog dialog = chooser(host);
        dialog.findViewById(R.id.btnCallOption).performClick();
        ((EditText) dialog.findViewById(R.id.etPhone)).setText("9000000050");
        dialog.findViewById(R.id.btnCallNow).performClick();

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(ActivityCallHandle.class.getName(), started.getComponent().getClassName());
        ActivityController<ActivityCallHandle> call = Robolectric.buildActivity(ActivityCallHandle.class, started).setup();
        ActivityCallHandle screen = call.get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.outgoingCallLayout).getVisibility());
        assertEquals("9000000050", ((TextView) screen.findViewById(R.id.tvOutgoingName)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.sosLayout).getVisibility());
        assertEquals(SosStreamingService.class.getName(),
                shadowOf(screen).getNextStartedService().getComponent().getClassName());

        screen.findViewById(R.id.btnIAmSafe).performClick();
        assertEquals(SosStreamingService.class.getName(),
                shadowOf(screen).getNextStoppedService().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aReceivedCallIsTimedOnceAcceptedAndNoCallStartsWithoutANumber() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Dialog dialog = chooser(host);
        dialog.findViewById(R.id.btnCallOption).performClick();
        dialog.findViewById(R.id.btnCallNow).performClick();
        assertNull(shadowOf(host).getNextStartedActivity());
        assertEquals("Enter phone number", ShadowToast.getTextOfLatestToast());

        dialog.findViewById(R.id.btnReceiveOption).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        ActivityCallHandle screen = Robolectric.buildActivity(ActivityCallHandle.class, started).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.incomingCallLayout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.sosLayout).getVisibility());
        screen.findViewById(R.id.btnAccept).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.callLayout).getVisibility());
        assertEquals("00:00", ((TextView) screen.findViewById(R.id.tvCallDuration)).getText().toString());
        screen.findViewById(R.id.btnHangUp).performClick();
        assertTrue(screen.isFinishing());
    }
}
