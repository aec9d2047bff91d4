/*
 * Lets the logged-in parent pick one of their linked children and set or clear that child's
 * settings PIN. onCreate must run initViews before loadChildren and setupChildSpinner, and
 * loadChildren also creates the database and login helpers that saving, clearing and refresh use
 * later. Each save or clear goes to the server through UploadChildPassword, and only its success
 * callback changes the PIN kept in PrefHelper under the child's mobile number. The status card
 * reads that local copy each time it is rebuilt.
 */
package com.lanrano.alerto_sos.childSafety.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.RechargeHistory.ChildUser;
import com.lanrano.alerto_sos.childSafety.services.PasswordDownloader;
import com.lanrano.alerto_sos.childSafety.services.UploadChildPassword;
import com.lanrano.alerto_sos.childSafety.utilities.PrefHelper;
import com.lanrano.alerto_sos.community.database.ParentDetailsManager;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.pay.UploadDiscountDeductionResult;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

public class ChildPasswordSettingActivity extends AppCompatActivity {

    private Spinner spinnerChild;
    private TextInputLayout tilNewPassword, tilConfirmPassword;
    private TextInputEditText etNewPassword, etConfirmPassword;
    private TextView tvPasswordError, tvPasswordStatus, tvPasswordBadge;
    private MaterialButton btnSavePassword, btnClearPassword;
    private CardView cardCurrentPassword;
    private ImageView ivPasswordStatus, btnBack, btnRefresh;
    private LinearLayout layoutPinPreview;
    private TextView tvShowPin, tvActualPin;

    /**
     * Whether the saved PIN is shown in the card; reset to hidden on every spinner change and
     * after each successful save or clear.
     */
    private boolean isPinVisible = false;

