/*
 * Collects a customer's five social links, three UPI IDs with optional QR images and a business
 * coordinate pair, then saves them through BusinessLinkWebAPI.SaveCustomerProfile. onCreate reads
 * the intent extras, and a parseable profile JSON switches the screen to edit mode and prefills
 * every field. Coordinates come from typed text, a fused-location fix with a last-known fallback,
 * or the map picker result, and all of these write through setLatLng. submit builds the request on
 * the UI thread, encodes picked images on a single background executor, then calls the API back on
 * the UI thread. The same executor also downloads remote QR previews, so those tasks and the
 * encoding run one at a time.
 */
package com.lanrano.alerto_sos.qrPacketDistribution;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.location.LocationManagerCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.ImageViewCompat;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.BusinessLinkWebAPI;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.SaveCustomerProfileRequest;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.SaveCustomerProfileResponse;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Business link form — one activity, works for create and edit.
 *
 * Add mode: arrives with type (+ optional mobile) and starts empty.
 * Edit mode: the caller passes the {@link SaveCustomerProfileResponse} as JSON,
 * so bindProfile() fills every field without a network call for the profile itself.
 *
 * Links and UPI IDs are saved as typed (trimmed); newly picked QR images are
 * sent as base64.
 */
public class ActivityBussinesslinkForm extends BaseActivity {

    /**
     * Intent extra keys for the caller; only a present, parseable profile JSON selects edit mode,
     * while the mobile and type extras feed the header labels and the request.
     */
    public static final String EXTRA_MOBILE = "extra_mobile";
    public static final String EXTRA_PROFILE_JSON = "extra_profile_json";
    public static final String EXTRA_TYPE = "extra_type";

    /**
     * Size limit checked in isValidImage against the provider-reported size: 2 * 1024 * 1024 =
     * 2,097,152 bytes, and a file of exactly that size still passes because the check is strictly
     * greater.
     */
    private static final long MAX_IMAGE_BYTES = 2L * 1024 * 1024;

    /**
     * The QR block whose choose button was pressed last; all three blocks share one image picker
     * launcher, so its callback uses this field to route the picked Uri.
     */
    private QrSection activeSection;
    private BusinessLinkWebAPI api;
    private MaterialButton btnCurrentLocation;
    private MaterialButton btnSubmit;
    private EditText etFacebook;
    private EditText etInstagram;
    private EditText etLatitude;
    private EditText etLinkedin;
    private EditText etLongitude;
    private EditText etTwitter;
    private EditText etYoutube;
    private FusedLocationProviderClient fusedClient;
    private QrSection gpay;
    /**
     * True only when parseProfile decoded a non-null profile; it relabels the screen, prefills the
     * fields, keeps the profile's webSiteFor on submit and skips the all-empty check.
     */
    private boolean isEdit;
    /**
     * Token source for the pending current-location request; each fetch cancels and replaces it,
     * and onDestroy cancels it.
     */
    private CancellationTokenSource locationCts;
    private String mobile;
    private QrSection paytm;
    /**
     * A new dialog is created by each showLoading(true) and dismissed by showLoading(false) or
     * onDestroy.
     */
    private ProgressDialog pd;
    private QrSection phonePe;
    private SaveCustomerProfileResponse profile;
    private SharedPrefManager sharedPrefManager;
    private TextView tvCategory;
    private TextView tvCompanyId;
    private TextView tvCustomerNumber;
    private TextView tvToolbarTitle;
    private String type;

    /**
     * One background thread shared by remote QR preview downloads and the base64 encoding in
     * submit, so those tasks run in submission order and never in parallel.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Launchers are field initializers because registerForActivityResult must be called before the
     * activity is started.
     */
    private final ActivityResultLauncher<String> imagePicker = registerForActivityResult(
            new ActivityResultContracts.GetContent(), uri -> {
                // A null Uri means the user backed out of the picker; a null section means no
                // choose button started the pick; either way the section stays as it was.
                if (uri == null || activeSection == null) return;
                // isValidImage shows its own toast when it rejects, so the callback only returns.
                if (!isValidImage(uri)) return;
                activeSection.setImage(uri);
            });

