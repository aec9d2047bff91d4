/*
 * A profile screen for first registration of the signed-in phone number and for later edits of
 * that profile. On start it fills the form either from the server (when the stored login is not
 * yet registered) or from the local profile store. It then drives cascading State, District and
 * Taluka pickers from a local place database, keeping only the chosen ids in the fields state,
 * district and taluka. Save checks the form, writes the login to both UserProfileManager and
 * SharedPrefManager, and posts one JSON record with Retrofit. The edit flag picks between the
 * update call, which just closes the screen, and the register call. Registration chains into an
 * FCM token upload, then two access-flag checks, and only then navigates onward.
 */
package com.lanrano.alerto_sos.login.UI;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.Utility.DeviceInfo;
import com.lanrano.alerto_sos.Utility.FirebaseTopicManager;
import com.lanrano.alerto_sos.Utility.SearchableSpinner;
import com.lanrano.alerto_sos.Utility.Utilities;
import com.lanrano.alerto_sos.bean.PlacesBean;
import com.lanrano.alerto_sos.community.database.DBCityAdaptor;
import com.lanrano.alerto_sos.community.database.DatabaseHelper;
import com.lanrano.alerto_sos.community.module.Community;
import com.lanrano.alerto_sos.login.DownloadUserDetailsFromUrl;
import com.lanrano.alerto_sos.login.Model.OTPAPIService;
import com.lanrano.alerto_sos.login.Model.RegistrationDetail;
import com.lanrano.alerto_sos.login.Model.RegistrationResponse;
import com.lanrano.alerto_sos.login.Model.RetrofitClient;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.login.Model.UserLoginBean;
import com.lanrano.alerto_sos.login.UploadFirebaseId;
import com.lanrano.alerto_sos.login.database.UserProfileManager;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.CheckMarketingMemberApi;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.CheckMobileExistsApi;
import com.lanrano.alerto_sos.sos.Interfaces.OnItemClickListener;
import com.lanrano.alerto_sos.sos.activity.ActivitySOSAlert;
import com.lanrano.alerto_sos.sos.models.JoinCommunity;
import com.lanrano.alerto_sos.subscribe.UI.ActivityRechargeNow;
import com.lanrano.alerto_sos.subscribe.UI.MyDialogPopup;
import com.bumptech.glide.Glide;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements two callback interfaces: referral lookups started in validateRefCode answer through
 * the downloadUserDetails methods, and the FCM id upload started in fcmRegistrationNew answers
 * through OnUploadDone, which continues registration in uploadAndNExt.
 */
public class ActivityProfile extends BaseActivity implements DownloadUserDetailsFromUrl.OnDownloadReferal, UploadFirebaseId.OnFcmUpload {

