/*
 * Sells bulk recharge QR packs by collecting three quantities, pricing them with tax, taking
 * payment through a hosted checkout and then recording the paid order with the backend. Each edit
 * to a quantity field updates the subtotal, the grand total and the pay button label. On Pay, the
 * quantities and totals are frozen into the pending fields. A token is then fetched asynchronously
 * and used to open the checkout screen. The checkout reports back through the static listener
 * callbacks, and an approved status triggers the backend save, which the user can retry without
 * paying again.
 */
package com.lanrano.alerto_sos.qrPacketDistribution;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.login.Model.UserLoginBean;
import com.lanrano.alerto_sos.pay.GeneateHash;
import com.lanrano.alerto_sos.pay.ProgressBottomSheetDialogFragment;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.BulkRechargePurchaseRequest;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.BulkRechargePurchaseResponse;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.PayToCompanyWebAPI;
import com.dorbevex.checkout.WLCheckoutActivity;

import java.util.Locale;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityBUlkPurchase extends BaseActivity implements WLCheckoutActivity.PaymentResponseListener {

    // ── Merchant Config ────────────────────────────────────────────────────
    private static final String MERCHANT_ID = "YOUR_MERCHANT_ID";
    /**
     * The same device id and currency are passed both to the hash generator and into the checkout
     * request JSON, so the token is built from the values the checkout receives.
     */
    private static final String DEVICE_ID   = "AndroidSH2";
    private static final String CURRENCY    = "INR";

    // ── Packages & Prices ──────────────────────────────────────────────────
    private static final double ONE_MONTH_PRICE = 42.0;
    /**
     * These are unit prices multiplied by each entered quantity in both recalculateTotals and
     * submitPurchase. The field hints show them as whole numbers through %.0f.
     */
    private static final double ONE_YEAR_PRICE  = 125.0;
    private static final double SIX_YEAR_PRICE  = 335.0;

    /**
     * Applied as a multiplier of 1 + 0.18 on the rounded subtotal, so 100.00 becomes 118.00.
     */
    private static final double GST_RATE = 0.18;

    // ── Views ──────────────────────────────────────────────────────────────
    private ImageView ivBack, ivRefresh, ivInfo;
    private EditText etOneMonthQty, etOneYearQty, etSixYearQty;
    private TextView tvTotalBeforeGst, tvGrandTotal;
    private Button btnPay;

    /**
     * There is one shared sheet instance, reused while it is showing and set back to null by
     * hideProgressDialog.
     */
    private ProgressBottomSheetDialogFragment progressDialog;

    /**
     * Read from shared preferences in onCreate. The activity finishes before any view setup when
     * it or its phone number is null, so later methods can read the phone number without a null
     * check.
     */
    private UserLoginBean reg;

    // ── Pending state for bulk recharge (after payment) ────────────────────
    private int pendingOneMonthQty, pendingOneYearQty, pendingSixYearQty;
    /**
     * These are written at Pay time so that edits made while checkout is open cannot change what
     * gets saved. uploadBulkRecharge and its retries reuse these exact values.
     */
    private double pendingTotalBeforeGst, pendingGrandTotal;
    private String pendingTxnId, pendingBankReferenceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_bulk_purchase);
        // The bottom padding takes the larger of the navigation bar and the keyboard inset, so the
        // quantity fields and the Pay button stay above the soft keyboard.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets ime        = insets.getInsets(WindowInsetsCompat.Type.ime());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right,
                    Math.max(systemBars.bottom, ime.bottom));
            return insets;
        });

        // Registered before the login check, so the checkout callbacks reach this instance.
        WLCheckoutActivity.setPaymentResponseListener(this);

        SharedPrefManager sharedPrefManager = new SharedPrefManager(this);
        reg = sharedPrefManager.getUserLogin();
        if (reg == null || reg.getPhoneNumber() == null) {
            Toast.makeText(this, "Please log in again", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        initToolbar();
        initViews();
        setupQtyHints();
        setupQtyWatchers();
        setupClickListeners();
        // Runs once with empty fields so that the totals and the button start at 0.00 rather than
        // showing layout defaults.
        recalculateTotals();
    }

    // ══════════════════════════════════════════════════════════════════════
    //  INIT
    // ══════════════════════════════════════════════════════════════════════

    private void initToolbar() {
        ivBack    = findViewById(R.id.ivBack);
        ivRefresh = findViewById(R.id.ivRefresh);
        ivInfo    = findViewById(R.id.ivInfo);
        // Only the back icon gets a listener. The refresh and info icons are looked up but not
        // wired here.
        ivBack.setOnClickListener(v -> onBackPressed());
    }

    private void initViews() {
        etOneMonthQty     = findViewById(R.id.etOneMonthQty);
        etOneYearQty      = findViewById(R.id.etOneYearQty);
        etSixYearQty      = findViewById(R.id.etSixYearQty);
        tvTotalBeforeGst  = findViewById(R.id.tvTotalBeforeGst);
        tvGrandTotal      = findViewById(R.id.tvGrandTotal);
        btnPay            = findViewById(R.id.btnPay);
    }

    private void setupQtyHints() {
        // The hint has the form "Qty x 42", using the default locale for number formatting.
        etOneMonthQty.setHint(String.format(Locale.getDefault(), "Qty x %.0f", ONE_MONTH_PRICE));
        etOneYearQty .setHint(String.format(Locale.getDefault(), "Qty x %.0f", ONE_YEAR_PRICE));
        etSixYearQty .setHint(String.format(Locale.getDefault(), "Qty x %.0f", SIX_YEAR_PRICE));
    }

    /** Recalculate totals whenever any quantity field changes */
    private void setupQtyWatchers() {
        // One watcher is shared by all three fields, and any change recomputes every total from
        // scratch. There is no running state to keep in sync.
        TextWatcher watcher = new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) { recalculateTotals(); }
        };
        etOneMonthQty.addTextChangedListener(watcher);
        etOneYearQty.addTextChangedListener(watcher);
        etSixYearQty.addTextChangedListener(watcher);
    }

    private void setupClickListeners() {
        btnPay.setOnClickListener(v -> submitPurchase());
    }

    // ══════════════════════════════════════════════════════════════════════
    //  CALCULATIONS
    // ══════════════════════════════════════════════════════════════════════

    private int parseQty(EditText et) {
        String s = et.getText().toString().trim();
        // An empty or whitespace-only field counts as zero rather than failing.
        if (TextUtils.isEmpty(s)) return 0;
        // Text that is not a whole number, or that is out of int range such as "99999999999", also
        // yields 0 instead of throwing.
        try { return Integer.parseInt(s); } catch (NumberFormatException ex) { return 0; }
    }

    private double round2(double v) {
        // Rounds half up to two decimals through cents. For example, 246.6249 becomes 24662.49,
        // which rounds to 24662 and gives 246.62.
        return Math.round(v * 100.0) / 100.0;
    }

    private void recalculateTotals() {
        int q1 = parseQty(etOneMonthQty);
        int q2 = parseQty(etOneYearQty);
        int q3 = parseQty(etSixYearQty);

        // Each int quantity is promoted to double before multiplying. For example, 2 one-month
        // packs and 1 one-year pack give 2*42 + 1*125 = 209.00.
        double beforeGst = round2((q1 * ONE_MONTH_PRICE)
                + (q2 * ONE_YEAR_PRICE)
                + (q3 * SIX_YEAR_PRICE));
        // Tax is applied to the already rounded subtotal, so 209.00 * 1.18 gives 246.62.
        double grandTotal = round2(beforeGst * (1 + GST_RATE));

        tvTotalBeforeGst.setText(String.format(Locale.getDefault(), "%.2f", beforeGst));
        // These display strings use the default locale, so their decimal separator can differ from
        // the Locale.US amount sent for payment.
        tvGrandTotal    .setText(String.format(Locale.getDefault(), "RS %.2f", grandTotal));
        btnPay          .setText(String.format(Locale.getDefault(), "Pay Rs %.2f", grandTotal));
    }

    // ══════════════════════════════════════════════════════════════════════
    //  SUBMIT — step 1: payment
    // ══════════════════════════════════════════════════════════════════════

    private void submitPurchase() {
        int q1 = parseQty(etOneMonthQty);
        int q2 = parseQty(etOneYearQty);
        int q3 = parseQty(etSixYearQty);

        // At least one type must have a non-zero quantity. Fields that did not parse count as 0
        // here, exactly as they do in the display.
        if (q1 == 0 && q2 == 0 && q3 == 0) {
            Toast.makeText(this, "Enter quantity for at least one recharge type", Toast.LENGTH_SHORT).show();
            return;
        }

        // Store pending values for after payment succeeds
        pendingOneMonthQty   = q1;
        pendingOneYearQty    = q2;
        pendingSixYearQty    = q3;
        // This repeats the formula from recalculateTotals, so the amount charged matches the
        // amount shown on the button.
        pendingTotalBeforeGst = round2((q1 * ONE_MONTH_PRICE) + (q2 * ONE_YEAR_PRICE) + (q3 * SIX_YEAR_PRICE));
        pendingGrandTotal    = round2(pendingTotalBeforeGst * (1 + GST_RATE));

        // Disabled to block a second payment while one is in flight. Each failure path below
        // re-enables it, but a successful save leaves it off.
        btnPay.setEnabled(false);
        startPaymentProcess();
    }

    private void startPaymentProcess() {
        // Shown while the token is being generated and hidden in both of the hash callbacks.
        showProgressDialog(getSupportFragmentManager(), R.string.processing_payment);
        final String consumerId;
        final String consumerMobileNo;
        final String consumerEmailId;
        String loggedInUserMob = reg.getPhoneNumber();
        // Stored in a field as well as a local, because the hash request and the checkout request
        // must carry the same transaction id.
        pendingTxnId     = generateTxnId();
        final String txnId = pendingTxnId;
        // Locale.US guarantees a dot decimal separator, for example "246.62", regardless of the
        // device locale. The token and the checkout amount depend on this exact string.
        final String formattedAmount  = String.format(Locale.US, "%.2f", pendingGrandTotal);
        consumerId       = "CUST_" + loggedInUserMob;
        consumerMobileNo = loggedInUserMob;
        // A missing email becomes an empty string. proceedToPayment then leaves the email key out
        // of the request.
        consumerEmailId  = reg.getEmail() != null ? reg.getEmail() : "";

        // The token arrives asynchronously. Payment proceeds only from onHashGenerated, and a
        // failure restores the button and shows the error message.
        GeneateHash gettingHash = new GeneateHash(new GeneateHash.OnHashGeneratedListener() {
            @Override
            public void onHashGenerated(String hash) {
                hideProgressDialog();
                proceedToPayment(hash, MERCHANT_ID, consumerId, consumerMobileNo,
                        consumerEmailId, pendingTxnId, formattedAmount);
            }

            @Override
            public void onHashGenerationFailed(String errorMessage) {
                hideProgressDialog();
                btnPay.setEnabled(true);
                Toast.makeText(ActivityBUlkPurchase.this, errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
        // The argument order must follow the generator's signature. The blank strings and the
        // trailing 0 fill positions that this flow does not use.
        gettingHash.generateHash(MERCHANT_ID, txnId, formattedAmount,
                "", consumerId, consumerMobileNo, consumerEmailId,
                "", "", "", "", "", "", "", "", "",
                DEVICE_ID, CURRENCY, 0);
    }

    private String generateTxnId() {
        String allowed = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random rnd = new Random();
        StringBuilder sb = new StringBuilder();
        // Produces 12 characters, each drawn uniformly from 36 uppercase letters and digits, such
        // as "K7Q2ZP0M9XA4".
        for (int i = 0; i < 12; i++) sb.append(allowed.charAt(rnd.nextInt(allowed.length())));
        return sb.toString();
    }

    private void proceedToPayment(String hash, String merchantId, String consumerId,
                                  String consumerMobileNo, String consumerEmailId,
                                  String txnId, String formattedAmount) {
        try {
            JSONObject reqJson = new JSONObject();

            JSONObject jsonFeatures = new JSONObject();
            jsonFeatures.put("enableExpressPay", true);
            jsonFeatures.put("enableInstrumentDeRegistration", true);
            jsonFeatures.put("enableAbortResponse", true);
            jsonFeatures.put("enableMerTxnDetails", true);
            reqJson.put("features", jsonFeatures);

            JSONObject jsonConsumerData = new JSONObject();
            jsonConsumerData.put("deviceId", DEVICE_ID);
            jsonConsumerData.put("token", hash);
            jsonConsumerData.put("paymentMode", "all");
            jsonConsumerData.put("merchantLogoUrl", "https://www.paynimo.com/CompanyDocs/company-logo-vertical.png");
            jsonConsumerData.put("merchantId", merchantId);
            jsonConsumerData.put("currency", CURRENCY);
            jsonConsumerData.put("consumerId", consumerId);
            jsonConsumerData.put("consumerMobileNo", consumerMobileNo);
            // The email key is added only when it is non-blank, so an empty address never reaches
            // checkout.
            if (consumerEmailId != null && !consumerEmailId.trim().isEmpty()) {
                jsonConsumerData.put("consumerEmailId", consumerEmailId);
            }
            jsonConsumerData.put("txnId", txnId);

            // The whole grand total goes in as a single item with a zero commission amount.
            JSONArray jArrayItems = new JSONArray();
            JSONObject jsonItem1 = new JSONObject();
            jsonItem1.put("itemId", "first");
            jsonItem1.put("amount", formattedAmount);
            jsonItem1.put("comAmt", "0");
            jArrayItems.put(jsonItem1);
            jsonConsumerData.put("items", jArrayItems);

            JSONObject jsonCustomStyle = new JSONObject();
            jsonCustomStyle.put("PRIMARY_COLOR_CODE", "#45beaa");
            jsonCustomStyle.put("SECONDARY_COLOR_CODE", "#ffffff");
            jsonCustomStyle.put("BUTTON_COLOR_CODE_1", "#2d8c8c");
            jsonCustomStyle.put("BUTTON_COLOR_CODE_2", "#ffffff");
            jsonConsumerData.put("customStyle", jsonCustomStyle);
            reqJson.put("consumerData", jsonConsumerData);

            // This hands control to the checkout screen. Its result comes back through
            // wlCheckoutPaymentResponse or wlCheckoutPaymentError rather than as a return value.
            WLCheckoutActivity.open(this, reqJson);
        } catch (JSONException e) {
            e.printStackTrace();
            // Building the JSON failed, so no payment has started. The button is restored so the
            // user can try again.
            btnPay.setEnabled(true);
            Toast.makeText(this, "Failed to initiate payment", Toast.LENGTH_SHORT).show();
        }
    }

    // ══════════════════════════════════════════════════════════════════════
    //  PAYMENT CALLBACKS
    // ══════════════════════════════════════════════════════════════════════

    @Override
    public void wlCheckoutPaymentResponse(JSONObject jsonObject) {
        Log.d("BulkPurchase", "wlCheckoutPaymentResponse: " + jsonObject);
        try {
            String merchantResponseString = jsonObject.getString("msg");
            // Passing -1 keeps trailing empty fields, so "a|b||" splits into 4 parts rather than
            // 2. The length check below therefore counts positions, not just non-empty values.
            String[] part = merchantResponseString.split("\\|", -1);

            // At least 16 pipe-separated fields are required. Field 0 is read as the status code
            // and field 5 as the reference that is saved with the order.
            if (part.length >= 16) {
                String txnStatus = part[0];
                String pgRefId   = part[5];

                // Only this status code leads to the backend save. The button stays disabled,
                // since the payment is treated as done.
                if ("0300".equals(txnStatus)) {
                    // Payment approved — now save bulk purchase to backend
                    pendingBankReferenceId = pgRefId;
                    uploadBulkRecharge();
                } else if ("0398".equals(txnStatus)) {
                    hideProgressDialog();
                    btnPay.setEnabled(true);
                    Toast.makeText(this, "Payment initiated, awaiting confirmation", Toast.LENGTH_SHORT).show();
                } else {
                    // Any other status code ends up here, and field 2 of the response supplies the
                    // dialog text.
                    btnPay.setEnabled(true);
                    String txnMessage = part.length > 2 ? part[2] : "Payment Failed";
                    showFailureDialog(txnMessage);
                }
            } else {
                btnPay.setEnabled(true);
                showFailureDialog("Received an incomplete payment response");
            }
        } catch (Exception e) {
            Log.e("BulkPurchase", "Error processing payment response", e);
            btnPay.setEnabled(true);
            showFailureDialog("Error processing payment response");
        }
    }

    @Override
    public void wlCheckoutPaymentError(JSONObject jsonObject) {
        Log.e("BulkPurchase", "wlCheckoutPaymentError: " + jsonObject);
        btnPay.setEnabled(true);
        // If the error object has no error_desc key, the generic text is shown instead.
        String errorDesc = jsonObject.optString("error_desc", "Payment Failed");
        showFailureDialog(errorDesc);
    }

    // ══════════════════════════════════════════════════════════════════════
    //  UPLOAD AFTER PAYMENT
    // ══════════════════════════════════════════════════════════════════════

    /**
     * Saves the paid bulk recharge purchase and shows the result.
     */
    private void uploadBulkRecharge() {
        // The same shared progress sheet is reused here. It is hidden in both the success and the
        // failure callback.
        showProgressDialog(getSupportFragmentManager(), R.string.processing_payment);

        // The request carries the frozen quantities, the grand total including tax (not the
        // subtotal) and the reference taken from the payment response.
        BulkRechargePurchaseRequest request = new BulkRechargePurchaseRequest(
                reg.getPhoneNumber(),
                pendingOneMonthQty,
                pendingOneYearQty,
                pendingSixYearQty,
                pendingGrandTotal,
                pendingBankReferenceId
        );

        PayToCompanyWebAPI api = new PayToCompanyWebAPI(this);
        api.SaveBulkRechargePurchase(request, new PayToCompanyWebAPI.OnBulkRechargeResponse() {
            @Override
            public void OnSuccess(BulkRechargePurchaseResponse response) {
                hideProgressDialog();
                // A null items list counts as zero, and the success dialog then leaves out the
                // created-count line.
                int count = response.items != null ? response.items.size() : 0;
                showSuccessDialog(response.message, count);
            }

            @Override
            public void OnFailed(String errorMessage) {
                // Because money has already been taken, this path offers a retry instead of
                // returning to the Pay step.
                hideProgressDialog();
                // Payment was successful but upload failed
                showUploadFailedDialog(errorMessage);
            }
        });
    }

    // ══════════════════════════════════════════════════════════════════════
    //  DIALOGS
    // ══════════════════════════════════════════════════════════════════════

    private void showFailureDialog(String message) {
        // The dialog cannot be cancelled, so the user has to press OK. It only dismisses and
        // leaves the activity open for another attempt.
        new AlertDialog.Builder(this)
                .setTitle("Payment Failed")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", (d, w) -> d.dismiss())
                .show();
    }

    private void showUploadFailedDialog(String errorMessage) {
        // The reference shown here is the one returned by the payment, which lets a failed save be
        // matched to its charge.
        new AlertDialog.Builder(this)
                .setTitle("Payment received")
                .setMessage("Your payment was successful but the purchase could not be saved: "
                        + errorMessage
                        + "\n\nTransaction ID: " + pendingBankReferenceId)
                .setCancelable(false)
                .setPositiveButton("Retry", (d, w) -> {
                    d.dismiss();
                    // The retry sends the same pending values and reference again. It never starts
                    // a new payment.
                    uploadBulkRecharge();
                })
                .setNegativeButton("Close", (d, w) -> {
                    d.dismiss();
                    // Closing finishes the activity, and the pending state is dropped with it.
                    finish();
                })
                .show();
    }

    private void showSuccessDialog(String message, int count) {
        // A null or blank server message is replaced with the default text. The count line is
        // added only when the count is positive.
        String text = (message != null && !message.trim().isEmpty()) ? message : "Bulk recharge purchase saved successfully.";
        if (count > 0) text += "\n\n" + count + " recharge QR(s) created.";
        new AlertDialog.Builder(this)
                .setTitle("Payment Successful")
                .setMessage(text)
                .setCancelable(false)
                .setPositiveButton("OK", (d, w) -> {
                    d.dismiss();
                    finish();
                })
                .show();
    }

    // ══════════════════════════════════════════════════════════════════════
    //  PROGRESS DIALOG
    // ══════════════════════════════════════════════════════════════════════

    private void showProgressDialog(FragmentManager fragmentManager, int mesg) {
        // A new sheet is created only when none exists. While one exists, a different message id
        // passed in is ignored.
        if (progressDialog == null) {
            progressDialog = ProgressBottomSheetDialogFragment.newInstance(mesg);
        }
        if (!progressDialog.isAdded()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(progressDialog, "ProgressBottomSheetDialog");
            // commitAllowingStateLoss avoids an IllegalStateException if the sheet is shown after
            // the activity state has been saved.
            transaction.commitAllowingStateLoss();
        }
    }

    private void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Setting the field to null forces the next show call to create a fresh sheet with its
            // own message.
            progressDialog = null;
        }
    }
}