    private final ActivityResultLauncher<String[]> locationPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                // Either a precise or an approximate grant is enough, matching
                // hasLocationPermission, so a user who allows only approximate location still gets
                // a fix.
                boolean granted = Boolean.TRUE.equals(result.get(Manifest.permission.ACCESS_FINE_LOCATION))
                        || Boolean.TRUE.equals(result.get(Manifest.permission.ACCESS_COARSE_LOCATION));
                if (granted) {
                    fetchCurrentLocation();
                } else {
                    Toast.makeText(this, "Location permission is required to use current location",
                            Toast.LENGTH_LONG).show();
                }
            });

    private final ActivityResultLauncher<Intent> mapPickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // A cancelled or empty map result leaves the coordinate fields unchanged.
                if (result.getResultCode() != RESULT_OK || result.getData() == null) return;
                // NaN as the default marks a missing extra; both values must be present, so a
                // result carrying only one coordinate is ignored.
                double lat = result.getData().getDoubleExtra("extra_lat", Double.NaN);
                double lng = result.getData().getDoubleExtra("extra_lng", Double.NaN);
                if (!Double.isNaN(lat) && !Double.isNaN(lng)) {
                    setLatLng(lat, lng);
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_bussinesslink_form);
        // With edge-to-edge drawing enabled, the root is padded by the system bar insets so
        // content is not drawn under the status or navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        sharedPrefManager = new SharedPrefManager(this);
        api = new BusinessLinkWebAPI(this);
        fusedClient = LocationServices.getFusedLocationProviderClient(this);

        mobile = getIntent().getStringExtra(EXTRA_MOBILE);
        type = getIntent().getStringExtra(EXTRA_TYPE);

        // parseProfile sets profile and isEdit; the edit branch below reads both, and bindProfile
        // needs initViews to have found the views first.
        parseProfile(getIntent().getStringExtra(EXTRA_PROFILE_JSON));
        initViews();
        setupListeners();

        tvCustomerNumber.setText(mobile);
        // Shows "-" when the caller passed no type.
        tvCategory.setText(type != null ? type : "-");

        // Edit mode relabels the toolbar and button and fills fields from the passed profile; add
        // mode keeps the layout's empty fields and default labels.
        if (isEdit) {
            tvToolbarTitle.setText("Edit Links");
            btnSubmit.setText("Save Changes");
            bindProfile(profile);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdown still lets already queued tasks run; their UI callbacks in loadRemote and
        // callSaveApi check isFinishing/isDestroyed before touching views.
        executor.shutdown();
        if (locationCts != null) locationCts.cancel();
        if (pd != null && pd.isShowing()) pd.dismiss();
    }

    /**
     * A missing extra keeps add mode; malformed JSON is caught and also falls back to add mode, as
     * does a parse that yields null.
     */
    private void parseProfile(String json) {
        if (json == null) return;
        try {
            profile = new Gson().fromJson(json, SaveCustomerProfileResponse.class);
            isEdit = profile != null;
        } catch (JsonParseException e) {
            profile = null;
            isEdit = false;
        }
    }

    private void initViews() {
        tvToolbarTitle = findViewById(R.id.tvToolbarTitle);
        tvCustomerNumber = findViewById(R.id.tvCustomerNumber);
        tvCategory = findViewById(R.id.tvCategory);
        tvCompanyId = findViewById(R.id.tvCompanyId);
        etFacebook = findViewById(R.id.etFacebook);
        etInstagram = findViewById(R.id.etInstagram);
        etTwitter = findViewById(R.id.etTwitter);
        etLinkedin = findViewById(R.id.etLinkedin);
        etYoutube = findViewById(R.id.etYoutube);
        etLatitude = findViewById(R.id.etLatitude);
        etLongitude = findViewById(R.id.etLongitude);
        btnSubmit = findViewById(R.id.btnSubmit);
        btnCurrentLocation = findViewById(R.id.btnCurrentLocation);

        // Each QrSection wraps one included block, so the three blocks can reuse the same child
        // ids; the title, badge text and badge tint differ per block.
        paytm = new QrSection(findViewById(R.id.sectionPaytm), "Paytm", "Pt", Color.parseColor("#00BAF2"));
        gpay = new QrSection(findViewById(R.id.sectionGpay), "Google Pay", "G", Color.parseColor("#4285F4"));
        phonePe = new QrSection(findViewById(R.id.sectionPhonePe), "PhonePe", "Pe", Color.parseColor("#5F259F"));
    }

    private void setupListeners() {
        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());
        btnCurrentLocation.setOnClickListener(v -> onCurrentLocationClicked());
        findViewById(R.id.btnFromMap).setOnClickListener(v -> openMapPicker());
        btnSubmit.setOnClickListener(v -> submit());
    }

    /**
     * Called only in edit mode. Null links become empty text through nz, the company id label is
     * made visible only here, each QR block gets its UPI text and, when present, a URL whose image
     * loads in the background, and the stored location string fills the coordinate fields if it
     * parses.
     */
    private void bindProfile(SaveCustomerProfileResponse p) {
        tvCompanyId.setText("Company ID: " + p.companyId);
        tvCompanyId.setVisibility(View.VISIBLE);
        etFacebook.setText(nz(p.facebookLink));
        etInstagram.setText(nz(p.instagramLink));
        etTwitter.setText(nz(p.twitterLink));
        etLinkedin.setText(nz(p.linkedinLink));
        etYoutube.setText(nz(p.youtubeLink));
        paytm.bindExisting(p.paytmQr, p.paytmQrUrl);
        gpay.bindExisting(p.googlePayQr, p.googlePayQrUrl);
        phonePe.bindExisting(p.phonePeQr, p.phonePeQrUrl);
        bindLocation(p.businessLocation);
    }

    // --------------------------------------------------------------- QR sections

    /** Helper for one UPI/QR block — pure view code. */
    private class QrSection {
        final EditText etUpi;
        final ImageView ivPreview;
        /**
         * Visible whenever the section holds a picked or server image; clearImage hides it again.
         */
        final View tvRemove;
        Uri uri;            // newly picked, sent as base64
        String existingUrl; // server QR URL from the profile, shown until replaced

        /**
         * Children are looked up inside the given root, so identical ids in the three blocks do
         * not clash. Pressing choose records this section in activeSection before launching the
         * shared picker, which is how the result reaches the right block.
         */
        QrSection(View root, String title, String badgeText, int brandColor) {
            ((TextView) root.findViewById(R.id.tvSectionTitle)).setText(title);
            TextView badge = root.findViewById(R.id.tvBadge);
            badge.setText(badgeText);
            ViewCompat.setBackgroundTintList(badge, ColorStateList.valueOf(brandColor));

            etUpi = root.findViewById(R.id.etUpiId);
            ivPreview = root.findViewById(R.id.ivQrPreview);
            tvRemove = root.findViewById(R.id.tvRemoveImage);

            etUpi.setHint(title + " UPI ID");
            showPlaceholder();

            root.findViewById(R.id.btnChooseImage).setOnClickListener(v -> {
                activeSection = this;
                imagePicker.launch("image/*");
            });
            tvRemove.setOnClickListener(v -> clearImage());
        }

        /**
         * Trimmed text, "" when blank and never null, which isEverythingEmpty relies on.
         */
        String upiId() {
            return text(etUpi);
        }

        /**
         * A picked Uri or a non-empty server URL counts as an image; clearImage resets both, so a
         * removed server image no longer counts.
         */
        boolean hasImage() {
            return uri != null || (existingUrl != null && !existingUrl.isEmpty());
        }

        /**
         * The value for the qr*Image field:
         *  - newly picked image    → base64
         *  - unchanged from server → the existing URL, sent back as-is
         *  - nothing               → empty
         */
        String imageForRequest() throws IOException {
            // Runs on the executor thread from submit; a picked Uri takes precedence, so the
            // server URL is echoed back only when nothing new was picked.
            if (uri != null) return toBase64(uri);
            return existingUrl != null ? existingUrl : "";
        }

        /** Fill from the profile. UPI text, then fetch the image for preview only. */
        void bindExisting(String upi, String imageUrl) {
            etUpi.setText(nz(upi));
            // Blank or whitespace-only URLs leave the placeholder with the remove control hidden;
            // the URL is stored trimmed, and loadRemote's staleness check compares against that
            // trimmed value.
            if (imageUrl != null && !imageUrl.trim().isEmpty()) {
                existingUrl = imageUrl.trim();
                tvRemove.setVisibility(View.VISIBLE);
                loadRemote(existingUrl);
            }
        }

        /**
         * existingUrl is kept, but the non-null uri makes imageForRequest send base64 and makes
         * any pending loadRemote result skip its update.
         */
        void setImage(Uri newUri) {
            uri = newUri;
            ivPreview.setImageURI(newUri);
            styleAsImage();
            tvRemove.setVisibility(View.VISIBLE);
        }

        /**
         * With both fields cleared, imageForRequest returns "" for this block and a preview
         * download still in flight is discarded.
         */
        void clearImage() {
            uri = null;
            existingUrl = null;
            showPlaceholder();
            tvRemove.setVisibility(View.GONE);
        }

        /**
         * Placeholder is the tinted qr_code drawable with 20dp padding; styleAsImage removes the
         * tint and shrinks the padding to 4dp for a real picture.
         */
        private void showPlaceholder() {
            ivPreview.setImageResource(R.drawable.qr_code);
            ImageViewCompat.setImageTintList(ivPreview, ColorStateList.valueOf(Color.parseColor("#8C52D9")));
            ivPreview.setPadding(dp(20), dp(20), dp(20), dp(20));
        }

        private void styleAsImage() {
            ImageViewCompat.setImageTintList(ivPreview, null);
            ivPreview.setPadding(dp(4), dp(4), dp(4), dp(4));
        }

        /**
         * Renders the profile's QR image for preview. Keeps the placeholder on
         * any failure.
         */
        private void loadRemote(String url) {
            // Download and decode run on the shared executor; the 8000 ms connect and read
            // timeouts bound how long one stalled preview can hold up a submit queued behind it on
            // the same thread.
            executor.execute(() -> {
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(8000);
                    conn.setReadTimeout(8000);
                    try (InputStream in = conn.getInputStream()) {
                        Bitmap bmp = BitmapFactory.decodeStream(in);
                        // A stream BitmapFactory cannot decode yields null, and the placeholder
                        // stays.
                        if (bmp == null) return;
                        // The bitmap is decoded off the UI thread and only applied on it, since
                        // views must be touched from the UI thread.
                        runOnUiThread(() -> {
                            // Skip if the user picked or removed an image meanwhile.
                            if (isFinishing() || isDestroyed()) return;
                            if (uri != null || !url.equals(existingUrl)) return;
                            ivPreview.setImageBitmap(bmp);
                            styleAsImage();
                        });
                    }
                } catch (IOException ignored) {
                    // Placeholder stays.
                } finally {
                    // Runs on every path, including the early return after a failed decode.
                    if (conn != null) conn.disconnect();
                }
            });
        }
    }

    // --------------------------------------------------------------- location

    /** Parses the "lat,lng" string the server may return and fills both fields. */
    private void bindLocation(String location) {
        // Needs exactly two comma-separated parts: "12.5, 77.25" is trimmed and parsed, then
        // setLatLng writes "12.500000" and "77.250000". Null, a different part count or a
        // non-number leaves the fields unchanged, and no range check is done here, unlike
        // buildLocation.
        if (location == null) return;
        String[] parts = location.split(",");
        if (parts.length != 2) return;
        try {
            setLatLng(Double.parseDouble(parts[0].trim()),
                    Double.parseDouble(parts[1].trim()));
        } catch (NumberFormatException ignored) {
        }
    }

    /**
     * Builds "lat,lng" from the two location fields, "" when both are empty,
     * or null when the input is not a valid coordinate pair.
     */
    private String buildLocation() {
        // Both blank means no location: "" is sent, which isEverythingEmpty treats as empty.
        if (text(etLatitude).isEmpty() && text(etLongitude).isEmpty()) return "";

        // One filled and one blank field also lands in the null branch, since parseDouble returns
        // null for blank text.
        Double lat = parseDouble(etLatitude);
        Double lng = parseDouble(etLongitude);
        if (lat == null || lng == null) {
            Toast.makeText(this, "Enter both latitude and longitude, or leave both empty",
                    Toast.LENGTH_LONG).show();
            return null;
        }
        // Bounds are inclusive; text such as "Infinity" parses but fails this check.
        if (lat < -90 || lat > 90 || lng < -180 || lng > 180) {
            Toast.makeText(this, "Latitude must be -90 to 90 and longitude -180 to 180",
                    Toast.LENGTH_LONG).show();
            return null;
        }
        // Locale.US forces a dot decimal separator whatever the device locale: lat 12.5 and lng
        // -0.25 give "12.500000,-0.250000".
        return String.format(Locale.US, "%.6f,%.6f", lat, lng);
    }

    /** Reads an EditText as a double, or null when it is not a number. */
    @Nullable
    private static Double parseDouble(EditText et) {
        try {
            String s = text(et);
            if (s.isEmpty()) return null;
            double d = Double.parseDouble(s);
            return Double.isNaN(d) ? null : d;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Either grant counts, matching the launcher callback.
     */
    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asking for both permissions lets the user choose precise or approximate; the launcher
     * callback fetches on either grant.
     */
    private void onCurrentLocationClicked() {
        if (hasLocationPermission()) {
            fetchCurrentLocation();
        } else {
            locationPermissionLauncher.launch(new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION});
        }
    }

    /**
     * Requests a fresh fix and writes it into the two location fields, falling
     * back to the last known location when none is available.
     */
    @SuppressLint("MissingPermission") // guarded by hasLocationPermission()
    private void fetchCurrentLocation() {
        // With location services off, this stops with a dialog linking to the system location
        // settings, before any request is made or the button changes.
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (lm == null || !LocationManagerCompat.isLocationEnabled(lm)) {
            new MaterialAlertDialogBuilder(this)
                    .setTitle("Location is off")
                    .setMessage("Turn on location services to fetch your current position.")
                    .setPositiveButton("Settings", (d, w) ->
                            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                    .setNegativeButton("Cancel", null)
                    .show();
            return;
        }

        // The button is disabled while locating so repeated taps do not stack requests, and any
        // earlier request's token is cancelled before a new one is made.
        setLocating(true);
        if (locationCts != null) locationCts.cancel();
        locationCts = new CancellationTokenSource();

        // A high-accuracy fix is tried first; a null result or a failure drops to the last known
        // location. Locating state ends here only for a real fix, otherwise inside
        // fallbackToLastLocation.
        fusedClient.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, locationCts.getToken())
                .addOnSuccessListener(loc -> {
                    // Results can arrive after the screen is closing; views are then left alone.
                    if (isFinishing() || isDestroyed()) return;
                    if (loc != null) {
                        setLocating(false);
                        setLatLng(loc.getLatitude(), loc.getLongitude());
                    } else {
                        fallbackToLastLocation();
                    }
                })
                .addOnFailureListener(e -> {
                    if (isFinishing() || isDestroyed()) return;
                    fallbackToLastLocation();
                });
    }

    @SuppressLint("MissingPermission") // guarded by hasLocationPermission()
    private void fallbackToLastLocation() {
        fusedClient.getLastLocation()
                .addOnSuccessListener(loc -> {
                    if (isFinishing() || isDestroyed()) return;
                    setLocating(false);
                    if (loc != null) setLatLng(loc.getLatitude(), loc.getLongitude());
                    else Toast.makeText(this, "Could not get your location. Try again or pick on the map.",
                            Toast.LENGTH_LONG).show();
                })
                .addOnFailureListener(e -> {
                    if (isFinishing() || isDestroyed()) return;
                    setLocating(false);
                    Toast.makeText(this, "Could not get your location. Try again or pick on the map.",
                            Toast.LENGTH_LONG).show();
                });
    }

    private void setLocating(boolean locating) {
        // Disables the button while a request is pending and swaps its label between "Locating..."
        // and "Current Location".
        btnCurrentLocation.setEnabled(!locating);
        btnCurrentLocation.setText(locating ? "Locating..." : "Current Location");
    }

    private void openMapPicker() {
        // Typed coordinates are passed only when both parse, using the same
        // "extra_lat"/"extra_lng" keys that mapPickerLauncher reads back; they are not
        // range-checked here.
        Intent i = new Intent(this, ActivityBusinessLocationPicker.class);
        Double lat = parseDouble(etLatitude);
        Double lng = parseDouble(etLongitude);
        if (lat != null && lng != null) { // prefill the map marker from typed values
            i.putExtra("extra_lat", lat);
            i.putExtra("extra_lng", lng);
        }
        mapPickerLauncher.launch(i);
    }

    /**
     * Every location source writes through here with six decimals and a dot separator, and
     * buildLocation later re-parses these fields.
     */
    private void setLatLng(double lat, double lng) {
        etLatitude.setText(String.format(Locale.US, "%.6f", lat));
        etLongitude.setText(String.format(Locale.US, "%.6f", lng));
    }

    // --------------------------------------------------------------- submit

    private void submit() {
        // Text fields are read on the UI thread, then location is validated before any dialog
        // shows: a null result aborts with buildLocation's own toast. Only after the empty check
        // does image encoding move off the UI thread.
        SaveCustomerProfileRequest req = new SaveCustomerProfileRequest();
        req.mobileNo = mobile;
        // Edit mode keeps the profile's webSiteFor when it has one; otherwise it comes from the
        // type extra through BusinessLinkTypes.webSiteFor.
        req.webSiteFor = isEdit && profile.webSiteFor != null
                ? profile.webSiteFor
                : BusinessLinkTypes.webSiteFor(type);
        // The logged-in user's phone number from SharedPrefManager is recorded as the modifier.
        req.modifiedBy = sharedPrefManager.getUserLogin().getPhoneNumber();
        req.facebookLink = text(etFacebook);
        req.instagramLink = text(etInstagram);
        req.twitterLink = text(etTwitter);
        req.linkedinLink = text(etLinkedin);
        req.youtubeLink = text(etYoutube);
        req.paytmQr = paytm.upiId();
        req.googlePayQr = gpay.upiId();
        req.phonePeQr = phonePe.upiId();

        String location = buildLocation();
        if (location == null) return;
        req.businessLocation = location;

        // Edit mode allows an all-empty submission, so every link, UPI ID, image and location on a
        // saved profile can be cleared.
        if (!isEdit && isEverythingEmpty(req)) {
            Toast.makeText(this, "Enter at least one link, UPI ID or QR image", Toast.LENGTH_SHORT).show();
            return;
        }

        // Also disables the submit button, so a second tap cannot queue a duplicate request while
        // the first is being prepared or sent.
        showLoading(true);
        // Reading the picked images happens off the UI thread.
        executor.execute(() -> {
            try {
                // Each call may read a whole image into memory; the first IOException skips the
                // remaining blocks and no request is sent.
                req.paytmQrImage = paytm.imageForRequest();
                req.googlePayQrImage = gpay.imageForRequest();
                req.phonePeQrImage = phonePe.imageForRequest();
            } catch (IOException e) {
                runOnUiThread(() -> {
                    showLoading(false);
                    Toast.makeText(this, "Could not read the selected image", Toast.LENGTH_SHORT).show();
                });
                return;
            }
            // The request is handed back to the UI thread only after all three image fields are
            // set, so the API always sees a complete request.
            runOnUiThread(() -> callSaveApi(req));
        });
    }

    private void callSaveApi(SaveCustomerProfileRequest req) {
        // Guards against the user leaving while images were being encoded. Success shows the
        // server message or a default, sets RESULT_OK and finishes; failure hides the dialog and
        // keeps the form open for another try.
        if (isFinishing() || isDestroyed()) return;
        api.SaveCustomerProfile(req, new BusinessLinkWebAPI.OnSaveProfileResponse() {
            @Override
            public void OnSuccess(SaveCustomerProfileResponse response) {
                if (isFinishing() || isDestroyed()) return;
                showLoading(false);
                Toast.makeText(ActivityBussinesslinkForm.this,
                        response.message != null ? response.message : "Profile saved successfully.",
                        Toast.LENGTH_LONG).show();
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void OnFailed(String errorMessage) {
                if (isFinishing() || isDestroyed()) return;
                showLoading(false);
                Toast.makeText(ActivityBussinesslinkForm.this, errorMessage, Toast.LENGTH_LONG).show();
            }
        });
    }

    private boolean isEverythingEmpty(SaveCustomerProfileRequest r) {
        // Relies on text and upiId never returning null and on buildLocation returning "" for no
        // location; images count through hasImage, which includes server URLs.
        return r.facebookLink.isEmpty() && r.instagramLink.isEmpty() && r.twitterLink.isEmpty()
                && r.linkedinLink.isEmpty() && r.youtubeLink.isEmpty()
                && r.paytmQr.isEmpty() && r.googlePayQr.isEmpty() && r.phonePeQr.isEmpty()
                && r.businessLocation.isEmpty()
                && !paytm.hasImage() && !gpay.hasImage() && !phonePe.hasImage();
    }

    // --------------------------------------------------------------- helpers

    private boolean isValidImage(Uri uri) {
        // Only JPEG or PNG by provider-reported MIME type, and an unknown type is rejected. Size
        // is checked only when the provider returns a SIZE row, so a null cursor or empty result
        // lets the image through.
        String mime = getContentResolver().getType(uri);
        if (mime == null || (!mime.equals("image/jpeg") && !mime.equals("image/png"))) {
            Toast.makeText(this, "Only JPG or PNG allowed", Toast.LENGTH_SHORT).show();
            return false;
        }
        try (Cursor c = getContentResolver().query(uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
            if (c != null && c.moveToFirst() && c.getLong(0) > MAX_IMAGE_BYTES) {
                Toast.makeText(this, "Image must be under 2 MB", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    private static String text(EditText et) {
        // Trims, so whitespace-only input counts as empty both when saving and in the empty
        // checks.
        return et.getText() == null ? "" : et.getText().toString().trim();
    }

    private static String nz(String s) {
        // Turns null profile values into empty text for EditText fields.
        return s == null ? "" : s;
    }

    /**
     * Copies the stream in 8 KB chunks into memory, then encodes with NO_WRAP so the string has no
     * line breaks; base64 grows data by 4/3, so a 2,097,152-byte image becomes 2,796,204
     * characters.
     */
    private String toBase64(Uri uri) throws IOException {
        try (InputStream in = getContentResolver().openInputStream(uri);
             ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            if (in == null) throw new IOException("Cannot open image");
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        }
    }

    private void showLoading(boolean show) {
        // Button state mirrors the dialog: disabled while it shows, enabled again when it is
        // dismissed.
        btnSubmit.setEnabled(!show);
        if (show) {
            pd = new ProgressDialog(this);
            pd.setMessage("Saving...");
            pd.setCancelable(false);
            pd.show();
        } else if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }

    private int dp(int v) {
        // Rounds density-scaled pixels: at density 2.75, dp(20) is 55 and dp(4) is 11.
        return Math.round(v * getResources().getDisplayMetrics().density);
    }
}
