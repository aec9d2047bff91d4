/*
 * Lists the logged-in user's scratch bills and lets them edit a bill's customer details or fare,
 * or share it as an invoice. onCreate reads the user's phone number once and builds the views,
 * then fetchBillList downloads bills into billList, which the adapter also holds, so each reload
 * clears and refills it. Row actions open one of two edit dialogs, and both end in callUpdateApi,
 * whose server reply is written back into that row. Row actions can instead call shareBill, which
 * uses primedNumbers so the first Share tap for an unknown number only opens a chat and a later
 * tap generates and sends the PDF.
 */
package com.lanrano.alerto_sos.qrPacketDistribution;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.AutorickshawQrWebAPIs;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.QRScratchBillResponse;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.UpdateCustomerAmountRequest;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.UpdateCustomerAmountResponse;
import com.lanrano.alerto_sos.qrPacketDistribution.adapter.BillGenerationAdapter;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ActivityBillGeneration extends BaseActivity {

    private AutorickshawQrWebAPIs autorickshawQrWebAPIs;
    private SharedPrefManager sharedPrefManager;

    private ImageView ivBack, ivRefresh, ivInfo;
    private RecyclerView rvBillList;
    private View llNoDataFound;
    private ProgressBar progressBar;

    private BillGenerationAdapter adapter;
    /**
     * The same list object is handed to BillGenerationAdapter, so the activity changes it in place
     * and must notify the adapter after each change; assigning a new list here would detach it
     * from the adapter.
     */
    private final List<QRScratchBillResponse> billList = new ArrayList<>();

    /** Phone numbers that were "primed" with the WhatsApp chat-open trick this session. */
    private final Set<String> primedNumbers = new HashSet<>();

    /**
     * Read once in onCreate; fetchBillList refuses to run while it is null or blank, so a changed
     * login is only picked up when the activity is recreated.
     */
    private String mobileNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_bill_generation);
        // With edge-to-edge enabled the layout draws under the status and navigation bars, so the
        // root view is padded by the system bar insets to keep content clear of them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        autorickshawQrWebAPIs = new AutorickshawQrWebAPIs(this);
        sharedPrefManager = new SharedPrefManager(this);
        mobileNo = sharedPrefManager.getUserLogin().getPhoneNumber();

        // Order matters: initToolbar binds progressBar and llNoDataFound, and initRecyclerView
        // creates rvBillList and adapter; fetchBillList and its callbacks use all of these, so
        // calling it first would hit null fields.
        initToolbar();
        initRecyclerView();
        fetchBillList();
    }

    // ─── Toolbar ──────────────────────────────────────────────────────────────

    private void initToolbar() {
        ivBack = findViewById(R.id.ivBack);
        ivRefresh = findViewById(R.id.ivRefresh);
        ivInfo = findViewById(R.id.ivInfo);
        llNoDataFound = findViewById(R.id.llNoDataFound);
        progressBar = findViewById(R.id.progressBar);

        ivBack.setOnClickListener(v -> onBackPressed());
        ivRefresh.setOnClickListener(v -> fetchBillList());
        ivInfo.setOnClickListener(v -> {
        });
    }

    // ─── RecyclerView ─────────────────────────────────────────────────────────

    private void initRecyclerView() {
        rvBillList = findViewById(R.id.rvBillList);
        rvBillList.setLayoutManager(new LinearLayoutManager(this));
        // Routes each row action back to this activity; the position passed along is the adapter
        // index that callUpdateApi later updates.
        adapter = new BillGenerationAdapter(this, billList, new BillGenerationAdapter.OnBillActionListener() {
            @Override
            public void onShareBillClick(QRScratchBillResponse bill, int position) {
                shareBill(bill, position);
            }

            @Override
            public void onEditFareClick(QRScratchBillResponse bill, int position) {
                showEditFareDialog(bill, position);
            }

            @Override
            public void onEditCustomerInfoClick(QRScratchBillResponse bill, int position) {
                showEditCustomerInfoDialog(bill, position);
            }
        });
        rvBillList.setAdapter(adapter);
    }

    // ─── Load Data ────────────────────────────────────────────────────────────

    private void fetchBillList() {
        // No request is made without a login number; for example "   " trims to empty, only a
        // toast is shown and the list stays as it was.
        if (mobileNo == null || mobileNo.trim().isEmpty()) {
            Toast.makeText(this, "Mobile number not found", Toast.LENGTH_SHORT).show();
            return;
        }
        showLoading(true);

        autorickshawQrWebAPIs.downloadQRScratchBillList(mobileNo, new AutorickshawQrWebAPIs.OnScratchBillListResponse() {
            @Override
            public void OnSuccess(List<QRScratchBillResponse> response) {
                showLoading(false);
                // The list is cleared before either branch so rows from an earlier load never
                // remain; the empty branch still notifies the adapter so the removed rows
                // disappear before the no-data view is shown.
                billList.clear();
                if (response == null || response.isEmpty()) {
                    adapter.notifyDataSetChanged();
                    showNoDataFound(true);
                } else {
                    billList.addAll(response);
                    adapter.notifyDataSetChanged();
                    showNoDataFound(false);
                }
            }

            @Override
            public void OnFailed(String errorMessage) {
                showLoading(false);
                // A failed load also empties the list, so the screen shows the no-data view plus
                // the error toast rather than older bills.
                billList.clear();
                adapter.notifyDataSetChanged();
                showNoDataFound(true);
                Toast.makeText(ActivityBillGeneration.this, errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    // ─── Edit Customer Info ────────────────────────────────────────────────────

    private void showEditCustomerInfoDialog(QRScratchBillResponse bill, int position) {
        // The dialog_edit_field layout serves both edit dialogs; here both inputs are shown,
        // prefilled with the bill's current name and mobile when present.
        View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_edit_field, null);
        TextView tvDialogTitle = dialogView.findViewById(R.id.tvDialogTitle);
        TextInputLayout tilInput = dialogView.findViewById(R.id.tilInput);
        TextInputEditText etInput = dialogView.findViewById(R.id.etInput);
        TextInputLayout tilInputSecondary = dialogView.findViewById(R.id.tilInputSecondary);
        TextInputEditText etInputSecondary = dialogView.findViewById(R.id.etInputSecondary);

        tvDialogTitle.setText("Edit Customer Details");

        // Name field
        tilInput.setHint("Enter customer name");
        etInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        if (bill.CustomerName != null) etInput.setText(bill.CustomerName);

        // Mobile field
        tilInputSecondary.setVisibility(View.VISIBLE);
        tilInputSecondary.setHint("Enter customer mobile no");
        etInputSecondary.setInputType(InputType.TYPE_CLASS_PHONE);
        if (bill.CustomerMobile != null) etInputSecondary.setText(bill.CustomerMobile);

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .setPositiveButton("Save", null)   // null listener — overridden below to prevent auto-dismiss
                .setNegativeButton("Cancel", (d, w) -> d.dismiss())
                .create();

        // The dialog's buttons exist only once it is shown, so the Save handler is set in the show
        // listener; returning early from it keeps the dialog open with the field error visible.
        dialog.setOnShowListener(d -> {
            Button btnSave = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            btnSave.setOnClickListener(v -> {
                String name = etInput.getText() != null
                        ? etInput.getText().toString().trim() : "";
                String mobile = etInputSecondary.getText() != null
                        ? etInputSecondary.getText().toString().trim() : "";

                // Checks stop at the first failure: a valid name with mobile "98765" passes the
                // empty checks but fails the length check, since 5 < 10.
                if (name.isEmpty()) {
                    tilInput.setError("Name cannot be empty");
                    return;
                }
                if (mobile.isEmpty()) {
                    tilInputSecondary.setError("Mobile number cannot be empty");
                    return;
                }
                if (mobile.length() < 10) {
                    tilInputSecondary.setError("Enter a valid mobile number");
                    return;
                }
                // Clears errors left on the fields by earlier failed attempts in the same dialog.
                tilInput.setError(null);
                tilInputSecondary.setError(null);

                // A null amount makes this a name-and-mobile edit; the dialog closes at once, and
                // the server outcome is reported later by callUpdateApi's toasts.
                callUpdateApi(bill, position, name, mobile, null);
                dialog.dismiss();
            });
        });

        dialog.show();
    }

    // ─── Edit Fare Amount ──────────────────────────────────────────────────────

    private void showEditFareDialog(QRScratchBillResponse bill, int position) {
        View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_edit_field, null);
        TextView tvDialogTitle = dialogView.findViewById(R.id.tvDialogTitle);
        TextInputLayout tilInput = dialogView.findViewById(R.id.tilInput);
        TextInputEditText etInput = dialogView.findViewById(R.id.etInput);
        TextInputLayout tilInputSecondary = dialogView.findViewById(R.id.tilInputSecondary);

        // Hide secondary field for amount-only edit
        tilInputSecondary.setVisibility(View.GONE);

        tvDialogTitle.setText("Edit Fare Amount");

        tilInput.setHint("Enter amount");
        // Opens a decimal number keyboard; the bill's amount, held as a String, is prefilled only
        // when it is non-blank.
        etInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        if (bill.Amount != null && !bill.Amount.trim().isEmpty()) {
            etInput.setText(bill.Amount);
        }

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .setPositiveButton("Save", null)   // null listener — overridden below to prevent auto-dismiss
                .setNegativeButton("Cancel", (d, w) -> d.dismiss())
                .create();

        dialog.setOnShowListener(d -> {
            Button btnSave = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            btnSave.setOnClickListener(v -> {
                String amountStr = etInput.getText() != null
                        ? etInput.getText().toString().trim() : "";

                if (amountStr.isEmpty()) {
                    tilInput.setError("Amount cannot be empty");
                    return;
                }
                double amount;
                // Double.parseDouble decides validity: "150.50" gives 150.5, while "12.3.4" throws
                // and sets the field error.
                try {
                    amount = Double.parseDouble(amountStr);
                } catch (NumberFormatException e) {
                    tilInput.setError("Enter a valid amount");
                    return;
                }
                tilInput.setError(null);

                // Name and mobile are passed as null so this call carries only the amount; the
                // double is boxed into the Double parameter.
                callUpdateApi(bill, position, null, null, amount);
                dialog.dismiss();
            });
        });

        dialog.show();
    }

    // ─── API Call ─────────────────────────────────────────────────────────────

    private void callUpdateApi(QRScratchBillResponse bill, int position,
                               String customerName, String customerMobile, Double amount) {
        // The bill's Id is held as a String and must parse as a long; "42" becomes 42, while null,
        // blank or non-numeric text throws and the update stops with a toast before the loading
        // state is shown.
        long id;
        try {
            id = Long.parseLong(bill.Id);
        } catch (Exception e) {
            Toast.makeText(this, "Invalid record ID", Toast.LENGTH_SHORT).show();
            return;
        }

        // In each call only one group of fields is non-null: name and mobile from the customer
        // dialog, or amount from the fare dialog.
        UpdateCustomerAmountRequest request = new UpdateCustomerAmountRequest(id, customerName, customerMobile, amount);
        showLoading(true);

        autorickshawQrWebAPIs.updateCustomerAmount(request, new AutorickshawQrWebAPIs.OnUpdateCustomerAmountResponse() {
            @Override
            public void OnSuccess(UpdateCustomerAmountResponse response) {
                showLoading(false);
                // The row is updated from the server's reply rather than the typed values, so the
                // list shows the values the server sent back; position is the index captured when
                // the dialog opened.
                adapter.updateItem(position, response.CustomerName, response.CustomerMobile, response.Amount);
                Toast.makeText(ActivityBillGeneration.this, "Updated successfully", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void OnFailed(String errorMessage) {
                // On failure the row is left unchanged and only the loading indicator is hidden.
                showLoading(false);
                Toast.makeText(ActivityBillGeneration.this, errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    // ─── UI Helpers ───────────────────────────────────────────────────────────

    private void showLoading(boolean show) {
        // Showing the spinner also hides the no-data view; hiding it leaves llNoDataFound alone,
        // so callers follow with showNoDataFound to set the final state.
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) llNoDataFound.setVisibility(View.GONE);
    }

    private void showNoDataFound(boolean show) {
        // The two views are toggled together so only one of the list and the no-data view is
        // visible.
        llNoDataFound.setVisibility(show ? View.VISIBLE : View.GONE);
        rvBillList.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    // ─── Share Bill ───────────────────────────────────────────────────────────

    /**
     * Share flow:
     * 1. If name or mobile missing → open edit dialog
     * 2. If phone not saved as a contact:
     *    a. First tap  → open WhatsApp chat + show toast to send "Hi"
     *    b. Second tap → generate PDF + open WhatsApp chat + attach PDF
     * 3. If phone already saved → generate PDF + open WhatsApp chat + attach PDF directly
     */
    private void shareBill(QRScratchBillResponse bill, int position) {
        // A bill missing either value is not shared; the user is sent to the edit dialog and must
        // tap Share again after saving.
        if (isEmpty(bill.CustomerName) || isEmpty(bill.CustomerMobile)) {
            Toast.makeText(this, "Please add customer name and mobile number first", Toast.LENGTH_SHORT).show();
            showEditCustomerInfoDialog(bill, position);
            return;
        }

        // The trimmed number is the key, so leading or trailing spaces do not make a separate
        // entry in primedNumbers.
        String mobileKey = bill.CustomerMobile.trim();
        // True when InvoicePdfGenerator.isNumberSavedAsContact returns true or the number was
        // primed earlier; primedNumbers lives only in this activity instance, so it starts empty
        // again when the activity is recreated.
        boolean alreadyPrimed = InvoicePdfGenerator.isNumberSavedAsContact(this, mobileKey)
                || primedNumbers.contains(mobileKey);

        if (!alreadyPrimed) {
            // ── Step 1: Open WhatsApp chat so user can send "Hi" ──────────────
            primedNumbers.add(mobileKey);
            // The number is recorded just before this call, so the next tap for it goes straight
            // to PDF generation whatever happened in the chat.
            InvoicePdfGenerator.primeWhatsAppChat(this, bill.CustomerMobile);
            Toast.makeText(this,
                    "Chat opened. Send the 'Hi' message, then tap Share again to send the invoice.",
                    Toast.LENGTH_LONG).show();
            return;
        }

        // ── Step 2 / Already saved: generate PDF then open chat with attachment ─
        Toast.makeText(this, "Generating invoice...", Toast.LENGTH_SHORT).show();

        // PDF generation runs on a new thread to keep it off the main thread; both callbacks go
        // through runOnUiThread, so the share and the toast run on the main thread whichever
        // thread calls them.
        new Thread(() -> InvoicePdfGenerator.generateAndSharePdf(
                ActivityBillGeneration.this,
                bill,
                new InvoicePdfGenerator.OnPdfGeneratedListener() {
                    @Override
                    public void onSuccess(File pdfFile) {
                        runOnUiThread(() ->
                                InvoicePdfGenerator.shareToCustomerWhatsApp(
                                        ActivityBillGeneration.this,
                                        pdfFile,
                                        bill.CustomerMobile,
                                        bill.CustomerName));
                    }

                    @Override
                    public void onFailed(String error) {
                        runOnUiThread(() ->
                                Toast.makeText(ActivityBillGeneration.this,
                                        "Failed to generate invoice: " + error,
                                        Toast.LENGTH_SHORT).show());
                    }
                })).start();
    }

    /**
     * Whitespace-only text counts as empty, which matches the trim used for the mobile key.
     */
    private boolean isEmpty(String val) {
        return val == null || val.trim().isEmpty();
    }
}
