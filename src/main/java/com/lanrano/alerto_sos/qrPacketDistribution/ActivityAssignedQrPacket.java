package com.lanrano.alerto_sos.qrPacketDistribution;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.CheckAllowTrialResponse;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.CheckRechargeExistsResponse;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.GetDealerInfoByMobileResponse;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.GetQRPocketLimitLatestResponse;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.PlanHistoryModel;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.QrAllotedWebAPIs;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.QrPacketRechargeRecord;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.ScratchCodeDetailsData;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.UploadQrPacketRechargeRequest;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.UploadQrPacketRechargeResponse;
import com.lanrano.alerto_sos.qrPacketDistribution.adapter.PlanHistoryAdapter;
import com.lanrano.alerto_sos.qrPacketDistribution.database.DBManagerQR;
import com.lanrano.alerto_sos.qrcodegeneration.database.QRDb;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ActivityAssignedQrPacket extends BaseActivity {

    private LinearLayout llScratchCodeEntry, llRenewalSummary, llPostFetchDetails, llActivePlanSection;
    private TextInputEditText etScratchCode, etMobileNumber, etReceivedAmount, etTransactionId;
    private AutoCompleteTextView actvActivePlan;
    private TextView tvCouponCode, tvCreateDate, tvImeiDeviceId, tvDealerName,
                     tvRenewalMobileNumber, tvRenewalScratchCode,
                     tvFreeTrialExpireDate, tvPlanHistoryLabel, tvPlanPrice, tvActivateQty;
    private MaterialButton btnShowScratchCode, btnGetImei, btnQrCodeActivate;
    private RecyclerView rvPlanHistory;

    private QrAllotedWebAPIs scratchCodeWebAPIs;
    private DBManagerQR dbManagerQR;
    private QRDb qrDb;

    private ScratchCodeDetailsData scratchCodeDetailsData;
    private CheckAllowTrialResponse allowTrialResponse;
    private GetQRPocketLimitLatestResponse limitLatestResponse;

    private PlanHistoryAdapter planHistoryAdapter;
    /**
     * The adapter is built on this same list instance. Refills must clear and add to it rather
     * than assign a new list, or the adapter keeps showing the old contents.
     */
    private List<PlanHistoryModel> planHistoryList = new ArrayList<>();

    // Mode: receiving activity passes "scratch_code" extra for Mode 2 (existing)
    // If null => Mode 1 (new scratch code entry)
    private String scratchCodeFromIntent;
    private String mobileNumberFromIntent;
    private boolean isScratchCodeVisible = false;
    private String actualScratchCode = "";

    // Hold QR link from the scratch-code details response (needed for upload recharge)
    private String savedQrLink = "";

    // Dealer/IMEI data — kept at class level so activateQrCode() can read them
    private String fetchedImei = "";
    private String fetchedDealerName = "";

    // Mode flags
    private boolean isExistingRecord = false; // true when scratchCodeFromIntent is not empty
    private boolean isRenewalMode    = false; // true when is_renewal == true

    private RadioGroup   rgSafetyQrFor;
    private RadioButton  rbVehicleQr, rbBusinessQr;

    private LinearLayout llPurposeTypeSection;
    private GridLayout   gridPurposeType;
    private TextInputEditText etUnitHousePlace, etUnitAddress;
    private TextView     tvSelectedPurposeHeading, tvUnitHousePlaceLabel, tvUnitAddressLabel;

    // ── Renewal-mode state ────────────────────────────────────────────
    private String  planHistoryJson      = null;
    private String  fetchedEndUserName   = "";   // for renewal upload recharge

    // ── Limit / Trial gate state ──────────────────────────────────────
    // These flags track completion of both async checks.
    // Until both are done, the QR form stays hidden.
    // If limitBlocked=true OR trialBlocked=true → show QR-inactive dialog, form stays hidden.
    private boolean isLimitCheckDone   = false;
    private boolean isTrialCheckDone   = false;
    private boolean isLimitBlocked     = false; // true when limit has already been used up
    private boolean isTrialBlocked     = false; // true when AllowTrial==false

    // ── Trial / active-plan dropdown state ───────────────────────────
    // Set to true by CheckRechargeExists when Found==false (no prior recharge record).
    // setupActivePlanDropdown() uses this to prepend "Life Time Activation" to the list.
    private boolean isTrialPlanAllowed = false;

    // ── Business QR state ─────────────────────────────────────────────
    private static final String SAFETY_QR_FOR_VEHICLE  = "2";
    private static final String SAFETY_QR_FOR_BUSINESS = "8";
    private static final String RECHARGE_TYPE_TRIAL    = "0"; // "Life Time Activation" — maps to rechargeTypeId

    private String selectedPurposeType = "";
    /**
     * These labels and purposeTypeIcons are read by the same index, so both arrays must keep the
     * same length and order.
     */
    private final String[] purposeTypeLabels = {
            "Leader", "Professional", "Businessman", "Association", "Gram Panchayat"
    };
    private final int[] purposeTypeIcons = {
            R.drawable.ic_purpose_leader,
            R.drawable.ic_purpose_professional,
            R.drawable.ic_purpose_businessman,
            R.drawable.ic_purpose_association,
            R.drawable.ic_purpose_gram_panchayat
    };

    // Set once the Business QR confirmation dialog is accepted; reset when switching to Vehicle.
    private boolean isBusinessConfirmed = false;

    // Whether the scratch code was originally generated as a Vehicle QR.
    private boolean wasSafetyQrForOriginallyVehicle = false;

    private final List<View> purposeCardViews = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_assigned_qr_packet);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets ime = insets.getInsets(WindowInsetsCompat.Type.ime());
            // The bottom padding takes the larger of the navigation bar and the keyboard inset, so
            // the lower form fields stay above the soft keyboard.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right,
                    Math.max(systemBars.bottom, ime.bottom));
            return insets;
        });

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());


        scratchCodeFromIntent = getIntent().getStringExtra("scratch_code");
        mobileNumberFromIntent = getIntent().getStringExtra("mobile_number");
        // Any non-empty "scratch_code" extra selects the existing-record flow.
        isExistingRecord = !TextUtils.isEmpty(scratchCodeFromIntent);
        isRenewalMode    = getIntent().getBooleanExtra("is_renewal", false);

        scratchCodeWebAPIs = new QrAllotedWebAPIs(this);
        dbManagerQR = new DBManagerQR(this);
        qrDb = new QRDb(this);

        initViews();
        // The trial option stays out until check-recharge-exists reports no earlier recharge.
        setupActivePlanDropdown(false); // no trial option until CheckRechargeExists allows it
        setupPlanPriceListener();
        applyModeVisibility();
        // This must run before the Mode 2 and renewal branches below, because it is what copies
        // the intent scratch code into actualScratchCode.
        prefillData();   // sets actualScratchCode + clears fields

        // Listeners are attached after prefillData and before the Mode 2 branch. The
        // rbBusinessQr.setChecked call below therefore reaches the Safety-QR listener.
        setupListeners();

        // ── Mode 2 (Existing, not renewal): go straight to Business mode and fetch details.
        // Mode 1 (New QR): wait until the user taps SHOW (btnShowScratchCode)
        // so we call with their entered scratch code.
        if (isExistingRecord && !isRenewalMode) {
            // Auto-select Business QR — safety QR selection not required here
            rgSafetyQrFor.setVisibility(View.GONE);
            // The confirmed flag is set before the radio is checked. setChecked fires the
            // Safety-QR listener registered in setupListeners, and with the flag already true that
            // listener goes straight to showBusinessMode instead of opening the confirmation
            // dialog.
            isBusinessConfirmed = true;
            rbBusinessQr.setChecked(true);
            showBusinessMode();
            fetchScratchCodeDetails(actualScratchCode);
        }

        if (isRenewalMode) {
            // Show the plan-history section in the middle
            tvPlanHistoryLabel.setVisibility(View.VISIBLE);
            rvPlanHistory.setVisibility(View.VISIBLE);
            btnQrCodeActivate.setText("QR CODE RENEWAL");
            // Receive plan history passed by the calling screen
            planHistoryJson = getIntent().getStringExtra("plan_history_json");
            // The adapter has to exist before populateFromPassedData runs, since that method calls
            // planHistoryAdapter.notifyDataSetChanged.
            setupPlanHistoryRecyclerView();
            populateFromPassedData();
        }
    }

    private void initViews() {
        llScratchCodeEntry    = findViewById(R.id.llScratchCodeEntry);
        llRenewalSummary      = findViewById(R.id.llRenewalSummary);
        llPostFetchDetails    = findViewById(R.id.llPostFetchDetails);
        llActivePlanSection   = findViewById(R.id.llActivePlanSection);

        etScratchCode         = findViewById(R.id.etScratchCode);
        etMobileNumber        = findViewById(R.id.etMobileNumber);
        etReceivedAmount      = findViewById(R.id.etReceivedAmount);
        etTransactionId       = findViewById(R.id.etTransactionId);
        actvActivePlan        = findViewById(R.id.actvActivePlan);

        tvCouponCode          = findViewById(R.id.tvCouponCode);
        tvCreateDate          = findViewById(R.id.tvCreateDate);
        tvImeiDeviceId        = findViewById(R.id.tvImeiDeviceId);
        tvDealerName          = findViewById(R.id.tvDealerName);
        tvRenewalMobileNumber = findViewById(R.id.tvRenewalMobileNumber);
        tvRenewalScratchCode  = findViewById(R.id.tvRenewalScratchCode);
        tvFreeTrialExpireDate = findViewById(R.id.tvFreeTrialExpireDate);
        tvPlanHistoryLabel    = findViewById(R.id.tvPlanHistoryLabel);
        rvPlanHistory         = findViewById(R.id.rvPlanHistory);
        tvPlanPrice           = findViewById(R.id.tvPlanPrice);
        tvActivateQty         = findViewById(R.id.tvActivateQty);

        btnShowScratchCode    = findViewById(R.id.btnShowScratchCode);
        btnGetImei            = findViewById(R.id.btnGetImei);
        btnQrCodeActivate     = findViewById(R.id.btnQrCodeActivate);

        // Safety QR For
        rgSafetyQrFor          = findViewById(R.id.rgSafetyQrFor);
        rbVehicleQr            = findViewById(R.id.rbVehicleQr);
        rbBusinessQr           = findViewById(R.id.rbBusinessQr);

        // Purpose Type section
        llPurposeTypeSection   = findViewById(R.id.llPurposeTypeSection);
        gridPurposeType        = findViewById(R.id.gridPurposeType);
        etUnitHousePlace       = findViewById(R.id.etUnitHousePlace);
        etUnitAddress          = findViewById(R.id.etUnitAddress);
        tvSelectedPurposeHeading = findViewById(R.id.tvSelectedPurposeHeading);
        tvUnitHousePlaceLabel  = findViewById(R.id.tvUnitHousePlaceLabel);
        tvUnitAddressLabel     = findViewById(R.id.tvUnitAddressLabel);
    }

    // ── Business QR UI helpers ────────────────────────────────────────

    /** Shows business-specific UI elements. */
    private void showBusinessMode() {
        llPurposeTypeSection.setVisibility(View.VISIBLE);
        // Cards are built only once. Later switches back to Business reuse them and keep the
        // current selection.
        if (gridPurposeType.getChildCount() == 0) buildPurposeTypeCards();
        // Post-fetch details: show Get IMEI section
        llPostFetchDetails.setVisibility(View.VISIBLE);
        btnGetImei.setVisibility(View.VISIBLE);
        tvImeiDeviceId.setVisibility(View.VISIBLE);
        tvDealerName.setVisibility(View.VISIBLE);
        // Active Plan section hidden; activate button shown
        llActivePlanSection.setVisibility(View.GONE);
        btnQrCodeActivate.setVisibility(View.VISIBLE);
    }

    /** Hides business-specific UI elements and restores vehicle form state. */
    private void showVehicleMode() {
        llPurposeTypeSection.setVisibility(View.GONE);
        selectedPurposeType = "";
        clearPurposeCardSelection();
        isBusinessConfirmed = false;
        // Vehicle: show GET IMEI button — Active Plan + button gated by IMEI result
        btnGetImei.setVisibility(View.VISIBLE);
        tvImeiDeviceId.setVisibility(View.VISIBLE);
        tvDealerName.setVisibility(View.VISIBLE);
        // Rebuild the plan list; trial option only when allowed
        setupActivePlanDropdown(isTrialPlanAllowed);
        tvPlanPrice.setVisibility(View.GONE);
        // Re-apply IMEI gate (fetchedImei is preserved so this re-evaluates correctly)
        boolean imeiReady = !TextUtils.isEmpty(fetchedImei);
        llActivePlanSection.setVisibility(imeiReady ? View.VISIBLE : View.GONE);
        btnQrCodeActivate.setVisibility(imeiReady ? View.VISIBLE : View.GONE);
    }

    /** Show/hide main entry cards depending on whether this is New (Mode 1) or Existing (Mode 2). */
    private void applyModeVisibility() {
        if (isRenewalMode) {
            // QR CODE RENEWAL: show renewal summary at top, mobile+selectactiveplan+recharge+activate at bottom
            llScratchCodeEntry.setVisibility(View.GONE);
            llRenewalSummary.setVisibility(View.VISIBLE);
            llPostFetchDetails.setVisibility(View.GONE);
            llActivePlanSection.setVisibility(View.VISIBLE);
        } else {
            // Normal flows (new QR or existing QR first open)
            llScratchCodeEntry.setVisibility(View.VISIBLE);
            llRenewalSummary.setVisibility(View.GONE);
            llPostFetchDetails.setVisibility(View.GONE);
            llActivePlanSection.setVisibility(View.GONE);
        }
    }

    private void setupPlanHistoryRecyclerView() {
        planHistoryAdapter = new PlanHistoryAdapter(this, planHistoryList);
        rvPlanHistory.setLayoutManager(new LinearLayoutManager(this));
        rvPlanHistory.setAdapter(planHistoryAdapter);
    }

    private void setupSafetyQrForListener() {
        rgSafetyQrFor.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rbBusinessQr) {
                // Ask for confirmation until it has been accepted
                if (!isBusinessConfirmed) {
                    showBusinessQrConfirmationDialog();
                } else {
                    // Already confirmed; just switch UI
                    showBusinessMode();
                }
            } else {
                showVehicleMode();
            }
        });
    }

    private void showBusinessQrConfirmationDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_business_qr_confirmation);
        // The dialog cannot be dismissed with back or an outside tap. The user has to pick Cancel
        // or Yes, so the radio state and the confirmed flag always end up in step.
        dialog.setCancelable(false);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // The dialog width is 88% of the screen width, with the height following its content.
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.88);
            dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        MaterialButton btnCancel   = dialog.findViewById(R.id.btnCancel);
        MaterialButton btnYesAgree = dialog.findViewById(R.id.btnYesAgree);

        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
            isBusinessConfirmed = false;
            // Checking Vehicle fires the Safety-QR listener. That runs showVehicleMode, which
            // clears the purpose selection and resets isBusinessConfirmed.
            rbVehicleQr.setChecked(true); // revert radio
        });

        btnYesAgree.setOnClickListener(v -> {
            dialog.dismiss();
            isBusinessConfirmed = true;
            // Show Purpose Type section (Leader, Prof, Biz, Association, Gram Panchayat)
            llPurposeTypeSection.setVisibility(View.VISIBLE);
            if (gridPurposeType.getChildCount() == 0) buildPurposeTypeCards();
            // Lock active plan to Life Time Activation
            lockPlanToLifeTimeActivation();
        });

        dialog.show();
    }

    /**
     * Locks the Active Plan dropdown to "Life Time Activation" and makes it non-editable.
     * Called after Business QR confirmation is accepted.
     */
    private void lockPlanToLifeTimeActivation() {
        llActivePlanSection.setVisibility(View.VISIBLE);
        List<String> businessPlans = new ArrayList<>();
        businessPlans.add("Life Time Activation");
        ArrayAdapter<String> planAdapter = new ArrayAdapter<>(
                this, android.R.layout.simple_list_item_1, businessPlans);
        actvActivePlan.setAdapter(planAdapter);
        // false here keeps the filter from opening the one-item list.
        actvActivePlan.setText("Life Time Activation", false);
        // The field is disabled, made unclickable and made unfocusable, so neither a tap nor
        // typing can change the locked plan.
        actvActivePlan.setEnabled(false);
        actvActivePlan.setClickable(false);
        actvActivePlan.setFocusable(false);
        // Show ₹0 price immediately
        tvPlanPrice.setText("Price: ₹0");
        tvPlanPrice.setVisibility(View.VISIBLE);
    }

    private void buildPurposeTypeCards() {
        gridPurposeType.removeAllViews();
        purposeCardViews.clear();
        LayoutInflater inflater = LayoutInflater.from(this);

        for (int i = 0; i < purposeTypeLabels.length; i++) {
            final View cardView = inflater.inflate(R.layout.item_purpose_type_card, gridPurposeType, false);
            ImageView ivIcon     = cardView.findViewById(R.id.ivPurposeIcon);
            TextView  tvLabel    = cardView.findViewById(R.id.tvPurposeLabel);
            ImageView ivCheck    = cardView.findViewById(R.id.ivPurposeCheck);
            CardView cardItem    = cardView.findViewById(R.id.cardPurposeItem);

            // Copied into a final local so the click lambda captures this card's label and not the
            // loop index.
            final String label = purposeTypeLabels[i];
            ivIcon.setImageResource(purposeTypeIcons[i]);
            tvLabel.setText(label);
            ivCheck.setVisibility(View.GONE);

            cardView.setOnClickListener(v -> {
                selectedPurposeType = label;
                highlightSelectedPurposeCard(cardView);
                tvSelectedPurposeHeading.setText(label);
                // Update hint / label for House-Place and Address fields based on selected purpose
                String hpLabel = getHousePlaceLabelForPurpose(label);
                String addrLabel = getAddressLabelForPurpose(label);
                tvUnitHousePlaceLabel.setText(hpLabel);
                etUnitHousePlace.setHint(hpLabel);
                tvUnitAddressLabel.setText(addrLabel);
                etUnitAddress.setHint(addrLabel);
            });

            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            // A width of 0 combined with the column weight of 1f is what makes the columns share
            // the row equally.
            lp.width  = 0;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Cards flow three per row with equal-weight columns. For the five labels that gives
            // row 0 with columns 0–2 (i = 0..2) and row 1 with columns 0–1 (i = 3 → col 0, i = 4 →
            // col 1).
            lp.columnSpec = GridLayout.spec(i % 3, 1f);
            lp.rowSpec    = GridLayout.spec(i / 3);
            lp.setMargins(4, 4, 4, 4);
            cardView.setLayoutParams(lp);

            gridPurposeType.addView(cardView);
            purposeCardViews.add(cardView);
        }
    }

    private void highlightSelectedPurposeCard(View selected) {
        for (View v : purposeCardViews) {
            CardView card = v.findViewById(R.id.cardPurposeItem);
            ImageView check = v.findViewById(R.id.ivPurposeCheck);
            // This is reference identity, which is valid because purposeCardViews holds exactly
            // the views that were added to the grid.
            boolean isSelected = (v == selected);
            card.setCardBackgroundColor(isSelected ? Color.parseColor("#F1EAFB") : Color.WHITE);
            check.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        }
    }

    /** Clears all purpose card selections (used when switching back to Vehicle). */
    private void clearPurposeCardSelection() {
        for (View v : purposeCardViews) {
            CardView card = v.findViewById(R.id.cardPurposeItem);
            ImageView check = v.findViewById(R.id.ivPurposeCheck);
            card.setCardBackgroundColor(Color.WHITE);
            check.setVisibility(View.GONE);
        }
        tvSelectedPurposeHeading.setText("Purpose Type");
        // Reset house/address labels and hints
        tvUnitHousePlaceLabel.setText("House / Place");
        etUnitHousePlace.setHint("House / Place");
        tvUnitAddressLabel.setText("Address");
        etUnitAddress.setHint("Address");
    }

    private void setupActivePlanDropdown(boolean showLifeTime) {
        List<String> plans = new ArrayList<>();
        // When allowed, the trial plan goes first, ahead of the paid plans.
        if (showLifeTime) plans.add("Life Time Activation");
        plans.add("1 Month Recharge");
        plans.add("1 Year (365 Days)");
        plans.add("Lifetime (6 Years)");

        ArrayAdapter<String> planAdapter = new ArrayAdapter<>(
                this,
                android.R.layout.simple_list_item_1,
                plans);
        actvActivePlan.setAdapter(planAdapter);
        // Passing false to setText stops the filter from running, so the dropdown does not pop
        // open. "Select Plan" is not one of the plan names, so getPriceForPlan and
        // getRechargeTypeId both map it to "".
        actvActivePlan.setText("Select Plan", false);
    }

    private void populateFromPassedData() {
        if (TextUtils.isEmpty(planHistoryJson)) return;

        Type type = new TypeToken<List<QrPacketRechargeRecord>>() {}.getType();
        // fromJson can return null, for example for a literal "null" string. The check below
        // covers that as well as an empty list.
        List<QrPacketRechargeRecord> records = new Gson().fromJson(planHistoryJson, type);

        if (records == null || records.isEmpty()) return;

        // The first record of the passed list holds the summary data
        QrPacketRechargeRecord first = records.get(0);

        // Top summary
        tvRenewalMobileNumber.setText("Mobile number: " + (first.mobileNo != null ? first.mobileNo : ""));
        // In renewal mode prefillData copies the intent extra, which is null when absent. In that
        // case the code from the first record is shown instead.
        tvRenewalScratchCode.setText("Scratch Code : " + (actualScratchCode != null ? actualScratchCode : first.scratchCode));
        savedQrLink        = (first.qrCode != null) ? first.qrCode : "";
        fetchedEndUserName = (first.endUserName != null) ? first.endUserName : "";

        // Pre-fill the recharge section mobile number (users can still edit)
        etMobileNumber.setText(first.mobileNo);

        // Build plan history list — isCurrent="True" flags the active plan
        planHistoryList.clear();
        for (QrPacketRechargeRecord r : records) {
            // isCurrent is compared without regard to case, so "True", "true" and "TRUE" all mark
            // the active plan.
            boolean isCurrent = "True".equalsIgnoreCase(r.isCurrent);
            String label = mapRechargeTypeLabel(r.rechargeType);
            planHistoryList.add(new PlanHistoryModel(
                    label,
                    r.expiryDate != null ? r.expiryDate : "",
                    isCurrent));
            // If more than one record is current, the last one with a non-empty expiry date sets
            // the label.
            if (isCurrent && !TextUtils.isEmpty(r.expiryDate)) {
                tvFreeTrialExpireDate.setText(r.expiryDate);
            }
        }
        planHistoryAdapter.notifyDataSetChanged();
    }

    /** Maps internal rechargeType code to human-readable plan label. */
    private String mapRechargeTypeLabel(String rechargeType) {
        // Unknown codes are shown as the raw code, so records with newer recharge types still
        // appear in the history list.
        if (rechargeType == null) return "";
        switch (rechargeType) {
            case "0": return "Life Time Activation";
            case "1": return "1 Month Recharge";
            case "2": return "1 Year (365 Days)";
            case "3": return "Lifetime (6 Years)";
            default:  return rechargeType;
        }
    }

    /**
     * Attaches a click listener to the Active Plan dropdown.
     * When the user selects (or confirms) a plan, the corresponding price
     * is displayed below the dropdown using {@link #tvPlanPrice}.
     */
    private void setupPlanPriceListener() {
        // 1) When user taps a suggestion from the dropdown list
        actvActivePlan.setOnItemClickListener((parent, view, position, id) -> {
            String selectedPlan = parent.getItemAtPosition(position).toString();
            String price = getPriceForPlan(selectedPlan);
            tvPlanPrice.setText("Price: ₹" + price);
            tvPlanPrice.setVisibility(View.VISIBLE);
        });

        // 2) When the EditText loses focus (catches selections made by typing)
        actvActivePlan.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                String selectedPlan = actvActivePlan.getText().toString().trim();
                if (!TextUtils.isEmpty(selectedPlan)) {
                    String price = getPriceForPlan(selectedPlan);
                    if (!TextUtils.isEmpty(price)) {
                        tvPlanPrice.setText("Price: ₹" + price);
                        tvPlanPrice.setVisibility(View.VISIBLE);
                    } else {
                        tvPlanPrice.setVisibility(View.GONE);
                    }
                } else {
                    tvPlanPrice.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Returns the price string for the given plan name.
     */
    private String getPriceForPlan(String planName) {
        // These plan names must match the strings in setupActivePlanDropdown,
        // lockPlanToLifeTimeActivation and getRechargeTypeId character for character. Any other
        // text gets "".
        if (TextUtils.isEmpty(planName)) return "";
        switch (planName) {
            case "Life Time Activation": return "0";
            case "1 Month Recharge":     return "99";
            case "1 Year (365 Days)":    return "299";
            case "Lifetime (6 Years)":   return "799";
            default:                     return "";
        }
    }

    private void prefillData() {
        tvCouponCode.setText("");
        tvCreateDate.setText("");
        tvImeiDeviceId.setText("");
        tvDealerName.setText("");
        etReceivedAmount.setText("");
        etTransactionId.setText("");

        // Renewal returns early, leaving the entry fields untouched. The mobile field is filled
        // later by populateFromPassedData.
        if (isRenewalMode) {
            // Renewal mode: scratch code came from intent, display it on the top summary card
            actualScratchCode = scratchCodeFromIntent;
            return;
        }

        if (isExistingRecord) {
            actualScratchCode = scratchCodeFromIntent;
            etScratchCode.setEnabled(false);
            etScratchCode.setText(maskScratchCode(actualScratchCode));
            if (!TextUtils.isEmpty(mobileNumberFromIntent)) {
                etMobileNumber.setText(mobileNumberFromIntent);
            }
        } else {
            actualScratchCode = "";
            etScratchCode.setEnabled(true);
            etScratchCode.setText("");
            etMobileNumber.setText("");
        }
    }

    /**
     * One asterisk per character, so the length stays visible. For example "AB12" becomes "****".
     */
    private String maskScratchCode(String code) {
        if (TextUtils.isEmpty(code)) return "";
        StringBuilder masked = new StringBuilder();
        for (int i = 0; i < code.length(); i++) masked.append("*");
        return masked.toString();
    }

    private void setupListeners() {
        btnShowScratchCode.setOnClickListener(v -> {
            SharedPrefManager sharedPrefManager = new SharedPrefManager(this);
            String loggedInUserMob = sharedPrefManager.getUserLogin().getPhoneNumber();
            // An existing record only toggles between masked and plain text. No fetch or gate
            // check runs on this path.
            if (isExistingRecord) {
                isScratchCodeVisible = !isScratchCodeVisible;
                etScratchCode.setText(isScratchCodeVisible ? actualScratchCode
                        : maskScratchCode(actualScratchCode));
                btnShowScratchCode.setText(isScratchCodeVisible ? "Hide" : "Show");
            } else {
                // Mode 1: scratch code comes from etScratchCode field
                String typedCode = etScratchCode.getText() != null
                        ? etScratchCode.getText().toString().trim() : "";
                if (TextUtils.isEmpty(typedCode)) {
                    Toast.makeText(this, "Please enter a scratch code", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Keep it for the fetches and later activation
                actualScratchCode = typedCode;
                // Scratch-code details, the limit check, the trial check and the recharge-exists
                // check are all started at once, and their callbacks can arrive in any order. Only
                // the limit and trial results feed the gate.
                fetchScratchCodeDetails(actualScratchCode);
                // ── Gate checks: triggered HERE (on SHOW + Activate) so we pass
                //    the actual scratch code the user entered ──
                fetchQRPocketLimitLatest(loggedInUserMob);
                fetchCheckAllowTrial(loggedInUserMob);
                fetchCheckRechargeExists(actualScratchCode);
            }
        });

        btnGetImei.setOnClickListener(v -> {
            String mobile = etMobileNumber.getText() != null
                    ? etMobileNumber.getText().toString().trim() : "";
            // Only the length is checked; exactly 10 characters are required.
            if (TextUtils.isEmpty(mobile) || mobile.length() != 10) {
                Toast.makeText(this, "Enter a valid 10-digit mobile number", Toast.LENGTH_SHORT).show();
                return;
            }
            fetchImeiForMobile(mobile);
        });

        btnQrCodeActivate.setOnClickListener(v -> validateAndActivate());

        // Safety QR For: Vehicle / Business toggle
        setupSafetyQrForListener();
    }

    // ── API call: check-recharge-exists ───────────────────────────────

    /**
     * Calls check-recharge-exists with the entered scratch code.
     * Called from btnShowScratchCode (Mode 1).
     * Found == false  → no prior recharge record → allow "Life Time Activation" trial.
     * Found == true   → already has a record    → remove "Life Time Activation" from list.
     */
    private void fetchCheckRechargeExists(String scratchCode) {
        if (TextUtils.isEmpty(scratchCode)) return;

        scratchCodeWebAPIs.CheckRechargeExists(scratchCode, new QrAllotedWebAPIs.OnCheckRechargeExistsResponse() {
            @Override
            public void OnSuccess(CheckRechargeExistsResponse data) {
                // Found == false → first time (no prior recharge) → allow trial plan
                // Found == true  → already has a record            → just rebuild list
                isTrialPlanAllowed = !data.Found;
                setupActivePlanDropdown(isTrialPlanAllowed);
            }

            @Override
            public void OnFailed(String errorMessage) {
                // API failed — treat as already-used; hide trial option
                isTrialPlanAllowed = false;
                setupActivePlanDropdown(false);
            }
        });
    }

    // ── API calls ─────────────────────────────────────────────────────

    private void fetchScratchCodeDetails(String scratchCode) {
        if (TextUtils.isEmpty(scratchCode)) return;

        scratchCodeWebAPIs.GetScratchCodeDetails(scratchCode,
                new QrAllotedWebAPIs.OnScratchCodeDetailsResponse() {
            @Override
            public void OnSuccess(ScratchCodeDetailsData data) {
                scratchCodeDetailsData = data;
                tvCouponCode.setText(!TextUtils.isEmpty(data.CouponCode)
                        ? "Coupon Code : " + data.CouponCode : "");
                tvCreateDate.setText(!TextUtils.isEmpty(data.CreateDate)
                        ? "Create Date: " + data.CreateDate : "");
                if (!isExistingRecord) {
                    // New QR: show RadioGroup.
                    // Auto-select the option matching what was originally generated.
                    rgSafetyQrFor.setVisibility(View.VISIBLE);
                    // Checking a radio here fires the Safety-QR listener. On a new record
                    // isBusinessConfirmed is normally false, so any non-empty value other than "2"
                    // selects Business and opens the confirmation dialog. An empty value falls
                    // back to Vehicle.
                    if (SAFETY_QR_FOR_VEHICLE.equals(data.SafetyQRFor)) {
                        wasSafetyQrForOriginallyVehicle = true;
                        rbVehicleQr.setChecked(true);
                    } else if (!TextUtils.isEmpty(data.SafetyQRFor)) {
                        wasSafetyQrForOriginallyVehicle = false;
                        rbBusinessQr.setChecked(true);
                    } else {
                        // Fallback: default to Vehicle
                        wasSafetyQrForOriginallyVehicle = true;
                        rbVehicleQr.setChecked(true);
                    }
                }
                // Save QR link required later for upload recharge
                if (!TextUtils.isEmpty(data.QrLink)) {
                    savedQrLink = data.QrLink;
                    // Also persist into SharedPreferences for cross-screen safety
                    getSharedPreferences("QrPacketPrefs",
                            android.content.Context.MODE_PRIVATE)
                            .edit().putString("saved_qr_link", data.QrLink).apply();
                }
            }

            @Override
            public void OnFailed(String errorMessage) {
                tvCouponCode.setText("");
                tvCreateDate.setText("");
                Toast.makeText(ActivityAssignedQrPacket.this,
                        !TextUtils.isEmpty(errorMessage) ? errorMessage
                                : "Failed to fetch scratch code details",
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void fetchQRPocketLimitLatest(String mobileNo) {
        // A missing logged-in mobile still marks the check as done, and as blocked. That way the
        // gate always resolves and ends in the inactive dialog instead of waiting forever.
        if (TextUtils.isEmpty(mobileNo)) {
            isLimitCheckDone = true;
            isLimitBlocked   = true;
            evaluateGateConditions();
            return;
        }

        scratchCodeWebAPIs.GetQRPocketLimitLatestByMobile(mobileNo,
                new QrAllotedWebAPIs.OnQRPocketLimitLatestResponse() {
            @Override
            public void OnSuccess(GetQRPocketLimitLatestResponse data) {
                limitLatestResponse = data;

                String activateQty = !TextUtils.isEmpty(data.ActivateQty) ? data.ActivateQty : "";
                String limit       = !TextUtils.isEmpty(data.Limit)       ? data.Limit       : "";
                // Blocked once the activations reach the limit: "5" or "6" against "5" blocks,
                // "4" passes. Values that are not numbers block only when equal (both empty).
                try {
                    isLimitBlocked = Integer.parseInt(activateQty) >= Integer.parseInt(limit);
                } catch (NumberFormatException e) {
                    isLimitBlocked = activateQty.equals(limit);
                }
                isLimitCheckDone = true;
                evaluateGateConditions();
            }

            @Override
            public void OnFailed(String errorMessage) {
                limitLatestResponse = null;
                isLimitBlocked      = true;
                isLimitCheckDone    = true;
                evaluateGateConditions();
            }
        });
    }

    private void fetchCheckAllowTrial(String mobileNo) {
        // This mirrors the limit check: with no mobile the trial check is done and blocked, so
        // evaluateGateConditions can still reach a decision.
        if (TextUtils.isEmpty(mobileNo)) {
            isTrialCheckDone = true;
            isTrialBlocked   = true;
            evaluateGateConditions();
            return;
        }

        scratchCodeWebAPIs.CheckAllowTrialByMobile(mobileNo,
                new QrAllotedWebAPIs.OnCheckAllowTrialResponse() {
            @Override
            public void OnSuccess(CheckAllowTrialResponse data) {
                allowTrialResponse = data;
                isTrialBlocked     = !data.AllowTrial;
                isTrialCheckDone   = true;
                evaluateGateConditions();
            }

            @Override
            public void OnFailed(String errorMessage) {
                allowTrialResponse = null;
                isTrialBlocked     = true;
                isTrialCheckDone   = true;
                evaluateGateConditions();
            }
        });
    }

    /**
     * Called each time an async check completes.
     * Only acts when BOTH checks are done.
     * If either says "blocked" → hide the QR form and show the QR-inactive dialog,
     * otherwise reveal the post-fetch details.
     */
    private void evaluateGateConditions() {
        // Each of the two async checks calls this when it finishes, in whatever order they return.
        // Nothing happens until both done flags are true. The flags are never cleared in this
        // class, so after the first pair completes, each later callback re-evaluates straight away
        // with whatever the other check last stored.
        if (!isLimitCheckDone || !isTrialCheckDone) return; // wait for both
        boolean blocked = isLimitBlocked || isTrialBlocked;
        if (blocked) {
            // When blocked, the form stays hidden and the dialog's only button ends the activity.
            llPostFetchDetails.setVisibility(View.GONE);
            llActivePlanSection.setVisibility(View.GONE);
            btnQrCodeActivate.setVisibility(View.GONE);
            showQrInactiveDialog();
        } else {
            llPostFetchDetails.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the QR Inactive dialog.
     * OK button dismisses dialog and finishes the activity.
     */
    private void showQrInactiveDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_qr_inactive);
        dialog.setCancelable(false);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85);
            dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        MaterialButton btnDialogOk = dialog.findViewById(R.id.btnDialogOk);
        btnDialogOk.setOnClickListener(v -> {
            dialog.dismiss();
            // Finishing here is the only way out of the blocked state.
            finish();
        });

        dialog.show();
    }

    private void fetchImeiForMobile(String mobile) {
        tvImeiDeviceId.setText("");
        tvDealerName.setText("");

        scratchCodeWebAPIs.GetDealerInfoByMobile(mobile,
                new QrAllotedWebAPIs.OnDealerInfoResponse() {
            @Override
            public void OnSuccess(GetDealerInfoByMobileResponse data) {
                // Store at class level so activateQrCode() can read it
                fetchedImei       = !TextUtils.isEmpty(data.Imei)       ? data.Imei       : "";
                fetchedDealerName = !TextUtils.isEmpty(data.DealerName) ? data.DealerName : "";

                tvImeiDeviceId.setText(!TextUtils.isEmpty(fetchedImei)
                        ? "IMEI / Device ID : " + fetchedImei : "");
                tvDealerName.setText(!TextUtils.isEmpty(fetchedDealerName)
                        ? "User Name : " + fetchedDealerName : "");

                // Reveal active plan section + activate button now that IMEI is fetched
                // (skipped when Business QR is selected — it has its own flow)
                if (!rbBusinessQr.isChecked()) {
                    llActivePlanSection.setVisibility(View.VISIBLE);
                    btnQrCodeActivate.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void OnFailed(String errorMessage) {
                Toast.makeText(ActivityAssignedQrPacket.this,
                        !TextUtils.isEmpty(errorMessage) ? errorMessage
                                : "Failed to fetch dealer info",
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void validateAndActivate() {
        boolean isBusinessQr = rbBusinessQr.isChecked();

        if (isBusinessQr) {
            validateAndActivateBusinessQr();
            return;
        }

        // ── Vehicle / normal flow ──────────────────────────────────────
        String qrScratchCode = isRenewalMode
                ? actualScratchCode
                : (etScratchCode.getText() != null
                        ? etScratchCode.getText().toString().trim() : "");
        String customerMobile = etMobileNumber.getText() != null
                ? etMobileNumber.getText().toString().trim() : "";
        String imeiCode       = fetchedImei;
        String selectedPlan   = actvActivePlan.getText() != null
                ? actvActivePlan.getText().toString().trim() : "";
        String receivedAmount = etReceivedAmount.getText() != null
                ? etReceivedAmount.getText().toString().trim() : "";

        if (TextUtils.isEmpty(qrScratchCode)) {
            Toast.makeText(this, "Enter a scratch code", Toast.LENGTH_SHORT).show(); return;
        }
        if (TextUtils.isEmpty(customerMobile) || customerMobile.length() != 10) {
            Toast.makeText(this, "Enter a valid mobile number", Toast.LENGTH_SHORT).show(); return;
        }
        // For renewal (vehicle): IMEI was not fetched — skip the IMEI check
        if (!isRenewalMode && TextUtils.isEmpty(imeiCode)) {
            Toast.makeText(this, "Please fetch IMEI first", Toast.LENGTH_SHORT).show(); return;
        }
        if (TextUtils.isEmpty(selectedPlan)) {
            Toast.makeText(this, "Please select an active plan", Toast.LENGTH_SHORT).show(); return;
        }
        if (TextUtils.isEmpty(receivedAmount)) {
            Toast.makeText(this, "Enter received amount", Toast.LENGTH_SHORT).show(); return;
        }

        activateQrCode(qrScratchCode, customerMobile, imeiCode, selectedPlan, receivedAmount);
    }

    /**
     * Business QR validation & activation.
     * Requires: scratchCode, selectedPurposeType, customerMobile,
     *           etUnitHousePlace, etUnitAddress — no IMEI required.
     */
    private void validateAndActivateBusinessQr() {
        // Prefers actualScratchCode because in existing mode the field shows asterisks unless Show
        // was tapped.
        String qrScratchCode = !TextUtils.isEmpty(actualScratchCode)
                ? actualScratchCode
                : (etScratchCode.getText() != null
                        ? etScratchCode.getText().toString().trim() : "");
        String customerMobile = etMobileNumber.getText() != null
                ? etMobileNumber.getText().toString().trim() : "";
        String housePlace  = etUnitHousePlace.getText() != null
                ? etUnitHousePlace.getText().toString().trim() : "";
        String address     = etUnitAddress.getText() != null
                ? etUnitAddress.getText().toString().trim() : "";

        if (TextUtils.isEmpty(qrScratchCode)) {
            Toast.makeText(this, "Enter a scratch code", Toast.LENGTH_SHORT).show(); return;
        }
        if (TextUtils.isEmpty(selectedPurposeType)) {
            Toast.makeText(this, "Please select a purpose type", Toast.LENGTH_SHORT).show(); return;
        }
        if (TextUtils.isEmpty(customerMobile) || customerMobile.length() != 10) {
            Toast.makeText(this, "Enter a valid mobile number", Toast.LENGTH_SHORT).show(); return;
        }
        if (TextUtils.isEmpty(housePlace)) {
            etUnitHousePlace.setError("Please enter house / place"); return;
        }
        // Business QR requires both text fields. The error is shown on the empty field itself
        // instead of as a toast.
        if (TextUtils.isEmpty(address)) {
            etUnitAddress.setError("Please enter address"); return;
        }

        activateBusinessQr(qrScratchCode, customerMobile, housePlace, address);
    }

    /** Maps plan name to rechargeTypeId for the API. "Life Time Activation" → "0". */
    private String getRechargeTypeId(String planName) {
        // Ids pair with mapRechargeTypeLabel: "0" to "3" map to and from the same four plan names.
        // Any unknown name, including "Select Plan", maps to "".
        if (TextUtils.isEmpty(planName)) return "";
        switch (planName) {
            case "Life Time Activation":   return "0";
            case "1 Month Recharge":       return "1";
            case "1 Year (365 Days)":      return "2";
            case "Lifetime (6 Years)":     return "3";
            default:                       return "";
        }
    }

    // ── Normal Vehicle activateQrCode ────────────────────────────────

    /** Uploads the recharge details to activate (or renew) a vehicle QR. */
    private void activateQrCode(String qrScratchCode, String customerMobile,
                                 String imeiCode, String selectedPlan, String receivedAmount) {

        // Prefer class-level savedQrLink; fall back to SharedPreferences
        String qrLink = !TextUtils.isEmpty(savedQrLink) ? savedQrLink
                : getSharedPreferences("QrPacketPrefs", android.content.Context.MODE_PRIVATE)
                        .getString("saved_qr_link", "");

        SharedPrefManager sharedPrefManager = new SharedPrefManager(this);
        String loggedInUserMob = sharedPrefManager.getUserLogin().getPhoneNumber();

        String rechargeTypeId = getRechargeTypeId(selectedPlan);
        // Renewal takes the end-user name from the passed plan history. A new activation takes the
        // name returned by the dealer/IMEI lookup.
        String actualEndUserName = isRenewalMode ? fetchedEndUserName : fetchedDealerName;

        // Arguments are positional. The logged-in mobile fills three slots, and the last three are
        // empty for a vehicle QR.
        UploadQrPacketRechargeRequest request = new UploadQrPacketRechargeRequest(
                qrLink,
                qrScratchCode,
                actualEndUserName,
                customerMobile,
                loggedInUserMob,
                loggedInUserMob,
                rechargeTypeId,
                receivedAmount,  // amount
                "Cash",
                loggedInUserMob,
                etTransactionId.getText() != null ? etTransactionId.getText().toString().trim() : "", // txnId
                SAFETY_QR_FOR_VEHICLE,  // safetyQRFor (vehicle)
                "",
                "",
                ""
        );

        // The button stays disabled while the upload is in flight so a second tap cannot send a
        // duplicate request. Both callbacks re-enable it.
        btnQrCodeActivate.setEnabled(false);
        scratchCodeWebAPIs.UploadQrPacketRecharge(request,
                new QrAllotedWebAPIs.OnUploadRechargeResponse() {
            @Override
            public void OnSuccess(UploadQrPacketRechargeResponse response) {
                // Save every successful recharge event to the recharge-history table
                dbManagerQR.insertQrPacketRecharge(response);
                btnQrCodeActivate.setEnabled(true);
                // Renewal keeps the screen open and clears only the payment and plan inputs. A new
                // activation closes the screen.
                if (isRenewalMode) {
                    Toast.makeText(ActivityAssignedQrPacket.this,
                            "QR Code Renewed", Toast.LENGTH_SHORT).show();
                    // Reset input fields for another potential renewal, stay on screen
                    etReceivedAmount.setText("");
                    etTransactionId.setText("");
                    actvActivePlan.setText("", false);
                } else {
                    Toast.makeText(ActivityAssignedQrPacket.this,
                            "QR Code Activated", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void OnFailed(String errorMessage) {
                btnQrCodeActivate.setEnabled(true);
                Toast.makeText(ActivityAssignedQrPacket.this,
                        !TextUtils.isEmpty(errorMessage) ? errorMessage
                                : "Failed to activate QR code",
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Uploads the recharge details to activate a Business QR. */
    private void activateBusinessQr(String qrScratchCode, String customerMobile,
                                     String unitHousePlace, String ownerAddress) {

        String qrLink = !TextUtils.isEmpty(savedQrLink) ? savedQrLink
                : getSharedPreferences("QrPacketPrefs", android.content.Context.MODE_PRIVATE)
                        .getString("saved_qr_link", "");

        SharedPrefManager sharedPrefManager = new SharedPrefManager(this);
        String loggedInUserMob = sharedPrefManager.getUserLogin().getPhoneNumber();

        // Business uploads are always the zero-amount Life Time Activation with safetyQRFor "8",
        // plus the purpose type and the house/place and address text.
        UploadQrPacketRechargeRequest request = new UploadQrPacketRechargeRequest(
                qrLink,
                qrScratchCode,
                "",
                customerMobile,
                "",
                "",
                RECHARGE_TYPE_TRIAL, // rechargeTypeId = "0" (Life Time Activation)
                "0",                 // amount = 0
                "",
                loggedInUserMob,
                "",                  // txnId
                SAFETY_QR_FOR_BUSINESS, // safetyQRFor = "8"
                selectedPurposeType, // purpose type
                unitHousePlace,      // house / place text
                ownerAddress         // address text
        );

        btnQrCodeActivate.setEnabled(false);
        scratchCodeWebAPIs.UploadQrPacketRecharge(request,
                new QrAllotedWebAPIs.OnUploadRechargeResponse() {
            @Override
            public void OnSuccess(UploadQrPacketRechargeResponse response) {
                // Store the business QR unit locally
                qrDb.insertSafetyQrUnit(qrScratchCode, selectedPurposeType,
                        customerMobile, loggedInUserMob);
                btnQrCodeActivate.setEnabled(true);
                Toast.makeText(ActivityAssignedQrPacket.this,
                        "Business QR Activated", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void OnFailed(String errorMessage) {
                btnQrCodeActivate.setEnabled(true);
                Toast.makeText(ActivityAssignedQrPacket.this,
                        !TextUtils.isEmpty(errorMessage) ? errorMessage
                                : "Failed to activate Business QR",
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Returns the label for the House / Place field based on selected purpose type.
     * Leader → "Leader Name", Professional → "Professional Name",
     * Businessman → "Business Name", Association → "Association Name",
     * Gram Panchayat → "Gram Panchayat Name"
     */
    private String getHousePlaceLabelForPurpose(String purpose) {
        // Cases must match purposeTypeLabels. The argument always comes from that array, so it is
        // never null here.
        switch (purpose) {
            case "Leader":        return "Leader Name";
            case "Professional":  return "Professional Name";
            case "Businessman":   return "Business Name";
            case "Association":   return "Association Name";
            case "Gram Panchayat":return "Gram Panchayat Name";
            default:              return "House / Place";
        }
    }

    /**
     * Returns the label for the Address field based on selected purpose type.
     * Leader → "Leader Address", Professional → "Professional Address",
     * Businessman → "Business Address", Association → "Association Address",
     * Gram Panchayat → "Gram Panchayat Address"
     */
    private String getAddressLabelForPurpose(String purpose) {
        switch (purpose) {
            case "Leader":        return "Leader Address";
            case "Professional":  return "Professional Address";
            case "Businessman":   return "Business Address";
            case "Association":   return "Association Address";
            case "Gram Panchayat":return "Gram Panchayat Address";
            default:              return "Address";
        }
    }
}
