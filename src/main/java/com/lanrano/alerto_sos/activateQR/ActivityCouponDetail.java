/*
 * Shows the details of one coupon passed in through the launching intent and lets the user set the
 * coupon's purpose name and description, then posts them to a web service. onCreate wires the
 * views, fills five in-memory lists of PlacesBean choices (places from the QR database, members of
 * the user's circle from the community database, and fixed vehicle, item and pet entries), binds
 * the coupon and installs the submit handler. bindData picks the form layout through
 * setFieldLabels, which makes field one either a free-text box or a read-only box that opens a
 * SearchableSpinner over one list. Submitting validates both fields, disables the button and runs
 * the network call on a background thread that reports back on the UI thread.
 */
package com.lanrano.alerto_sos.activateQR;

import android.app.AlertDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.Utility.SearchableSpinner;
import com.lanrano.alerto_sos.bean.PlacesBean;
import com.lanrano.alerto_sos.circle.geofence.GeoFenceBean;
import com.lanrano.alerto_sos.community.database.DatabaseHelper;
import com.lanrano.alerto_sos.community.module.Community;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.qrcodegeneration.database.QRDb;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityCouponDetail extends BaseActivity {

    /**
     * Intent extra key under which the caller must put a parcelable CouponBean; if it is missing,
     * nothing is bound and Submit does nothing.
     */
    public static final String EXTRA_COUPON = "extra_coupon_json";
    /**
     * Endpoint that updateScratchcodePurpose POSTs the purpose payload to.
     */
    private static final String UPDATE_URL = "https://api.service.example/web_Services/NeedlyService.svc/UpdateScratchcodePurpose";

    private TextView tvCode, tvCodeInfo, tvUniqueNumber, tvScratchCode, tvCouponPlan,
            tvPayableAmount, tvRefMobile, tvMktPerson, tvOriginalAmount,
            tvDiscount, tvValidity, tvCreateDate, tvPlan, tvQrCodeFor;

    private EditText etField1, etField2;
    private AutoCompleteTextView autoCompleteField1;
    private LinearLayout layoutField1Edit, layoutField1Spinner;
    private SwitchCompat switchEmergency;
    private Button btnSubmit;

    // Dropdown data sources
    private ArrayList<PlacesBean> al_place = new ArrayList<>();
    /**
     * The four lists below back the vehicle, item, pet and senior pickers; each is cleared and
     * refilled once from onCreate and read later by the matching setupSpinnerFor method.
     */
    private ArrayList<PlacesBean> al_vehicles = new ArrayList<>();
    private ArrayList<PlacesBean> al_items = new ArrayList<>();
    private ArrayList<PlacesBean> al_pets = new ArrayList<>();
    private ArrayList<PlacesBean> al_seniors = new ArrayList<>();

    private QRDb db;
    private DatabaseHelper dbHelper;
    /**
     * Form type code from "1" to "5" that drives both setFieldLabels and getField1Error; null
     * means a plain text form with the generic error message.
     */
    private String currentSafetyQRFor;
    /**
     * Filled from the chosen place in the house/place picker, together with longitute, and left at
     * 0.0 for every other picker.
     */
    private double latitute = 0.0;
    private double longitute = 0.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_coupon_detail);

        db = new QRDb(this);
        dbHelper = new DatabaseHelper(this);

        // EdgeToEdge lets content draw under the status and navigation bars, so the root view is
        // padded by their insets to keep the toolbar and buttons clear of them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // Refresh button
        findViewById(R.id.ivRefresh).setOnClickListener(v -> {
            // The refresh icon shows a toast and reloads nothing.
            Toast.makeText(this, "Refreshing...", Toast.LENGTH_SHORT).show();
        });

        // Initialize views
        tvCode = findViewById(R.id.tvCode);
        tvCodeInfo = findViewById(R.id.tvCodeInfo);
        tvUniqueNumber = findViewById(R.id.tvUniqueNumber);
        tvScratchCode = findViewById(R.id.tvScratchCode);
        tvCouponPlan = findViewById(R.id.tvCouponPlan);
        tvPayableAmount = findViewById(R.id.tvPayableAmount);
        tvRefMobile = findViewById(R.id.tvRefMobile);
        tvMktPerson = findViewById(R.id.tvMktPerson);
        tvOriginalAmount = findViewById(R.id.tvOriginalAmount);
        tvDiscount = findViewById(R.id.tvDiscount);
        tvValidity = findViewById(R.id.tvValidity);
        tvCreateDate = findViewById(R.id.tvCreateDate);
        tvPlan = findViewById(R.id.tvPlan);
        tvQrCodeFor = findViewById(R.id.tvQrCodeFor);

        etField1 = findViewById(R.id.etField1);
        etField2 = findViewById(R.id.etField2);
        autoCompleteField1 = findViewById(R.id.autoCompleteField1);
        layoutField1Edit = findViewById(R.id.layoutField1Edit);
        layoutField1Spinner = findViewById(R.id.layoutField1Spinner);

        switchEmergency = findViewById(R.id.switchEmergency);
        btnSubmit = findViewById(R.id.btnSubmit);

        // Read more toggle
        TextView tvReadMore = findViewById(R.id.tvReadMore);
        LinearLayout layoutMore = findViewById(R.id.layoutMore);
        // Toggles the extra-details section; the link text flips between the two labels so it
        // matches the current visibility.
        tvReadMore.setOnClickListener(v -> {
            if (layoutMore.getVisibility() == View.GONE) {
                layoutMore.setVisibility(View.VISIBLE);
                tvReadMore.setText("Read Less ▲");
            } else {
                layoutMore.setVisibility(View.GONE);
                tvReadMore.setText("Read More ▼");
            }
        });

        // Setup dropdowns
        setupPlacesDropdown();
        // All lists are filled before bindData runs, so any picker opened after binding already
        // has its data.
        loadVehicles();
        loadItems();
        loadPets();
        loadSeniorCitizens();

        // Bind data
        CouponBean item = getIntent().getParcelableExtra(EXTRA_COUPON);

        // With no coupon the screen keeps its layout defaults and the fields stay in whatever mode
        // the layout XML sets.
        if (item != null) {
            bindData(item);
        }

        // The lambda captures item, so the same coupon instance from onCreate is used for every
        // submit.
        btnSubmit.setOnClickListener(v -> {
            String purposeName = getField1Value();
            String purposeDesc = etField2.getText().toString().trim();
            switchEmergency.isChecked();

            // The fields are read before this check, but without a coupon there is no scratch code
            // to send, so the click is silently ignored.
            if (item == null) return;

            // The error goes on whichever field one widget is visible; the picker box is not
            // focusable, so a toast is shown as well because its inline error might not be
            // noticed.
            if (TextUtils.isEmpty(purposeName)) {
                if (layoutField1Spinner.getVisibility() == View.VISIBLE) {
                    autoCompleteField1.setError(getField1Error(currentSafetyQRFor));
                    Toast.makeText(this, getField1Error(currentSafetyQRFor), Toast.LENGTH_SHORT).show();
                } else {
                    etField1.setError(getField1Error(currentSafetyQRFor));
                }
                return;
            }

            // Description is checked only after the name passes, so at most one field shows an
            // error per tap.
            if (TextUtils.isEmpty(purposeDesc)) {
                etField2.setError("This field is required");
                etField2.requestFocus();
                return;
            }

            // The button stays disabled until the background call reports back on either path,
            // which blocks double submissions while the request is in flight.
            btnSubmit.setEnabled(false);
            btnSubmit.setText("Submitting...");
            updateScratchcodePurpose(item.scratchCode, purposeName, purposeDesc);
        });
    }

    // ── PLACES DROPDOWN ──
    private void setupPlacesDropdown() {
        // Turns each stored geofence spot into a PlacesBean, keeping its server id, name, address
        // and coordinates so the place picker can fill both fields and the location.
        ArrayList<GeoFenceBean> geoFenceBeans = db.getSpotesByCircleId();
        al_place.clear();

        // A null result leaves al_place empty, and setupSpinnerForHousePlaces then shows a "No
        // places available" toast instead of a picker.
        if (geoFenceBeans != null) {
            for (int i = 0; i < geoFenceBeans.size(); i++) {
                GeoFenceBean bean = geoFenceBeans.get(i);
                al_place.add(new PlacesBean(
                        bean.getServerId().toString(),
                        bean.getName(),
                        bean.getAddress(),
                        bean.getLatitude(),
                        bean.getLongitude()
                ));
            }
        }
    }

    // ── VEHICLES DROPDOWN ──
    private void loadVehicles() {
        // Clearing first keeps repeated calls from stacking duplicate entries; the loaders for
        // items and pets below do the same.
        al_vehicles.clear();
        // Sample data
        al_vehicles.add(new PlacesBean("1", "MH12AB1234", "White Sedan - Toyota Camry", 0.0, 0.0));
        al_vehicles.add(new PlacesBean("2", "MH12CD5678", "Black SUV - Hyundai Creta", 0.0, 0.0));
        al_vehicles.add(new PlacesBean("3", "MH12EF9012", "Red Hatchback - Maruti Swift", 0.0, 0.0));
        al_vehicles.add(new PlacesBean("4", "MH12GH3456", "Blue Bike - Honda CB350", 0.0, 0.0));
    }

    // ── ITEMS DROPDOWN ──
    private void loadItems() {
        al_items.clear();
        // Sample data
        al_items.add(new PlacesBean("1", "Wallet", "Black leather wallet with ID card", 0.0, 0.0));
        al_items.add(new PlacesBean("2", "Mobile Phone", "iPhone 13 - Blue color", 0.0, 0.0));
        al_items.add(new PlacesBean("3", "Keys", "Car keys with blue keychain", 0.0, 0.0));
        al_items.add(new PlacesBean("4", "Bag", "Brown laptop bag - Dell brand", 0.0, 0.0));
        al_items.add(new PlacesBean("5", "Watch", "Silver analog watch - Titan", 0.0, 0.0));
    }

    // ── PETS DROPDOWN ──
    private void loadPets() {
        al_pets.clear();
        // Sample data
        al_pets.add(new PlacesBean("1", "Max", "Golden Retriever - 3 years old", 0.0, 0.0));
        al_pets.add(new PlacesBean("2", "Bella", "Labrador - 2 years old", 0.0, 0.0));
        al_pets.add(new PlacesBean("3", "Charlie", "Beagle - 1 year old", 0.0, 0.0));
        al_pets.add(new PlacesBean("4", "Lucy", "Persian Cat - White color", 0.0, 0.0));
        al_pets.add(new PlacesBean("5", "Rocky", "German Shepherd - 4 years old", 0.0, 0.0));
    }

    // ── SENIOR CITIZENS DROPDOWN ──
    private void loadSeniorCitizens() {
        al_seniors.clear();
        // Load from circle members
        try {
            // The logged-in user's phone number is the key for finding their own circle in the
            // local community database.
            String APP_REG_NO = new SharedPrefManager(ActivityCouponDetail.this).getUserLogin().getPhoneNumber();
            Community circle = dbHelper.getMyCircle(APP_REG_NO);

            // With no circle the list stays empty and the senior picker reports that none are
            // available.
            if (circle != null) {
                String SELECTED_COMMUNITY_FILTER = "community_id = ?";
                String[] SELECTED_COMMUNITY_ARGS = {String.valueOf(circle.getServerId())};

                Cursor cursor = dbHelper.getMember(SELECTED_COMMUNITY_FILTER, SELECTED_COMMUNITY_ARGS);
                // The inner finally closes the cursor even when a column lookup throws, before the
                // outer catch runs.
                try {
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        String member_nm = cursor.getString(cursor.getColumnIndexOrThrow("member_name"));
                        String child_nm = "";
                        // child_name is optional: getColumnIndex returns -1 when the column is
                        // absent, so the name falls back to member_name instead of throwing.
                        int childNameIndex = cursor.getColumnIndex("child_name");
                        if (childNameIndex >= 0) {
                            child_nm = cursor.getString(childNameIndex);
                        }
                        // Example: a row with child_name "Asha" shows "Asha"; a row with null or
                        // empty child_name shows member_name.
                        String display_name = (child_nm != null && !child_nm.isEmpty()) ? child_nm : member_nm;
                        String member_no = cursor.getString(cursor.getColumnIndexOrThrow("member_phone"));
                        String address = cursor.getString(cursor.getColumnIndexOrThrow("member_address"));

                        // The description packs phone and address into two lines that the picker
                        // later copies into field two; a null address becomes an empty string
                        // rather than the text "null".
                        al_seniors.add(new PlacesBean(
                                cursor.getString(cursor.getColumnIndexOrThrow("id")),
                                display_name,
                                "Phone: " + member_no + "\nAddress: " + (address != null ? address : ""),
                                0.0, 0.0
                        ));
                    } while (cursor.moveToNext());
                }
                } finally {
                    if (cursor != null) cursor.close();
                }
            }
        } catch (Exception e) {
            // Any failure here (no login, a missing required column) adds two fixed entries; rows
            // added before the failure stay in the list, so it can hold real and fixed entries
            // together.
            e.printStackTrace();
            // Add sample data if error
            al_seniors.add(new PlacesBean("1", "John Doe", "Phone: 9876543210", 0.0, 0.0));
            al_seniors.add(new PlacesBean("2", "Jane Smith", "Phone: 9876543211", 0.0, 0.0));
        }
    }

    // ── SETUP SPINNER FOR HOUSE/PLACES ──
    private void setupSpinnerForHousePlaces() {
        // An empty list shows a toast and no dialog; the four other picker methods follow the same
        // pattern with their own list and message.
        if (al_place.isEmpty()) {
            Toast.makeText(this, "No places available", Toast.LENGTH_SHORT).show();
            return;
        }

        // SearchableSpinner is built fresh on every tap, so it always shows the current contents
        // of al_place.
        SearchableSpinner searchableSpinner = new SearchableSpinner(ActivityCouponDetail.this, al_place, "Select Place");
        searchableSpinner.setOnItemSelectedListener((selectedItem, pos) -> {
            // An entry whose id is "0" is treated as a non-selection and changes nothing.
            if (selectedItem != null && !selectedItem.getPlace_id().equals("0")) {
                // Only the place picker records coordinates; the other pickers leave latitute and
                // longitute as they were.
                latitute = selectedItem.getLatitute();
                longitute = selectedItem.getLongitute();
                autoCompleteField1.setText(selectedItem.getPlace_name());
                // Field two is filled from the chosen entry only when empty, so text the user
                // typed or that came from the coupon is never overwritten.
                if (TextUtils.isEmpty(etField2.getText().toString())) {
                    etField2.setText(selectedItem.getAddress());
                }
            }
        });
        searchableSpinner.show();
    }

    // ── SETUP SPINNER FOR VEHICLES ──
    private void setupSpinnerForVehicles() {
        if (al_vehicles.isEmpty()) {
            Toast.makeText(this, "No vehicles available", Toast.LENGTH_SHORT).show();
            return;
        }

        SearchableSpinner searchableSpinner = new SearchableSpinner(ActivityCouponDetail.this, al_vehicles, "Select Vehicle");
        searchableSpinner.setOnItemSelectedListener((selectedItem, pos) -> {
            // Same rule as the place picker: id "0" is ignored, the name goes into field one and
            // the description fills field two only if it is still empty.
            if (selectedItem != null && !selectedItem.getPlace_id().equals("0")) {
                autoCompleteField1.setText(selectedItem.getPlace_name()); // Vehicle number
                if (TextUtils.isEmpty(etField2.getText().toString())) {
                    etField2.setText(selectedItem.getAddress()); // Vehicle details
                }
            }
        });
        searchableSpinner.show();
    }

    // ── SETUP SPINNER FOR ITEMS ──
    private void setupSpinnerForItems() {
        if (al_items.isEmpty()) {
            Toast.makeText(this, "No items available", Toast.LENGTH_SHORT).show();
            return;
        }

        SearchableSpinner searchableSpinner = new SearchableSpinner(ActivityCouponDetail.this, al_items, "Select Item");
        searchableSpinner.setOnItemSelectedListener((selectedItem, pos) -> {
            // Item picker: name into field one, description into field two only when field two is
            // blank.
            if (selectedItem != null && !selectedItem.getPlace_id().equals("0")) {
                autoCompleteField1.setText(selectedItem.getPlace_name()); // Item name
                if (TextUtils.isEmpty(etField2.getText().toString())) {
                    etField2.setText(selectedItem.getAddress()); // Item description
                }
            }
        });
        searchableSpinner.show();
    }

    // ── SETUP SPINNER FOR PETS ──
    private void setupSpinnerForPets() {
        if (al_pets.isEmpty()) {
            Toast.makeText(this, "No pets available", Toast.LENGTH_SHORT).show();
            return;
        }

        SearchableSpinner searchableSpinner = new SearchableSpinner(ActivityCouponDetail.this, al_pets, "Select Pet");
        searchableSpinner.setOnItemSelectedListener((selectedItem, pos) -> {
            // Pet picker: same fill rules as the other pickers, reading from al_pets.
            if (selectedItem != null && !selectedItem.getPlace_id().equals("0")) {
                autoCompleteField1.setText(selectedItem.getPlace_name()); // Pet name
                if (TextUtils.isEmpty(etField2.getText().toString())) {
                    etField2.setText(selectedItem.getAddress()); // Pet details
                }
            }
        });
        searchableSpinner.show();
    }

    // ── SETUP SPINNER FOR SENIOR CITIZENS ──
    private void setupSpinnerForSeniorCitizens() {
        if (al_seniors.isEmpty()) {
            Toast.makeText(this, "No senior citizens available", Toast.LENGTH_SHORT).show();
            return;
        }

        SearchableSpinner searchableSpinner = new SearchableSpinner(ActivityCouponDetail.this, al_seniors, "Select Senior Citizen");
        searchableSpinner.setOnItemSelectedListener((selectedItem, pos) -> {
            // Senior picker: fills field two with the "Phone: ... Address: ..." text built in
            // loadSeniorCitizens when field two is blank.
            if (selectedItem != null && !selectedItem.getPlace_id().equals("0")) {
                autoCompleteField1.setText(selectedItem.getPlace_name()); // Senior name
                if (TextUtils.isEmpty(etField2.getText().toString())) {
                    etField2.setText(selectedItem.getAddress()); // Personal details
                }
            }
        });
        searchableSpinner.show();
    }

    // ── GET FIELD 1 VALUE (from either EditText or AutoCompleteTextView) ──
    private String getField1Value() {
        // Field one is whichever widget setFieldLabels left visible: the picker box when the
        // spinner layout shows, otherwise the plain EditText; the result is trimmed, so spaces
        // alone count as empty.
        if (layoutField1Spinner.getVisibility() == View.VISIBLE) {
            return autoCompleteField1.getText() != null ?
                    autoCompleteField1.getText().toString().trim() : "";
        } else {
            return etField1.getText() != null ?
                    etField1.getText().toString().trim() : "";
        }
    }

    // ── DATA BINDING ──
    private void bindData(CouponBean c) {
        // Every label is built by string concatenation, so a null field on the coupon shows as the
        // text "null".
        tvCode.setText("Code : " + c.scratchCode);

        // The active line is shown only when isCurrent equals "True" ignoring case; any other
        // value, including null, shows the raw status.
        String codeInfo = "True".equalsIgnoreCase(c.isCurrent)
                ? "Active (Activated: " + c.activationDate + ")"
                : "Status: " + c.status;
        tvCodeInfo.setText("Code Info : " + codeInfo);

        tvUniqueNumber.setText("Unique Number : " + c.id);
        tvScratchCode.setText("Scratch Code : " + c.scratchCode);
        tvCouponPlan.setText("Coupon/Recharge Plan  : " + c.rechargeAmount);

        String payable;
        // Payable is the recharge amount minus a fixed 1, matching the "Discount Given : 1" line
        // below.
        try {
            // Example: rechargeAmount "500" parses to 500.0 and shows "499.0"; a non-numeric or
            // null amount throws, and the catch shows the raw value instead.
            payable = String.valueOf(Double.parseDouble(c.rechargeAmount) - 1);
        } catch (Exception e) {
            payable = c.rechargeAmount;
        }
        tvPayableAmount.setText("Payable/Recharge Amount : " + payable);

        tvRefMobile.setText("Marketing/Sales Person Mob.no :" + c.retailerNumber);
        tvMktPerson.setText("Marketing/Sales Person Name : " + c.dealerName);
        tvOriginalAmount.setText("Original Amount : " + c.rechargeAmount);
        tvDiscount.setText("Discount Given : 1");
        tvValidity.setText("Recharge Validity Period : " + c.rechargeType);
        tvCreateDate.setText("Record Creation Date :  " + c.createdDate);
        tvPlan.setText("Plan : " + c.rechargeType);

        // A null or empty end-user name shows "Not Assigned".
        String qrFor = (c.endUserName != null && !c.endUserName.isEmpty())
                ? c.endUserName
                : "Not Assigned";
        tvQrCodeFor.setText("QR CODE For : " + qrFor);

        // The form type is set to "2" here, so setFieldLabels shows the vehicle layout with
        // free-text field one.
        currentSafetyQRFor = "2";
        setFieldLabels(currentSafetyQRFor);

        // Pre-fill existing data
        if (c.purposeName != null && !c.purposeName.isEmpty()) {
            // setFieldLabels ran just above, so this visibility check sends the saved purpose name
            // to the widget that is actually shown.
            if (layoutField1Spinner.getVisibility() == View.VISIBLE) {
                autoCompleteField1.setText(c.purposeName);
            } else {
                etField1.setText(c.purposeName);
            }
        }
        if (c.purposeDesc != null && !c.purposeDesc.isEmpty()) {
            etField2.setText(c.purposeDesc);
        }
    }

    // ── DYNAMIC FIELD LABELS & BEHAVIOR ──
    private void setFieldLabels(String safetyQRFor) {
        // Label views are looked up on each call because they are not kept as fields.
        TextView tvField1Label = findViewById(R.id.tvFieldName1Label);
        TextView tvField2Label = findViewById(R.id.tvFieldName2Label);

        // Hide all input layouts first
        layoutField1Edit.setVisibility(View.GONE);
        // Both field-one layouts are hidden first, so after each branch exactly one of them is
        // visible.
        layoutField1Spinner.setVisibility(View.GONE);

        // No type: plain text input only
        if (safetyQRFor == null) {
            // With no type the labels and hints keep their previous values and only the text box
            // is shown.
            layoutField1Edit.setVisibility(View.VISIBLE);
            return;
        }

        // Each case sets labels, the field-one widget, and field two's hint and input type; the
        // picker cases also attach the matching picker method to taps on field one.
        switch (safetyQRFor) {
            case "1": // House/Places
                tvField1Label.setText("House / Place Name");
                tvField2Label.setText("Full Address");

                // Show spinner for field 1
                layoutField1Spinner.setVisibility(View.VISIBLE);
                autoCompleteField1.setHint("Select house or place name");
                autoCompleteField1.setOnClickListener(v -> setupSpinnerForHousePlaces());
                // Turning off focus stops the keyboard from opening, so a tap goes to the click
                // listener and the picker, and field one can be filled only by choosing an entry.
                autoCompleteField1.setFocusable(false);
                autoCompleteField1.setFocusableInTouchMode(false);

                // Show text input for address
                etField2.setHint("Enter full address");
                etField2.setInputType(android.text.InputType.TYPE_CLASS_TEXT |
                        android.text.InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                break;

            case "2": // Vehicles
                tvField1Label.setText("Vehicle Number");
                tvField2Label.setText("Vehicle Details");

                // Show text input for vehicle number
                layoutField1Edit.setVisibility(View.VISIBLE);
                // Vehicle numbers are typed, not picked; CAP_CHARACTERS asks the keyboard for
                // upper case but does not convert typed lower case.
                etField1.setHint("Enter vehicle number (e.g., MH12AB1234)");
                etField1.setInputType(android.text.InputType.TYPE_CLASS_TEXT |
                        android.text.InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);

                // Show text input for vehicle details
                etField2.setHint("Enter vehicle make, model, color etc.");
                etField2.setInputType(android.text.InputType.TYPE_CLASS_TEXT |
                        android.text.InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                break;

            case "3": // Items
                tvField1Label.setText("Item Name");
                tvField2Label.setText("Item Description");

                // Show spinner for item name
                layoutField1Spinner.setVisibility(View.VISIBLE);
                autoCompleteField1.setHint("Select item name");
                autoCompleteField1.setOnClickListener(v -> setupSpinnerForItems());
                autoCompleteField1.setFocusable(false);
                autoCompleteField1.setFocusableInTouchMode(false);

                // Show text input for description
                etField2.setHint("Enter item description, serial number etc.");
                etField2.setInputType(android.text.InputType.TYPE_CLASS_TEXT |
                        android.text.InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                break;

            case "4": // Pets
                tvField1Label.setText("Pet Name");
                tvField2Label.setText("Pet Details");

                // Show spinner for pet name
                layoutField1Spinner.setVisibility(View.VISIBLE);
                autoCompleteField1.setHint("Select pet name");
                autoCompleteField1.setOnClickListener(v -> setupSpinnerForPets());
                autoCompleteField1.setFocusable(false);
                autoCompleteField1.setFocusableInTouchMode(false);

                // Show text input for pet details
                etField2.setHint("Enter breed, color, owner contact etc.");
                etField2.setInputType(android.text.InputType.TYPE_CLASS_TEXT |
                        android.text.InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                break;

            case "5": // Senior Citizens
                tvField1Label.setText("Senior Citizen Name");
                tvField2Label.setText("Personal Details");

                // Show spinner for senior name
                layoutField1Spinner.setVisibility(View.VISIBLE);
                autoCompleteField1.setHint("Select senior citizen name");
                autoCompleteField1.setOnClickListener(v -> setupSpinnerForSeniorCitizens());
                autoCompleteField1.setFocusable(false);
                autoCompleteField1.setFocusableInTouchMode(false);

                // Show text input for personal details
                etField2.setHint("Enter personal details, medical info etc.");
                etField2.setInputType(android.text.InputType.TYPE_CLASS_TEXT |
                        android.text.InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                break;

            // Any unknown code falls back to generic labels and a text box, and getField1Error
            // gives the generic message for it too.
            default:
                tvField1Label.setText("Field Name 1");
                tvField2Label.setText("Field Name 2");
                layoutField1Edit.setVisibility(View.VISIBLE);
                etField1.setHint("Enter Field 1");
                etField2.setHint("Enter Field 2");
        }
    }

    /**
     * Returns the field-one error for a form type; the codes match the cases in setFieldLabels,
     * and null or unknown codes give the generic text.
     */
    private String getField1Error(String safetyQRFor) {
        if (safetyQRFor == null) return "This field is required";

        switch (safetyQRFor) {
            case "1": return "Please select house / place name";
            case "2": return "Please enter vehicle number";
            case "3": return "Please select item name";
            case "4": return "Please select pet name";
            case "5": return "Please select senior citizen name";
            default: return "This field is required";
        }
    }

    // ── UPDATE API ──
    private void updateScratchcodePurpose(String scratchCode, String purposeName, String purposeDesc) {
        // The request runs on a new thread because Android throws NetworkOnMainThreadException for
        // network I/O on the UI thread; all view changes are posted back with runOnUiThread.
        new Thread(() -> {
            HttpURLConnection conn = null;
            try {
                JSONObject body = new JSONObject();
                body.put("Scratchcode", scratchCode);
                body.put("PurposeName", purposeName);
                body.put("PurposeDesc", purposeDesc);

                // The service receives a JSON array holding one object with the scratch code, name
                // and description, not a bare object.
                JSONArray bodyArray = new JSONArray();
                bodyArray.put(body);
                String bodyStr = bodyArray.toString();
                Log.d("UPDATE_QR", "Payload: " + bodyStr);

                URL url = new URL(UPDATE_URL);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/json");
                // Connect and read each time out after 8000 ms; a timeout throws and lands in the
                // outer catch as a network error.
                conn.setConnectTimeout(8000);
                conn.setReadTimeout(8000);
                conn.setDoOutput(true);

                // try-with-resources closes the request stream after writing, which completes the
                // body before the response code is read.
                try (OutputStream os = conn.getOutputStream()) {
                    os.write(bodyStr.getBytes("UTF-8"));
                }

                int code = conn.getResponseCode();
                // 2xx responses are read from the input stream and others from the error stream,
                // so the server's body is logged in both cases; if there is no error body the
                // stream is null, the reader throws and the outer catch handles it.
                InputStream is = (code >= 200 && code < 300)
                        ? conn.getInputStream() : conn.getErrorStream();

                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = br.readLine()) != null) sb.append(line);
                br.close();

                String responseBody = sb.toString();
                Log.d("UPDATE_QR", "Response " + code + ": " + responseBody);

                // Success means the first array element has Status equal to "Updated" ignoring
                // case; an empty array leaves success false and status empty, so the toast reads
                // "Update failed: ".
                boolean success = false;
                String status = "";
                try {
                    JSONArray resArr = new JSONArray(responseBody);
                    if (resArr.length() > 0) {
                        JSONObject res = resArr.getJSONObject(0);
                        status = res.optString("Status", "");
                        success = "Updated".equalsIgnoreCase(status);
                    }
                } catch (Exception ignored) {
                    // A body that is not a JSON array falls back to the HTTP code: any 2xx counts
                    // as success.
                    success = (code >= 200 && code < 300);
                }

                final boolean finalSuccess = success;
                final String finalStatus = status;

                // The button is re-enabled before the result is shown; on success a non-cancelable
                // dialog appears whose OK button closes the screen.
                runOnUiThread(() -> {
                    btnSubmit.setEnabled(true);
                    btnSubmit.setText("Submit");
                    if (finalSuccess) {
                        new AlertDialog.Builder(this)
                                .setTitle("Success")
                                .setMessage("Purpose updated successfully.")
                                .setPositiveButton("OK", (d, w) -> finish())
                                .setCancelable(false)
                                .show();
                    } else {
                        Toast.makeText(this, "Update failed: " + finalStatus, Toast.LENGTH_LONG).show();
                    }
                });

            } catch (Exception e) {
                // Malformed URLs, I/O errors and timeouts all end here with the exception message
                // in the toast.
                Log.e("UPDATE_QR", "Error: " + e.getMessage());
                runOnUiThread(() -> {
                    btnSubmit.setEnabled(true);
                    btnSubmit.setText("Submit");
                    Toast.makeText(this, "Network error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                });
            } finally {
                // Disconnect runs on every path, including after errors, once the connection was
                // opened.
                if (conn != null) conn.disconnect();
            }
        }).start();
    }
}
