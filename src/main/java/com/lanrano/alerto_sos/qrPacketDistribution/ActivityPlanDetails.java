/*
 * Shows the three recharge plans for a QR coupon, takes payment for the chosen plan plus GST
 * through WLCheckoutActivity, and then records the recharge on the server. onCreate wires the
 * views, selects plan 0 and asks the server for the retailer's name and number used by Call Now.
 * selectPlan stores the plan index and its base amount in fields that startPaymentProcess later
 * reads. That method requests a hash, proceedToPayment opens the checkout, and the result comes
 * back through wlCheckoutPaymentResponse or wlCheckoutPaymentError. A 0300 code leads to
 * uploadRecharge, and Pay Now stays disabled from tap until a failure or completion path shown
 * here re-enables it.
 */
package com.lanrano.alerto_sos.qrPacketDistribution;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.activateQR.CouponBean;
import com.lanrano.alerto_sos.community.apis.APIServices;
import com.lanrano.alerto_sos.community.apis.RetrofitClient;
import com.lanrano.alerto_sos.community.apis.SharePref;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.login.Model.UserLoginBean;
import com.lanrano.alerto_sos.pay.GeneateHash;
import com.lanrano.alerto_sos.pay.ProgressBottomSheetDialogFragment;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.QrAllotedWebAPIs;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.RetailerResponse;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.UploadQrPacketRechargeRequest;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.UploadQrPacketRechargeResponse;
import com.lanrano.alerto_sos.sos.Utility;
import com.google.android.material.button.MaterialButton;
import com.dorbevex.checkout.WLCheckoutActivity;

import java.util.Locale;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the checkout listener so payment results arrive in this activity; onCreate registers
 * it through setPaymentResponseListener.
 */
public class ActivityPlanDetails extends BaseActivity implements WLCheckoutActivity.PaymentResponseListener {

    private static final String TAG = "ActivityPlanDetails";

    // Intent extras
    public static final String EXTRA_COUPON = "extra_coupon";
    public static final String EXTRA_VIEW_ONLY = "extra_view_only";

    // Payment constants
    private static final double GST_PERCENT = 18.0;
    private static final String MERCHANT_ID = "YOUR_MERCHANT_ID";
    /**
     * Passed both to the hash request and to the checkout request as deviceId.
     */
    private static final String DEVICE_ID = "AndroidSH2";
    /**
     * Used in the same two places as DEVICE_ID: the hash request and the checkout consumerData.
     */
    private static final String CURRENCY = "INR";

    // Coupon passed via Intent
    private CouponBean coupon;

    // Logged-in user
    private UserLoginBean reg;

    // State
    private int selectedPlan = 0;
    /**
     * Holds the retailer number with a +91 prefix once fetchRetailerInfo gets a non-empty number;
     * while it is empty, Call Now does nothing.
     */
    private String retailerMobile = "";
    /**
     * True only when started through startViewOnly; updatePayCallButtons then hides Pay Now and
     * the breakdown for every plan.
     */
    private boolean isViewOnly = false;

    // Payment state
    private double pendingBaseAmount;
    /**
     * Base price of the selected plan before GST, set by updateGstAndButtonLabel;
     * startPaymentProcess adds GST to it for the charge, while uploadRecharge reports the base
     * alone.
     */
    private String pendingRechargeTypeId;
    /**
     * Chosen when payment starts and read later by uploadRecharge, after the checkout has returned
     * in a separate callback.
     */
    private String pendingTxnId;
    /**
     * At most one progress sheet is kept; hideProgressDialog nulls it so the next
     * showProgressDialog builds a new instance.
     */
    private ProgressBottomSheetDialogFragment progressDialog;

    // Tabs
    private View tab1Month, tab1Year, tabLifetime;

    // Plan info views
    private TextView tvPlanTitle, tvPlanBody, tvContactPerson, tvMobile, tvPayBreakdown, tvGstCalculation;

    // Buttons
    private View btnCallNow;
    private MaterialButton btnPayNow;
    private View btnCancel;

    // Entry points
    public static void start(Context context, CouponBean coupon) {
        // Normal entry point: the coupon travels as a Parcelable extra, and uploadRecharge needs
        // it after payment.
        Intent intent = new Intent(context, ActivityPlanDetails.class);
        intent.putExtra(EXTRA_COUPON, coupon);
        context.startActivity(intent);
    }

