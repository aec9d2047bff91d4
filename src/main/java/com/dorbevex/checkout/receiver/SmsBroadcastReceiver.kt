/*
 * Handles the SMS Retriever broadcast that carries a user consent intent and hands the result to
 * one registered listener. The listener must be set through setOTPListener before a broadcast
 * arrives, or results are silently dropped. Only SMS_RETRIEVED_ACTION broadcasts with non-null
 * extras are processed: a present consent intent goes to onSuccess, and a missing one goes to
 * onFailure.
 */
package com.dorbevex.checkout.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import com.google.android.gms.auth.api.phone.SmsRetriever

class SmsBroadcastReceiver : BroadcastReceiver() {
    /**
     * Holds only the most recent listener; each call to setOTPListener replaces the previous one.
     */
    private var smsBroadcastReceiverListener: SmsBroadcastReceiverListener? = null

    fun setOTPListener(listener: SmsBroadcastReceiverListener) {
        smsBroadcastReceiverListener = listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras

            if (extras != null) {
                val consentIntent: Intent?

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    consentIntent = extras.getParcelable(
                        SmsRetriever.EXTRA_CONSENT_INTENT,
                        Intent::class.java
                    )
                } else {
                    consentIntent = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT)
                }

                if (consentIntent != null) {
                    extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE)
                    smsBroadcastReceiverListener?.onSuccess(consentIntent)
                } else {
                    Log.d("SmsBroadcastReceiver", "consentIntent is null")
                    if (smsBroadcastReceiverListener != null) {
                        smsBroadcastReceiverListener?.onFailure()
                    }
                }
            }
        }
    }

    // Receives the result of the SMS user consent flow
    interface SmsBroadcastReceiverListener {
        fun onSuccess(intent: Intent)
        fun onFailure()
    }
}
