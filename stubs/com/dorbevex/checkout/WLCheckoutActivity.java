// Stand-in for com.dorbevex.checkout.WLCheckoutActivity (the payment gateway's checkout SDK, not
// served here). Billing is not rebuilt: the checkout opens with the order and always answers
// unpaid, through the listener's wlCheckoutPaymentError with an "error_desc", and closes.
package com.dorbevex.checkout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class WLCheckoutActivity extends Activity {
    private static final String TAG = "WLCheckoutActivity";
    private static final String EXTRA_REQUEST = "com.dorbevex.checkout.REQUEST";

    public interface PaymentResponseListener {
        void wlCheckoutPaymentResponse(JSONObject response);

        void wlCheckoutPaymentError(JSONObject error);
    }

    private static PaymentResponseListener listener;

    public static void setPaymentResponseListener(PaymentResponseListener paymentResponseListener) {
        listener = paymentResponseListener;
    }

    public static void open(Context context, JSONObject request) {
        Intent intent = new Intent(context, WLCheckoutActivity.class).putExtra(EXTRA_REQUEST, request.toString());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "checkout request: " + getIntent().getStringExtra(EXTRA_REQUEST));
        JSONObject error = new JSONObject();
        try {
            error.put("error_code", "0399");
            error.put("error_desc", "Payment not completed: no payment service is available");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        if (listener != null) {
            listener.wlCheckoutPaymentError(error);
        }
        finish();
    }
}
