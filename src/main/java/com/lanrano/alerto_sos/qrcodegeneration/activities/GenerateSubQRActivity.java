/*
 * Manages the sub QR entries that hang under one main QR unit passed in through the intent. The
 * list always comes from the local QRDb rows linked to the main unit's server id. Adding, editing
 * and deleting each write to the database and call QRWebAPIs, and every network callback returns
 * to the UI thread and reloads the list. Refresh downloads sub unit details for the creator and
 * the main unit's purpose. Picking a contact spans several callbacks, so the add dialog stores its
 * target fields in activity fields before the permission request or picker runs, and
 * onActivityResult fills them.
 */
package com.lanrano.alerto_sos.qrcodegeneration.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.app.ActivityCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.Utility.Utilities;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.qrcodegeneration.adapters.SubQRAdapter;
import com.lanrano.alerto_sos.qrcodegeneration.apis.QRWebAPIs;
import com.lanrano.alerto_sos.qrcodegeneration.database.QRDb;
import com.lanrano.alerto_sos.qrcodegeneration.models.QRUnit;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import java.util.List;

/**
 * Implements the adapter's listener so that row edit and delete taps arrive at onEditClick and
 * onDeleteClick.
 */
public class GenerateSubQRActivity extends BaseActivity implements SubQRAdapter.OnSubQrActionListener {

    // Intent extra key for the main QRUnit
    public static final String EXTRA_MAIN_UNIT = "extra_main_unit";

    private QRDb db;
    /**
     * The logged-in user's phone number, sent as the creator on local inserts and on the refresh
     * download.
     */
    private String createdBy;

    /**
     * Null when the launching intent carried no EXTRA_MAIN_UNIT; list, refresh and add paths check
     * for null or an empty id before using it.
     */
    private QRUnit mainUnit;

    private RecyclerView recyclerViewSubQR;
    private View emptyStateLayout;
    private FloatingActionButton fabAddSubQR;

    private SubQRAdapter adapter;

    /**
     * Mobile field of the dialog that last opened the contact picker; onActivityResult writes the
     * cleaned number here.
     */
    private EditText activeMobileField;
    private TextInputEditText activeNameFieldForContact;

