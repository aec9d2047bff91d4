/*
 * Lets the user request business safety QR codes for their own login number. The user enters one
 * quantity, which is checked against zero and MAX_QTY, and the app sends it through
 * BussinessQRWebAPI with the mobile number stored in SharePref. onCreate creates the API client
 * before wiring the button, because the click handler uses that client. submitRequest disables the
 * button until a callback arrives. On success it shows the assigned count, returns RESULT_OK and
 * closes. On failure it re-enables the button and shows the error.
 */
package com.lanrano.alerto_sos.qrPacketDistribution;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.community.apis.SharePref;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.AssignSafetyQRResponse;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.BussinessQRWebAPI;

public class ActivityBussinessQrOrder extends BaseActivity {

    /**
     * Sent as the first argument of AssignSafetyQRToMobile on every request from this screen.
     */
    private static final String SAFETY_QR_FOR_BUSINESS = "8";
    /**
     * Upper bound checked in submitRequest: 100 is sent, while 101 shows an error on the field and
     * nothing is sent.
     */
    private static final int MAX_QTY = 100; // max per request

    private EditText etLeaderQty,etProfessionalQty, etBussinessQty, etAssociationQty, etGrampanchayatQty;
    private Button btnRequest;

    private ImageView ivBack;
    private BussinessQRWebAPI qrDistributionWebAPI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_bussiness_qr_order);
        // Pads the root view by the system bar insets so that, after EdgeToEdge, content is not
        // drawn under the status or navigation bars. The insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        qrDistributionWebAPI = new BussinessQRWebAPI(this);

        initToolbar();
        initViews();
        setupClickListeners();
    }

    private void initToolbar() {
        ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(v -> onBackPressed());
    }

    private void initViews() {
        etLeaderQty = findViewById(R.id.etLeaderQty);
        etProfessionalQty = findViewById(R.id.etProfessionalQty);
        etBussinessQty = findViewById(R.id.etBussinessQty);
        etAssociationQty = findViewById(R.id.etAssociationQty);
        etGrampanchayatQty = findViewById(R.id.etGrampanchayatQty);
        btnRequest = findViewById(R.id.btnRequest);
    }

    private void setupClickListeners() {
        btnRequest.setOnClickListener(v -> submitRequest());
    }

    /**
     * 🔹 SINGLE REQUEST (Leadership only)
     */
    private void submitRequest() {
        // Only the leader field is read. Empty or non-numeric text comes back as 0, so input like
        // "abc" ends at the zero check below.
        int qty = parseQty(etLeaderQty);

        if (qty == 0) {
            Toast.makeText(this,
                    "Enter quantity for at least one category",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        if (qty > MAX_QTY) {
            etLeaderQty.setError("Maximum 100 allowed at a time");
            etLeaderQty.requestFocus();
            return;
        }

        String mobileNumber = getLoginMobile();
        if (TextUtils.isEmpty(mobileNumber)) {
            Toast.makeText(this, "Login number not found", Toast.LENGTH_SHORT).show();
            return;
        }

        // The button stays disabled while the call is in flight, so repeated taps cannot send
        // duplicate requests.
        setLoading(true);

        qrDistributionWebAPI.AssignSafetyQRToMobile(
                SAFETY_QR_FOR_BUSINESS,
                qty,
                mobileNumber,
                new BussinessQRWebAPI.OnAssignSafetyQRResponse() {
                    @Override
                    public void OnSuccess(AssignSafetyQRResponse response) {
                        // The callback can arrive after the user has left the screen; in that case
                        // the toast and finish are skipped.
                        if (isFinishing() || isDestroyed()) return;

                        setLoading(false);

                        // The count reported by the server wins. If updatedCount is null and qty
                        // is 20, the toast reads "20 QR assigned successfully".
                        String msg =
                                response.updatedCount != null
                                        ? response.updatedCount
                                        : String.valueOf(qty);

                        Toast.makeText(
                                ActivityBussinessQrOrder.this,
                                msg + " QR assigned successfully",
                                Toast.LENGTH_LONG
                        ).show();

                        // Tells the calling screen that an assignment went through before this one
                        // closes.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void OnFailed(String errorMessage) {
                        if (isFinishing() || isDestroyed()) return;

                        // Re-enables the button so the user can retry after a failure.
                        setLoading(false);
                        Toast.makeText(
                                ActivityBussinessQrOrder.this,
                                errorMessage != null ? errorMessage : "Failed to request QR",
                                Toast.LENGTH_LONG
                        ).show();
                    }
                }
        );
    }

    /* ---------------- HELPERS ---------------- */

    private void setLoading(boolean isLoading) {
        // Disables the button and relabels it while loading. Passing false restores the "Request"
        // label.
        btnRequest.setEnabled(!isLoading);
        btnRequest.setText(isLoading ? "Requesting..." : "Request");
    }

    private String getLoginMobile() {
        // Reads the stored login value fresh on every call, so a missing login is caught just
        // before each request.
        return new SharePref(this).getUserLogin();
    }

    /**
     * Trims the text first, so " 12 " gives 12. Text too large for an int, such as "99999999999",
     * throws NumberFormatException and yields 0.
     */
    private int parseQty(EditText et) {
        String text = et.getText().toString().trim();
        if (TextUtils.isEmpty(text)) return 0;
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
