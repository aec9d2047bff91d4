/*
 * Runs the dialog where a user manages SOS emergency contacts: it adds, downloads, deletes and
 * shares them, and checks which contacts have the app installed. It keeps the list in memory, in a
 * private preferences string and on a remote service. When no Google account is signed in and the
 * skip flag is unset, onCreateDialog returns a sign-in prompt with per-language labels instead of
 * the form. Contacts typed in the form or taken from the system picker go through uploadContacts,
 * and only after the server accepts them do they enter contactList, which saveContacts serializes
 * as encrypted comma-separated records and loadContacts or loadAgain parse back. Retrofit
 * callbacks chain the later steps: a successful upload starts a silent installation check, sharing
 * through the host activity and an offer to add the contact to a circle, while the installation
 * reply writes flags and Gmail addresses back into the list and then starts the Drive folder step.
 */
package com.lanrano.alerto_sos.sos;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.BuildConfig;
import com.lanrano.alerto_sos.GoogleSignin.ActivityGoogleSignIn;
import com.lanrano.alerto_sos.GoogleSignin.CreateFolder;
import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.AES;
import com.lanrano.alerto_sos.Utility.DateUtils;
import com.lanrano.alerto_sos.Utility.Utilities;
import com.lanrano.alerto_sos.community.apis.CommunityMemberWebAPIs;
import com.lanrano.alerto_sos.community.database.DatabaseHelper;
import com.lanrano.alerto_sos.community.module.Community;
import com.lanrano.alerto_sos.community.ui.EmergencyCallDialogFragment;
import com.lanrano.alerto_sos.login.Model.PromotionData;
import com.lanrano.alerto_sos.login.Model.RetrofitClient;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.login.Model.UserLoginBean;
import com.lanrano.alerto_sos.sos.Interfaces.OnItemClickListener;
import com.lanrano.alerto_sos.sos.Interfaces.ShareLink;
import com.lanrano.alerto_sos.sos.models.CheckIsAppInstalledResult;
import com.lanrano.alerto_sos.sos.models.CheckIsAppInstalledResultBean;
import com.lanrano.alerto_sos.sos.models.EmergencyContact;
import com.lanrano.alerto_sos.sos.models.EmergencyNumber;
import com.lanrano.alerto_sos.sos.models.EmergencyNumberResponse;
import com.lanrano.alerto_sos.sos.models.SOSAPIService;
import com.lanrano.alerto_sos.subscribe.UI.MyDialogPopup;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveScopes;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements three callback interfaces. OnClick receives delete taps and OnClickOnSHare receives
 * share taps from EmergencyContactAdapter, which is constructed with this instance as both
 * listeners. The EmergencyCallDialogFragment callbacks report the outcome of the circle selection
 * started by addInCirclenew.
 */
public class DialogAddEmergencyPopup extends DialogFragment implements OnItemClickListener, ShareLink, EmergencyCallDialogFragment.OnEmergencyActionListener {
    /**
     * Built in onCreateDialog around contactList; when loadAgain swaps in a new list object, that
     * new list is handed over through adapter.notify.
     */
    private EmergencyContactAdapter adapter;

    private EditText nameEditText;
    private EditText phoneEditText;
    private EditText txtv_security_code;
    private Button btn_ok;
    private Spinner spinnedEmergencypower;
    private SharedPrefManager sharedPrefManager;
    private Button btn_check_installation_status;
    private ActivityResultLauncher<Void> launcher;
    private ImageView img_cancel, img_pick_contact, img_download;
    private ImageView img_info, img_info_language;
    /**
     * Name of the private preferences file that holds the serialized contact list under
     * CONTACTS_KEY.
     */
    public static final String PREFS_NAME = "EmergencyContacts";
    /**
     * The value is one string of records, each ended by ";", with comma-separated fields.
     * saveContacts writes five: encrypted name, encrypted phone, Gmail address or empty, encrypted
     * security code, and the installed flag; a download writes only the first four.
     */
    public static final String CONTACTS_KEY = "Contacts";
    /**
     * Request code used by pickContacts; onRequestPermissionsResult opens the picker only for this
     * code.
     */
    public static final int REQUEST_PERMISSION_CONTACTS = 25468;
    /**
     * Used by the request made when the form opens; that request goes through the activity, so its
     * answer does not come back to this fragment's onRequestPermissionsResult.
     */
    public static final int REQUEST_PERMISSION_CONTACTS_NEW = 25470;
    /**
     * Host activity, set in onAttach; it receives shareMsg calls after an upload and from the
     * share action on a row.
     */
    private EmergencyContactListener mListener;
    private RecyclerView recyclerView;
    private LinearLayout layout_security_code;
    /**
     * Opened in onCreateDialog; every load and save of the contact list reads or writes through
     * it, so those methods depend on onCreateDialog having built the form.
     */
    private SharedPreferences sharedPreferences;
    private FirebaseAnalytics firebaseAnalytics;
    private RadioGroup rdg_language;
    private RadioButton rdb_english, rdb_marathi, rdb_hindi;
    private TextView txtv_sign_in, txtv_message;
    // Remembered so the dialog can be re-opened from the sign-in prompt.
    private FragmentManager savedFragmentManager;
    private String savedTag;

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Captured before super.show so that reopenSkippingSignIn can show a fresh instance with
        // the same manager and tag; if the fragment is shown any other way, both stay null.
        savedFragmentManager = manager;
        savedTag = tag;
        super.show(manager, tag);
    }

    /**
     * In-memory contact list shared by the adapter, the persistence methods and the installation
     * check, whose reply is matched to it by index.
     */
    private List<EmergencyContact> contactList = new ArrayList<>();
    /**
     * Request code for the overlay-permission settings screen opened by btn_ok and img_cancel.
     */
    private int DRAW_OVER_OTHER_APP_PERMISSION = 1236;
    /**
     * Set by onCreateDialog whenever it chooses between the prompt and the form, and read by
     * onStart.
     */
    private boolean isSignInPromptShown = false;
    // True when re-opening from the sign-in prompt's "Skip" path; bypasses
    // the sign-in guard in onCreateDialog so the dialog is actually reached.
    private boolean skipGoogleSignInCheck = false;

    @Override
    public void onStart() {
        super.onStart();
        // Leaves the sign-in prompt at the width buildSignInRequiredDialog gave it instead of
        // stretching it to full screen.
        if (isSignInPromptShown) return;
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            getDialog().getWindow().setGravity(Gravity.CENTER);
            // Clearing FLAG_SECURE lets this screen be captured. The dialog window's clear is
            // posted so it runs once more after the current main-thread work, and the hosting
            // activity's window is cleared as well below.
            getDialog().getWindow().getDecorView().post(() -> {
                if (getDialog() != null && getDialog().getWindow() != null) {
                    getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                }
            });
        }
        if (getActivity() != null && getActivity().getWindow() != null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Analytics instance that saveAddToList uses to log each added contact.
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());

        // Registered in onCreate because activity-result launchers must be registered before the
        // fragment is started. A picked contact's URI goes to getContactDetails; a cancelled pick
        // yields null and is ignored.
        launcher = registerForActivityResult(

                new ActivityResultContracts.PickContact(),
                uri -> {
                    if (uri != null) {
                        getContactDetails(uri);
                    }
                }
        );
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // With no signed-in Google account and no skip flag, the prompt replaces the form, so none
        // of the views, listeners or loads below are set up for this instance.
        if (GoogleSignIn.getLastSignedInAccount(requireContext()) == null && !skipGoogleSignInCheck) {
            isSignInPromptShown = true;
            return buildSignInRequiredDialog();
        }
        isSignInPromptShown = false;
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_add_emergency, null);
        nameEditText = view.findViewById(R.id.contact_name_edit_text);
        img_cancel = view.findViewById(R.id.img_cancel);
        img_info = view.findViewById(R.id.img_info);
        phoneEditText = view.findViewById(R.id.contact_phone_edit_text);
        txtv_security_code = view.findViewById(R.id.txtv_security_code);
        btn_ok = view.findViewById(R.id.btn_ok);
        img_pick_contact = view.findViewById(R.id.img_pick_contact);
        img_download = view.findViewById(R.id.img_download);
        btn_check_installation_status = view.findViewById(R.id.btn_check_installation_status);
        spinnedEmergencypower = view.findViewById(R.id.spinnedEmergencypower);
        layout_security_code = view.findViewById(R.id.layout_security_code);
        img_info_language = view.findViewById(R.id.img_info_language);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets this fragment both as the delete-click listener and as the share
        // listener.
        adapter = new EmergencyContactAdapter(contactList, this, this);
        recyclerView.setAdapter(adapter);

        // Request contact permissions on dialog open; the picker is not launched here.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(requireActivity(),
                    new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS},
                    REQUEST_PERMISSION_CONTACTS_NEW);
        }

        // Must be opened before loadContacts reads it; with nothing stored, loadContacts starts a
        // server download instead of parsing.
        sharedPreferences = getActivity().getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
        loadContacts();
        sharedPrefManager = new SharedPrefManager(requireContext());
        List<String> choices = Arrays.asList(requireActivity().getResources().getStringArray(R.array.press_counts));
        // Preselects the stored press count when its text form appears in press_counts; a stored 3
        // matches the entry "3", while a value missing from the array leaves the spinner's own
        // default selection.
        int defaultValueIndex = choices.indexOf(String.valueOf(sharedPrefManager.getEmergencypower()));
        if (defaultValueIndex != -1) {
            spinnedEmergencypower.setSelection(defaultValueIndex);
        }