    /**
     * Name field that receives the picked contact's display name.
     */
    private EditText pendingNameField;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_generate_sub_qractivity);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        db = new QRDb(this);
        createdBy = new SharedPrefManager(this).getUserLogin().getPhoneNumber();
        // getSerializableExtra returns null for a missing key, and the cast lets that null through
        // to mainUnit.
        mainUnit = (QRUnit) getIntent().getSerializableExtra(EXTRA_MAIN_UNIT);

        findViewById(R.id.btnBack).setOnClickListener(v -> finish());

        recyclerViewSubQR = findViewById(R.id.recyclerViewSubQR);
        emptyStateLayout = findViewById(R.id.emptyStateLayout);
        fabAddSubQR = findViewById(R.id.fabAddSubQR);

        adapter = new SubQRAdapter(this);
        recyclerViewSubQR.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewSubQR.setAdapter(adapter);

        fabAddSubQR.setOnClickListener(v -> showAddDialog());

        findViewById(R.id.btnRefresh).setOnClickListener(v -> {
            // The download is keyed by creator and purpose, so without a purpose there is nothing
            // to request.
            if (mainUnit == null || TextUtils.isEmpty(mainUnit.getPurpose())) {
                return;
            }

            new QRWebAPIs(this, null)
                    .downloadSubQrUnitDetails(
                            createdBy,
                            mainUnit.getPurpose(),
                            (success) -> runOnUiThread(() -> {
                                // Reloads on failure too, so the list always matches whatever the
                                // database now holds.
                                loadExistingSubUnits();
                                Toast.makeText(
                                        this,
                                        success ? "Refreshed" : "Refresh failed",
                                        Toast.LENGTH_SHORT
                                ).show();
                            })
                    );
        });


        // The first display reads only the local database; the network is used only when refresh
        // is tapped.
        loadExistingSubUnits();
    }

    private void loadExistingSubUnits() {
        // Sub rows are linked by the main unit's server id; without one, the adapter and the
        // empty-state views are left as they are.
        if (mainUnit == null || TextUtils.isEmpty(mainUnit.getServerId())) return;
        List<QRUnit> subUnits = db.getSubQRUnitsByMainUnitId(mainUnit.getServerId());
        adapter.setData(subUnits);
        refreshEmptyState(subUnits.isEmpty());
    }

    // ---------- Add dialog ----------

    private void showAddDialog() {
        // A new sub row must reference the main unit's server id, so adding is blocked until the
        // main unit has been synced.
        if (mainUnit == null || TextUtils.isEmpty(mainUnit.getServerId())) {
            Toast.makeText(this, "Main QR is not synced yet. Please refresh/sync first.", Toast.LENGTH_LONG).show();
            return;
        }

        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_add_sub_qr, null);

        EditText etMobile = dialogView.findViewById(R.id.etSubQrMobile);
        EditText etName = dialogView.findViewById(R.id.etSubQrName);
        CheckBox cbShowQrLink = dialogView.findViewById(R.id.cbShowQrLink);
        ImageView imgvPickContact = dialogView.findViewById(R.id.imgv_pick_contact);

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .create();

        // The mobile field is stored before the picker starts because the result arrives later in
        // onActivityResult, which has no other link to this dialog.
        imgvPickContact.setOnClickListener(v -> {
            activeMobileField = etMobile;
            requestContactPick(etName);
        });

        dialogView.findViewById(R.id.btnCancelSubQr).setOnClickListener(v -> dialog.dismiss());

        dialogView.findViewById(R.id.btnSaveSubQr).setOnClickListener(v -> {
            String mobile = etMobile.getText().toString().trim();
            String name = etName.getText().toString().trim();

            // Only the trimmed length is checked: "987654321" (9 characters) is rejected, while
            // any text of 10 or more characters passes.
            if (TextUtils.isEmpty(mobile) || mobile.length() < 10) {
                etMobile.setError("Enter valid mobile number");
                return;
            }
            if (TextUtils.isEmpty(name)) {
                etName.setError("Enter name");
                return;
            }

            boolean showQrLink = cbShowQrLink.isChecked();

            // The row is saved locally first; the returned local id is what the upload uses to
            // find it.
            long localId = db.insertSubQRUnit(
                    mainUnit.getServerId(),
                    mainUnit.getPurpose(),
                    mainUnit.getHousePlaceName(),
                    mainUnit.getAddressOtherDetails(),
                    name,
                    mobile,
                    showQrLink,
                    createdBy
            );

            // The dialog closes before the upload, so a failed upload leaves the local row in
            // place and the reload still shows it.
            dialog.dismiss();

            new QRWebAPIs(this, null).uploadSubQrDetails(localId, mainUnit.getServerId(),
                    (success, serverId) -> runOnUiThread(() -> {
                        loadExistingSubUnits();
                        // The display screen is opened only when the server returns a non-empty
                        // id; that id, not the local id, is passed as extra_unit_id.
                        if (success && serverId != null && !serverId.isEmpty()) {
                            Intent intent = new Intent(this, QRDisplayActivity.class);
                            intent.putExtra("extra_unit_id", serverId);
                            startActivity(intent);
                        } else {
                            Toast.makeText(this, "Failed to create sub QR", Toast.LENGTH_SHORT).show();
                        }
                    }));
        });

        dialog.show();
    }

    //For PhoneBook Selection
    private static final int RC_PICK_CONTACT = 1547;

    /**
     * Remembers the name field, then either asks for READ_CONTACTS under request code 12584 or
     * opens the picker at once if the permission is already granted.
     */
    private void requestContactPick(EditText nameFieldToFill) {
        activeNameFieldForContact = null;
        pendingNameField = nameFieldToFill;

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_CONTACTS},
                    12584);
        } else {
            openContactPicker();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 12584) {
            // An empty grantResults array is treated as a denial, the case Android reports when
            // the request is interrupted.
            if (grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                openContactPicker();
            } else {
                Toast.makeText(this, "Permission denied to access contacts", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void openContactPicker() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK);
        // The Phone content type makes the picker return a phone-number data row rather than a
        // whole contact.
        pickIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        try {
            startActivityForResult(Intent.createChooser(pickIntent, "Select Contact"), RC_PICK_CONTACT);
        } catch (android.content.ActivityNotFoundException ex) {
            // Thrown by startActivityForResult when no installed app can handle the pick intent.
            Toast.makeText(this, "No app available to pick contacts", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and a null data intent are ignored, so the fields
        // keep what the user typed.
        if (requestCode == RC_PICK_CONTACT && resultCode == RESULT_OK && data != null) {
            Uri contactUri = data.getData();
            String number = Utilities.getSelectedContact(contactUri, this);
            String name = Utilities.getSelectedContactName(contactUri, this);

            if (activeMobileField != null) {
                // The number is passed through Utilities.removeCharInMobile before it is shown.
                String cleanNumber = Utilities.removeCharInMobile(number, this);
                activeMobileField.setText(cleanNumber);
            }

            // An empty contact name does not overwrite a name the user has already typed.
            if (pendingNameField != null && !TextUtils.isEmpty(name)) {
                pendingNameField.setText(name);
            }
        }
    }

    // ---------- Edit / Delete ----------

    @Override
    public void onEditClick(QRUnit unit) {
        // Reuses the add-dialog layout, so the view ids match those in showAddDialog.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_add_sub_qr, null);
        EditText etMobile = dialogView.findViewById(R.id.etSubQrMobile);
        EditText etName = dialogView.findViewById(R.id.etSubQrName);
        CheckBox cbShowQrLink = dialogView.findViewById(R.id.cbShowQrLink);
        ImageView imgvPickContact = dialogView.findViewById(R.id.imgv_pick_contact);

        // Pre-fill existing values
        etMobile.setText(unit.getMember_no());
        etName.setText(unit.getSubQrName());
        cbShowQrLink.setChecked(unit.isSubLink());

        // Mobile number cannot be changed when editing
        etMobile.setEnabled(false);
        imgvPickContact.setVisibility(View.GONE);

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .create();

        dialogView.findViewById(R.id.btnCancelSubQr).setOnClickListener(v -> dialog.dismiss());

        dialogView.findViewById(R.id.btnSaveSubQr).setOnClickListener(v -> {
            String name = etName.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                etName.setError("Enter name");
                return;
            }
            boolean showQrLink = cbShowQrLink.isChecked();

            // The local row is updated first, and its entry id is then passed to the upload as the
            // local id.
            db.updateSubQRUnitNameAndFlag(unit.getEntryId(), name, showQrLink);
            dialog.dismiss();

            new QRWebAPIs(this, null).uploadSubQrDetails(unit.getEntryId(), mainUnit.getServerId(),
                    (success, serverId) -> runOnUiThread(() -> {
                        loadExistingSubUnits();
                        Toast.makeText(this, success ? "Sub QR updated" : "Update failed, will retry on next sync", Toast.LENGTH_SHORT).show();
                    }));
        });

        dialog.show();
    }

    @Override
    public void onDeleteClick(QRUnit unit) {
        new AlertDialog.Builder(this)
                .setTitle("Delete Sub QR")
                .setMessage("Remove " + unit.getSubQrName() + "?")
                .setPositiveButton("Delete", (d, w) -> {
                    // A server id that is present and not "0" marks a synced row: the server is
                    // asked to deactivate it, and the local row is removed only after that
                    // succeeds. Unsynced rows are deleted locally by entry id with no network
                    // call.
                    if (!TextUtils.isEmpty(unit.getServerId()) && !"0".equals(unit.getServerId())) {
                        new QRWebAPIs(this, null).deactivateQrDetails(unit.getServerId(), success ->
                                runOnUiThread(() -> {
                                    if (success) {
                                        db.deleteSubQRUnitByServerId(unit.getServerId());
                                        loadExistingSubUnits();
                                        Toast.makeText(this, "Deleted", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(this, "Delete failed", Toast.LENGTH_SHORT).show();
                                    }
                                }));
                    } else {
                        db.deleteQRUnit(unit.getEntryId());
                        loadExistingSubUnits();
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * Shows either the empty-state layout or the list, never both.
     */
    private void refreshEmptyState(boolean empty) {
        emptyStateLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerViewSubQR.setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
