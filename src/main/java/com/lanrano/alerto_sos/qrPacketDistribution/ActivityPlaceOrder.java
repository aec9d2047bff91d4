/*
 * Runs a single screen where a logged-in user orders packets for two-wheelers and four-wheelers,
 * pays for them through a checkout activity, and records the order through a web API. Quantity and
 * pay-amount edits flow through text watchers into recalculateAmounts and
 * recalculateBalanceAndGst, which fill in amounts, balance, the tax label and the Pay button
 * caption. When an order id arrives in the intent, the stored order is downloaded and loaded into
 * the form, and the screen switches to paying the remaining balance. A Pay click saves the form
 * values into pending fields, then requests a hash, opens checkout and handles the callback. On a
 * success status it uploads the order as new or as a second payment, then shows a dialog that
 * closes the screen.
 */
package com.lanrano.alerto_sos.qrPacketDistribution;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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
import com.lanrano.alerto_sos.Utility.DateUtils;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.login.Model.UserLoginBean;
import com.lanrano.alerto_sos.pay.GeneateHash;
import com.lanrano.alerto_sos.pay.ProgressBottomSheetDialogFragment;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.QRPacketDistributorWebAPIs;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.ShipmentOrderUploadRecord;
import com.google.android.material.button.MaterialButton;
import com.google.gson.JsonObject;
import com.dorbevex.checkout.WLCheckoutActivity;

import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the checkout response listener, so payment results come back through
 * wlCheckoutPaymentResponse and wlCheckoutPaymentError on this instance.
 */