// Always show security code field
        layout_security_code.setVisibility(View.VISIBLE);

        SharedPrefManager sharedPrefManager = new SharedPrefManager(requireContext());
        UserLoginBean userdetails = sharedPrefManager.getUserLogin();
        // For either of two fixed logged-in phone numbers, the sign-in label and message are
        // hidden; the null checks cover those fields not having been assigned.
        if (userdetails.getPhoneNumber() != null) {
            if (userdetails.getPhoneNumber().equals("8080808080") || userdetails.getPhoneNumber().equals("9090909090")) {
                if (txtv_sign_in != null) {
                    txtv_sign_in.setVisibility(View.GONE);
                }
                if (txtv_message != null) {
                    txtv_message.setVisibility(View.GONE);
                }

            }
        }
        img_info_language.setOnClickListener(v -> {
            ///show info dialog
            showLanguageMessageInfo();
        });
        img_pick_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickContacts();
            }
        });

        img_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadEmergencyContacts();
            }
        });

        // OK first dismisses the dialog, then opens the system overlay-permission screen for this
        // package if the app may not draw over other apps.
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (!Settings.canDrawOverlays(requireContext())) {
                    Intent myIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                    Uri uri = Uri.fromParts("package", requireContext().getPackageName(), null);
                    myIntent.setData(uri);
                    startActivityForResult(myIntent,DRAW_OVER_OTHER_APP_PERMISSION);
                }

            }
        });

        img_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the security-code explanation in a MyDialogPopupForLanguage whose
                // selection callback does nothing.
                MyDialogPopupForLanguage dialogPopup = new MyDialogPopupForLanguage(requireActivity(),
                        getString(R.string.security_code),
                        "5",
                        type -> {
                        }
                );
                dialogPopup.showPopUp();
            }
        });

        btn_check_installation_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadCheckInstallationStatus();
            }
        });
        // Each selection is parsed as an integer, stored as the press count, and followed by
        // restartContacts. A non-numeric entry throws inside the try and is only printed, which
        // leaves the stored value unchanged.
        spinnedEmergencypower.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    sharedPrefManager.setEmergencypower(Integer.parseInt(spinnedEmergencypower.getSelectedItem().toString()));
                    Toast.makeText(getContext(), "Saved", Toast.LENGTH_SHORT).show();
                    restartContacts();
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        ImageView img_toggle_security = view.findViewById(R.id.img_toggle_security);


        img_toggle_security.setOnClickListener(new View.OnClickListener() {
            // Toggle state lives in this anonymous listener, one per dialog; it starts false, so
            // the first tap reveals the digits.
            boolean isVisible = false;

            @Override
            public void onClick(View view) {
                if (isVisible) {
                    // Hide digits only
                    txtv_security_code.setInputType(InputType.TYPE_CLASS_NUMBER);
                    // The transformation is applied after setInputType so the input-type call
                    // cannot replace it; a null transformation shows plain digits, and the
                    // password method masks them.
                    txtv_security_code.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    img_toggle_security.setImageResource(R.drawable.eye_off);
                    isVisible = false;
                } else {
                    // Show digits
                    txtv_security_code.setInputType(InputType.TYPE_CLASS_NUMBER);
                    txtv_security_code.setTransformationMethod(null);
                    img_toggle_security.setImageResource(R.drawable.baseline_remove_red_eye_24);
                    isVisible = true;
                }

                // Keep cursor at end
                txtv_security_code.setSelection(txtv_security_code.getText().length());
            }
        });

        view.findViewById(R.id.add_contact_button).setOnClickListener(v -> {

            // Checks run in this order: a phone shorter than 10 characters, then a missing
            // security code while device security is enabled, then the free-tier cap, then a
            // missing name, then a duplicate number. Only input that passes all of them reaches
            // uploadContacts, and phones longer than 10 characters are not rejected here.
            String name = nameEditText.getText().toString().trim();
            String phone = phoneEditText.getText().toString().trim();
            String securitycode = txtv_security_code.getText().toString().trim();
            boolean isPaid = Utilities.isPaidPersonalSafetyWithoutTrial(requireContext());

            if (phone.isEmpty() || phone.length() < 10) {
                Toast.makeText(getActivity(), getString(R.string.please_enter_a_valid_10_digit_phone_number), Toast.LENGTH_SHORT).show();
            } else if (sharedPrefManager.isEnableDeviceSucurity() && securitycode.isEmpty()) {
                Toast.makeText(getActivity(), getString(R.string.enter_security_code), Toast.LENGTH_SHORT).show();

            } else {
                // Unpaid users are capped at four contacts: with four already in contactList, a
                // fifth add opens the upgrade dialog and nothing is uploaded.
                if (contactList.size() >= 4 && !isPaid) {
                    showUpgradeDialog();
                    return;
                }
                if (name.isEmpty() || phone.isEmpty()) {
                    Toast.makeText(getActivity(), getString(R.string.please_enter_both_name_and_phone_number), Toast.LENGTH_SHORT).show();
                } else {
                    // Duplicates are found by exact string comparison, so "12345 67890" and
                    // "1234567890" count as different numbers.
                    boolean isPhoneExists = false;
                    for (EmergencyContact contact : contactList) {
                        if (contact.getPhoneNumber().equals(phone)) {
                            isPhoneExists = true;
                            break;
                        }
                    }
                    if (isPhoneExists) {
                        Toast.makeText(getActivity(), getString(R.string.phone_number_already_exists), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    uploadContacts();
                }
            }
        });
        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dismiss();
                // Same sequence as OK: dismiss, then open the overlay-permission screen if that
                // permission is missing.
                if (!Settings.canDrawOverlays(requireContext())) {
                    Intent myIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                    Uri uri = Uri.fromParts("package", requireContext().getPackageName(), null);
                    myIntent.setData(uri);
                    startActivityForResult(myIntent,DRAW_OVER_OTHER_APP_PERMISSION);
                }


            }
        });

        // The form is wrapped in a platform AlertDialog; onStart later stretches its window to
        // fill the screen.
        return new AlertDialog.Builder(getActivity())
                .setView(view)
                .setTitle(getString(R.string.add_emergency_contact))
                .create();
    }

    /**
     * Both buttons only dismiss; nothing else is started from this dialog.
     */
    private void showUpgradeDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(requireContext());
        builder.setTitle("Pay Now");
        builder.setMessage("Upgrade now to join more groups!");
        builder.setPositiveButton("Join", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * The four SI_ arrays are parallel: feature row i takes its icon, tint, title and description
     * from index i, so all four must keep the same length and order.
     */
    private static final int[] SI_ICONS = {
            R.drawable.ic_sos_alert,
            R.drawable.ic_location_pin,
            R.drawable.ic_camera_dual,
            R.drawable.google_logo
    };
    /**
     * Hex colours parsed with Color.parseColor into the tint of each icon background.
     */
    private static final String[] SI_ICON_BG = {"#FDE4EA", "#DDF5E4", "#DCEBFF", "#FFF0CF"};
    private static final int[] SI_TITLES = {
            R.string.si_sos_title, R.string.si_location_title,
            R.string.si_media_title, R.string.si_drive_title
    };
    private static final int[] SI_DESCS = {
            R.string.si_sos_desc, R.string.si_location_desc,
            R.string.si_media_desc, R.string.si_drive_desc
    };

    /**
     * Builds the prompt shown instead of the form: four feature rows, a language selector that
     * relabels the dialog, and buttons to sign in, close, cancel or, in debug builds only, skip.
     */
    private Dialog buildSignInRequiredDialog() {
        LayoutInflater inflater = LayoutInflater.from(requireActivity());
        View root = inflater.inflate(R.layout.dialog_sign_in_required, null);

        // Populate the feature rows once (icons/backgrounds never change).
        LinearLayout features = root.findViewById(R.id.features_container);
        for (int i = 0; i < SI_ICONS.length; i++) {
            // Each row is inflated against the container without attaching, so it gets the
            // container's layout params, and is then added explicitly.
            View row = inflater.inflate(R.layout.item_sign_in_feature, features, false);
            ((ImageView) row.findViewById(R.id.img_feature)).setImageResource(SI_ICONS[i]);
            row.findViewById(R.id.feature_icon_bg)
                    .setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(SI_ICON_BG[i])));
            features.addView(row);
        }

        RadioGroup rdgLanguage = root.findViewById(R.id.rdg_language);
        RadioButton rdbEnglish = root.findViewById(R.id.rdb_english);
        RadioButton rdbMarathi = root.findViewById(R.id.rdb_marathi);
        RadioButton rdbHindi = root.findViewById(R.id.rdb_hindi);

        // Default to the phone's own language (Locale.getDefault()) when it is
        // Hindi or Marathi, otherwise English.
        String sys = Locale.getDefault().getLanguage();
        // With a device language of "mr" the Marathi button is checked and the labels come from
        // Marathi resources; "fr" or any other code falls back to English.
        String initial = sys.equals("hi") ? "hi" : (sys.equals("mr") ? "mr" : "en");
        if (initial.equals("hi")) rdbHindi.setChecked(true);
        else if (initial.equals("mr")) rdbMarathi.setChecked(true);
        else rdbEnglish.setChecked(true);
        applySignInLanguage(root, initial);

        // Changing the radio button relabels the whole dialog; any id other than Hindi or Marathi
        // maps to English.
        rdgLanguage.setOnCheckedChangeListener((group, checkedId) -> {
            String lang = checkedId == R.id.rdb_hindi ? "hi"
                    : checkedId == R.id.rdb_marathi ? "mr" : "en";
            applySignInLanguage(root, lang);
        });

        AlertDialog dialog = new AlertDialog.Builder(requireActivity())
                .setView(root)
                .setCancelable(true)
                .create();

        if (dialog.getWindow() != null) {
            // Transparent window background; width is 94% of the screen.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // On a screen 1080 pixels wide, 1080 × 0.94 = 1015.2, truncated to 1015 pixels; the
            // height wraps the content.
            dialog.getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.94),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        root.findViewById(R.id.btn_close).setOnClickListener(v -> dialog.dismiss());
        root.findViewById(R.id.btn_cancel).setOnClickListener(v -> dialog.dismiss());
        // Sign in starts ActivityGoogleSignIn and closes the prompt. Because this AlertDialog is
        // the fragment's dialog, dismissing it also dismisses this fragment, so the form appears
        // only when the dialog is shown again.
        root.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), ActivityGoogleSignIn.class));
            dialog.dismiss();
        });

        // "Skip" is only available in debug builds (BuildConfig.DEBUG). The
        // guard in onCreateDialog is the actual enforcement point; the skip
        // flag only exists to get past it for this one re-open.
        View btnSkip = root.findViewById(R.id.btn_skip);
        if (BuildConfig.DEBUG) {
            btnSkip.setOnClickListener(v -> {
                dialog.dismiss();
                reopenSkippingSignIn();
            });
        } else {
            btnSkip.setVisibility(View.GONE);
        }

        return dialog;
    }

    /** Swap every label in the sign-in dialog into the given language. */
    private void applySignInLanguage(View root, String lang) {
        // Copies the current configuration with the chosen locale into a separate context, so
        // getString on it returns that language's strings while the app's own locale is left
        // unchanged.
        Configuration cfg = new Configuration(requireContext().getResources().getConfiguration());
        cfg.setLocale(new Locale(lang));
        Context lc = requireContext().createConfigurationContext(cfg);

        ((TextView) root.findViewById(R.id.tv_title)).setText(lc.getString(R.string.si_title));
        ((TextView) root.findViewById(R.id.tv_subtitle)).setText(lc.getString(R.string.si_subtitle));
        ((TextView) root.findViewById(R.id.tv_choose_language)).setText(lc.getString(R.string.si_choose_language));
        ((TextView) root.findViewById(R.id.txtv_message)).setText(lc.getString(R.string.si_message));

        LinearLayout features = root.findViewById(R.id.features_container);
        // Walks the rows already added by buildSignInRequiredDialog and indexes SI_TITLES and
        // SI_DESCS by row position, so the container must hold only the rows built from SI_ICONS.
        for (int i = 0; i < features.getChildCount(); i++) {
            View row = features.getChildAt(i);
            ((TextView) row.findViewById(R.id.tv_feature_title)).setText(lc.getString(SI_TITLES[i]));
            ((TextView) row.findViewById(R.id.tv_feature_desc)).setText(lc.getString(SI_DESCS[i]));
        }
    }

    // Guarded by BuildConfig.DEBUG at the call site; a missing FragmentManager
    // here just no-ops instead of crashing.
    private void reopenSkippingSignIn() {
        if (savedFragmentManager == null) {
            Log.w("DialogAddEmergencyPopup", "Cannot reopen \u2014 no saved FragmentManager (was show() overridden call skipped?)");
            return;
        }
        // A new instance is shown rather than this one. The skip flag is set only on that
        // instance, and its onCreateDialog then builds the form.
        DialogAddEmergencyPopup next = new DialogAddEmergencyPopup();
        next.skipGoogleSignInCheck = true;
        next.show(savedFragmentManager, savedTag);
    }

    /**
     * Info dialog with its own language selector: picking Hindi, English or Marathi swaps the
     * message text, using the app's current resources. Its sign-in link starts
     * ActivityGoogleSignIn and leaves the dialog open.
     */
    private void showLanguageMessageInfo() {
        View infoView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_language_message_info, null);

        RadioGroup rdg_language = infoView.findViewById(R.id.rdg_language);
        RadioButton rdb_english = infoView.findViewById(R.id.rdb_english);
        RadioButton rdb_marathi = infoView.findViewById(R.id.rdb_marathi);
        RadioButton rdb_hindi = infoView.findViewById(R.id.rdb_hindi);
        TextView txtv_message = infoView.findViewById(R.id.txtv_message);
        TextView txtv_sign_in = infoView.findViewById(R.id.txtv_sign_in);
        Button btn_ok = infoView.findViewById(R.id.btn_language_info_ok);

        SharedPrefManager sharedPrefManager = new SharedPrefManager(requireContext());
        UserLoginBean userdetails = sharedPrefManager.getUserLogin();
        // Same rule as in onCreateDialog: the two fixed phone numbers hide the sign-in link and
        // the message.
        if (userdetails.getPhoneNumber() != null) {
            if (userdetails.getPhoneNumber().equals("8080808080") || userdetails.getPhoneNumber().equals("9090909090")) {
                txtv_sign_in.setVisibility(View.GONE);
                txtv_message.setVisibility(View.GONE);

            }
        }

        rdg_language.setOnCheckedChangeListener((group, checkedId) -> {
            if (rdb_hindi.isChecked()) {
                txtv_message.setText(getString(R.string.str_hindi_msg));
            } else if (rdb_english.isChecked()) {
                txtv_message.setText(getString(R.string.str_english_msg));
            } else if (rdb_marathi.isChecked()) {
                txtv_message.setText(getString(R.string.str_marathi_msg));
            }
        });

        txtv_sign_in.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), ActivityGoogleSignIn.class);
            startActivity(intent);
        });

        AlertDialog infoDialog = new AlertDialog.Builder(requireActivity())
                .setView(infoView)
                .create();

        btn_ok.setOnClickListener(v -> infoDialog.dismiss());
        infoDialog.show();
    }


    /**
     * Fetches the user's contacts from the server by the logged-in phone number and replaces the
     * stored list with them. It then reloads contactList and runs the visible installation check.
     */
    private void downloadEmergencyContacts() {

        ProgressDialog progressDialog = new ProgressDialog(requireContext());
        progressDialog.setTitle(getString(R.string.please_wait));
        progressDialog.setMessage(getString(R.string.downloading_emergency_contacts));
        progressDialog.show();

        SharedPrefManager sharedPrefManager = new SharedPrefManager(requireContext());

        SOSAPIService sosapiService = RetrofitClient.getClient().create(SOSAPIService.class);
        Call<EmergencyNumberResponse> call = sosapiService.getEmergencyNumbers(sharedPrefManager.getUserLogin().getPhoneNumber());
        call.enqueue(new Callback<EmergencyNumberResponse>() {
            @Override
            public void onResponse(Call<EmergencyNumberResponse> call, Response<EmergencyNumberResponse> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    List<EmergencyNumber> emergencyContacts = response.body().getEmergencyNumbers();

                    // The first element carries the error and no-data markers; the returned list
                    // is used only when both are null.
                    if (emergencyContacts.get(0).getError() == null && emergencyContacts.get(0).getNoData() == null) {
                        StringBuilder stringBuilder = new StringBuilder();

                        for (int i = 0; i < emergencyContacts.size(); i++) {

                            String name = emergencyContacts.get(i).getName();
                            String phone = emergencyContacts.get(i).getNumber();
                            String securityCode = emergencyContacts.get(i).getSecurityCode();

                            Log.d("Download", "Server Name: " + name);
                            Log.d("Download", "Server Phone: " + phone);
                            // Logs only whether a security code exists, never its value.
                            Log.d("Download", "Server Security: " + (securityCode == null || securityCode.isEmpty() ? "none" : "***"));

                            // Each server record becomes "name,phone,,securityCode;", with commas
                            // removed from the name so they cannot shift the fields. Values are
                            // stored as received, and loadAgain decrypts fields 0, 1 and 3. With
                            // an empty security code, split drops the trailing empty fields, so
                            // the record parses as two fields.
                            stringBuilder
                                    .append(name.replace(",", ""))
                                    .append(",")
                                    .append(phone)
                                    .append(",")
                                    .append("")
                                    .append(",")
                                    .append(securityCode)
                                    .append(";");
                        }
                        Log.d("Download", "Storing " + emergencyContacts.size() + " contacts");
                        // Overwrites the whole stored string, so entries held only locally are
                        // replaced by the server's set.
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString(CONTACTS_KEY, stringBuilder.toString());
                        editor.apply();
                        // loadAgain has to refill contactList before the installation check, which
                        // reads it.
                        loadAgain();
                        uploadCheckInstallationStatus();
                    }

                }
            }

            @Override
            public void onFailure(Call<EmergencyNumberResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(requireContext(), "Error " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Rebuilds contactList from storage into a new list object, then restarts the contact API and
     * hands the new list to the adapter. Unlike loadContacts, it never downloads when storage is
     * empty.
     */
    private void loadAgain() {
        contactList = new ArrayList<>();
        String savedContacts = sharedPreferences.getString(CONTACTS_KEY, "");
        if (!savedContacts.isEmpty()) {
            String[] contactsArray = savedContacts.split(";");
            for (String s : contactsArray) {
                String[] contactDetails = s.split(",");
                // The record length picks the constructor: 2 fields give name and phone, 3 add the
                // email, 4 add the encrypted security code, and 5 add the installed flag parsed as
                // an int. For example, "N,P,,S" splits into 4 fields with an empty email. Other
                // lengths are skipped, and any decrypt or parse failure is rethrown as
                // RuntimeException.
                if (contactDetails.length == 2) {
                    EmergencyContact contact = null;
                    try {
                        contact = new EmergencyContact(AES.Decrypt(contactDetails[0], AES.KEY), AES.Decrypt(contactDetails[1], AES.KEY));
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                    contactList.add(contact);
                } else if (contactDetails.length == 3) {
                    // Load with email_id
                    EmergencyContact contact = null;
                    try {
                        contact = new EmergencyContact(
                                AES.Decrypt(contactDetails[0], AES.KEY),
                                AES.Decrypt(contactDetails[1], AES.KEY),
                                contactDetails[2]
                        );
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                    contactList.add(contact);
                } else if (contactDetails.length == 4) {
                    // Load with email_id
                    EmergencyContact contact = null;
                    try {
                        contact = new EmergencyContact(
                                AES.Decrypt(contactDetails[0], AES.KEY),
                                AES.Decrypt(contactDetails[1], AES.KEY),
                                contactDetails[2],
                                AES.Decrypt(contactDetails[3], AES.KEY)
                        );
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                    contactList.add(contact);
                } else if (contactDetails.length == 5) {
                    // Load with email_id
                    EmergencyContact contact = null;
                    try {
                        contact = new EmergencyContact(
                                AES.Decrypt(contactDetails[0], AES.KEY),
                                AES.Decrypt(contactDetails[1], AES.KEY),
                                contactDetails[2],
                                AES.Decrypt(contactDetails[3], AES.KEY),
                                Integer.parseInt(contactDetails[4])
                        );
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                    contactList.add(contact);
                }
            }
        }
        restartContacts();
        adapter.notify(contactList);
    }


    /**
     * Utilities.restartApi needs an activity. Network callbacks can run after the fragment is
     * detached, when getActivity() is null, and in that case this only logs.
     */
    private void restartContacts() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Utilities.restartApi(activity);
        } else {
            Log.w("DialogAddEmergencyPopup", "restartContacts called when fragment is not attached. (getActivity() was null)");
        }
    }

    /**
     * Opens the picker at once when both contact permissions are held. Otherwise it asks through
     * the fragment, so the answer returns to onRequestPermissionsResult with
     * REQUEST_PERMISSION_CONTACTS.
     */
    private void pickContacts() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            openContactPicker();
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS},
                    REQUEST_PERMISSION_CONTACTS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION_CONTACTS) {
            // Only the first result, READ_CONTACTS, decides whether the picker opens after the
            // grant.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openContactPicker();
            }
        }
    }

    private void openContactPicker() {
        // launcher is set in onCreate; the PickContact contract takes no input, hence the null
        // argument.
        if (launcher != null) {
            launcher.launch(null);
        }
    }
    /**
     * Reads the picked contact's name and id, then queries the phone table for that id and uses
     * its first number. The number is normalized by removeCharacter; only a 10-digit result fills
     * the name and phone fields, otherwise both fields keep what they held.
     */
    private void getContactDetails(Uri contactUri) {
        String[] projection = {ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts._ID};
        Cursor cursor = getContext().getContentResolver().query(contactUri, projection, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            @SuppressLint("Range") String contactName = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
            @SuppressLint("Range") String contactId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));

            // Closed before the second query opens, since only the name and id are needed from it.
            cursor.close();

            Cursor phoneCursor = getContext().getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                    new String[]{contactId},
                    null
            );

            if (phoneCursor != null && phoneCursor.moveToFirst()) {
                @SuppressLint("Range") String phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));
                phoneCursor.close();

                phoneNumber = removeCharacter(phoneNumber);

                if (phoneNumber.length() == 10) {
                    phoneEditText.setText(phoneNumber);
                    nameEditText.setText(contactName);
                    Log.d("ContactPicked", "Name: " + contactName + ", Phone Number: " + phoneNumber);
                } else {
                    Log.d("ContactPicked", "Invalid phone number");
                }
            } else if (phoneCursor != null) {
                phoneCursor.close();
            }
        }
    }

    // Keeps digits only and returns the last 10, or "" if fewer than 10.
    private String removeCharacter(String phoneNumber) {
        // For example, "(00) 12345-67890" becomes "001234567890", which has 12 digits, so
        // starPoint is 2 and the result is "1234567890"; "12345" becomes "".
        phoneNumber = phoneNumber.replaceAll("[^0-9]", "");
        if (phoneNumber.length() == 10) {
        } else if (phoneNumber.length() > 10) {
            int starPoint = (phoneNumber.length() - 10);
            phoneNumber = phoneNumber.substring(starPoint, phoneNumber.length());
        } else {
            phoneNumber = "";
        }
        return phoneNumber;
    }

    // Load Saved Contacts
    private void loadContacts() {
        // Appends parsed records to the existing contactList, using the same field rules as
        // loadAgain. When nothing is stored it downloads instead, and on a successful download the
        // restart and adapter refresh happen through loadAgain.
        String savedContacts = sharedPreferences.getString(CONTACTS_KEY, "");
        if (!savedContacts.isEmpty()) {
            String[] contactsArray = savedContacts.split(";");
            for (String s : contactsArray) {
                String[] contactDetails = s.split(",");
                if (contactDetails.length == 2) {
                    EmergencyContact contact = null;
                    try {
                        contact = new EmergencyContact(AES.Decrypt(contactDetails[0], AES.KEY), AES.Decrypt(contactDetails[1], AES.KEY));
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                    contactList.add(contact);
                } else if (contactDetails.length == 3) {
                    EmergencyContact contact = null;
                    try {
                        contact = new EmergencyContact(
                                AES.Decrypt(contactDetails[0], AES.KEY),
                                AES.Decrypt(contactDetails[1], AES.KEY),
                                contactDetails[2]
                        );
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                    contactList.add(contact);
                } else if (contactDetails.length == 4) {
                    EmergencyContact contact = null;
                    try {
                        contact = new EmergencyContact(
                                AES.Decrypt(contactDetails[0], AES.KEY),
                                AES.Decrypt(contactDetails[1], AES.KEY),
                                contactDetails[2],
                                AES.Decrypt(contactDetails[3], AES.KEY)
                        );
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                    contactList.add(contact);
                } else if (contactDetails.length == 5) {
                    EmergencyContact contact = null;
                    try {
                        contact = new EmergencyContact(
                                AES.Decrypt(contactDetails[0], AES.KEY),
                                AES.Decrypt(contactDetails[1], AES.KEY),
                                contactDetails[2],
                                AES.Decrypt(contactDetails[3], AES.KEY),
                                Integer.parseInt(contactDetails[4])
                        );
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                    contactList.add(contact);
                }
            }
            restartContacts();
            adapter.notify(contactList);
        } else {

            downloadEmergencyContacts();
        }
    }

    /**
     * Serializes contactList into the five-field record format, encrypting name, phone and
     * security code. The email field keeps the address only when Utilities.isValidGmail accepts
     * it, so a null or non-Gmail email writes an empty field, e.g.
     * "encName,encPhone,,encCode,flag;". Ends with restartContacts and does not refresh the
     * adapter.
     */
    private void saveContacts() {
        StringBuilder stringBuilder = new StringBuilder();
        for (EmergencyContact contact : contactList) {
            if (contact.getEmail_id() == null) {
                try {
                    stringBuilder.append(AES.Encrypt(contact.getName(), AES.KEY))
                            .append(",")
                            .append(AES.Encrypt(contact.getPhoneNumber(), AES.KEY))
                            .append(",")
                            .append("")
                            .append(",")
                            .append(AES.Encrypt(contact.getSecurityCode(), AES.KEY))
                            .append(",")
                            .append(contact.getIsInstalled())
                            .append(";");
                } catch (Exception e) {

                    throw new RuntimeException(e);
                }

            } else {
                if (Utilities.isValidGmail((contact.getEmail_id()))) {
                    try {
                        stringBuilder.append(AES.Encrypt(contact.getName(), AES.KEY))
                                .append(",")
                                .append(AES.Encrypt(contact.getPhoneNumber(), AES.KEY))
                                .append(",")
                                .append(contact.getEmail_id())
                                .append(",")
                                .append(AES.Encrypt(contact.getSecurityCode(), AES.KEY))
                                .append(",")
                                .append(contact.getIsInstalled())
                                .append(";");
                    } catch (Exception e) {

                        throw new RuntimeException(e);
                    }

                } else {
                    try {
                        stringBuilder.append(AES.Encrypt(contact.getName(), AES.KEY))
                                .append(",")
                                .append(AES.Encrypt(contact.getPhoneNumber(), AES.KEY))
                                .append(",")
                                .append("")
                                .append(",")
                                .append(AES.Encrypt(contact.getSecurityCode(), AES.KEY))
                                .append(",").append(contact.getIsInstalled())
                                .append(";");
                    } catch (Exception e) {

                        throw new RuntimeException(e);
                    }

                }

            }
        }

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(CONTACTS_KEY, stringBuilder.toString());
        editor.apply();
        restartContacts();
    }

    /**
     * Uploads only the contact typed in the form, as a one-element JSON array. Name and phone are
     * encrypted, and so is a non-empty security code, while an empty code is sent empty. The
     * contact is added locally only after the reply has neither an error nor a no-data marker.
     */
    private void uploadContacts() {
        ProgressDialog progressDialog = new ProgressDialog(requireContext());
        progressDialog.setTitle(getString(R.string.please_wait));
        progressDialog.setMessage(getString(R.string.uploading_emergency_contacts));
        progressDialog.show();

        SharedPrefManager sharedPrefManager = new SharedPrefManager(requireContext());
        UserLoginBean userdetails = sharedPrefManager.getUserLogin();
        String name = nameEditText.getText().toString().trim();
        String phone = phoneEditText.getText().toString().trim();
        String securitycode = txtv_security_code.getText().toString().trim();
        ArrayList<EmergencyNumber> uploadList = new ArrayList<>();
        EmergencyNumber upload = new EmergencyNumber();
        upload.setModifiedBy(userdetails.getPhoneNumber());
        upload.setCreatedBy(userdetails.getPhoneNumber());
        upload.setCreatorName(userdetails.getF_name() + " " + userdetails.getL_name());
        upload.setCreatedDate(DateUtils.getSysCurrentDateTime());
        upload.setModifiedDate(DateUtils.getSysCurrentDateTime());
        upload.setId("1");
        sharedPrefManager.getFolderId();
        try {
            upload.setNumber(AES.Encrypt(phone, AES.KEY));
            upload.setName(AES.Encrypt(name, AES.KEY));
            upload.setSecurityCode(securitycode.isEmpty() ? securitycode : AES.Encrypt(securitycode, AES.KEY));
        } catch (Exception e) {

            throw new RuntimeException(e);
        }

        upload.setType("1");
        upload.setStatus("1");
        uploadList.add(upload);

        JsonArray jsArray = new Gson().toJsonTree(uploadList).getAsJsonArray();
        SOSAPIService sosapiService = RetrofitClient.getClient().create(SOSAPIService.class);
        Call<EmergencyNumberResponse> call = sosapiService.postEmergencyNumber(jsArray);
        call.enqueue(new Callback<EmergencyNumberResponse>() {
            @Override
            public void onResponse(Call<EmergencyNumberResponse> call, Response<EmergencyNumberResponse> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    List<EmergencyNumber> responseBody = response.body().getEmergencyNumbers1();
                    if (responseBody.get(0).getNoData() == null && responseBody.get(0).getError() == null) {
                        // Order matters here. saveAddToList adds the new contact before the silent
                        // check so that the check includes it, and the form fields are still
                        // filled when shareMsg and addInCircle read them.
                        saveAddToList();

                        checkInstallationStatusSilently();
                        SharedPreferences prefs = requireContext().getSharedPreferences("user_prefs", Context.MODE_PRIVATE);
                        String json = prefs.getString("PromotionData", null);
                        String desc = "";
                        // Share text comes from a stored PromotionData JSON in "user_prefs" when
                        // present. Without it, the referral number is used if non-empty, and
                        // otherwise an empty string; OnClickOnSHare applies the same rule.
                        if (json == null) {
                            if (!sharedPrefManager.getRefNo().equals("")) {
                                desc = sharedPrefManager.getRefNo();
                            }
                        } else {
                            Gson g = new Gson();
                            PromotionData promotionData = g.fromJson(json, PromotionData.class);
                            desc = promotionData.getDescription();

                        }

                        // The form fields are cleared only later, by the circle callbacks, so
                        // onSendEmergencyCallClicked can still read the same contact.
                        mListener.shareMsg(2, nameEditText.getText().toString(), phoneEditText.getText().toString(), desc);
                        addInCircle(nameEditText.getText().toString(), phoneEditText.getText().toString());

                    } else {
                        Toast.makeText(requireContext(), "Uploading Failed", Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<EmergencyNumberResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(requireContext(), "Error " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * Asks whether to add the contact to a circle; confirming calls addInCirclenew.
     */
    private void addInCircle(String name, String contact) {
        MyDialogPopup dialogPopup = new MyDialogPopup(requireActivity(), getString(R.string.add_in_circle), "Add " + name + " in Circle?", new OnItemClickListener() {
            @Override
            public void OnClick(int pos, int i) {

                addInCirclenew();
            }
        });
        dialogPopup.showPopUp();

    }

    /**
     * Loads circles through DatabaseHelper.getSelfOrJoinedCircle for the user's phone. With at
     * least one, it shows EmergencyCallDialogFragment as a child fragment with this as listener,
     * and the answer returns through onSendEmergencyCallClicked or onCancelEmergencyClicked. With
     * none, nothing is shown and the form keeps the entered contact.
     */
    private void addInCirclenew() {
        DatabaseHelper databaseHelper = new DatabaseHelper(getContext());
        List<Community> communityArrayList = databaseHelper.getSelfOrJoinedCircle(sharedPrefManager.getUserLogin().getPhoneNumber(), 1);
        if (communityArrayList.size() > 0) {
            EmergencyCallDialogFragment emergencyDialog =
                    EmergencyCallDialogFragment.newInstance(communityArrayList, this, 2);

            emergencyDialog.show(getChildFragmentManager(), "emergency_call_dialog");
        }


    }

    /**
     * Plain sign-in notice whose OK and Cancel buttons both only dismiss.
     */
    private void showPopUp() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        alertDialog.setTitle("Sign In");
        alertDialog.setMessage("You Need to SIgn In Here!!!");
        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });


        AlertDialog dialog = alertDialog.create();
        dialog.show();
    }// End Sign In Popup

    // Shows loader and Toast feedback
    private void uploadCheckInstallationStatus() {
        // Visible variant: with no contacts it shows a toast asking for contacts and makes no
        // server call.
        if (contactList != null && !contactList.isEmpty()) {
            performCheckInstallationStatus(true);
        } else {
            Toast.makeText(requireContext(), "Add Emergency Contacts", Toast.LENGTH_SHORT).show();
        }
    }

    // Silent — called after contact upload succeeds inside onResponse()
    private void checkInstallationStatusSilently() {
        // With an empty list nothing is sent and nothing is shown.
        if (contactList != null && !contactList.isEmpty()) {
            performCheckInstallationStatus(false);
        }
    }

    /**
     * Sends every contact's phone with a 1-based Id, so three contacts give Ids "1", "2" and "3",
     * and passes a reply without an error marker to saveemailId. showProgress selects the progress
     * dialog and toasts; the silent variant only logs failures.
     */
    private void performCheckInstallationStatus(boolean showProgress) {
        ProgressDialog progressDialog = null;
        if (showProgress) {
            progressDialog = new ProgressDialog(requireContext());
            progressDialog.setTitle(getString(R.string.please_wait));
            progressDialog.setMessage(getString(R.string.checking_installation_status));
            progressDialog.show();
        }
        // Copied into a final variable because the anonymous callback can capture only effectively
        // final locals.
        ProgressDialog finalProgressDialog = progressDialog;

        JsonArray jsArray = new JsonArray();
        for (int i = 0; i < contactList.size(); i++) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("usermobileno", contactList.get(i).getPhoneNumber());
            jsonObject.addProperty("Id", "" + (i + 1));
            jsArray.add(jsonObject);
        }

        SOSAPIService sosapiService = RetrofitClient.getClient().create(SOSAPIService.class);
        Call<CheckIsAppInstalledResultBean> call = sosapiService.checkIsAppInstalled(jsArray);
        call.enqueue(new Callback<CheckIsAppInstalledResultBean>() {
            @Override
            public void onResponse(Call<CheckIsAppInstalledResultBean> call, Response<CheckIsAppInstalledResultBean> response) {
                if (finalProgressDialog != null) finalProgressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    List<CheckIsAppInstalledResult> responseBody = response.body().getCheckIsAppInstalledResult();
                    // A missing or empty result list ends the callback without touching the
                    // contacts.
                    if (responseBody == null || responseBody.isEmpty()) return;
                    if (responseBody.get(0).getError() == null) {
                        saveemailId(responseBody);
                    } else if (showProgress) {
                        Toast.makeText(requireContext(), "Uploading Failed", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<CheckIsAppInstalledResultBean> call, Throwable t) {
                if (finalProgressDialog != null) finalProgressDialog.dismiss();
                if (showProgress) {
                    Toast.makeText(requireContext(), "Error " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Log.w("DialogAddEmergencyPopup", "Silent installation check failed: " + t.getLocalizedMessage());
                }
            }
        });
    }

    /**
     * Pairs reply entry i with contactList entry i, so the reply must hold at least one entry per
     * contact, in the order sent. An email replaces the contact's only when it passes
     * isValidGmail, and the installed flag is 1 only for the exact string "True", so "true" gives
     * 0. Afterwards the list is persisted, the adapter refreshed and the Drive step started.
     */
    private void saveemailId(List<CheckIsAppInstalledResult> responseBody) {

        for (int i = 0; i < contactList.size(); i++) {
            EmergencyContact contact = contactList.get(i);
            if (responseBody.get(i).geteMailId() != null && Utilities.isValidGmail((responseBody.get(i).geteMailId()))) {
                contact.setEmail_id(responseBody.get(i).geteMailId());
            }
            contact.setIsInstalled(responseBody.get(i).getIsInstalled().equals("True") ? 1 : 0);
            contactList.set(i, contact);
        }

        saveContacts();
        adapter.notify(contactList);
        shareWithEmailIds();

    }

    /**
     * Acts only with a signed-in Google account: it builds a Drive client for that account and
     * executes CreateFolder with a fixed folder name and the activity. Without an account nothing
     * happens.
     */
    private void shareWithEmailIds() {

        GoogleSignInAccount googleSignInAccount = GoogleSignIn.getLastSignedInAccount(requireContext());
        if (googleSignInAccount != null) {

            Drive googleDriveService = getDriveService(googleSignInAccount);
            CreateFolder mCreateFolder = new CreateFolder(googleDriveService, "Alerto SOS", requireActivity());
            mCreateFolder.execute();

        }
    }

    private Drive getDriveService(GoogleSignInAccount googleSignInAccount) {
        // The credential requests only the DRIVE_FILE scope and is bound to the signed-in account;
        // the client uses Gson for JSON.
        GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(requireContext(), Collections.singleton(DriveScopes.DRIVE_FILE));
        credential.setSelectedAccount(googleSignInAccount.getAccount());
        return new Drive.Builder(AndroidHttp.newCompatibleTransport(), new GsonFactory(), credential)
                .setApplicationName("Drive API Migration")
                .build();
    }

    /**
     * Runs after the server confirms a deletion: drops the entry at pos, refreshes the adapter,
     * persists the list and clears the form.
     */
    private void removeContacts(int pos) {
        contactList.remove(pos);
        adapter.notify(contactList);
        saveContacts();
        nameEditText.setText("");
        phoneEditText.setText("");
        txtv_security_code.setText("");

    }

    // Add Contact
    private void saveAddToList() {
        // The new contact gets the plain-text name, phone and security code with an empty email;
        // saveContacts encrypts them when persisting. The adapter is told of one insertion at the
        // last index, and an analytics event records the name and phone.
        String name = nameEditText.getText().toString().trim();
        String phone = phoneEditText.getText().toString().trim();
        String securitycode = txtv_security_code.getText().toString().trim();
        EmergencyContact contact = new EmergencyContact(name, phone, "", securitycode);
        contactList.add(contact);
        adapter.notifyItemInserted(contactList.size() - 1);
        saveContacts();

        Bundle bundle = new Bundle();
        bundle.putString("contact_name", name);
        bundle.putString("contact_phone", phone);
        firebaseAnalytics.logEvent("emergency_contact_added", bundle);
    }


    @Override
    public void OnClick(int pos, int i) {
        // Delete tap from the adapter: a confirmation shows the contact's name and phone, and only
        // OK starts deleteContacts for that position.
        new AlertDialog.Builder(requireActivity())
                .setTitle("Delete Emergency Contacts")
                .setMessage("Do you want to delete the emergency contact " + contactList.get(pos).getName() + " (" + contactList.get(pos).getPhoneNumber() + ")?")
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        deleteContacts(pos);

                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Deletes on the server first, identified by the encrypted phone and by the user's phone as
     * CreatedBy. The local entry is removed only when the reply carries neither an error nor a
     * no-data marker, so a failed request leaves the list unchanged.
     */
    private void deleteContacts(int pos) {

        ProgressDialog progressDialog = new ProgressDialog(requireContext());
        progressDialog.setTitle(getString(R.string.please_wait));
        progressDialog.setMessage("Deleting Contact");
        progressDialog.show();

        JsonArray jsArray = new JsonArray();
        SharedPrefManager sharedPrefManager = new SharedPrefManager(requireContext());
        UserLoginBean userdetails = sharedPrefManager.getUserLogin();
        JsonObject jsonObject = new JsonObject();
        String no = contactList.get(pos).getPhoneNumber().trim();
        Log.d("no", no);
        try {
            jsonObject.addProperty("Number", AES.Encrypt(contactList.get(pos).getPhoneNumber().trim(), AES.KEY));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        jsonObject.addProperty("Id", "1");
        jsonObject.addProperty("CreatedBy", userdetails.getPhoneNumber());
        jsArray.add(jsonObject);

        SOSAPIService sosapiService = RetrofitClient.getClient().create(SOSAPIService.class);
        Call<EmergencyNumberResponse> call = sosapiService.deleteEmergencyNumber(jsArray);
        call.enqueue(new Callback<EmergencyNumberResponse>() {
            @Override
            public void onResponse(Call<EmergencyNumberResponse> call, Response<EmergencyNumberResponse> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    List<EmergencyNumber> responseBody = response.body().getEmergencyNumbers2();
                    if (responseBody.get(0).getNoData() == null && responseBody.get(0).getError() == null) {
                        removeContacts(pos);
                    } else {
                        Toast.makeText(requireContext(), "Deleting Failed", Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<EmergencyNumberResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(requireContext(), "Error " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public void onAttach(@NonNull Context context) {
        // The host activity must implement EmergencyContactListener; otherwise attaching fails
        // with ClassCastException, which is why mListener can be used without a null check once
        // attached.
        super.onAttach(context);
        try {
            mListener = (EmergencyContactListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + "must implement bottom sheet listener");
        }

    }


    @Override
    public void OnClickOnSHare(int pos) {
        SharedPrefManager sharedPrefManager = new SharedPrefManager(requireContext());
        SharedPreferences prefs = requireContext().getSharedPreferences("user_prefs", Context.MODE_PRIVATE);
        String json = prefs.getString("PromotionData", null);
        String desc = "";
        if (json == null) {
            if (!sharedPrefManager.getRefNo().equals("")) {
                desc = sharedPrefManager.getRefNo();
            }
        } else {
            Gson g = new Gson();
            PromotionData promotionData = g.fromJson(json, PromotionData.class);
            desc = promotionData.getDescription();
        }

        mListener.shareMsg(2, contactList.get(pos).getName(), contactList.get(pos).getPhoneNumber(), desc);
    }

    @Override
    public void onSendEmergencyCallClicked(List<Community> selectedCommunityNames, String areasString) {
        String name = nameEditText.getText().toString().trim();
        String phone = phoneEditText.getText().toString().trim();
        CommunityMemberWebAPIs communityMemberWebAPIs = new CommunityMemberWebAPIs(requireContext(), new CommunityMemberWebAPIs.OnResponse() {
            @Override
            public void OnSuccess(int serverId) {
                Toast.makeText(requireContext(), "Member Added Successfully", Toast.LENGTH_SHORT).show();
                nameEditText.setText("");
                phoneEditText.setText("");
                txtv_security_code.setText("");
            }

            @Override
            public void OnSuccess(int serverId, int type) {
                Toast.makeText(requireContext(), "Member Added Successfully", Toast.LENGTH_SHORT).show();
                nameEditText.setText("");
                phoneEditText.setText("");
                txtv_security_code.setText("");
            }

            @Override
            public void OnFailed() {
                nameEditText.setText("");
                phoneEditText.setText("");
                txtv_security_code.setText("");

            }

            @Override
            public void OnNoData() {
                nameEditText.setText("");
                phoneEditText.setText("");
                txtv_security_code.setText("");

            }
        });
        communityMemberWebAPIs.addMember(phone, name, selectedCommunityNames);
    }

    @Override
    public void onCancelEmergencyClicked() {
        // The circle selection was cancelled, so the form is cleared without adding the contact to
        // any circle.
        nameEditText.setText("");
        phoneEditText.setText("");
        txtv_security_code.setText("");
    }


}