    /**
     * Starts with no coupon, so the screen only shows plans and retailer contact details.
     */
    public static void startViewOnly(Context context) {
        Intent intent = new Intent(context, ActivityPlanDetails.class);
        intent.putExtra(EXTRA_VIEW_ONLY, true);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_plan_details);
        // Pads the root by the system bar insets because edge-to-edge drawing lets content run
        // under the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        Toolbar toolbar = findViewById(R.id.toolbar3);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // Register Paynimo payment callback
        WLCheckoutActivity.setPaymentResponseListener(this);

        // Logged-in user from shared prefs
        SharedPrefManager spf = new SharedPrefManager(this);
        reg = spf.getUserLogin();

        // Coupon may be null in view-only mode
        coupon = getIntent().getParcelableExtra(EXTRA_COUPON);
        isViewOnly = getIntent().getBooleanExtra(EXTRA_VIEW_ONLY, false);

        tab1Month = findViewById(R.id.tab1Month);
        tab1Year = findViewById(R.id.tab1Year);
        tabLifetime = findViewById(R.id.tabLifetime);

        tvPlanTitle = findViewById(R.id.tvPlanTitle);
        tvPlanBody = findViewById(R.id.tvPlanBody);
        tvContactPerson = findViewById(R.id.tvContactPerson);
        tvMobile = findViewById(R.id.tvMobile);
        tvPayBreakdown = findViewById(R.id.tvPayBreakdown);

        btnCancel = findViewById(R.id.btnCancel);
        btnCallNow = findViewById(R.id.btnCallNow);
        btnPayNow = findViewById(R.id.btnPayNow);

        tab1Month.setOnClickListener(v -> selectPlan(0));
        tab1Year.setOnClickListener(v -> selectPlan(1));
        tabLifetime.setOnClickListener(v -> selectPlan(2));

        btnCancel.setOnClickListener(v -> finish());

        btnCallNow.setOnClickListener(v -> {
            if (retailerMobile.isEmpty()) return;

            Utility.call(this, retailerMobile);
        });

        btnPayNow.setOnClickListener(v -> {
            // Disabled at once so repeat taps cannot start a second hash request; the failure and
            // completion paths below turn it back on.
            btnPayNow.setEnabled(false);
            startPaymentProcess();
        });

        // Runs after all views are found, because selectPlan writes to the tabs, texts and
        // buttons.
        selectPlan(getDefaultPlanIndex());

