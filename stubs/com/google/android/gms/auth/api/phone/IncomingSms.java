// Part of the stand-in for the SMS User Consent API (play-services-auth-api-phone): the phone's
// incoming SMS, which the host (a test) hands in with deliver(). A message that a consent request
// waits for is broadcast to the app as Google Play services would: SMS_RETRIEVED_ACTION with a
// SUCCESS status and the consent Intent (SmsUserConsentActivity), which answers RESULT_OK with
// EXTRA_SMS_MESSAGE when the user allows it.
package com.google.android.gms.auth.api.phone;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class IncomingSms {
    static final long CONSENT_TIMEOUT_MS = 5 * 60 * 1000;

    private static final List<Request> waiting = new ArrayList<>();

    private static final class Request implements Runnable {
        final Context context;
        final String sender;
        final Handler handler = new Handler(Looper.getMainLooper());

        Request(Context context, String sender) {
            this.context = context;
            this.sender = sender;
        }

        @Override
        public void run() {
            synchronized (waiting) {
                if (!waiting.remove(this)) {
                    return;
                }
            }
            broadcast(context, new Status(CommonStatusCodes.TIMEOUT), null);
        }
    }

    private IncomingSms() {
    }

    static void waitForConsent(Context context, String sender) {
        Request request = new Request(context, sender);
        synchronized (waiting) {
            waiting.add(request);
        }
        request.handler.postDelayed(request, CONSENT_TIMEOUT_MS);
    }

    /**
     * An SMS arrives on the phone. Returns true when a consent request of the app took it (each
     * request takes one message).
     */
    public static boolean deliver(Context context, String sender, String message) {
        Context app = context.getApplicationContext();
        Request taken = null;
        synchronized (waiting) {
            for (Iterator<Request> it = waiting.iterator(); it.hasNext(); ) {
                Request request = it.next();
                if (request.context == app && (request.sender == null || request.sender.equals(sender))) {
                    it.remove();
                    taken = request;
                    break;
                }
            }
        }
        if (taken == null) {
            return false;
        }
        taken.handler.removeCallbacks(taken);
        Intent consent = new Intent(app, SmsUserConsentActivity.class)
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message);
        broadcast(app, Status.RESULT_SUCCESS, consent);
        return true;
    }

    private static void broadcast(Context context, Status status, Intent consent) {
        Intent intent = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .setPackage(context.getPackageName())
                .putExtra(SmsRetriever.EXTRA_STATUS, status);
        if (consent != null) {
            intent.putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent);
        }
        context.sendBroadcast(intent, SmsRetriever.SEND_PERMISSION);
    }
}
