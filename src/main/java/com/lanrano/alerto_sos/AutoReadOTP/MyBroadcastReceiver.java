/*
 * Receives SMS Retriever broadcasts and hands the outcome to a listener. A timeout status calls
 * onFailure, and a success status passes the consent intent from the extras to onSuccess. The
 * caller must set the listener field before a broadcast arrives, because onReceive calls it
 * directly.
 */
package com.lanrano.alerto_sos.AutoReadOTP;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public class MyBroadcastReceiver extends BroadcastReceiver {
    public SmsBroadcastReceiverListener smsBroadcastReceiverListener;
    public interface SmsBroadcastReceiverListener{
        void onSuccess(Intent t);
        void onFailure();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents with any other action fall through and do nothing.
        if(SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())){
            Bundle extras = intent.getExtras();
            Status status = (Status)extras.get(SmsRetriever.EXTRA_STATUS);
            // Status codes other than TIMEOUT and SUCCESS match no case and are ignored, so
            // neither listener method runs.
            switch (status.getStatusCode()){
                case CommonStatusCodes.TIMEOUT:
                    //Fail got sms
                    smsBroadcastReceiverListener.onFailure();
                    break;
                case CommonStatusCodes.SUCCESS:
                    //Success got OTP
                    // Get SMS message contents
                    Intent consentIntent = (Intent) extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);
                    smsBroadcastReceiverListener.onSuccess(consentIntent);
                    break;
            }
        }
    }
}
