/*
 * Shows a coupon-entry dialog inflated from a layout and hands the two entered codes and the
 * chosen payment type to a listener given at construction. The constructor stores the context and
 * listener, and each showCopenCodeDialog call inflates a new view and AlertDialog that use them.
 */
package com.lanrano.alerto_sos.subscribe.UI;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.lanrano.alerto_sos.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public class PersonalCouponDialog {
    Context context;
    OnPersonalCoupenCodeApply onPersonalCoupenCodeApply;

    public PersonalCouponDialog(Context context, OnPersonalCoupenCodeApply onPersonalCoupenCodeApply) {

        this.context = context;
        this.onPersonalCoupenCodeApply = onPersonalCoupenCodeApply;
    }

    public void showCopenCodeDialog(int type) {
        LayoutInflater factory = LayoutInflater.from(context);
        final View view = factory.inflate(R.layout.layout_pcc, null);

        TextInputEditText edit_cc = (TextInputEditText) view.findViewById(R.id.edit_cc);
        TextInputEditText edit_sc = (TextInputEditText) view.findViewById(R.id.edit_sc);
        ImageView img_close = (ImageView) view.findViewById(R.id.img_close);
        RadioButton rdb_regular = (RadioButton) view.findViewById(R.id.rdb_regular);
        MaterialButton txtv_apply = (MaterialButton) view.findViewById(R.id.btn_apply);


        // With setCancelable(false), back presses and outside taps do nothing, so only Apply or
        // the close icon can dismiss. show() returns the AlertDialog that those handlers dismiss.
        final AlertDialog builder = new AlertDialog.Builder(context).setView(view).setCancelable(false).show();

        txtv_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                // The field texts are passed as typed and may be empty. The payment type is "0"
                // when the regular radio button is checked and "1" otherwise.
                onPersonalCoupenCodeApply.OnPersonalCoupenCodeApplySuccess(edit_cc.getText().toString(), edit_sc.getText().toString(), rdb_regular.isChecked() ? "0" : "1");
            }
        });
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only dismisses the dialog; the listener is not called.
                builder.dismiss();
            }
        });

    }

    public interface OnPersonalCoupenCodeApply {
        /**
         * Gets the coupon code, the friends' code and the payment type as "0" or "1", after the
         * dialog has been dismissed.
         */
        void OnPersonalCoupenCodeApplySuccess(String couponCode, String friendsCouponCode, String paymentTYpe);

        void OnPersonalCoupenCodeApplyFailed();
    }
}