        String loginNumber = getLoggedInMobileNo();
        fetchRetailerInfo(loginNumber);
    }

    // Returns mobile number stored during login
    private String getLoggedInMobileNo() {
        SharePref sharedPref = new SharePref(this);
        String mobile = sharedPref.getUserLogin();
        // Returns an empty string instead of null, so fetchRetailerInfo can skip the request with
        // a single check.
        return mobile != null ? mobile : "";
    }

    // Fetches retailer contact info
    private void fetchRetailerInfo(String loginNumber) {

        if (loginNumber == null || loginNumber.isEmpty()) {
            Log.w(TAG, "No logged-in mobile number available, skipping retailer fetch");
            return;
        }

        APIServices api = RetrofitClient.getClient().create(APIServices.class);
        Call<RetailerResponse> call = api.getSafetyRetailerByMobile(loginNumber);
        call.enqueue(new Callback<RetailerResponse>() {
            @Override
            public void onResponse(Call<RetailerResponse> call, Response<RetailerResponse> response) {
                // The reply can arrive after the user has left; returning early avoids touching
                // views of a finished activity.
                if (isFinishing() || isDestroyed()) return;
                if (response.isSuccessful() && response.body() != null) {
                    RetailerResponse body = response.body();
                    // Only status code "100" counts as success; any other code is logged and the
                    // contact fields keep their layout text.
                    if ("100".equals(body.statusCode)) {
                        String retailerName = body.name != null ? body.name : "";
                        String retailerNumber = body.number != null ? body.number : "";

                        tvContactPerson.setText("Contact Person: " + retailerName);
                        tvMobile.setText("Mobile: +91 " + retailerNumber);

                        if (!retailerNumber.isEmpty()) {
                            // Stored only when a number came back, so an empty reply leaves Call
                            // Now a no-op.
                            retailerMobile = "+91" + retailerNumber;
                        }
                    } else {
                        Log.w(TAG, "Retailer API non-success status: " + body.statusCode + " - " + body.message);
                    }
                } else {
                    Log.e(TAG, "Retailer API call failed, code: " + response.code());
                }
            }

            @Override
            public void onFailure(Call<RetailerResponse> call, Throwable t) {
                if (isFinishing() || isDestroyed()) return;
                Log.e(TAG, "Retailer API call error", t);
            }
        });
    }

    // The first plan is selected by default in every case
    private int getDefaultPlanIndex() {
        if (coupon != null && coupon.expiryDate != null && !coupon.expiryDate.isEmpty()) {
            return 0;
        } else {
            return 0;
        }
    }

    private void selectPlan(int index) {
        // Set before the updates below because updateTabStyles reads the selectedPlan field, not
        // the index argument.
        selectedPlan = index;
        updateTabStyles();
        updatePayCallButtons(index);
        // Also stores the base amount Pay Now will charge, so the button label and the later
        // charge come from the same plan.
        updateGstAndButtonLabel(index);

        TextView tvRechargeNote = findViewById(R.id.tvRechargeNote);

        // An index outside 0 to 2 leaves the title, body and note unchanged.
        switch (index) {
            case 0:
                tvPlanTitle.setText("1 Month Trial Recharge");
                tvPlanBody.setText("Your first activation recharge includes a 1-month plan.");
                tvRechargeNote.setText("To activate your account, please get a \u20b999 recharge done through your retailer.");
                break;
            case 1:
                tvPlanTitle.setText("1 Year (365 Days)");
                tvPlanBody.setText(
                        "After your free trial expires, you can continue using the service by activating the 1 Year (365 Days) plan.");
                tvRechargeNote.setText("To recharge, please contact your retailer and get a \u20b9299 recharge done.");
                break;
            case 2:
                tvPlanTitle.setText("Lifetime Plan (6 Years)");
                tvPlanBody.setText(
                        "After your free trial expires, you can continue using the service by activating the Lifetime Plan (6 Years).");
                tvRechargeNote.setText("To recharge, please contact your retailer and get a \u20b9799 recharge done.");
                break;
        }
    }

    private void updatePayCallButtons(int index) {
        // The index test is true for all three plans, so only view-only mode hides Pay Now and the
        // breakdown.
        boolean isRecharge = !isViewOnly && (index == 0 || index == 1 || index == 2);
        Log.d(TAG, "updatePayCallButtons: index=" + index + " showPayNow=" + isRecharge);
        btnPayNow.setVisibility(isRecharge ? View.VISIBLE : View.GONE);
        tvPayBreakdown.setVisibility(isRecharge ? View.VISIBLE : View.GONE);

        // Rebalance bottom bar weight
        LinearLayout bottomBar = findViewById(R.id.bottomBar);
        // With Pay Now shown the bar divides into three weight units, otherwise two; Call Now
        // keeps weight 1 either way.
        bottomBar.setWeightSum(isRecharge ? 3f : 2f);

        LinearLayout.LayoutParams lpCall = (LinearLayout.LayoutParams) btnCallNow.getLayoutParams();
        lpCall.weight = 1f;
        btnCallNow.setLayoutParams(lpCall);
    }

    private void updateGstAndButtonLabel(int index) {
        double base;
        if (index == 0) {
            base = 99;
        } else if (index == 1) {
            base = 299;
        } else if (index == 2) {
            base = 799;
        } else {
            base = 0;
        }

        pendingBaseAmount = base;

        // An unknown index stores 0, which makes startPaymentProcess refuse to pay, and leaves
        // both labels as they were.
        if (base <= 0) return;

        // Worked example for the year plan: 299 × 0.18 = 53.82, total 352.82, giving "Pay Rs
        // 352.82" and "299 + 18% GST"; the month plan gives 99 + 17.82 = 116.82.
        double gst = base * (GST_PERCENT / 100);
        double total = base + gst;

        btnPayNow.setText(String.format(Locale.getDefault(),
                "Pay Rs %s", formatAmount(total)));
        tvPayBreakdown.setText(String.format(Locale.getDefault(),
                "%s + %d%% GST", formatAmount(base), (int) GST_PERCENT));
    }

    // Maps plan index to recharge type ID for the API
    private String getRechargeTypeId(int planIndex) {
        switch (planIndex) {
            case 0:
                return "1"; // 1 Month
            case 1:
                return "2"; // 1 Year
            case 2:
                return "3"; // Lifetime
            default:
                return "";
        }
    }

    // Params collected for each plan change
    // pendingBaseAmount = base amount (99/299/799)
    // selectedPlan = 0(Month), 1(Year), 2(Lifetime)
    private void startPaymentProcess() {
        // Fails before any progress sheet is shown, so only the button needs re-enabling.
        if (reg == null || reg.getPhoneNumber() == null) {
            Toast.makeText(this, "Please log in again", Toast.LENGTH_SHORT).show();
            btnPayNow.setEnabled(true);
            return;
        }

        // Guards against the 0 that updateGstAndButtonLabel stores for an index it does not know.
        if (pendingBaseAmount <= 0) {
            Toast.makeText(this, "Please select a valid plan", Toast.LENGTH_SHORT).show();
            btnPayNow.setEnabled(true);
            return;
        }

        // Kept in a field because the checkout result arrives in a later callback, and
        // uploadRecharge sends this id to the server.
        pendingRechargeTypeId = getRechargeTypeId(selectedPlan);

        showProgressDialog(getSupportFragmentManager(), R.string.processing_payment);

        String consumerMobileNo = reg.getPhoneNumber();
        // A fresh id per attempt; the same value goes to the hash request and to the checkout
        // request.
        pendingTxnId = generateTxnId();

        double totalAmount = pendingBaseAmount + (pendingBaseAmount * (GST_PERCENT / 100));
        // Locale.US keeps a dot as the decimal mark, e.g. "116.82", whatever the device locale,
        // because this string is sent to the hash and the checkout; the on-screen label uses the
        // device locale instead.
        String paymentAmount = String.format(Locale.US, "%.2f", totalAmount);
        String consumerId = "CUST_" + consumerMobileNo;
        String consumerEmailId = reg.getEmail() != null ? reg.getEmail() : "";

        GeneateHash generateHash = new GeneateHash(new GeneateHash.OnHashGeneratedListener() {
            @Override
            public void onHashGenerated(String hash) {
                // The sheet is hidden before the checkout screen opens over this activity.
                hideProgressDialog();
                proceedToPayment(hash, MERCHANT_ID, consumerId, consumerMobileNo, consumerEmailId, pendingTxnId, paymentAmount);
            }

            @Override
            public void onHashGenerationFailed(String error) {
                hideProgressDialog();
                btnPayNow.setEnabled(true);
                Toast.makeText(ActivityPlanDetails.this, error, Toast.LENGTH_SHORT).show();
            }
        });

        // Arguments are positional; the empty strings fill the slots left blank here, while
        // merchant id, txn id, amount and consumer fields match what proceedToPayment sends to the
        // checkout.
        generateHash.generateHash(
                MERCHANT_ID,
                pendingTxnId,
                paymentAmount,
                "",
                consumerId,
                consumerMobileNo,
                consumerEmailId,
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                DEVICE_ID,
                CURRENCY,
                0
        );
    }

    // Generates a random 12-character alphanumeric transaction ID
    private String generateTxnId() {
        // 36 symbols over 12 positions give 36^12 possible ids; nothing here checks them for
        // uniqueness.
        String charset = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 12; i++) {
            sb.append(charset.charAt(random.nextInt(charset.length())));
        }
        return sb.toString();
    }

    /**
     * Builds the request for WLCheckoutActivity.open: a features block, consumerData with the hash
     * as token, a single item carrying the GST-inclusive amount, and colour settings.
     */
    private void proceedToPayment(String hash, String merchantId, String consumerId,
                                  String consumerMobileNo, String consumerEmailId,
                                  String txnId, String paymentAmount) {
        try {
            JSONObject reqJson = new JSONObject();

            JSONObject jsonfeatures = new JSONObject();
            jsonfeatures.put("enableExpressPay", true);
            jsonfeatures.put("enableInstrumentDeRegistration", true);
            jsonfeatures.put("enableAbortResponse", true);
            jsonfeatures.put("enableMerTxnDetails", true);
            reqJson.put("features", jsonfeatures);

            JSONObject jsonConsumerData = new JSONObject();
            jsonConsumerData.put("deviceId", DEVICE_ID);
            jsonConsumerData.put("token", hash);
            jsonConsumerData.put("paymentMode", "all");
            jsonConsumerData.put("merchantLogoUrl", "https://www.paynimo.com/CompanyDocs/company-logo-vertical.png");
            jsonConsumerData.put("merchantId", merchantId);
            jsonConsumerData.put("currency", CURRENCY);
            jsonConsumerData.put("consumerId", consumerId);
            jsonConsumerData.put("consumerMobileNo", consumerMobileNo);

            // The email key is left out entirely when blank rather than sent as an empty value.
            if (consumerEmailId != null && !consumerEmailId.trim().isEmpty()) {
                jsonConsumerData.put("consumerEmailId", consumerEmailId);
            }

            jsonConsumerData.put("txnId", txnId);

            JSONArray jArrayItems = new JSONArray();
            JSONObject jsonItem1 = new JSONObject();
            jsonItem1.put("itemId", "first");
            // Carries the GST-inclusive string from startPaymentProcess, e.g. "352.82" for the
            // year plan, with zero commission.
            jsonItem1.put("amount", paymentAmount);
            jsonItem1.put("comAmt", "0");
            jArrayItems.put(jsonItem1);
            jsonConsumerData.put("items", jArrayItems);

            // Custom branding
            JSONObject jsonCustomStyle = new JSONObject();
            jsonCustomStyle.put("PRIMARY_COLOR_CODE", "#45beaa");
            jsonCustomStyle.put("SECONDARY_COLOR_CODE", "#ffffff");
            jsonCustomStyle.put("BUTTON_COLOR_CODE_1", "#2d8c8c");
            jsonCustomStyle.put("BUTTON_COLOR_CODE_2", "#ffffff");
            jsonConsumerData.put("customStyle", jsonCustomStyle);

            reqJson.put("consumerData", jsonConsumerData);

            // From here the outcome arrives in wlCheckoutPaymentResponse or
            // wlCheckoutPaymentError.
            WLCheckoutActivity.open(this, reqJson);

        } catch (JSONException e) {
            // A JSON build failure never opens the checkout, so the button is freed and the user
            // is told.
            e.printStackTrace();
            btnPayNow.setEnabled(true);
            Toast.makeText(this, "Failed to initiate payment", Toast.LENGTH_SHORT).show();
        }
    }

    // Paynimo Payment Listeners
    // "msg" holds pipe-separated fields: index 0 is the status code, index 5 the bank reference id
    // Success response code = 0300
    @Override
    public void wlCheckoutPaymentResponse(JSONObject jsonObject) {
        Log.d(TAG, "wlCheckoutPaymentResponse: " + jsonObject);
        try {
            String rawMsg = jsonObject.getString("msg");
            // A limit of -1 keeps trailing empty fields, so a message whose last fields are blank
            // still counts toward the 16 required below.
            String[] response = rawMsg.split("\\|", -1);

            // Fewer than 16 fields is treated as a failure; fields 0 and 5 are read only past this
            // check.
            if (response.length >= 16) {
                String responseCode = response[0];
                String confirmTxnId = response[5];

                // Only code 0300 leads to the server recharge, with field 5 sent as its
                // transaction id.
                if ("0300".equals(responseCode)) {
                    // Payment success → call upload recharge API
                    uploadRecharge(confirmTxnId);

                } else if ("0398".equals(responseCode)) {
                    // 0398 is reported as pending: no recharge is uploaded and Pay Now is
                    // available again.
                    hideProgressDialog();
                    btnPayNow.setEnabled(true);
                    Toast.makeText(this, "Payment initiated, awaiting confirmation", Toast.LENGTH_SHORT).show();
                } else {
                    btnPayNow.setEnabled(true);
                    // Field 2 supplies the failure text shown in the dialog.
                    String responseMessage = response.length > 2 ? response[2] : "Payment Failed";
                    showFailureDialog(responseMessage);
                }
            } else {
                btnPayNow.setEnabled(true);
                showFailureDialog("Received an incomplete payment response");
            }

        } catch (Exception e) {
            // Also catches a missing "msg" key, for which getString throws a JSONException.
            Log.e(TAG, "Error processing payment response", e);
            btnPayNow.setEnabled(true);
            showFailureDialog("Error processing payment response");
        }
    }

    @Override
    public void wlCheckoutPaymentError(JSONObject jsonObject) {
        Log.e(TAG, "wlCheckoutPaymentError: " + jsonObject);
        btnPayNow.setEnabled(true);
        // Falls back to a generic text when error_desc is absent.
        String errorDesc = jsonObject.optString("error_desc", "Payment Failed");
        showFailureDialog(errorDesc);
    }

    // Recharge API Call (after successful payment)
    private void uploadRecharge(String transactionId) {
        // Shown before the coupon check so each exit path below can close it with
        // hideProgressDialog.
        showProgressDialog(getSupportFragmentManager(), R.string.processing_payment);

        // Without a coupon there is no QR or scratch code to send, so the method ends after
        // logging.
        if (coupon == null) {
            hideProgressDialog();
            btnPayNow.setEnabled(true);
            Log.e(TAG, "No coupon data available, cannot upload recharge");
            return;
        }

        // reg is non-null here because startPaymentProcess checked it before payment began.
        String loggedInMobileNumber = reg.getPhoneNumber();
        // Sends the base amount without GST, e.g. "299" for the year plan rather than the 352.82
        // charged.
        String amount = formatAmount(pendingBaseAmount);

        // Positional fields: coupon data, recharge type id, amount, mode "Online", the payer's
        // number and the reference from the checkout response, then four empty values.
        UploadQrPacketRechargeRequest request = new UploadQrPacketRechargeRequest(
                coupon.qrCode,
                coupon.scratchCode,
                coupon.endUserName,
                coupon.mobileNo,
                coupon.dealerNumber,
                coupon.retailerNumber,
                pendingRechargeTypeId,
                amount,
                "Online",
                loggedInMobileNumber,
                transactionId,
                "",
                "",
                "",
                ""
        );
        QrAllotedWebAPIs qAllotedPresenter = new QrAllotedWebAPIs(this);
        qAllotedPresenter.UploadQrPacketRecharge(request, new QrAllotedWebAPIs.OnUploadRechargeResponse() {
            @Override
            public void OnSuccess(UploadQrPacketRechargeResponse response) {
                hideProgressDialog();
                btnPayNow.setEnabled(true);

                // The success dialog closes the activity when its OK button is pressed.
                showSuccessDialog();
            }

            @Override
            public void OnFailed(String message) {
                hideProgressDialog();
                btnPayNow.setEnabled(true);

                String errorMsg = !TextUtils.isEmpty(message) ? message : "Recharge failed";
                Toast.makeText(ActivityPlanDetails.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    // Payment Dialogs
    private void showFailureDialog(String message) {
        // Not cancelable, so the user must press OK; the screen stays open for another attempt.
        new AlertDialog.Builder(this)
                .setTitle("Payment Failed")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                .show();
    }

    private void showSuccessDialog() {
        // Pressing OK also finishes the activity, leaving the screen after a completed recharge.
        new AlertDialog.Builder(this)
                .setTitle("Payment Successful")
                .setMessage("Your recharge has been completed successfully.")
                .setCancelable(false)
                .setPositiveButton("OK", (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                })
                .show();
    }

    // BottomSheet Progress Dialog
    private void showProgressDialog(FragmentManager fragmentManager, int mesg) {
        // Reused while it exists; the isAdded check stops the same fragment from being added twice
        // when show is called again.
        if (progressDialog == null) {
            progressDialog = ProgressBottomSheetDialogFragment.newInstance(mesg);
        }
        if (!progressDialog.isAdded()) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(progressDialog, "ProgressBottomSheetDialog");
            // Allowing state loss lets the sheet be added even after the activity state has been
            // saved, where commit() would throw.
            ft.commitAllowingStateLoss();
        }
    }

    private void hideProgressDialog() {
        if (progressDialog != null) {
            // Nulled after dismiss so the next show builds a fresh sheet instead of reusing a
            // dismissed one.
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    //Formats amount: drops ".00" for whole numbers, keeps decimals otherwise
    private String formatAmount(double amount) {
        // Whole values print without decimals: 299.0 gives "299", while 116.82 gives "116.82"; the
        // device locale decides the decimal mark.
        if (amount == Math.floor(amount)) {
            return String.format(Locale.getDefault(), "%.0f", amount);
        }
        return String.format(Locale.getDefault(), "%.2f", amount);
    }

    private void updateTabStyles() {
        // The casts require the three tab views to be CardViews in the layout; otherwise this
        // throws ClassCastException.
        updateTabCard((CardView) tab1Month, selectedPlan == 0);
        updateTabCard((CardView) tab1Year, selectedPlan == 1);
        updateTabCard((CardView) tabLifetime, selectedPlan == 2);
        // Only the month tab has a check mark, shown when plan 0 is selected.
        findViewById(R.id.checkMonth).setVisibility(selectedPlan == 0 ? View.VISIBLE : View.GONE);
    }

    private void updateTabCard(CardView card, boolean selected) {
        // A selected tab gets the first colour and 2f elevation; the others get the second colour
        // and lie flat.
        card.setCardBackgroundColor(selected ? 0xFFF1ECFB : 0xFFFFFFFF);
        card.setCardElevation(selected ? 2f : 0f);
    }
}
