/*
 * Records a distribution of QR packets from the signed-in user to a distributor chosen from a
 * downloaded list. onCreate reads the available quantity and QR type from the launching intent and
 * binds the form. The distributor spinner keeps a header entry at position 0, so spinner position
 * minus one indexes distributorList. On submit, the form is validated and a
 * SaveQRPocketDistributorRequest is sent through webAPIs. A Business QR type hides the amount and
 * invoice rows and blanks those fields in the request; the add-member dialog inserts a member and
 * then reloads the list.
 */
package com.lanrano.alerto_sos.qrPacketDistribution;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.DistributorItem;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.QRPacketDistributorWebAPIs;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.SaveQRPocketDistributorRequest;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.SaveQRPocketDistributorResponse;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.SupportMemberResponse;
import com.google.android.material.button.MaterialButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ActivityAddQRDistributor extends BaseActivity {

    /**
     * Intent extra keys the caller uses to pass the parent distributor mobile, the packet count
     * still available and the QR type (either a code "1"–"3" or a text name).
     */
    public static final String EXTRA_PARENT_DISTRIBUTOR_MOB = "parent_distributor_mob";
    public static final String EXTRA_AVAILABLE_QTY          = "available_qty";
    public static final String EXTRA_QR_TYPE =
            "qr_type";

    /**
     * Form inputs; the two date fields hold dd-MM-yyyy text written by showDatePicker, and the
     * amount fields feed calculatePendingAmount.
     */
    private EditText etDispatchDate, etQtyInPackets, etTotalAmount, etAmountReceived,
            etAmountPending, etTransactionId, etInvoiceNumber, etInvoiceDate, etRemark;
    private EditText etCourierNo;

    private TextView  tvAvailableTotal;
    private Spinner   spinnerDistributorName, spinnerPartyType, spinnerQrType, spinnerPaymentMode;

    private TextView tvTransactionId;
    /**
     * Row containers that applyBusinessQrVisibility hides together when the QR type is Business
     * QR.
     */
    private View layoutAmountRow1, layoutAmountRow2, layoutInvoiceRow, layoutInvoiceDate;

    /**
     * Replaced as a whole by each successful download; its order matches the distributor spinner
     * entries after the header, which the submit handler relies on.
     */
    private List<DistributorItem> distributorList = new ArrayList<>();
    private QRPacketDistributorWebAPIs webAPIs;

    private String parentDistributorMob;
    /**
     * Defaults to 0 when the extra is absent, in which case every positive quantity fails the
     * availability check on submit.
     */
    private int    availableQty = 0;
    private String incomingQrType;
    /**
     * Set only in setupQrTypeSpinner, when the incoming type normalizes to Business QR; it decides
     * both field visibility and which request fields are blanked.
     */
    private boolean isBusinessQr = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_add_qrdistributor);
        // Bottom padding takes the larger of the navigation bar and keyboard insets, so the lower
        // fields and the submit button stay above the on-screen keyboard.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets ime        = insets.getInsets(WindowInsetsCompat.Type.ime());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right,
                    Math.max(systemBars.bottom, ime.bottom));
            return insets;
        });

        parentDistributorMob = getIntent().getStringExtra(EXTRA_PARENT_DISTRIBUTOR_MOB);
        availableQty         = getIntent().getIntExtra(EXTRA_AVAILABLE_QTY, 0);
        incomingQrType       = getIntent().getStringExtra(EXTRA_QR_TYPE);

        Log.d("QR_TYPE_DEBUG", "incomingQrType = [" + incomingQrType + "]");

        findViewById(R.id.ivBack).setOnClickListener(v -> finish());

        tvAvailableTotal          = findViewById(R.id.tvAvailableTotal);
        etDispatchDate            = findViewById(R.id.etDispatchDate);
        etQtyInPackets            = findViewById(R.id.etQtyInPackets);
        etTotalAmount             = findViewById(R.id.etTotalAmount);
        etAmountReceived          = findViewById(R.id.etAmountReceived);
        etAmountPending           = findViewById(R.id.etAmountPending);
        etTransactionId           = findViewById(R.id.etTransactionId);

        tvTransactionId = findViewById(R.id.tvTransactionid);

        etInvoiceNumber           = findViewById(R.id.etInvoiceNumber);
        etInvoiceDate             = findViewById(R.id.etInvoiceDate);
        etRemark                  = findViewById(R.id.etRemark);
        spinnerDistributorName    = findViewById(R.id.spinnerDistributorName);
        spinnerPartyType          = findViewById(R.id.spinnerPartyType);
        spinnerQrType             = findViewById(R.id.spinnerQrType);
        spinnerPaymentMode        = findViewById(R.id.spinnerPaymentMode);
        layoutAmountRow1          = findViewById(R.id.layoutAmountRow1);
        layoutAmountRow2          = findViewById(R.id.layoutAmountRow2);
        layoutInvoiceRow          = findViewById(R.id.layoutInvoiceRow);
        layoutInvoiceDate         = findViewById(R.id.layoutInvoiceDate);
        etCourierNo               = findViewById(R.id.etCourierNo);

        ImageView ivAddMember = findViewById(R.id.ivAddMember);
        ivAddMember.setOnClickListener(v -> showAddMemberDialog());

        // Must be created before loadDistributorList and the submit handler run, since both call
        // it directly.
        webAPIs = new QRPacketDistributorWebAPIs(this, null);

        loadDistributorList();
        setupSpinner(spinnerPartyType, new String[]{"Dealer", "Retailer"});
        // Runs after all layout views are bound, because a recognised Business QR type immediately
        // hides rows and clears fields through applyBusinessQrVisibility.
        setupQrTypeSpinner();

        setupSpinner(spinnerPaymentMode, new String[]{"Cash", "Online", "Cheque"});

        // Transaction ID is only relevant for non-cash payments
        spinnerPaymentMode.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {
                String selected = spinnerPaymentMode.getSelectedItem().toString();
                // Clearing the text on Cash keeps a transaction ID typed under another mode from
                // being sent after the field is hidden.
                if (selected.equalsIgnoreCase("Cash")) {
                    etTransactionId.setVisibility(View.GONE);
                    tvTransactionId.setVisibility(View.GONE);
                    etTransactionId.setText("");
                } else {
                    etTransactionId.setVisibility(View.VISIBLE);
                    tvTransactionId.setVisibility(View.VISIBLE);
                }
            }

            public void onNothingSelected(android.widget.AdapterView<?> parent) {}
        });
        tvAvailableTotal.setText("Available: " + availableQty);

        etDispatchDate.setOnClickListener(v -> showDatePicker(etDispatchDate));
        etInvoiceDate.setOnClickListener(v -> showDatePicker(etInvoiceDate));

        // One shared watcher on both the total and received fields, so pending is recomputed after
        // every edit to either.
        TextWatcher amountWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void afterTextChanged(Editable s) { calculatePendingAmount(); }
        };
        etTotalAmount.addTextChangedListener(amountWatcher);
        etAmountReceived.addTextChangedListener(amountWatcher);

        findViewById(R.id.btnSubmit).setOnClickListener(v -> {

            // Read on each tap rather than cached, so it uses whatever login is stored at submit
            // time.
            String createdBy = new SharedPrefManager(this)
                    .getUserLogin().getPhoneNumber();

            int selectedPos = spinnerDistributorName.getSelectedItemPosition();
            // Position 0 is the header entry. An empty list also blocks submission when the
            // download failed and only the placeholder is shown.
            if (selectedPos <= 0 || distributorList.isEmpty()) {
                Toast.makeText(this, "Please select a distributor", Toast.LENGTH_SHORT).show();
                return;
            }

            // Spinner positions are offset by one from the list because of the header; for
            // example, position 3 maps to distributorList index 2.
            DistributorItem selected = distributorList.get(selectedPos - 1);
            String partyType = categoryLabel(selected.category);

            String qtyStr     = etQtyInPackets.getText().toString().trim();
            String amountStr  = etTotalAmount.getText().toString().trim();
            String receivedStr = etAmountReceived.getText().toString().trim();
            String dispatchDate = etDispatchDate.getText().toString().trim();
            String invoiceDate  = etInvoiceDate.getText().toString().trim();

            // The amount is mandatory only for vehicle QR types; for Business QR only quantity and
            // dispatch date are required.
            if (qtyStr.isEmpty() || dispatchDate.isEmpty() ||
                    (!isBusinessQr && amountStr.isEmpty())) {
                Toast.makeText(this,
                        "Please fill quantity, amount and dispatch date",
                        Toast.LENGTH_SHORT).show();
                return;
            }

            // These stay 0 for Business QR, and those zeros are what the request carries.
            double totalAmount = 0, amountReceived = 0;
            int qty = 0;
            try {
                // Non-numeric text or a value outside int range raises NumberFormatException and
                // stops the submit with a toast.
                qty = Integer.parseInt(qtyStr);
                if (!isBusinessQr) {
                    totalAmount = Double.parseDouble(amountStr);
                    amountReceived = receivedStr.isEmpty() ? 0 :
                            Double.parseDouble(receivedStr);
                }
            } catch (NumberFormatException e) {
                Toast.makeText(this, "Invalid number entered",
                        Toast.LENGTH_SHORT).show();
                return;
            }

            // Checked before the non-positive test. With 0 available and a quantity of 0, this
            // check passes and the next one rejects it.
            if (qty > availableQty) {
                Toast.makeText(this,
                        "You only have " + availableQty +
                                " packets available. Cannot distribute " + qty + ".",
                        Toast.LENGTH_LONG).show();
                return;
            }
            if (qty <= 0) {
                Toast.makeText(this,
                        "Quantity must be greater than 0",
                        Toast.LENGTH_SHORT).show();
                return;
            }

            // Convert dates to ISO format for API
            String isoDispatchDate = toIsoDateTime(dispatchDate);
            // The invoice date is converted only for vehicle types and only when filled; otherwise
            // an empty string is sent. toIsoDateTime also yields "" for text it cannot parse.
            String isoInvoiceDate  = (!isBusinessQr && !invoiceDate.isEmpty()) ?
                    toIsoDateTime(invoiceDate) : "";

            categoryLabel(selected.category);

            // The party type comes from the selected distributor's category code through
            // categoryLabel. For Business QR, payment mode, transaction ID, invoice number,
            // invoice date and courier number are all sent as empty strings.
            SaveQRPocketDistributorRequest request =
                    new SaveQRPocketDistributorRequest(
                            null,
                            partyType,
                            getSelectedQrTypeId(),
                            createdBy,
                            selected.name,
                            selected.name,
                            selected.mobileNo,
                            isoDispatchDate,
                            qty,
                            totalAmount,
                            amountReceived,
                            isBusinessQr
                                    ? ""
                                    : spinnerPaymentMode.getSelectedItem().toString(),
                            isBusinessQr
                                    ? ""
                                    : etTransactionId.getText().toString().trim(),
                            isBusinessQr ? "" : etInvoiceNumber.getText().toString().trim(),
                            isBusinessQr ? "" : isoInvoiceDate,
                            etRemark.getText().toString().trim(),
                            isBusinessQr ? "" : etCourierNo.getText().toString().trim());

            // Disabled so a second tap cannot send a duplicate save while the request is in
            // flight. It is re-enabled only on failure, because success closes the screen.
            findViewById(R.id.btnSubmit).setEnabled(false);

            webAPIs.SaveQRPocketDistributor(request,
                    new QRPacketDistributorWebAPIs.OnSaveResponse() {
                        @Override
                        public void OnSuccess(SaveQRPocketDistributorResponse response) {
                            // The filledSlot from the response is appended to the toast only when
                            // the server returned one.
                            Toast.makeText(ActivityAddQRDistributor.this,
                                    "Saved" + (response.filledSlot != null
                                            ? " to " + response.filledSlot : ""),
                                    Toast.LENGTH_SHORT).show();
                            finish();
                        }
                        @Override
                        public void OnFailed(String errorMessage) {
                            findViewById(R.id.btnSubmit).setEnabled(true);
                            Toast.makeText(ActivityAddQRDistributor.this,
                                    errorMessage != null ? errorMessage : "Save failed",
                                    Toast.LENGTH_SHORT).show();
                        }
                    });
        });
    }

    /**
     * With no incoming type, both vehicle options are offered, isBusinessQr stays false and
     * Business QR is not selectable. A recognised type produces a single locked option. An
     * unrecognised value falls back to the two vehicle options.
     */
    private void setupQrTypeSpinner() {
        String[] allOptions = {"Vehicle 2 Wheeler", "Vehicle 4 Wheeler"};

        if (incomingQrType == null || incomingQrType.trim().isEmpty()) {
            setupSpinner(spinnerQrType, allOptions);
            return;
        }

        // Normalize incomingQrType from Intent → spinner display text
        // Accepts: "1","2","3" OR text like "Vehicle 2 Wheeler", "Business QR", etc.
        String normalized = normalizeQrType(incomingQrType);

        if (normalized == null) {
            // Unknown type → show all options as fallback
            setupSpinner(spinnerQrType, allOptions);
        }
        else {
            setupSpinner(spinnerQrType, new String[]{normalized});
            spinnerQrType.setEnabled(false);
            spinnerQrType.setClickable(false);
            isBusinessQr = normalized.equals("Business QR");
            applyBusinessQrVisibility();
        }
    }
    /**
     * Called only when the incoming type is recognised. For Business QR, it hides the rows and
     * also empties the invoice, courier and transaction fields so no hidden values reach the
     * request. For vehicle types, it shows the rows without clearing anything.
     */
    private void applyBusinessQrVisibility() {
        int visibility = isBusinessQr ? View.GONE : View.VISIBLE;

        layoutAmountRow1.setVisibility(visibility);
        layoutAmountRow2.setVisibility(visibility);
        layoutInvoiceRow.setVisibility(visibility);
        layoutInvoiceDate.setVisibility(visibility);

        if (isBusinessQr) {
            // also hide transaction ID label explicitly
            tvTransactionId.setVisibility(View.GONE);
            etTransactionId.setVisibility(View.GONE);
            etTransactionId.setText("");
            etInvoiceNumber.setText("");
            etCourierNo.setText("");
            etInvoiceDate.setText("");
        }
    }
    /**
     * Returns the spinner display text for a raw type, or null. The tests run in order, so a value
     * containing both "4 wheeler" and "business" resolves to Vehicle 4 Wheeler. For example, "2"
     * gives Vehicle 4 Wheeler, and "Vehicle 2 Wheeler" lowercases to contain "2 wheeler" and gives
     * Vehicle 2 Wheeler.
     */
    private String normalizeQrType(String rawQrType) {
        String v = rawQrType.trim().toLowerCase();

        // Handle number codes and text names
        if (v.equals("1") || v.contains("two wheeler") || v.contains("2 wheeler")) {
            return "Vehicle 2 Wheeler";
        }
        if (v.equals("2") || v.contains("four wheeler") || v.contains("4 wheeler")) {
            return "Vehicle 4 Wheeler";
        }
        if (v.equals("3") || v.contains("business")) {
            return "Business QR";
        }

        // Unknown
        return null;
    }

    /**
     * Parses the dd-MM-yyyy text produced by showDatePicker and reformats it with a midnight time,
     * so a picked day becomes yyyy-MM-ddT00:00:00. Any parse failure returns an empty string
     * instead of throwing.
     */
    private String toIsoDateTime(String ddMMyyyy) {
        try {
            SimpleDateFormat in  = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            SimpleDateFormat out = new SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            java.util.Date date = in.parse(ddMMyyyy);
            return out.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Each call installs a new adapter, so the spinner's previous selection resets to the first
     * item.
     */
    private void setupSpinner(Spinner spinner, String[] items) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /**
     * Maps the spinner text back to the code used by normalizeQrType: 4 wheeler to "2", Business
     * QR to "3", and anything else, including a null selection, to "1".
     */
    private String getSelectedQrTypeId() {
        String selected = (String) spinnerQrType.getSelectedItem();
        if (selected == null) return "1";

        if (selected.equals("Vehicle 4 Wheeler")) {
            return "2";
        } else if (selected.equals("Business QR")) {
            return "3";
        } else {
            return "1"; // Vehicle 2 Wheeler or default
        }
    }

    /**
     * Pending is total minus received, floored at zero and shown to two decimals. For example,
     * total 1000 and received 250 give 750.00, while received 1200 gives 0.00. An empty total or
     * unparsable input blanks the field. The default locale decides the decimal separator.
     */
    private void calculatePendingAmount() {
        String totalStr    = etTotalAmount.getText().toString().trim();
        String receivedStr = etAmountReceived.getText().toString().trim();
        if (totalStr.isEmpty()) { etAmountPending.setText(""); return; }
        try {
            double total    = Double.parseDouble(totalStr);
            double received = receivedStr.isEmpty() ? 0 : Double.parseDouble(receivedStr);
            double pending  = total - received;
            if (pending < 0) pending = 0;
            etAmountPending.setText(String.format(Locale.getDefault(), "%.2f", pending));
        } catch (NumberFormatException e) {
            etAmountPending.setText("");
        }
    }

    /**
     * Shows a one-entry placeholder while downloading, then swaps in the real list under a
     * different header. On failure, the placeholder stays and distributorList keeps whatever a
     * previous load stored. It is called again after a member is added.
     */
    private void loadDistributorList() {
        String createdBy = new SharedPrefManager(this)
                .getUserLogin().getPhoneNumber();
        List<String> placeholder = new ArrayList<>();
        placeholder.add("Select Marketing Person");
        setupSpinner(spinnerDistributorName, placeholder.toArray(new String[0]));

        webAPIs.DownloadAllDistributors(createdBy,
                new QRPacketDistributorWebAPIs.OnDistributorListResponse() {
                    @Override
                    public void OnSuccess(List<DistributorItem> distributors) {
                        // The list and spinner are rebuilt together, one label per item after the
                        // header, to keep the position-minus-one mapping valid.
                        distributorList = distributors;
                        List<String> names = new ArrayList<>();
                        names.add("Select Distributor Name");
                        for (DistributorItem d : distributors) {
                            names.add(d.name + " (" + d.mobileNo + ") - " +
                                    categoryLabel(d.category));
                        }
                        setupSpinner(spinnerDistributorName, names.toArray(new String[0]));
                    }
                    @Override
                    public void OnFailed() {
                        Toast.makeText(ActivityAddQRDistributor.this,
                                "Failed to load distributor list",
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Translates the server category code after trimming: "1", "6" and "7" have labels, and null
     * or any other code maps to Unknown. The add-member dialog writes "6" and "7", which line up
     * with Dealer and Retailer here.
     */
    private String categoryLabel(String category) {
        if (category == null) return "Unknown";
        switch (category.trim()) {
            case "1": return "Marketing Person";
            case "6": return "Dealer";
            case "7": return "Retailer";
            default:  return "Unknown";
        }
    }

    /**
     * Builds a borderless dialog for adding a member. Validation runs in order (mobile, name,
     * type) and stops at the first failure with a toast.
     */
    private void showAddMemberDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_add_member);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        EditText etMemberMobile = dialog.findViewById(R.id.etMemberMobile);
        EditText etMemberName   = dialog.findViewById(R.id.etMemberName);
        MaterialButton btnCancel = dialog.findViewById(R.id.btnCancelMember);
        MaterialButton btnSave   = dialog.findViewById(R.id.btnSaveMember);
        RadioGroup rgMarketingPersonType = dialog.findViewById(R.id.rgMarketingPersonType);
        btnCancel.setOnClickListener(v -> dialog.dismiss());

        btnSave.setOnClickListener(v -> {
            String mobile = etMemberMobile.getText().toString().trim();
            String name   = etMemberName.getText().toString().trim();
            // Only the length is enforced here: exactly 10 characters after trimming.
            if (mobile.isEmpty() || mobile.length() != 10) {
                Toast.makeText(this, "Enter a valid 10 digit mobile number",
                        Toast.LENGTH_SHORT).show();
                return;
            }
            if (name.isEmpty()) {
                Toast.makeText(this, "Please enter member name",
                        Toast.LENGTH_SHORT).show();
                return;
            }
            int selectedId = rgMarketingPersonType.getCheckedRadioButtonId();
            if (selectedId == -1) {
                Toast.makeText(this, "Please select Dealer or Retailer",
                        Toast.LENGTH_SHORT).show();
                return;
            }
            // Any checked button other than the dealer button is sent as "7", the retailer code.
            String category = (selectedId == R.id.rbDealer)
                    ? "6"
                    : "7";
            String createdBy = new SharedPrefManager(this)
                    .getUserLogin().getPhoneNumber();
            // Disabled during the insert request and re-enabled in every callback, so the dialog
            // stays usable after a failure or a duplicate.
            btnSave.setEnabled(false);

            webAPIs.InsertSupportMember(mobile, name, createdBy,category,
                    new QRPacketDistributorWebAPIs.OnInsertSupportMemberResponse() {
                        @Override
                        public void OnSuccess(SupportMemberResponse response) {
                            // On success, the returned category is stored in shared preferences,
                            // the dialog closes, and the distributor list reloads so the new
                            // member can be picked.
                            btnSave.setEnabled(true);

                            // ✅ Store globally
                            new SharedPrefManager(ActivityAddQRDistributor.this)
                                    .setSelectedMarketingPersonCategory(
                                            response.Category);

                            Toast.makeText(ActivityAddQRDistributor.this,
                                    "Member added: " + response.Name,
                                    Toast.LENGTH_SHORT).show();

                            dialog.dismiss();
                            loadDistributorList();
                        }
                        @Override
                        public void OnAlreadyExists(String message) {
                            btnSave.setEnabled(true);
                            showMemberAlreadyExistsDialog(message);
                        }
                        @Override
                        public void OnFailed(String errorMessage) {
                            btnSave.setEnabled(true);
                            Toast.makeText(ActivityAddQRDistributor.this,
                                    errorMessage != null ? errorMessage : "Failed to add member",
                                    Toast.LENGTH_SHORT).show();
                        }
                    });
        });

        dialog.show();
        // Sizing is applied after show() and set to 90% of screen width; for example, a
        // 1080-pixel-wide screen gives a 972-pixel dialog.
        if (dialog.getWindow() != null) {

            dialog.getWindow().setLayout(
                    (int)(getResources().getDisplayMetrics().widthPixels * 0.9),
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            dialog.getWindow().setGravity(android.view.Gravity.CENTER);
        }
    }

    /**
     * Falls back to a fixed message when the server's message is null or blank.
     */
    private void showMemberAlreadyExistsDialog(String message) {
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle("Member Already Exists")
                .setMessage(message != null && !message.trim().isEmpty()
                        ? message
                        : "Member already exists. Please try with another mobile number.")
                .setPositiveButton("OK", (d, which) -> d.dismiss())
                .setCancelable(true)
                .show();
    }

    /**
     * Opens on today's date. Because the picker's month is zero-based, 1 is added, so day 5 with
     * month index 2 is written as 05-03 followed by the four-digit year, the pattern toIsoDateTime
     * expects.
     */
    private void showDatePicker(EditText target) {
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
            String date = String.format(Locale.getDefault(), "%02d-%02d-%04d",
                    dayOfMonth, month + 1, year);
            target.setText(date);
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }
}