    PrefHelper prefHelper;
    private ParentDetailsManager dbAdapter;
    /**
     * Children of the logged-in parent; the child at index i sits at spinner position i + 1
     * because position 0 is the placeholder.
     */
    private List<ChildUser> al_parent_details = new ArrayList<>();
    /**
     * Null while the placeholder or nothing is selected; save and clear refuse to run then.
     */
    private ChildUser selectedChild = null;
    private SharedPrefManager sharedPrefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_child_password_setting);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        initToolbar();
        initViews();
        loadChildren();
        setupChildSpinner();
        setupButtons();
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void initViews() {
        // Created here, before any selection, because the status card and the clear check read
        // PINs through it.
        prefHelper = new PrefHelper(this);
        spinnerChild = findViewById(R.id.spinnerChild);
        tilNewPassword = findViewById(R.id.tilNewPassword);
        tilConfirmPassword = findViewById(R.id.tilConfirmPassword);
        etNewPassword = findViewById(R.id.etNewPassword);
        etConfirmPassword = findViewById(R.id.etConfirmPassword);
        tvPasswordError = findViewById(R.id.tvPasswordError);
        btnSavePassword = findViewById(R.id.btnSavePassword);
        btnClearPassword = findViewById(R.id.btnClearPassword);
        cardCurrentPassword = findViewById(R.id.cardCurrentPassword);
        ivPasswordStatus = findViewById(R.id.ivPasswordStatus);
        btnBack = findViewById(R.id.btnBack);
        btnRefresh = findViewById(R.id.btnRefresh);
        tvPasswordStatus = findViewById(R.id.tvPasswordStatus);
        tvPasswordBadge = findViewById(R.id.tvPasswordBadge);
        layoutPinPreview = findViewById(R.id.layoutPinPreview);
        tvShowPin = findViewById(R.id.tvShowPin);
        tvActualPin = findViewById(R.id.tvActualPin);
    }

    private void loadChildren() {
        // Both helpers are created here rather than in initViews; save, clear and refresh use
        // them, so this must run before any button is pressed.
        dbAdapter = new ParentDetailsManager(this);
        sharedPrefManager = new SharedPrefManager(this);

        String myPhone = sharedPrefManager.getUserLogin().getPhoneNumber();
        // Children are looked up by the parent's own phone number.
        al_parent_details = dbAdapter.getParentChildsNew(myPhone);

        // A null result becomes an empty list so the isEmpty and get calls in the spinner code
        // don't fail.
        if (al_parent_details == null) al_parent_details = new ArrayList<>();
    }

    private void setupChildSpinner() {
        // With no children the spinner gets no adapter or listener, so selectedChild stays null
        // and save or clear only show the select-a-child toast.
        if (al_parent_details.isEmpty()) {
            Toast.makeText(this, "No children found linked to your account.", Toast.LENGTH_SHORT).show();
            return;
        }

        List<String> names = new ArrayList<>();
        // Placeholder at position 0, which the listener maps to no child.
        names.add("-- Select Child --");
        for (ChildUser bean : al_parent_details) {
            // Label example: a child with mobile 1234567890 shows as Name (******7890).
            names.add(bean.getName() + " (" + maskPhone(bean.getMobileNumber()) + ")");
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                this, android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerChild.setAdapter(adapter);

        spinnerChild.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any change of selection drops typed text, the error and the revealed PIN before
                // the new child is applied.
                isPinVisible = false;
                clearFields();
                if (position == 0) {
                    selectedChild = null;
                    cardCurrentPassword.setVisibility(View.GONE);
                } else {
                    // Shift by one to skip the placeholder.
                    selectedChild = al_parent_details.get(position - 1);
                    updatePasswordStatusCard();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                selectedChild = null;
                cardCurrentPassword.setVisibility(View.GONE);
            }
        });
    }

    private void updatePasswordStatusCard() {
        if (selectedChild == null) {
            cardCurrentPassword.setVisibility(View.GONE);
            return;
        }

        cardCurrentPassword.setVisibility(View.VISIBLE);

        // PINs are stored per child's mobile number; null or empty means none is set.
        String savedPin = prefHelper.getSavedPin(selectedChild.getMobileNumber());
        boolean hasPin = !TextUtils.isEmpty(savedPin);

        if (hasPin) {
            ivPasswordStatus.setImageResource(android.R.drawable.ic_lock_lock);
            ivPasswordStatus.setColorFilter(Color.parseColor("#4CAF50"));
            tvPasswordStatus.setText("Password is active for " + selectedChild.getName());
            tvPasswordStatus.setTextColor(Color.parseColor("#4CAF50"));
            tvPasswordBadge.setText("ACTIVE");
            tvPasswordBadge.setBackgroundColor(Color.parseColor("#4CAF50"));

            layoutPinPreview.setVisibility(View.VISIBLE);
            isPinVisible = false;
            tvActualPin.setVisibility(View.GONE);
            tvShowPin.setText("  Show");
            tvShowPin.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_visibility, 0, 0, 0);

            // The listener captures savedPin from this call; the card is rebuilt on each
            // selection, save and clear, so it shows the PIN read at the last rebuild.
            tvShowPin.setOnClickListener(v -> {
                isPinVisible = !isPinVisible;
                if (isPinVisible) {
                    tvActualPin.setText(formatPinDisplay(savedPin));
                    tvActualPin.setVisibility(View.VISIBLE);
                    tvShowPin.setText("  Hide");
                    tvShowPin.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_visibility_off, 0, 0, 0);
                } else {
                    tvActualPin.setVisibility(View.GONE);
                    tvShowPin.setText("  Show");
                    tvShowPin.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_visibility, 0, 0, 0);
                }
            });

        } else {
            ivPasswordStatus.setImageResource(R.drawable.ic_lock_open);
            ivPasswordStatus.setColorFilter(Color.parseColor("#F44336"));
            tvPasswordStatus.setText("No password set for " + selectedChild.getName());
            tvPasswordStatus.setTextColor(Color.parseColor("#F44336"));
            tvPasswordBadge.setText("NOT SET");
            tvPasswordBadge.setBackgroundColor(Color.parseColor("#F44336"));

            layoutPinPreview.setVisibility(View.GONE);
            tvActualPin.setVisibility(View.GONE);
        }
    }

    /**
     * Separates characters with two spaces, so "1234" displays as "1  2  3  4"; empty or null
     * gives an empty string.
     */
    private String formatPinDisplay(String pin) {
        if (TextUtils.isEmpty(pin)) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < pin.length(); i++) {
            if (i > 0) sb.append("  ");
            sb.append(pin.charAt(i));
        }
        return sb.toString();
    }

    private void setupButtons() {
        btnSavePassword.setOnClickListener(v -> attemptSavePassword());
        btnClearPassword.setOnClickListener(v -> confirmClearPassword());
        btnBack.setOnClickListener(v -> onBackPressed());
        // Refresh hands the logged-in parent's phone number to PasswordDownloader.
        btnRefresh.setOnClickListener(v -> downloadOldPassword());
    }

    private void downloadOldPassword() {
        PasswordDownloader passwordDownloader = new PasswordDownloader(this);
        passwordDownloader.downloadByParent(sharedPrefManager.getUserLogin().getPhoneNumber());
    }

    private void attemptSavePassword() {
        // Clears any earlier error so only the result of this attempt shows.
        hideError();

        if (selectedChild == null) {
            showToast("Please select a child first.");
            return;
        }

        // Values are trimmed, so " 1234 " is checked as "1234".
        String newPin = getTextSafe(etNewPassword);
        String confirmPin = getTextSafe(etConfirmPassword);

        if (!validatePin(newPin, confirmPin)) return;

        // Captured so the callback updates the child that was uploaded even if the spinner changes
        // before the server answers.
        final ChildUser child = selectedChild;

        UploadChildPassword uploadChildPassword = new UploadChildPassword(new UploadDiscountDeductionResult.OnUploadSuccess() {
            @Override
            public void onUploadSuccessfully() {
                // The local PIN changes only after the server accepts it; on failure the old local
                // PIN and card stay as they were.
                prefHelper.savePin(child.getMobileNumber(), newPin);
                showToast("Password saved for " + child.getName());
                clearFields();
                isPinVisible = false;
                updatePasswordStatusCard();

            }

            @Override
            public void onUploadFailed() {
                Toast.makeText(ChildPasswordSettingActivity.this, "Failed To upload", Toast.LENGTH_SHORT).show();
            }
        });

        // Arguments are the new PIN, the child's mobile and the parent's phone; the same order is
        // used with an empty PIN to clear.
        uploadChildPassword.upload(newPin, selectedChild.getMobileNumber(),sharedPrefManager.getUserLogin().getPhoneNumber() );
    }

    /**
     * Checks run in order and stop at the first failure, which is shown under the fields with
     * focus moved to the field to correct.
     */
    private boolean validatePin(String newPin, String confirmPin) {
        if (TextUtils.isEmpty(newPin)) {
            showError("Please enter a new password.");
            etNewPassword.requestFocus();
            return false;
        }

        // Only length below four is rejected: "123" fails, while "12345" passes this check.
        if (newPin.length() < 4) {
            showError("Password must be exactly 4 digits.");
            etNewPassword.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(confirmPin)) {
            showError("Please confirm your password.");
            etConfirmPassword.requestFocus();
            return false;
        }

        // On a mismatch only the confirmation is wiped, keeping the new PIN for another try.
        if (!newPin.equals(confirmPin)) {
            showError("Passwords do not match. Please re-enter.");
            etConfirmPassword.setText("");
            etConfirmPassword.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * Clearing needs a selected child and a locally saved PIN; without either it just explains why
     * and shows no dialog.
     */
    private void confirmClearPassword() {
        if (selectedChild == null) {
            showToast("Please select a child first.");
            return;
        }

        String existingPin = prefHelper.getSavedPin(selectedChild.getMobileNumber());
        if (TextUtils.isEmpty(existingPin)) {
            showToast("No password is set for " + selectedChild.getName() + ".");
            return;
        }

        new AlertDialog.Builder(this)
                .setTitle("Clear Password")
                .setMessage("Remove the settings password for " + selectedChild.getName() + "?")
                .setPositiveButton("Yes, Clear", (dialog, which) -> {
                    // Taken when Yes is pressed, so the callback works on that child even if the
                    // selection changes before the server answers.
                    final ChildUser child = selectedChild;
                    // As with saving, the local copy goes only after the server's copy is
                    // emptied; on failure both stay.
                    new UploadChildPassword(new UploadDiscountDeductionResult.OnUploadSuccess() {
                        @Override
                        public void onUploadSuccessfully() {
                            prefHelper.removePin(child.getMobileNumber());
                            showToast("Password cleared for " + child.getName());
                            clearFields();
                            isPinVisible = false;
                            updatePasswordStatusCard();
                        }

                        @Override
                        public void onUploadFailed() {
                            Toast.makeText(ChildPasswordSettingActivity.this, "Failed To upload", Toast.LENGTH_SHORT).show();
                        }
                    }).upload("", child.getMobileNumber(), sharedPrefManager.getUserLogin().getPhoneNumber());
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * Also hides the error, so callers that reset the form need no separate hideError.
     */
    private void clearFields() {
        etNewPassword.setText("");
        etConfirmPassword.setText("");
        hideError();
    }

    private void showError(String msg) {
        tvPasswordError.setText(msg);
        tvPasswordError.setVisibility(View.VISIBLE);
    }

    private void hideError() {
        tvPasswordError.setVisibility(View.GONE);
    }

    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    private String getTextSafe(TextInputEditText et) {
        // A null Editable is read as an empty string, which validatePin reports as missing.
        return et.getText() != null ? et.getText().toString().trim() : "";
    }

    private String maskPhone(String phone) {
        // Empty, null or shorter than four characters is returned unmasked, e.g. "123" stays
        // "123".
        if (TextUtils.isEmpty(phone) || phone.length() < 4) return phone;
        return "******" + phone.substring(phone.length() - 4);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow behaves like the on-screen back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