    /**
     * Request code passed to startActivityForResult for the gallery pick; onActivityResult handles
     * only results carrying this code.
     */
    private static final int REQUEST_PICK_PHOTO = 501;
    private EditText firstNameEditText, lastNameEditText, emailIdEditText, addressEditText, edit_refer_mobile;
    private Button saveProfileButton, btn_ref_validate;
    private UserLoginBean userLogin;
    private UserProfileManager userProfileManager;
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Filled by requesLocation from the last known location and sent as strings in uploadData;
     * they stay 0 when location permission is missing or no last location exists, giving "0.0" in
     * the payload.
     */
    private double latitute, longitude;
    private DBCityAdaptor cityadaptor;
    /**
     * Each list starts with a placeholder entry whose id is "0". The dialogs treat a list of size
     * 1 as having no real choices, and selection handlers ignore the "0" entry.
     */
    private ArrayList<PlacesBean> al_states, al_districts, al_taluka;
    private TextInputLayout stateLayout, districtLayout, talukaLayout, drivingLicenceLayout, batchNoLayout, firmNameLayout;
    private AutoCompleteTextView stateAutocomplete, districtAutocomplete, talukaAutocomplete;
    private LinearLayout layout_sdt, layout_billing_extra, layout_vehicle_extra_fields;
    private RadioGroup radioGroup_vehicleFor;
    private RadioButton radio_only_vehicle_safety, radio_auto_rickshaw_bill, radio_taxi_bill;
    private Button btnWhatsappYes, btnWhatsappNo, btnCustomerNameYes, btnCustomerNameNo;
    /**
     * Sent as WhatsappMsg and IsCustomerName; kept as "1" or "0" by the two toggle methods and
     * copied into the login only in edit mode.
     */
    private String whatsappMsgValue = "0";
    private String isCustomerNameValue = "0";
    /**
     * Holds a local file path or an http(s) URL, or "" when there is no photo.
     */
    private String profilePhotoPath = "";
    private EditText pincodeEditText, editDrivingLicence, editBatchNo, editFirmName;
    private ImageView imgProfilePhoto, img_ref_validate;
    private ImageButton btnPickProfilePhoto, btnRefreshAccess;
    /**
     * Referrer value: taken from the intent extra or the saved display code in onCreate, replaced
     * by the looked-up mobile number after a confirmed lookup, or by the server's RefMobileNo
     * after registration; cleared to null on reset.
     */
    private String ref_no;
    private FirebaseAnalytics mFirebaseAnalytics;
    private SharedPrefManager sharedPrefManager;
    /**
     * When the referral field has text, saveProfile refuses to continue until this is true; an
     * empty referral field does not need validation.
     */
    private boolean refvalidated = false;
    /**
     * Both links come from the register response and are written to the login in uploadAndNExt;
     * they stay "" in edit mode, where that path does not run.
     */
    private String shareLink = "";
    private String needlylink = "";
    /**
     * Registration end point read from preferences in onCreate; used as the joincompain value only
     * when no referral number is stored.
     */
    private String Endpoint;
    /**
     * Place ids, not names. null, "" or "0" all mean nothing chosen, which saveProfile rejects in
     * edit mode. Choosing a state clears district and taluka, and choosing a district clears
     * taluka, so a lower level never points into a different parent.
     */
    private String state, district, taluka;
    /**
     * Taken from the "edit" intent extra (false when absent). It shows the extra sections,
     * requires location and pincode, copies the extra fields on save and selects the update call
     * instead of register.
     */
    private boolean edit = false;
    /**
     * Role passed in by the caller; stored as the user role only when registration completes in
     * uploadAndNExt.
     */
    private String Registeres_as;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_PHOTO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                imgProfilePhoto.setImageBitmap(bitmap);
                // The file name is fixed, so every new pick overwrites the previous photo and
                // profilePhotoPath always names the same file.
                File photoFile = new File(getFilesDir(), "profile_photo.jpg");
                try (FileOutputStream fos = new FileOutputStream(photoFile)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fos);
                }
                // The path is only copied into the login by saveProfile in edit mode, and
                // getProfilePhotoBase64ForUpload reads that file when uploading.
                profilePhotoPath = photoFile.getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: views must exist before the dropdowns are built and listeners
        // attached. requesLocation runs before the permission request, so on a first launch
        // without permission it returns early and is called again from onRequestPermissionsResult
        // once access is granted.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        ScrollView scrollView = findViewById(R.id.main);
        // Bottom padding is the larger of the keyboard height and the navigation bar height, so
        // the form is never hidden under either. For example, with a keyboard of 800 px and a
        // navigation bar of 48 px the padding is 800; with no keyboard it drops back to 48.
        ViewCompat.setOnApplyWindowInsetsListener(scrollView, (v, insets) -> {
            int imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
            int navBarHeight = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
            v.setPadding(0, 0, 0, Math.max(imeHeight, navBarHeight));

            // Auto-scroll to focused view when keyboard opens
            if (imeHeight > 0) {
                View focused = getCurrentFocus();
                if (focused != null) {
                    // Posting delays the scroll until after the new padding has been laid out. The
                    // target keeps the focused field 200 px below the top: a field at window y
                    // 1200 with scrollY 300 gives 1300. Math.max stops the value from going
                    // negative near the top of the form.
                    scrollView.post(() -> {
                        int[] location = new int[2];
                        focused.getLocationInWindow(location);
                        int scrollTo = location[1] + scrollView.getScrollY() - 200;
                        scrollView.smoothScrollTo(0, Math.max(0, scrollTo));
                    });
                }
            }

            return insets;
        });

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        userProfileManager = new UserProfileManager(this);
        sharedPrefManager = new SharedPrefManager(this);

        initializeViews();
        setupDropdowns();
        requesLocation();
        checkNextPermission();

        Registeres_as = getIntent().getStringExtra("Registeres_as");
        ref_no = getIntent().getStringExtra("ref_code");
        Endpoint = sharedPrefManager.getRegistrationEndPoint();

        // The intent's referral code wins over the one saved from an earlier lookup. Both are
        // shown as already validated without a new lookup, which also locks the field.
        if (ref_no != null && !ref_no.isEmpty()) {
            edit_refer_mobile.setText(ref_no);
            setReferralValidated(true);
        } else {
            String savedDisplayCode = sharedPrefManager.getRefDisplayCode();
            if (savedDisplayCode != null && !savedDisplayCode.isEmpty()) {
                ref_no = savedDisplayCode;
                edit_refer_mobile.setText(savedDisplayCode);
                setReferralValidated(true);
            }
        }

        // Starts hidden; only a billing radio choice (through the listener) or loadProfileData in
        // edit mode shows it.
        layout_vehicle_extra_fields.setVisibility(View.GONE);

        if (getIntent().hasExtra("edit")) edit = getIntent().getBooleanExtra("edit", false);
        if (edit) {
            layout_sdt.setVisibility(View.VISIBLE);
            layout_billing_extra.setVisibility(View.VISIBLE);
            // The same save button is relabelled; saveProfile and uploadData read edit to choose
            // validation and the server call.
            saveProfileButton.setText(getString(R.string.update));
        } else {
            layout_sdt.setVisibility(View.GONE);
            layout_billing_extra.setVisibility(View.GONE);
        }

        // Not registered means the profile is fetched from the server by phone number; otherwise
        // it is read locally. Both paths finish by calling setupStateDropdown with the loaded
        // state id, so the place names appear only after the data is in.
        if (sharedPrefManager.isRegistered() == false) {
            callRegistrationDetails();
        } else {
            loadProfileData();
        }

        // Listeners are attached after loadProfileData. Its setChecked calls on the radio group
        // therefore do not reach the group listener, which is why loadProfileData sets the
        // extra-fields visibility itself.
        setClickListeners();
        setupRefreshButton();
        setupKeyboardScrolling();
    }

    private void initializeViews() {
        firstNameEditText = findViewById(R.id.first_name_edit_text);
        lastNameEditText = findViewById(R.id.last_name_edit_text);
        emailIdEditText = findViewById(R.id.email_id_edit_text);
        addressEditText = findViewById(R.id.address_edit_text);
        saveProfileButton = findViewById(R.id.save_profile_button);
        btn_ref_validate = findViewById(R.id.btn_ref_validate);
        edit_refer_mobile = findViewById(R.id.edit_refer_mobile);
        img_ref_validate = findViewById(R.id.img_ref_validate);
        stateLayout = findViewById(R.id.state_layout);
        districtLayout = findViewById(R.id.district_layout);
        talukaLayout = findViewById(R.id.taluka_layout);
        stateAutocomplete = findViewById(R.id.state_autocomplete);
        districtAutocomplete = findViewById(R.id.district_autocomplete);
        talukaAutocomplete = findViewById(R.id.taluka_autocomplete);
        layout_sdt = findViewById(R.id.layout_sdt);
        pincodeEditText = findViewById(R.id.pincode_edit_text);
        radioGroup_vehicleFor = findViewById(R.id.radioGroup_vehicleFor);
        radio_only_vehicle_safety = findViewById(R.id.radio_only_vehicle_safety);
        radio_auto_rickshaw_bill = findViewById(R.id.radio_auto_rickshaw_bill);
        radio_taxi_bill = findViewById(R.id.radio_taxi_bill);
        btnWhatsappYes = findViewById(R.id.btn_whatsapp_yes);
        btnWhatsappNo = findViewById(R.id.btn_whatsapp_no);
        btnCustomerNameYes = findViewById(R.id.btn_customer_name_yes);
        btnCustomerNameNo = findViewById(R.id.btn_customer_name_no);
        drivingLicenceLayout = findViewById(R.id.driving_licence_layout);
        batchNoLayout = findViewById(R.id.batch_no_layout);
        firmNameLayout = findViewById(R.id.firm_name_layout);
        editDrivingLicence = findViewById(R.id.edit_driving_licence);
        editBatchNo = findViewById(R.id.edit_batch_no);
        editFirmName = findViewById(R.id.edit_firm_name);
        imgProfilePhoto = findViewById(R.id.img_profile_photo);
        btnPickProfilePhoto = findViewById(R.id.btn_pick_profile_photo);
        layout_billing_extra = findViewById(R.id.layout_billing_extra);
        layout_vehicle_extra_fields = findViewById(R.id.layout_vehicle_extra_fields);
        btnRefreshAccess = findViewById(R.id.btnRefresh);

        cityadaptor = new DBCityAdaptor(this);
        al_states = new ArrayList<>();
        al_districts = new ArrayList<>();
        al_taluka = new ArrayList<>();
    }

    private void setWhatsappToggle(boolean yes) {
        // Keeps exactly one button of the pair selected and tinted; the stored string is "1" for
        // yes and "0" for no.
        whatsappMsgValue = yes ? "1" : "0";
        btnWhatsappYes.setSelected(yes);
        btnWhatsappNo.setSelected(!yes);
        btnWhatsappYes.setBackgroundTintList(ContextCompat.getColorStateList(this, yes ? R.color.purple_light : android.R.color.transparent));
        btnWhatsappNo.setBackgroundTintList(ContextCompat.getColorStateList(this, !yes ? R.color.purple_light : android.R.color.transparent));
    }

    private void setCustomerNameToggle(boolean yes) {
        isCustomerNameValue = yes ? "1" : "0";
        btnCustomerNameYes.setSelected(yes);
        btnCustomerNameNo.setSelected(!yes);
        btnCustomerNameYes.setBackgroundTintList(ContextCompat.getColorStateList(this, yes ? R.color.purple_light : android.R.color.transparent));
        btnCustomerNameNo.setBackgroundTintList(ContextCompat.getColorStateList(this, !yes ? R.color.purple_light : android.R.color.transparent));
    }

    private void setupDropdowns() {
        // At this point state is still null, because onCreate loads data afterwards, so this call
        // only fills al_states with no pre-selection. The three fields are then made non-typing
        // and unfocusable, so a tap opens the searchable dialog instead of a keyboard.
        setupStateDropdown(state);
        stateAutocomplete.setInputType(InputType.TYPE_NULL);
        stateAutocomplete.setFocusable(false);
        stateAutocomplete.setOnClickListener(v -> showStateDialog());

        districtAutocomplete.setInputType(InputType.TYPE_NULL);
        districtAutocomplete.setFocusable(false);
        districtAutocomplete.setOnClickListener(v -> showDistrictDialog());

        talukaAutocomplete.setInputType(InputType.TYPE_NULL);
        talukaAutocomplete.setFocusable(false);
        talukaAutocomplete.setOnClickListener(v -> showTalukaDialog());
    }

    private void setupRefreshButton() {
        btnRefreshAccess.setOnClickListener(v -> {
            // Re-checks both server access flags for the stored phone number and stores the
            // answers; the progress dialog stays up until both checks have reported.
            ProgressDialog pd = new ProgressDialog(this);
            pd.setMessage("Refreshing access...");
            pd.show();
            // Counts down from 2, once per access check. Both checks call onDone on success and on
            // failure, so the dialog is dismissed only after both have answered. The one-element
            // array lets the lambda change the count. The checks answer on network threads, so
            // the count runs on the main thread, which also keeps it from racing.
            final int[] remaining = {2};
            Runnable checkDone = () -> runOnUiThread(() -> {
                remaining[0]--;
                if (remaining[0] == 0) {
                    pd.dismiss();
                    Toast.makeText(this, "Access refreshed", Toast.LENGTH_SHORT).show();
                }
            });
            checkQrPacketAccessAndSave(checkDone);
            checkMarketingMemberAndSave(checkDone);
        });
    }

    private void setClickListeners() {
        saveProfileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveProfile();
            }
        });

        btn_ref_validate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateRefCode();
            }
        });

        // The tick image is optional in this code's checks. When it is present, tapping it clears
        // the confirmed referral so another code can be entered and validated.
        if (img_ref_validate != null) {
            img_ref_validate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetReferralValidation();
                }
            });
        }

        btnWhatsappYes.setOnClickListener(v -> setWhatsappToggle(true));
        btnWhatsappNo.setOnClickListener(v -> setWhatsappToggle(false));
        btnCustomerNameYes.setOnClickListener(v -> setCustomerNameToggle(true));
        btnCustomerNameNo.setOnClickListener(v -> setCustomerNameToggle(false));

        // Only the auto rickshaw and taxi billing choices need driving licence, batch and firm
        // fields; any other choice hides them. saveProfile maps these two radios to "3" and "4".
        radioGroup_vehicleFor.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radio_auto_rickshaw_bill || checkedId == R.id.radio_taxi_bill) {
                layout_vehicle_extra_fields.setVisibility(View.VISIBLE);
            } else {
                layout_vehicle_extra_fields.setVisibility(View.GONE);
            }
        });

        btnPickProfilePhoto.setOnClickListener(v -> {
            // Opens the gallery; the picked image comes back to onActivityResult under
            // REQUEST_PICK_PHOTO.
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, REQUEST_PICK_PHOTO);
        });
    }

    private void checkQrPacketAccessAndSave(Runnable onDone) {
        // Uses the phone number of the login stored in preferences. A result overwrites the stored
        // QR packet flag, while a failure leaves the previous flag unchanged. onDone runs in both
        // cases so the callers' countdowns always reach zero.
        String mobileNo = sharedPrefManager.getUserLogin().getPhoneNumber();
        new CheckMobileExistsApi(this).checkAccess(mobileNo, new CheckMobileExistsApi.OnCheckMobileExistsListener() {
            @Override
            public void onResult(boolean hasAccess) {
                sharedPrefManager.setQrPacketAccess(hasAccess);
                onDone.run();
            }

            @Override
            public void onFailure() {
                onDone.run();
            }
        });
    }

    private void setReferralValidated(boolean validated) {
        // Validated: the validate button is hidden, the accept tick is shown and the field is
        // locked. Not validated reverses all three. The flag alone gates saveProfile.
        refvalidated = validated;
        if (validated) {
            btn_ref_validate.setVisibility(View.GONE);
            if (img_ref_validate != null) {
                img_ref_validate.setVisibility(View.VISIBLE);
                img_ref_validate.setImageResource(R.drawable.accept);
            }
            edit_refer_mobile.setEnabled(false);
        } else {
            btn_ref_validate.setVisibility(View.VISIBLE);
            if (img_ref_validate != null) {
                img_ref_validate.setVisibility(View.GONE);
            }
            edit_refer_mobile.setEnabled(true);
        }
    }

    private void resetReferralValidation() {
        // Clears the referral everywhere it is kept: the UI, ref_no and both stored values.
        // Without this, the saved display code would be refilled and marked validated on the next
        // onCreate.
        setReferralValidated(false);
        edit_refer_mobile.setText("");
        ref_no = null;
        sharedPrefManager.setRefNo("");
        sharedPrefManager.setRefDisplayCode("");
    }

    private void requesLocation() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // Either fine or coarse permission is enough; with neither, the method returns quietly and
        // the coordinates stay at their previous values.
        if (androidx.core.app.ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                androidx.core.app.ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        fusedLocationClient.getLastLocation()
                .addOnSuccessListener(this, location -> {
                    // Reset before the null check, so a missing last location zeroes any
                    // coordinates from an earlier call instead of leaving stale ones.
                    latitute = 0;
                    longitude = 0;
                    if (location != null) {
                        latitute = location.getLatitude();
                        longitude = location.getLongitude();
                        try {
                            // The geocoded address is written only into an empty address field, so
                            // typed or loaded text is never replaced. Geocoding errors are caught
                            // and logged, leaving the field empty.
                            if (addressEditText.getText().toString().trim().isEmpty()) {
                                String address = Utilities.getAddressFromLatLong(this, latitute, longitude);
                                addressEditText.setText(address);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults, int deviceId) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults, deviceId);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2568 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            requesLocation();
        }
    }

    private void checkNextPermission() {
        // Only fine location is requested. The list form means nothing is asked when it is already
        // granted; the answer arrives in onRequestPermissionsResult.
        List<String> permissionsLocationNeeded = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            permissionsLocationNeeded.add(android.Manifest.permission.ACCESS_FINE_LOCATION);
        if (!permissionsLocationNeeded.isEmpty()) {
            androidx.core.app.ActivityCompat.requestPermissions(this, permissionsLocationNeeded.toArray(new String[0]), 2568);
        }
    }

    private void setupStateDropdown(String state) {
        // The cursor is taken while the adaptor is open. Rows become PlacesBean(id, name) after a
        // leading "0" placeholder, and the list is cleared first so repeated calls do not
        // duplicate entries.
        cityadaptor.open();
        Cursor stateCursor = cityadaptor.getState();
        cityadaptor.close();
        al_states.clear();
        al_states.add(new PlacesBean("0", "Select State"));
        if (stateCursor != null && stateCursor.moveToFirst()) {
            do {
                String s_id = stateCursor.getString(stateCursor.getColumnIndexOrThrow("state_id"));
                String s_name = stateCursor.getString(stateCursor.getColumnIndexOrThrow("state_name"));
                al_states.add(new PlacesBean(s_id, s_name));
            } while (stateCursor.moveToNext());
            stateCursor.close();
        }
        // Pre-selection cascades downward: a matching state id shows its name and loads districts
        // using the current district field, which in turn loads talukas using the current taluka
        // field. An id with no match leaves the field text and the lower lists untouched.
        if (state != null) {
            for (PlacesBean states : al_states) {
                if (states.getPlace_id().equals(state)) {
                    stateAutocomplete.setText(states.getPlace_name(), false);
                    setupDistrictDropdown(state, district);
                    break;
                }
            }
        }
    }

    private void setupDistrictDropdown(String stateId, String districtToSetId) {
        cityadaptor.open();
        // stateId must parse as an integer, while getTaluka below takes the district id as a
        // string. Ids from the lists and from the saved profile are passed straight through.
        Cursor distCursor = cityadaptor.getDist(Integer.parseInt(stateId));
        cityadaptor.close();
        al_districts.clear();
        al_districts.add(new PlacesBean("0", "Select District"));
        if (distCursor != null && distCursor.moveToFirst()) {
            do {
                String d_id = distCursor.getString(distCursor.getColumnIndexOrThrow("dist_id"));
                String d_name = distCursor.getString(distCursor.getColumnIndexOrThrow("dist_name"));
                al_districts.add(new PlacesBean(d_id, d_name));
            } while (distCursor.moveToNext());
            distCursor.close();
        }
        // The district picker becomes usable once a state has produced a list. A state with no
        // districts still leaves only the placeholder, which showDistrictDialog rejects.
        districtLayout.setEnabled(true);
        if (districtToSetId != null) {
            for (PlacesBean district : al_districts) {
                if (district.getPlace_id().equals(districtToSetId)) {
                    districtAutocomplete.setText(district.getPlace_name(), false);
                    setupTalukaDropdown(districtToSetId, taluka);
                    break;
                }
            }
        }
    }

    private void setupTalukaDropdown(String districtId, String talukaToSetId) {
        cityadaptor.open();
        Cursor talukaCursor = cityadaptor.getTaluka(districtId);
        cityadaptor.close();
        al_taluka.clear();
        al_taluka.add(new PlacesBean("0", "Select Taluka"));
        if (talukaCursor != null && talukaCursor.moveToFirst()) {
            do {
                String t_id = talukaCursor.getString(talukaCursor.getColumnIndexOrThrow("taluka_id"));
                String t_name = talukaCursor.getString(talukaCursor.getColumnIndexOrThrow("taluka_name"));
                al_taluka.add(new PlacesBean(t_id, t_name));
            } while (talukaCursor.moveToNext());
        }
        // Unlike the state and district builders, this closes the cursor even when it has no rows.
        if (talukaCursor != null) {
            talukaCursor.close();
        }
        talukaLayout.setEnabled(true);
        // This is the last level, so a match only sets the displayed name and nothing further is
        // loaded.
        if (talukaToSetId != null) {
            for (PlacesBean taluka : al_taluka) {
                if (taluka.getPlace_id().equals(talukaToSetId)) {
                    talukaAutocomplete.setText(taluka.getPlace_name(), false);
                    break;
                }
            }
        }
    }

    private void validateRefCode() {
        // Input that passes the mobile-number check is looked up by number; anything else is
        // looked up as a referral code. The answer arrives later on the downloadUserDetails
        // callbacks, and refvalidated stays unchanged until then.
        String refCode = edit_refer_mobile.getText().toString().trim();
        if (refCode.isEmpty()) {
            Toast.makeText(this, "Enter valid referral code", Toast.LENGTH_SHORT).show();
        } else {
            if (Utilities.isValidMobileNo(refCode)) {
                new DownloadUserDetailsFromUrl(this, this).downloadByNo(refCode);
            } else {
                new DownloadUserDetailsFromUrl(this, this).downloadData(refCode);
            }
        }
    }
    private void callRegistrationDetails() {
        // Fetches the server copy of the profile for the stored phone number with keyword
        // "SAFETY". Only the first record is used. A record with no noData and no error marker
        // counts as a real profile; otherwise, or on an unsuccessful response, nothing is changed
        // and the form stays empty.
        userLogin = sharedPrefManager.getUserLogin();
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(getString(R.string.please_wait));
        progressDialog.setMessage(getString(R.string.downloading_registration_details));
        progressDialog.show();
        OTPAPIService apiService = RetrofitClient.getClient().create(OTPAPIService.class);
        Call<RegistrationResponse> call = apiService.getRegistrationDetails(userLogin.getPhoneNumber(), "SAFETY");
        call.enqueue(new Callback<RegistrationResponse>() {
            @Override
            public void onResponse(@NonNull Call<RegistrationResponse> call, @NonNull Response<RegistrationResponse> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    List<RegistrationDetail> registrationresponse = response.body().getRegistrationDetailsDownload();
                    if (registrationresponse != null && !registrationresponse.isEmpty() && registrationresponse.get(0).getNoData() == null && registrationresponse.get(0).getError() == null) {
                        String firstName = registrationresponse.get(0).getFirstName();
                        String lastname = registrationresponse.get(0).getLastName();
                        String address = registrationresponse.get(0).getAddress();
                        String email = registrationresponse.get(0).getEmailId();
                        // Stored into the fields rather than local variables, so
                        // setupStateDropdown at the end can cascade through district and taluka to
                        // show all three names.
                        state = registrationresponse.get(0).getState();
                        district = registrationresponse.get(0).getDistrict();
                        taluka = registrationresponse.get(0).getTaluka();
                        String postalPincode = registrationresponse.get(0).getPostalPincode();
                        String vehicleFor = registrationresponse.get(0).getVehicleFor();
                        String drivingLicenceNo = registrationresponse.get(0).getDrivingLicenceNo();
                        String batchNo = registrationresponse.get(0).getBatchNo();
                        String billFirmName = registrationresponse.get(0).getBillFirmName();
                        String profilePhoto = registrationresponse.get(0).getProfilePhoto();
                        String whatsappMsg = registrationresponse.get(0).getWhatsappMsg();
                        String isCustomerName = registrationresponse.get(0).getIsCustomerName();
                        firstNameEditText.setText(firstName);
                        lastNameEditText.setText(lastname);
                        emailIdEditText.setText(email);
                        addressEditText.setText(address);
                        userLogin.setF_name(firstName);
                        userLogin.setL_name(lastname);
                        userLogin.setEmail(email);
                        userLogin.setAddress(address);
                        userLogin.setState(state);
                        userLogin.setDistrict(district);
                        userLogin.setTaluka(taluka);
                        // A server profile means the number is already registered; saving it with
                        // this flag makes the next launch take the loadProfileData path.
                        userLogin.setRegistered(true);
                        // Optional server values may be null and are stored as "" so later reads
                        // and the upload payload never see null. Whatsapp and customer-name values
                        // stored as "" later show as "no" in loadProfileData.
                        userLogin.setPostalPincode(postalPincode != null ? postalPincode : "");
                        userLogin.setVehicleFor(vehicleFor != null ? vehicleFor : "");
                        userLogin.setDrivingLicenceNo(drivingLicenceNo != null ? drivingLicenceNo : "");
                        userLogin.setBatchNo(batchNo != null ? batchNo : "");
                        userLogin.setBillFirmName(billFirmName != null ? billFirmName : "");
                        userLogin.setProfilePhoto(profilePhoto != null ? profilePhoto : "");
                        userLogin.setWhatsappMsg(whatsappMsg != null ? whatsappMsg : "");
                        userLogin.setIsCustomerName(isCustomerName != null ? isCustomerName : "");
                        // The first part of the entry date before a space is read as
                        // month/day/year and rewritten as day-month-year with zero padding. For
                        // example, month 3 and day 7 give "07-03-" followed by the year. A date
                        // that does not split into three parts is saved as it is.
                        if (!registrationresponse.get(0).getEntryDate().equals("")) {
                            String date = registrationresponse.get(0).getEntryDate().split(" ")[0];
                            if (date.split("/").length == 3) {
                                String month = date.split("/")[0];
                                String date1 = date.split("/")[1];
                                String year = date.split("/")[2];
                                if (date1.length() == 1) {
                                    date1 = "0" + date1;
                                }
                                if (month.length() == 1) {
                                    month = "0" + month;
                                }
                                sharedPrefManager.saveFirstUseDate(date1 + "-" + month + "-" + year);
                            } else {
                                sharedPrefManager.saveFirstUseDate(date);
                            }
                        }
                        // Both stores are written because loadProfileData reads
                        // UserProfileManager, while saveProfile and uploadData read
                        // SharedPrefManager.
                        userProfileManager.saveUserLogin(userLogin);
                        sharedPrefManager.saveUserLogin(userLogin);
                        setupStateDropdown(state);
                    }
                }
            }
            @Override
            public void onFailure(@NonNull Call<RegistrationResponse> call, @NonNull Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(ActivityProfile.this, "Error " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void saveProfile() {
        // Checks run in a fixed order and stop at the first failure, each with its own toast: the
        // four required fields, the Gmail check, the referral confirmation, then, in edit mode
        // only, state, district, taluka and pincode.
        String firstName = firstNameEditText.getText().toString().trim();
        String lastName = lastNameEditText.getText().toString().trim();
        String emailId = emailIdEditText.getText().toString().trim();
        String address = addressEditText.getText().toString().trim();
        String ref = edit_refer_mobile.getText().toString().trim();
        String pincode = pincodeEditText.getText().toString().trim();

        if (!TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(lastName) && !TextUtils.isEmpty(emailId) && !TextUtils.isEmpty(address)) {
            if (Utilities.isValidGmail(emailId)) {
                if (!ref.isEmpty() && !refvalidated) {
                    Toast.makeText(ActivityProfile.this, "Please validate the referral code first", Toast.LENGTH_SHORT).show();
                } else {
                    if (edit) {
                        if (state == null || state.isEmpty() || state.equals("0")) {
                            Toast.makeText(ActivityProfile.this, "Please select your State", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (district == null || district.isEmpty() || district.equals("0")) {
                            Toast.makeText(ActivityProfile.this, "Please select your District", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (taluka == null || taluka.isEmpty() || taluka.equals("0")) {
                            Toast.makeText(ActivityProfile.this, "Please select your Taluka", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Requires exactly six digits: "41100" fails the length test, and "41100a"
                        // fails the digit pattern.
                        if (pincode.length() != 6 || !pincode.matches("\\d{6}")) {
                            Toast.makeText(ActivityProfile.this, "Enter valid 6-digit Pincode", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // Starts from the stored login so values not on this form, such as the phone
                    // number and share link, carry over; the form values are then laid on top.
                    userLogin = sharedPrefManager.getUserLogin();
                    userLogin.setF_name(firstName);
                    userLogin.setL_name(lastName);
                    userLogin.setEmail(emailId);
                    userLogin.setAddress(address);
                    userLogin.setState(state);
                    userLogin.setDistrict(district);
                    userLogin.setTaluka(taluka);
                    userLogin.setPostalPincode(pincode);
                    if (edit) {
                        // Without a billing radio checked, or with the safety-only one, the value
                        // is "1"; the auto rickshaw radio gives "3" and the taxi radio "4",
                        // matching the reverse mapping in loadProfileData.
                        String vehicleForValue = "1";
                        int checkedId = radioGroup_vehicleFor.getCheckedRadioButtonId();
                        if (checkedId == R.id.radio_auto_rickshaw_bill) vehicleForValue = "3";
                        else if (checkedId == R.id.radio_taxi_bill) vehicleForValue = "4";
                        userLogin.setVehicleFor(vehicleForValue);
                        userLogin.setDrivingLicenceNo(editDrivingLicence.getText().toString().trim());
                        userLogin.setBatchNo(editBatchNo.getText().toString().trim());
                        userLogin.setBillFirmName(editFirmName.getText().toString().trim());
                        userLogin.setProfilePhoto(profilePhotoPath);
                        userLogin.setWhatsappMsg(whatsappMsgValue);
                        userLogin.setIsCustomerName(isCustomerNameValue);
                    }
                    // An empty field clears the stored referral number. Text that differs from the
                    // saved display code is stored as typed. When the text equals the display
                    // code, the stored value is kept, since after a lookup it holds the referrer's
                    // mobile number rather than the code the user typed.
                    if (ref.isEmpty() || !ref.equals(sharedPrefManager.getRefDisplayCode())) {
                        sharedPrefManager.setRefNo(ref);
                    }
                    if (edit) {
                        // Edit mode copies the existing share link back. A new registration is
                        // saved as unregistered until uploadAndNExt marks it registered after the
                        // server accepts it.
                        userLogin.setShareLink(sharedPrefManager.getUserLogin().getShareLink());
                    } else {
                        userLogin.setRegistered(false);
                    }
                    // Saved before the upload because uploadData reads name, email, address and
                    // phone from SharedPrefManager rather than from the form.
                    userProfileManager.saveUserLogin(userLogin);
                    sharedPrefManager.saveUserLogin(userLogin);
                    String name = "Profile Saved";
                    Bundle params = new Bundle();
                    params.putString("profile_saved", name);
                    mFirebaseAnalytics.logEvent("profile_saved", params);
                    uploadData();
                }
            } else {
                Toast.makeText(this, "Enter Valid GMail Id", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "All fields must be filled out", Toast.LENGTH_SHORT).show();
        }
    }

    public void uploadData() {
        // Sends a one-element JSON array. Name, email, address and phone come from the stored
        // login; the location ids and coordinates come from the fields; the extra profile fields
        // come from userLogin. Many keys are always sent as "", including "pincode", while the
        // pincode typed on the form goes in "PostalPincode".
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(getString(R.string.please_wait));
        progressDialog.setMessage(getString(R.string.uploading_profile_details));
        progressDialog.show();
        OTPAPIService apiService = RetrofitClient.getClient().create(OTPAPIService.class);
        JsonArray jsonArray = new JsonArray();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("District", district == null ? "" : district);
        jsonObject.addProperty("Id", "1");
        jsonObject.addProperty("State", state == null ? "" : state);
        jsonObject.addProperty("Taluka", taluka == null ? "" : taluka);
        jsonObject.addProperty("eMailId", sharedPrefManager.getUserLogin().getEmail());
        jsonObject.addProperty("firstName", sharedPrefManager.getUserLogin().getF_name());
        jsonObject.addProperty("lastName", sharedPrefManager.getUserLogin().getL_name());
        jsonObject.addProperty("keyword", "SAFETY");
        // Concatenating with "" turns the doubles into text, so an unknown location is sent as
        // "0.0".
        jsonObject.addProperty("latitude", "" + latitute);
        jsonObject.addProperty("longitude", "" + longitude);
        jsonObject.addProperty("mobileNo", sharedPrefManager.getUserLogin().getPhoneNumber());
        jsonObject.addProperty("strDevId", DeviceInfo.getDeviceId(this));
        jsonObject.addProperty("RefMobileNo", sharedPrefManager.getRefNo());
        jsonObject.addProperty("platform", "");
        jsonObject.addProperty("utm_campaign", "");
        jsonObject.addProperty("utm_ad_set", "");
        jsonObject.addProperty("utm_ad_name", "");
        jsonObject.addProperty("utm_term", "");
        jsonObject.addProperty("utm_content", "");
        jsonObject.addProperty("typeOfUse_Id", "");
        jsonObject.addProperty("Favorite", "");
        jsonObject.addProperty("LadlineNo", "");
        jsonObject.addProperty("Qualification", "");
        jsonObject.addProperty("usertype", "");
        jsonObject.addProperty("RoleID", "");
        jsonObject.addProperty("ServerId", "");
        jsonObject.addProperty("Spatialization", "");
        jsonObject.addProperty("UdiseCode", "");
        jsonObject.addProperty("Village", "");
        jsonObject.addProperty("address", sharedPrefManager.getUserLogin().getAddress());
        jsonObject.addProperty("firmName", "");
        jsonObject.addProperty("passcode", "");
        jsonObject.addProperty("pincode", "");
        jsonObject.addProperty("strSimSerialNo", "");
        jsonObject.addProperty("AlternateMobile", "");
        jsonObject.addProperty("AddressLine1", "");
        jsonObject.addProperty("AddressLine2", "");
        jsonObject.addProperty("Area", "");
        jsonObject.addProperty("Landmark", "");
        jsonObject.addProperty("FromTime", "");
        jsonObject.addProperty("ToTime", "");
        jsonObject.addProperty("UserRole", "");
        jsonObject.addProperty("DOB", "");
        jsonObject.addProperty("ShopType", "");
        jsonObject.addProperty("PostalPincode", userLogin.getPostalPincode());
        jsonObject.addProperty("vehicleFor", userLogin.getVehicleFor() == null ? "" : userLogin.getVehicleFor());
        jsonObject.addProperty("DrivingLicenceNo", userLogin.getDrivingLicenceNo() == null ? "" : userLogin.getDrivingLicenceNo());
        jsonObject.addProperty("BatchNo", userLogin.getBatchNo() == null ? "" : userLogin.getBatchNo());
        jsonObject.addProperty("BillFirmName", userLogin.getBillFirmName() == null ? "" : userLogin.getBillFirmName());
        // Reads the photo path from userLogin; only an existing local file is sent, as Base64
        // text.
        jsonObject.addProperty("ProfilePhoto", getProfilePhotoBase64ForUpload());
        jsonObject.addProperty("WhatsappMsg", userLogin.getWhatsappMsg() == null ? "" : userLogin.getWhatsappMsg());
        jsonObject.addProperty("IsCustomerName", userLogin.getIsCustomerName() == null ? "" : userLogin.getIsCustomerName());
        // The stored referral number takes priority; without one the registration end point is
        // used, and when both are missing the value is "".
        String joinCompainValue = "";
        if (sharedPrefManager.getRefNo() != null && !sharedPrefManager.getRefNo().isEmpty()) {
            joinCompainValue = sharedPrefManager.getRefNo();
        } else if (Endpoint != null) {
            joinCompainValue = Endpoint;
        }
        jsonObject.addProperty("joincompain", joinCompainValue);
        jsonArray.add(jsonObject);
        // New profiles go to the register call; edits go to the update call, which reads a
        // differently named result list from the response.
        if (!edit) {
            Call<RegistrationResponse> call = apiService.uploadRegistrationDetails(jsonArray);
            call.enqueue(new Callback<RegistrationResponse>() {
                @Override
                public void onResponse(@NonNull Call<RegistrationResponse> call, @NonNull Response<RegistrationResponse> response) {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        List<RegistrationDetail> registrationresponse = response.body().getRegistrationDetails();
                        if (registrationresponse != null && !registrationresponse.isEmpty()) {
                            RegistrationDetail detail = registrationresponse.get(0);
                            if (detail.getNoData() == null && detail.getError() == null) {
                                // Success saves the links and the referral number the server
                                // returns, overwriting any locally stored referral. Topic
                                // subscription runs only while the "topics_subscribed" flag in
                                // "alerto_prefs" is false; this method does not set that flag.
                                shareLink = detail.getDynamicURL();
                                needlylink = detail.getNeedlyLink();
                                ref_no = detail.getRefMobileNo();
                                sharedPrefManager.setRefNo(ref_no);
                                SharedPreferences prefs = getSharedPreferences("alerto_prefs", MODE_PRIVATE);
                                boolean subscribed = prefs.getBoolean("topics_subscribed", false);
                                if (!subscribed) {
                                    FirebaseTopicManager.subscribeToAllTopics(ActivityProfile.this);

                                }
                                // Continues registration through the FCM step, which ends in
                                // uploadAndNExt.
                                sendFCMDetailsToServer(1);
                            } else {
                                // A record carrying noData or error shows a failure toast. An
                                // empty or missing list, or an unsuccessful response, only
                                // dismisses the dialog.
                                Toast.makeText(ActivityProfile.this, "Failed To Register", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
                @Override
                public void onFailure(@NonNull Call<RegistrationResponse> call, @NonNull Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(ActivityProfile.this, "Error " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Call<RegistrationResponse> call = apiService.updateRegistrationDetails(jsonArray);
            call.enqueue(new Callback<RegistrationResponse>() {
                @Override
                public void onResponse(@NonNull Call<RegistrationResponse> call, @NonNull Response<RegistrationResponse> response) {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        List<RegistrationDetail> registrationresponse = response.body().getUpdateNeedlySOSRegistrationDetailsResult();
                        if (registrationresponse != null && !registrationresponse.isEmpty()) {
                            RegistrationDetail detail = registrationresponse.get(0);
                            // On success the update ends by closing this screen; nothing further
                            // is saved here because saveProfile already stored the edited login.
                            if (detail.getNoData() == null && detail.getError() == null) {
                                Toast.makeText(ActivityProfile.this, "Updated", Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                Toast.makeText(ActivityProfile.this, "Failed To Update", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
                @Override
                public void onFailure(@NonNull Call<RegistrationResponse> call, @NonNull Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(ActivityProfile.this, "Error " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private void sendFCMDetailsToServer(int otpValidate) {
        // With no stored FCM token the upload is skipped and registration finishes at once.
        // Otherwise uploadAndNExt runs when UploadFirebaseId reports completion through
        // OnUploadDone.
        String fcmRegistration = sharedPrefManager.getFCMToken();
        if (fcmRegistration.equals("")) {
            uploadAndNExt();
        } else {
            fcmRegistrationNew(fcmRegistration, otpValidate);
        }
    }

    private void fcmRegistrationNew(String fcmRegistration, int otpValidate) {
        // One record ties the token to the device id and phone number under the "safety" keyword,
        // with district and taluka ids fixed at "0".
        JsonArray jsonArray = new JsonArray();
        JsonObject object = new JsonObject();
        object.addProperty("AppKeyword", "safety");
        object.addProperty("DistID", "0");
        object.addProperty("FcmId", fcmRegistration);
        object.addProperty("Imei", DeviceInfo.getDeviceId(this));
        object.addProperty("Id", "1");
        object.addProperty("MobileNo", sharedPrefManager.getUserLogin().getPhoneNumber());
        object.addProperty("TalukaId", "0");
        jsonArray.add(object);
        new UploadFirebaseId(ActivityProfile.this, this).uploadFCMId(jsonArray);
    }

    private void checkMarketingMemberAndSave(Runnable onDone) {
        // Same pattern as the QR packet check: a result overwrites the stored marketing member
        // flag, a failure leaves it unchanged, and onDone runs either way.
        String mobileNo = sharedPrefManager.getUserLogin().getPhoneNumber();
        new CheckMarketingMemberApi(this).checkAccess(mobileNo, new CheckMarketingMemberApi.OnCheckMarketingMemberListener() {
            @Override
            public void onResult(boolean isMarketingMember) {
                sharedPrefManager.setMarketingMemberAccess(isMarketingMember);
                onDone.run(); // Continues the flow only after the flag is saved
            }

            @Override
            public void onFailure() {
                onDone.run(); // Even on failure, continue
            }
        });
    }

    private void uploadAndNExt() {
        // The last step of a new registration. It re-reads the form, marks the stored profile
        // registered, adds the links and role from this screen, writes both stores and resets the
        // permission-setup flag.
        String firstName = firstNameEditText.getText().toString().trim();
        String lastName = lastNameEditText.getText().toString().trim();
        String emailId = emailIdEditText.getText().toString().trim();
        String address = addressEditText.getText().toString().trim();
        // Starts from UserProfileManager's copy, which saveProfile wrote just before the upload,
        // so fields not set here keep the values saved then.
        userLogin = userProfileManager.getUserLogin();
        userLogin.setF_name(firstName);
        userLogin.setL_name(lastName);
        userLogin.setEmail(emailId);
        userLogin.setAddress(address);
        userLogin.setRegistered(true);
        userLogin.setShareLink(shareLink);
        userLogin.setNeedlyShareLink(needlylink);
        userLogin.setUserRole(Registeres_as);
        userProfileManager.saveUserLogin(userLogin);
        sharedPrefManager.saveUserLogin(userLogin);
        sharedPrefManager.setPermissionSetupComplete(false);
        Toast.makeText(this, "Profile saved successfully!", Toast.LENGTH_SHORT).show();
        // Same two-callback countdown as the refresh button. Navigation waits until both the QR
        // packet flag and the marketing member flag have been stored, or both checks have failed.
        // The checks answer on network threads: the count runs on the main thread, so it can't race.
        final int[] remaining = {2};
        Runnable checkDone = () -> runOnUiThread(() -> {
            remaining[0]--;
            if (remaining[0] == 0) navigateToSOSAlert();
        });
        checkQrPacketAccessAndSave(checkDone);
        checkMarketingMemberAndSave(checkDone);
    }

    private void navigateToSOSAlert() {
        // Routing order: a pending recharge from "app_prefs" wins. Next, no community id ("" or
        // "0") goes straight to the SOS screen. A community missing from the local database asks
        // to join. The owner and members already joined go to the SOS screen, and anyone else is
        // asked to join.
        String communityid = sharedPrefManager.getCommunityId();
        SharedPreferences prefs = getSharedPreferences("app_prefs", MODE_PRIVATE);
        int pendingDestination = prefs.getInt("pending_destination", 0);
        if (pendingDestination == 1) {
            navigateToPendingRecharge();
        } else {
            if (communityid.equals("") || communityid.equals("0")) {
                Intent intent = new Intent(ActivityProfile.this, ActivitySOSAlert.class);
                startActivity(intent);
                finish();
            } else {
                DatabaseHelper db = new DatabaseHelper(ActivityProfile.this);
                // communityid must parse as an integer here; the two empty values were already
                // handled above.
                Community community = db.getCommunity(Integer.parseInt(communityid));
                if (community == null) {
                    askForJoinCommunity();
                } else {
                    if (community.getOwnerNo().equals(sharedPrefManager.getUserLogin().getPhoneNumber())) {
                        Intent intent = new Intent(ActivityProfile.this, ActivitySOSAlert.class);
                        startActivity(intent);
                        finish();
                    } else {
                        boolean flag = db.isJoinedToCommunity(communityid);
                        if (flag) {
                            Intent intent = new Intent(ActivityProfile.this, ActivitySOSAlert.class);
                            startActivity(intent);
                            finish();
                        } else {
                            askForJoinCommunity();
                        }
                    }
                }
            }
        }
    }

    private void navigateToPendingRecharge() {
        SharedPreferences prefs = getSharedPreferences("app_prefs", MODE_PRIVATE);
        // The pending purchase type is stored as a string and defaults to "0". All four pending
        // keys are removed before the next screen starts, so the redirect happens only once.
        int purchaseType = Integer.parseInt(Objects.requireNonNull(prefs.getString("pending_purchase_type", "0")));
        String discount = prefs.getString("pending_discount", "");
        String refCode = prefs.getString("pending_ref_code", "");
        prefs.edit()
                .remove("pending_destination")
                .remove("pending_ref_code")
                .remove("pending_purchase_type")
                .remove("pending_discount")
                .apply();
        Intent intent = new Intent(this, ActivityRechargeNow.class);
        intent.putExtra("purchage_type", purchaseType);
        intent.putExtra("discount_code", discount);
        intent.putExtra("deep_link_ref_code", refCode);
        // The recharge screen is opened with a fixed period of 1 and this screen is closed.
        intent.putExtra("period", 1);
        startActivity(intent);
        finish();
    }

    private void askForJoinCommunity() {
        // The join flow fetches the community by id. Only its join callback moves on to the SOS
        // screen and closes this one; with no join, the user stays here.
        String communityid = sharedPrefManager.getCommunityId();
        new JoinCommunity(communityid, this, new JoinCommunity.onJoinCommunity() {
            @Override
            public void onJoinCommunity() {
                Intent intent = new Intent(ActivityProfile.this, ActivitySOSAlert.class);
                startActivity(intent);
                finish();
            }
        }).downloadData(Integer.parseInt(communityid));
    }

    private void loadProfileData() {
        // Reads the local profile. Pincode is always filled, while the billing fields, toggles,
        // photo and vehicle choice are loaded only in edit mode, where those sections are visible.
        userLogin = userProfileManager.getUserLogin();
        String firstName = userLogin.getF_name();
        String lastname = userLogin.getL_name();
        String address = userLogin.getAddress();
        String email = userLogin.getEmail();
        state = userLogin.getState();
        district = userLogin.getDistrict();
        taluka = userLogin.getTaluka();
        firstNameEditText.setText(firstName);
        lastNameEditText.setText(lastname);
        emailIdEditText.setText(email);
        addressEditText.setText(address);
        pincodeEditText.setText(userLogin.getPostalPincode());
        if (edit) {
            editDrivingLicence.setText(userLogin.getDrivingLicenceNo());
            editBatchNo.setText(userLogin.getBatchNo());
            editFirmName.setText(userLogin.getBillFirmName());
            setWhatsappToggle("1".equals(userLogin.getWhatsappMsg()));
            setCustomerNameToggle("1".equals(userLogin.getIsCustomerName()));
            // A stored http or https value is loaded from the network with a placeholder icon.
            // Anything else is treated as a local file and shown only if it exists, so a missing
            // file keeps the default image.
            profilePhotoPath = userLogin.getProfilePhoto() != null ? userLogin.getProfilePhoto() : "";
            if (!profilePhotoPath.isEmpty()) {
                if (profilePhotoPath.startsWith("http://") || profilePhotoPath.startsWith("https://")) {
                    // URL → load with Glide
                    Glide.with(this)
                            .load(profilePhotoPath)
                            .placeholder(R.drawable.profile_icon)
                            .into(imgProfilePhoto);
                } else {
                    // Local file path
                    File f = new File(profilePhotoPath);
                    if (f.exists()) {
                        imgProfilePhoto.setImageBitmap(BitmapFactory.decodeFile(profilePhotoPath));
                    }
                }
            }
            // The reverse of saveProfile's mapping: "3" selects auto rickshaw, "4" taxi, and any
            // other value, null included, selects safety only.
            String vf = userLogin.getVehicleFor();
            if ("3".equals(vf)) radio_auto_rickshaw_bill.setChecked(true);
            else if ("4".equals(vf)) radio_taxi_bill.setChecked(true);
            else radio_only_vehicle_safety.setChecked(true);
            layout_vehicle_extra_fields.setVisibility("3".equals(vf) || "4".equals(vf) ? View.VISIBLE : View.GONE);
        }
        // Ends by filling the place lists and showing the saved state, district and taluka names
        // from their ids.
        setupStateDropdown(state);
    }

    private void showStateDialog() {
        SearchableSpinner spinner = new SearchableSpinner(this, al_states, "Select State");
        // Picking a real state resets district and taluka, both the text and the ids, so an old
        // district can never stay with a new state; the district list is rebuilt with nothing
        // pre-selected.
        spinner.setOnItemSelectedListener((item, position) -> {
            if (item != null && !item.getPlace_id().equals("0")) {
                state = item.getPlace_id();
                stateAutocomplete.setText(item.getPlace_name());
                districtAutocomplete.setText("");
                talukaAutocomplete.setText("");
                district = null;
                taluka = null;
                setupDistrictDropdown(item.getPlace_id(), null);
            }
        });
        spinner.show();
    }

    private void showDistrictDialog() {
        // A size of 1 means only the placeholder is present, either because no state is chosen yet
        // or because the chosen state has no districts.
        if (al_districts.isEmpty() || al_districts.size() == 1) {
            Toast.makeText(this, "Please select a state first", Toast.LENGTH_SHORT).show();
            return;
        }
        SearchableSpinner spinner = new SearchableSpinner(this, al_districts, "Select District");
        // Picking a district clears the taluka and rebuilds its list; the placeholder entry is
        // ignored.
        spinner.setOnItemSelectedListener((item, position) -> {
            if (item != null && !item.getPlace_id().equals("0")) {
                district = item.getPlace_id();
                districtAutocomplete.setText(item.getPlace_name());
                talukaAutocomplete.setText("");
                taluka = null;
                setupTalukaDropdown(item.getPlace_id(), null);
            }
        });
        spinner.show();
    }

    private String getProfilePhotoBase64ForUpload() {
        // Returns "" when there is no login, no path or no such file. A web URL from
        // loadProfileData does not name a local file, so it is not uploaded. The whole file is
        // read into one array sized from its length, and NO_WRAP keeps the Base64 text on one line
        // for the JSON value. Read errors are logged and give "".
        if (userLogin == null) return "";
        String path = userLogin.getProfilePhoto();
        if (path == null || path.isEmpty()) return "";
        File file = new File(path);
        if (!file.exists()) return "";
        try {
            FileInputStream fis = new FileInputStream(file);
            byte[] bytes = new byte[(int) file.length()];
            fis.read(bytes);
            fis.close();
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    private void showTalukaDialog() {
        // As with districts, a list holding only the placeholder means there is nothing to pick.
        if (al_taluka.isEmpty() || al_taluka.size() == 1) {
            Toast.makeText(this, "Please select a district first", Toast.LENGTH_SHORT).show();
            return;
        }
        SearchableSpinner spinner = new SearchableSpinner(this, al_taluka, "Select Taluka");
        spinner.setOnItemSelectedListener((item, position) -> {
            // Only the taluka id and text change; nothing depends on it further down.
            if (item != null && !item.getPlace_id().equals("0")) {
                taluka = item.getPlace_id();
                talukaAutocomplete.setText(item.getPlace_name());
            }
        });
        spinner.show();
    }

    @Override
    public void downloadUserDetailsCompleted(RegistrationDetail userdetails) {
        // A lookup match shows the referrer's name in a popup. The referral counts as confirmed
        // only when the popup's click callback fires. It then stores the referrer's mobile number
        // as the referral number and the text the user typed as the display code, which onCreate
        // and saveProfile read later.
        new MyDialogPopup(this, "Referral User Details", userdetails.getFirstName() + " " + userdetails.getLastName(), new OnItemClickListener() {
            @Override
            public void OnClick(int pos, int i) {
                ref_no = userdetails.getMobileNo();
                setReferralValidated(true);
                sharedPrefManager.setRefNo(ref_no);
                sharedPrefManager.setRefDisplayCode(edit_refer_mobile.getText().toString().trim());
            }
        }).showPopUp();
    }

    @Override
    public void downloadUserDetailsFailed() {
        // A failed lookup and a lookup with no data both clear the referral entirely, so the user
        // must enter and validate again.
        Toast.makeText(this, "Referral Not Available", Toast.LENGTH_SHORT).show();
        resetReferralValidation();
    }

    @Override
    public void downloadUserDetailsNoData() {
        Toast.makeText(this, "Failed to apply Referral", Toast.LENGTH_SHORT).show();
        resetReferralValidation();
    }

    @Override
    public void OnUploadDone() {
        uploadAndNExt();
    }

    private void setupKeyboardScrolling() {
        // The insets listener runs only when the insets change, so moving between fields while the
        // keyboard stays open is handled here. It uses the same target: the field's window y plus
        // the current scroll, less 200, and never below 0.
        ScrollView scrollView = findViewById(R.id.main);

        View.OnFocusChangeListener focusListener = (view, hasFocus) -> {
            if (hasFocus) {
                scrollView.post(() -> {
                    int[] location = new int[2];
                    view.getLocationInWindow(location);
                    int scrollTo = location[1] + scrollView.getScrollY() - 200;
                    scrollView.smoothScrollTo(0, Math.max(0, scrollTo));
                });
            }
        };

        // Only these five text fields scroll on focus; the pincode and billing fields rely on the
        // insets listener.
        firstNameEditText.setOnFocusChangeListener(focusListener);
        lastNameEditText.setOnFocusChangeListener(focusListener);
        emailIdEditText.setOnFocusChangeListener(focusListener);
        addressEditText.setOnFocusChangeListener(focusListener);
        edit_refer_mobile.setOnFocusChangeListener(focusListener);
    }

}