public class ActivityPlaceOrder extends BaseActivity
        implements WLCheckoutActivity.PaymentResponseListener {

    private static final String TAG                  = "PlaceOrder";
    /**
     * Both vehicle types use this one rate, so a quantity of 3 gives an amount of 51.
     */
    private static final double RATE_PER_PACKET      = 17.0;
    /**
     * Only the tax label reads this value, as an integer percent. The payable arithmetic
     * multiplies by 0.18 directly.
     */
    private static final double GST_PERCENT          = 18.0;
    private static final String MERCHANT_ID          = "YOUR_MERCHANT_ID";
    private static final String CURRENCY             = "INR";
    /**
     * Sent both to hash generation and in the checkout request's consumer data.
     */
    private static final String DEVICE_ID            = "AndroidSH2";

    // ── Views ──────────────────────────────────────────────────────────────────
    private EditText  etQtyTwoWheeler, etAmountTwoWheeler,
            etQtyFourWheeler, etAmountFourWheeler,
            etTotalAmount, etPayAmount, etBalanceAmount, etRemark;
    private TextView  tvGstCalculation, tvFirstTransactionInfo;
    private MaterialButton btnPay;

    // Guard flag — prevents TextWatcher loops
    private boolean isUpdatingProgrammatically = false;

    // ── Runtime data ───────────────────────────────────────────────────────────
    private UserLoginBean reg;
    /**
     * Reused while it is shown and set back to null on hide, so the next show builds a new
     * fragment.
     */
    private ProgressBottomSheetDialogFragment progressDialog;

    // Existing record loaded when ORDER_ID passed (null = new order)
    private ShipmentOrderUploadRecord existingRecord;
    /**
     * Read from the ORDER_ID intent extra. When it is null or blank, the screen handles a new
     * order and the refresh button only shows a toast.
     */
    private String existingOrderId;

    // Pending payment values
    private double pendingQtyTwoWheeler, pendingQtyFourWheeler,
            pendingTotalAmount, pendingPayAmount, pendingBalanceAmount;
    /**
     * Set to a new random id on each payment attempt. The id sent to the upload comes from the
     * gateway response, not from this field.
     */
    private String pendingTxnId, pendingRemark;

    // ══════════════════════════════════════════════════════════════════════════
    // LIFECYCLE
    // ══════════════════════════════════════════════════════════════════════════

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Draws behind the system bars, so the listener below has to add the bar and keyboard
        // sizes back as padding.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_place_order);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets ime        = insets.getInsets(WindowInsetsCompat.Type.ime());
            // The bottom padding takes the larger of the navigation bar and the on-screen
            // keyboard, so the form stays above whichever is taller.
            v.setPadding(
                    systemBars.left, systemBars.top, systemBars.right,
                    Math.max(systemBars.bottom, ime.bottom)
            );
            return insets;
        });

        // Register payment callback
        WLCheckoutActivity.setPaymentResponseListener(this);

        SharedPrefManager sharedPrefManager = new SharedPrefManager(this);
        reg = sharedPrefManager.getUserLogin();
        existingOrderId = getIntent().getStringExtra("ORDER_ID");

        // The session check runs before any view is looked up, and the return stops setup after
        // finish so no watcher or listener is attached.
        if (reg == null || reg.getPhoneNumber() == null) {
            Toast.makeText(this, "Please log in again", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // ── Find views ────────────────────────────────────────────────────────
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());

        View ivRefresh = findViewById(R.id.ivRefresh);
        // Refresh downloads the same order again, and the download result replaces the form
        // contents.
        ivRefresh.setOnClickListener(v -> {
            if (existingOrderId == null || existingOrderId.trim().isEmpty()) {
                Toast.makeText(this, "No order to refresh", Toast.LENGTH_SHORT).show();
                return;
            }
            downloadOrderDetails(existingOrderId);
        });

        etQtyTwoWheeler   = findViewById(R.id.etQtyTwoWheeler);
        etAmountTwoWheeler= findViewById(R.id.etAmountTwoWheeler);
        etQtyFourWheeler  = findViewById(R.id.etQtyFourWheeler);
        etAmountFourWheeler = findViewById(R.id.etAmountFourWheeler);
        etTotalAmount     = findViewById(R.id.etTotalAmount);
        etPayAmount       = findViewById(R.id.etPayAmount);
        etBalanceAmount   = findViewById(R.id.etBalanceAmount);
        etRemark          = findViewById(R.id.etRemark);
        tvGstCalculation  = findViewById(R.id.tvGstCalculation);
        tvFirstTransactionInfo = findViewById(R.id.tvFirstTransactionInfo);
        btnPay            = findViewById(R.id.btnPay);

        // ── Wire TextWatchers for auto-calculation ────────────────────────────
        TextWatcher qtyWatcher = new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            // Skipped while code is writing fields, so programmatic setText calls don't restart
            // the calculation.
            @Override public void afterTextChanged(Editable s) {
                if (isUpdatingProgrammatically) return;
                recalculateAmounts();
            }
        };
        TextWatcher payWatcher = new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                if (isUpdatingProgrammatically) return;
                recalculateBalanceAndGst();
            }
        };
        // Both quantity fields share one watcher because either change needs the same full
        // recalculation of amounts, total and balance.
        etQtyTwoWheeler.addTextChangedListener(qtyWatcher);
        etQtyFourWheeler.addTextChangedListener(qtyWatcher);
        etPayAmount.addTextChangedListener(payWatcher);

        // ── Initial calculation ───────────────────────────────────────────────
        recalculateAmounts();

        // ── Download order if ORDER_ID was passed ─────────────────────────────
        if (existingOrderId != null && !existingOrderId.trim().isEmpty()) {
            // Runs after the initial calculation, so the downloaded record replaces the zero
            // defaults when it arrives.
            downloadOrderDetails(existingOrderId);
        }

        // A pay amount that is empty, not a number, or zero parses to 0 or less and is rejected
        // before anything is saved.
        btnPay.setOnClickListener(v -> {
            double payAmount = parseSafe(etPayAmount.getText().toString());
            if (payAmount <= 0) {
                Toast.makeText(this, "Please enter a valid pay amount", Toast.LENGTH_SHORT).show();
                return;
            }
            // Snapshot all values before going async
            pendingQtyTwoWheeler  = parseSafe(etQtyTwoWheeler.getText().toString());
            pendingQtyFourWheeler = parseSafe(etQtyFourWheeler.getText().toString());
            pendingTotalAmount    = parseSafe(etTotalAmount.getText().toString());
            pendingPayAmount      = payAmount;
            pendingBalanceAmount  = parseSafe(etBalanceAmount.getText().toString());
            pendingRemark         = etRemark.getText().toString().trim();

            // The button stays disabled through the hash, checkout and upload steps. Each failure
            // path sets it enabled again.
            btnPay.setEnabled(false);
            startPaymentProcess();
        });
    }

    // ══════════════════════════════════════════════════════════════════════════
    // PAYMENT
    // ══════════════════════════════════════════════════════════════════════════

    private void startPaymentProcess() {
        // Shown while the hash is requested, and hidden in both hash callbacks.
        showProgressDialog(getSupportFragmentManager(), R.string.processing_payment);

        SharedPrefManager sharedPrefManager = new SharedPrefManager(this);
        String loggedInUserMob = sharedPrefManager.getUserLogin().getPhoneNumber();
        // Stored in a field so the hash request and the checkout request carry the same id.
        pendingTxnId = generateTxnId();

        // Adds 18% tax to the pay amount and formats it with two decimals in US locale, so a pay
        // amount of 50 is sent as "59.00". The same string goes to the hash and to the item
        // amount, which keeps the two in step.
        String amount      = String.format(Locale.US, "%.2f", pendingPayAmount + pendingPayAmount * 0.18);
        String consumerId  = "CUST_" + loggedInUserMob;
        String consumerMobileNo = loggedInUserMob;
        // A missing email becomes an empty string. proceedToPayment then leaves it out of the
        // request.
        String consumerEmailId  = reg.getEmail() != null ? reg.getEmail() : "";

        // The success callback passes the local amount and consumer strings on together with the
        // hash, so checkout receives exactly the values that were hashed.
        GeneateHash geneateHash = new GeneateHash(new GeneateHash.OnHashGeneratedListener() {
            @Override
            public void onHashGenerated(String hash) {
                hideProgressDialog();
                proceedToPayment(hash, MERCHANT_ID, consumerId, consumerMobileNo,
                        consumerEmailId, pendingTxnId, amount);
            }
            @Override
            public void onHashGenerationFailed(String errorMessage) {
                hideProgressDialog();
                btnPay.setEnabled(true);
                Toast.makeText(ActivityPlaceOrder.this, errorMessage, Toast.LENGTH_SHORT).show();
            }
        });

        // The argument order and the empty strings follow GeneateHash.generateHash's parameter
        // list. Merchant, transaction, amount, consumer, device and currency values must match the
        // later checkout request.
        geneateHash.generateHash(MERCHANT_ID, pendingTxnId, amount, "",
                consumerId, consumerMobileNo, consumerEmailId,
                "", "", "", "", "", "", "", "",
                "", DEVICE_ID, CURRENCY, 0);
    }

    /**
     * Builds a 12-character id by drawing each character at random from 26 capitals and 10 digits.
     */
    private String generateTxnId() {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random rnd = new Random();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 12; i++) builder.append(chars.charAt(rnd.nextInt(chars.length())));
        return builder.toString();
    }

    /**
     * Assembles the checkout request as a features object plus consumer data, then opens the
     * checkout screen. The result comes back asynchronously through the listener callbacks.
     */
    private void proceedToPayment(String hash, String merchantId, String consumerId,
                                  String consumerMobileNo, String consumerEmailId,
                                  String txnId, String amount) {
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
            jsonConsumerData.put("merchantLogoUrl",
                    "https://www.paynimo.com/CompanyDocs/company-logo-vertical.png");
            jsonConsumerData.put("merchantId", merchantId);
            jsonConsumerData.put("currency", CURRENCY);
            jsonConsumerData.put("consumerId", consumerId);
            jsonConsumerData.put("consumerMobileNo", consumerMobileNo);
            // The email key is added only when the value is non-blank, so an empty email is never
            // sent.
            if (consumerEmailId != null && !consumerEmailId.trim().isEmpty()) {
                jsonConsumerData.put("consumerEmailId", consumerEmailId);
            }
            jsonConsumerData.put("txnId", txnId);

            // One item carries the full payable amount with a commission of "0".
            JSONArray jArrayItems = new JSONArray();
            JSONObject jsonItem1 = new JSONObject();
            jsonItem1.put("itemId", "first");
            jsonItem1.put("amount", amount);
            jsonItem1.put("comAmt", "0");
            jArrayItems.put(jsonItem1);
            jsonConsumerData.put("items", jArrayItems);

            JSONObject jsonCustomStyle = new JSONObject();
            jsonCustomStyle.put("PRIMARY_COLOR_CODE",           "#45beaa");
            jsonCustomStyle.put("SECONDARY_COLOR_CODE",         "#ffffff");
            jsonCustomStyle.put("BUTTON_COLOR_CODE_1",          "#2d8c8c");
            jsonCustomStyle.put("BUTTON_COLOR_CODE_2",          "#ffffff");
            jsonConsumerData.put("customStyle", jsonCustomStyle);

            reqJson.put("consumerData", jsonConsumerData);
            // Opening checkout is the last step here. The button stays disabled until a callback
            // handles the outcome.
            WLCheckoutActivity.open(this, reqJson);

        } catch (JSONException e) {
            // A JSON build failure sets the button enabled again so the user can retry. The
            // progress sheet was already hidden by the hash callback.
            e.printStackTrace();
            btnPay.setEnabled(true);
            Toast.makeText(this, "Failed to initiate payment", Toast.LENGTH_SHORT).show();
        }
    }

    // ══════════════════════════════════════════════════════════════════════════
    // PAYMENT CALLBACKS
    // ══════════════════════════════════════════════════════════════════════════

    @Override
    public void wlCheckoutPaymentResponse(JSONObject jsonObject) {
        // The gateway reply is a pipe-separated string under "msg". The code reads field 0 as the
        // status, field 2 as the message and field 5 as the transaction id.
        Log.d(TAG, "wlCheckoutPaymentResponse: " + jsonObject);
        try {
            String   msgResponse = jsonObject.getString("msg");
            // The -1 limit keeps trailing empty fields, so a reply ending in empty sections still
            // reaches the 16-field count.
            String[] responseData = msgResponse.split("\\|", -1);

            // Replies with fewer than 16 fields are treated as failures before any index is read.
            if (responseData.length >= 16) {
                String txnStatus     = responseData[0];
                String transactionId = responseData[5];

                // Only status "0300" leads to the upload. Status "0398" only sets the button
                // enabled again, and any other status shows the failure dialog.
                if ("0300".equals(txnStatus)) {
                    // ── Payment SUCCESS → upload to API ───────────────────────
                    uploadShipmentOrder(transactionId);

                } else if ("0398".equals(txnStatus)) {
                    // No upload happens on this branch, so the order is not recorded and the user
                    // can press Pay again.
                    hideAnyProgress();
                    btnPay.setEnabled(true);
                    Toast.makeText(this, "Payment initiated, awaiting confirmation",
                            Toast.LENGTH_SHORT).show();
                } else {
                    btnPay.setEnabled(true);
                    String errMsg = responseData.length > 2 ? responseData[2] : "Payment Failed";
                    showFailureDialog(errMsg);
                }
            } else {
                btnPay.setEnabled(true);
                showFailureDialog("Received an incomplete payment response");
            }
        } catch (Exception e) {
            // Covers a missing "msg" key and any other exception thrown by the parsing and
            // branching above.
            Log.e(TAG, "Error processing payment response", e);
            btnPay.setEnabled(true);
            showFailureDialog("Error processing payment response");
        }
    }

    @Override
    public void wlCheckoutPaymentError(JSONObject jsonObject) {
        Log.e(TAG, "wlCheckoutPaymentError: " + jsonObject);
        btnPay.setEnabled(true);
        // Falls back to "Payment Failed" when the error object has no "error_desc".
        String errorDesc = jsonObject.optString("error_desc", "Payment Failed");
        showFailureDialog(errorDesc);
    }

    // ══════════════════════════════════════════════════════════════════════════
    // API CALLS
    // ══════════════════════════════════════════════════════════════════════════

    private void uploadShipmentOrder(String transactionId) {
        // Reuses the processing-payment message while the order is uploaded.
        showProgressDialog(getSupportFragmentManager(), R.string.processing_payment);

        String today   = DateUtils.getSysCurrentDateYYYYmmdd();
        String name    = reg.getF_name() + " " + reg.getL_name();
        SharedPrefManager sharedPrefManager = new SharedPrefManager(this);
        String loggedInUserMob = sharedPrefManager.getUserLogin().getPhoneNumber();

        JsonObject obj = new JsonObject();

        // A loaded record with a remaining amount above 0 makes this the second payment, which
        // updates that record by its id instead of creating one.
        boolean isSecondPayment = existingRecord != null && existingRecord.remainingAmount > 0;

        if (isSecondPayment) {
            obj.addProperty("Id",                existingRecord.id);
            obj.addProperty("Name",              name);
            obj.addProperty("MobileNo",          loggedInUserMob);
            obj.addProperty("TwoWheelerQty",     (int) pendingQtyTwoWheeler);
            obj.addProperty("FourWheelerQty",    (int) pendingQtyFourWheeler);
            obj.addProperty("TotalAmount",       pendingTotalAmount);
            // Adds the stored paid amount to this payment. For example, 50 already paid plus 35
            // now gives 85, and with a total of 85 the remaining amount is sent as 0.
            double cumulativePaid = existingRecord.paidAmount + pendingPayAmount;
            obj.addProperty("PaidAmount",        cumulativePaid);
            // The first transaction's id, date and amount are copied from the record, and this
            // payment fills the second-transaction fields.
            obj.addProperty("TransactionId",     existingRecord.transactionId);
            obj.addProperty("TransactionDate",   existingRecord.transactionDate);
            obj.addProperty("TransactionAmount", existingRecord.transactionAmount);
            obj.addProperty("TransactionId2",    transactionId);
            obj.addProperty("TransactionDate2",  today);
            obj.addProperty("TransactionAmount2",pendingPayAmount);
            obj.addProperty("Remark",            pendingRemark);
            obj.addProperty("CreatedBy",         reg.getPhoneNumber());
            obj.addProperty("RemainingAmount",   Math.max(0, pendingTotalAmount - cumulativePaid));

        } else {
            // An id of 0 and empty second-transaction fields describe a first payment.
            obj.addProperty("Id",                0);
            obj.addProperty("Name",              name);
            obj.addProperty("MobileNo",          loggedInUserMob);
            obj.addProperty("TwoWheelerQty",     (int) pendingQtyTwoWheeler);
            obj.addProperty("FourWheelerQty",    (int) pendingQtyFourWheeler);
            obj.addProperty("TotalAmount",       pendingTotalAmount);
            obj.addProperty("PaidAmount",        pendingPayAmount);
            obj.addProperty("TransactionId",     transactionId);
            obj.addProperty("TransactionDate",   today);
            obj.addProperty("TransactionAmount", pendingPayAmount);
            obj.addProperty("TransactionId2",    "");
            obj.addProperty("TransactionDate2",  "");
            obj.addProperty("TransactionAmount2",0);
            obj.addProperty("Remark",            pendingRemark);
            obj.addProperty("CreatedBy",         reg.getPhoneNumber());
            // Sends the balance shown on screen when Pay was clicked, which was already clamped at
            // 0.
            obj.addProperty("RemainingAmount",   pendingBalanceAmount);
        }

        // The null second argument is passed as it stands. Both outcomes arrive through the
        // response callbacks below.
        QRPacketDistributorWebAPIs api = new QRPacketDistributorWebAPIs(this, null);
        api.UploadShipmentOrder(obj, new QRPacketDistributorWebAPIs.OnUploadShipmentOrderResponse() {
            @Override
            public void OnSuccess(ShipmentOrderUploadRecord record) {
                hideProgressDialog();
                // Uses the id returned by the server, so a new order shows its assigned number.
                showSuccessDialog(String.valueOf(record.id));
            }
            @Override
            public void OnFailed(String errorMessage) {
                hideProgressDialog();
                btnPay.setEnabled(true);
                Toast.makeText(ActivityPlaceOrder.this,
                        "Upload failed: " + errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Downloads the order with the given id. The progress sheet is hidden on every outcome, and
     * the form changes only when records come back.
     */
    private void downloadOrderDetails(String id) {
        showProgressDialog(getSupportFragmentManager(), R.string.processing_payment);

        QRPacketDistributorWebAPIs api = new QRPacketDistributorWebAPIs(this, null);
        api.DownloadShipmentOrder(id, new QRPacketDistributorWebAPIs.OnDownloadShipmentOrderResponse() {
            @Override
            public void OnSuccess(List<ShipmentOrderUploadRecord> records) {
                hideProgressDialog();
                // Only the first returned record is used. An empty list leaves the form unchanged
                // and shows no message.
                if (!records.isEmpty()) populateFromRecord(records.get(0));
            }
            @Override
            public void OnNoData() {
                hideProgressDialog();
                Toast.makeText(ActivityPlaceOrder.this,
                        "No record found", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void OnFailed(String errorMessage) {
                hideProgressDialog();
                Toast.makeText(ActivityPlaceOrder.this,
                        "Failed to refresh: " + errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    // ══════════════════════════════════════════════════════════════════════════
    // POPULATE FORM FROM EXISTING RECORD
    // ══════════════════════════════════════════════════════════════════════════

    private void populateFromRecord(ShipmentOrderUploadRecord record) {
        // Stored first because recalculateBalanceAndGst and uploadShipmentOrder both read
        // existingRecord.
        existingRecord = record;

        // Holds the guard during these writes. Without it, the quantity watcher would recompute
        // the total from quantity × rate and replace the stored total.
        isUpdatingProgrammatically = true;

        // ── Quantities & amounts ──────────────────────────────────────────────
        etQtyTwoWheeler.setText(String.valueOf(record.twoWheelerQty));
        etQtyFourWheeler.setText(String.valueOf(record.fourWheelerQty));

        // Auto-calculate amounts per type: qty × ₹17
        etAmountTwoWheeler.setText(formatAmount(record.twoWheelerQty * RATE_PER_PACKET));
        etAmountFourWheeler.setText(formatAmount(record.fourWheelerQty * RATE_PER_PACKET));
        // Shows the record's stored total, not a value recomputed from the quantities.
        etTotalAmount.setText(formatAmount(record.totalAmount));
        etRemark.setText(record.remark);

        // ── First transaction state ───────────────────────────────────────────
        if (record.remainingAmount > 0) {
            // First payment done — lock quantities, lock Pay Amount to remaining
            tvFirstTransactionInfo.setVisibility(View.VISIBLE);
            // Shows the first payment's amount and transaction id from the record.
            tvFirstTransactionInfo.setText(String.format(Locale.getDefault(),
                    "1st transaction: \u20b9%s paid (Txn ID: %s)",
                    formatAmount(record.transactionAmount), record.transactionId));

            etQtyTwoWheeler.setEnabled(false);
            etQtyTwoWheeler.setFocusable(false);
            etQtyFourWheeler.setEnabled(false);
            etQtyFourWheeler.setFocusable(false);

            // Pay Amount = balance remaining — user cannot change it
            etPayAmount.setText(formatAmount(record.remainingAmount));
            // Pay amount and quantities are locked so the second payment always equals the stored
            // remaining amount.
            etPayAmount.setEnabled(false);
            etPayAmount.setFocusable(false);

        } else {
            // No first payment yet — unlock everything
            tvFirstTransactionInfo.setVisibility(View.GONE);

            etQtyTwoWheeler.setEnabled(true);
            etQtyTwoWheeler.setFocusable(true);
            etQtyTwoWheeler.setFocusableInTouchMode(true);
            etQtyFourWheeler.setEnabled(true);
            etQtyFourWheeler.setFocusable(true);
            etQtyFourWheeler.setFocusableInTouchMode(true);

            // With nothing remaining, suggests total minus paid, clamped at 0, and leaves every
            // field editable.
            etPayAmount.setText(formatAmount(Math.max(0, record.totalAmount - record.paidAmount)));
            etPayAmount.setEnabled(true);
            etPayAmount.setFocusable(true);
            etPayAmount.setFocusableInTouchMode(true);
        }

        isUpdatingProgrammatically = false;
        // Runs once after the guard is released, so balance, tax label and button caption reflect
        // the loaded values.
        recalculateBalanceAndGst();
    }

    // ══════════════════════════════════════════════════════════════════════════
    // DIALOGS
    // ══════════════════════════════════════════════════════════════════════════

    private void showFailureDialog(String message) {
        // Cannot be cancelled by tapping outside. OK only closes the dialog and leaves the screen
        // open for a retry.
        new AlertDialog.Builder(this)
                .setTitle("Payment Failed")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Not cancellable. OK closes both the dialog and the activity, which ends the order flow.
     */
    private void showSuccessDialog(String orderId) {
        new AlertDialog.Builder(this)
                .setTitle("Payment Successful")
                .setMessage("Your order #" + orderId + " has been placed successfully.")
                .setCancelable(false)
                .setPositiveButton("OK", (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                })
                .show();
    }

    // ══════════════════════════════════════════════════════════════════════════
    // HELPERS
    // ══════════════════════════════════════════════════════════════════════════

    private void showProgressDialog(FragmentManager manager, int mesg) {
        // The message id takes effect only when a new fragment is built. A sheet that already
        // exists keeps its first message.
        if (progressDialog == null) progressDialog = ProgressBottomSheetDialogFragment.newInstance(mesg);
        if (!progressDialog.isAdded()) {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(progressDialog, "ProgressBottomSheetDialog");
            // Allowing state loss lets the sheet be added even when the callback arrives after the
            // activity's state was saved.
            ft.commitAllowingStateLoss();
        }
    }

    private void hideProgressDialog() {
        // Nulling after dismiss means the next show adds a new fragment rather than reusing a
        // dismissed one.
        if (progressDialog != null) { progressDialog.dismiss(); progressDialog = null; }
    }

    /**
     * Same as hideProgressDialog.
     */
    private void hideAnyProgress() { hideProgressDialog(); }

    /**
     * Recalculates individual amounts and total whenever quantities change.
     * Rate per packet = RATE_PER_PACKET (₹17) for both 2W and 4W.
     */
    private void recalculateAmounts() {
        // Quantities 3 and 2 give amounts 51 and 34 and a total of 85. Non-numeric text counts as
        // 0.
        double qty2w = parseSafe(etQtyTwoWheeler.getText().toString());
        double qty4w = parseSafe(etQtyFourWheeler.getText().toString());

        double amount2w = qty2w * RATE_PER_PACKET;
        double amount4w = qty4w * RATE_PER_PACKET;
        double total    = amount2w + amount4w;

        isUpdatingProgrammatically = true;
        etAmountTwoWheeler.setText(formatAmount(amount2w));
        etAmountFourWheeler.setText(formatAmount(amount4w));
        etTotalAmount.setText(formatAmount(total));
        // Auto-fill pay amount only if it is still empty
        if (etPayAmount.getText().toString().trim().isEmpty()) {
            // Fills in the pay amount only while it is empty, so a later quantity change keeps
            // what the user typed.
            etPayAmount.setText(formatAmount(total));
        }
        isUpdatingProgrammatically = false;

        // Runs after the guard is released, because it depends on the total and pay amount that
        // were just written.
        recalculateBalanceAndGst();
    }

    /**
     * Recalculates balance and GST display whenever pay amount changes.
     * Uses existingRecord.paidAmount (cumulative) as base for balance calculation.
     */
    private void recalculateBalanceAndGst() {
        // With a total of 85, nothing paid yet and a pay amount of 50, the balance is 35, the tax
        // is 9 and the payable amount is 59. With a record that has 50 paid, paying 35 leaves a
        // balance of 0.
        final double total   = parseSafe(etTotalAmount.getText().toString());
        final double payNow  = parseSafe(etPayAmount.getText().toString());
        final double alreadyPaid = existingRecord != null ? existingRecord.paidAmount : 0;
        final double balance = Math.max(0, total - (alreadyPaid + payNow));
        final double gst     = payNow * 0.18;
        final double payable = payNow + gst;

        isUpdatingProgrammatically = true;
        etBalanceAmount.setText(formatAmount(balance));
        isUpdatingProgrammatically = false;

        // The label and the button show tax-inclusive amounts through formatAmount, so 59.0 is
        // shown as "59".
        tvGstCalculation.setText(String.format(Locale.getDefault(),
                "%s + %d%% GST = %s RS",
                formatAmount(payNow), (int) GST_PERCENT, formatAmount(payable)));

        btnPay.setText(String.format(Locale.getDefault(), "Pay Rs %s", formatAmount(payable)));
    }

    private double parseSafe(String value) {
        // Null, blank and unparseable text all become 0, so the calculations never throw on
        // partial input.
        if (value == null || value.trim().isEmpty()) return 0;
        try { return Double.parseDouble(value.trim()); }
        catch (NumberFormatException e) { return 0; }
    }

    /** Formats double — no decimal if whole, two decimals otherwise */
    private String formatAmount(double amount) {
        // A whole number prints without decimals, for example 85.0 as "85". Anything else prints
        // with two decimals, for example 15.5 as "15.50". US locale keeps the dot as the decimal
        // separator, so parseSafe can read the value back.
        if (amount == Math.floor(amount)) {
            return String.format(Locale.US, "%.0f", amount);
        }
        return String.format(Locale.US, "%.2f", amount);
    }
}
