/*
 * Lists the people who added the signed-in user as an emergency contact and offers actions on each
 * one: open live location tracking, send a remote trigger with a code, open their Google Drive
 * folder, or ask for security-code recovery by email. onCreate reads the stored login, sets up the
 * toolbar and the language note panel, starts the contact download, and then builds the adapter.
 * The adapter's two click callbacks send each action to a method in this class. Every server call
 * goes through RetrofitClient and SOSAPIService, shows a ProgressDialog while pending, and reports
 * the outcome with a Toast or an AlertDialog.
 */
package com.lanrano.alerto_sos.sos.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.AES;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.Utility.DateUtils;
import com.lanrano.alerto_sos.Utility.Utilities;
import com.lanrano.alerto_sos.bean.SendNotificationBean;
import com.lanrano.alerto_sos.bean.SendNotificationToCreatedByResponse;
import com.lanrano.alerto_sos.login.Model.RetrofitClient;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.login.Model.UserLoginBean;
import com.lanrano.alerto_sos.sos.EmergencyTrackAdapter;
import com.lanrano.alerto_sos.sos.Interfaces.OnItemClickListener;
import com.lanrano.alerto_sos.sos.Interfaces.OnRecyclerItemClicked;
import com.lanrano.alerto_sos.sos.models.EmergencyNumber;
import com.lanrano.alerto_sos.sos.models.EmergencyNumberResponse;
import com.lanrano.alerto_sos.sos.models.SOSAPIService;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityTracking extends BaseActivity {
    RecyclerView recycler_view_emergency_contacts;
    /**
     * Created once in onCreate with the contacts list; downloadEmergencyContacts later refreshes
     * it through adapter.notify instead of replacing the adapter.
     */
    private EmergencyTrackAdapter adapter;
    /**
     * Starts empty so the adapter can be built before the download ends, and is swapped for the
     * downloaded list on success. trackLocation indexes this field with adapter positions, so it
     * must hold the same list the adapter was last given.
     */
    private List<EmergencyNumber> contacts=new ArrayList<>();
    SharedPrefManager sharedPrefManager;
    /**
     * Loaded once in onCreate and dereferenced without null checks by every network method, which
     * therefore assumes a stored login exists.
     */
    private UserLoginBean userDetails;
    private LinearLayout languageSection;
    private RadioGroup rgLanguageSelector;
    private TextView tvNote;
    private ImageButton btnToggleLanguageSection;
    /**
     * Help text for the trigger dialog, opened through the info icon in its custom title by
     * showNoteDialog.
     */
    private final String NOTE_TRIGGER="\uD83D\uDD10 Remote Siren Activation\n" +
            "Trigger a loud siren on the user’s phone if it's stolen.\n" +
            "Requires Secret Key provided by the user\n" +
            "(गुप्त कोड आवश्यक | सीक्रेट की जरूरी है)\n\n" +

            "\uD83D\uDEF0️ Start Device Tracking\n" +
            "Track the stolen phone from your device.\n\n" +
            "You must enter the Secret Key to begin tracking\n" +
            "(गुप्त कोड वापरून ट्रॅकिंग सुरू करा | सीक्रेट की से ट्रैकिंग चालू करें)\n\n" +

            "\uD83D\uDD11 What is a Secret Key?\n" +
            "A private code shared voluntarily by the connected user.\n" +
            "It is required for remote control features like siren and tracking.\n";


    private final String NOTE_ENGLISH_NEW =
            "Real-time updates when a connected user presses the SOS button.\n\n" +

                    "\uD83D\uDCCD Location sent via SMS\n" +
                    "You instantly receive their live location through an SMS alert.\n" +
                    "(तुम्हाला SMS द्वारे लोकेशन पाठवले जाते | SMS के ज़रिए लोकेशन मिलता है)\n\n" +

                    "⏱️ 1-Hour Live Tracking\n" +
                    "Automatically starts for 1 hour and is logged as an Event Number.\n" +
                    "(१ तासासाठी थेट ट्रॅकिंग | 1 घंटे की लाइव ट्रैकिंग)\n\n" +

                    "\uD83D\uDD01 Multiple SOS = Multiple Events\n" +
                    "Each SOS press creates a new event log with a unique number.\n" +
                    "(प्रत्येक SOS साठी नवीन घटना क्रमांक | हर SOS पर नया इवेंट नंबर)" +
                    "\uD83D\uDCF8 Emergency Media Access\n" +
                    "Access photos & videos from user’s surroundings during SOS.\n\n" +

                    "\uD83D\uDD17 Automatically saved to \"Alerto Photos & Videos\" folder on Google Drive\n\n" +

                    "\uD83D\uDCE7 Shared with your email address\n" +
                    "(Google Drive फोल्डर तुमच्या ईमेलवर शेअर | गूगल ड्राइव फ़ोल्डर आपके ईमेल पर साझा किया जाता है)"+

                    "\uD83D\uDD10 Remote Siren Activation\n" +
                    "Trigger a loud siren on the user’s phone if it's stolen.\n\n" +
                    "Requires Secret Key provided by the user\n" +
                    "(गुप्त कोड आवश्यक | सीक्रेट की जरूरी है)" +

                    "\uD83D\uDEF0️ Start Device Tracking\n" +
                    "Track the stolen phone from your device.\n\n" +
                    "You must enter the Secret Key to begin tracking\n" +
                    "(गुप्त कोड वापरून ट्रॅकिंग सुरू करा | सीक्रेट की से ट्रैकिंग चालू करें)\n\n" +

                    "\uD83D\uDD11 What is a Secret Key?\n" +
                    "A private code shared voluntarily by the connected user.\n" +
                    "It is required for remote control features like siren and tracking.";
    /**
     * English panel text shown in tvNote when rbEnglish is checked; the Marathi and Hindi variants
     * below mirror its sections.
     */
    private final String NOTE_ENGLISH =
            "\uD83E\uDDED Track Your Connected Users\n" +
                    "Track users who have added you as their emergency contact.\n" +

                    "\uD83D\uDD14 SOS Alert Monitoring\n" +
                    "Real-time updates when a connected user presses the SOS button.\n" +

                    "\uD83D\uDCCD Location sent via SMS\n" +
                    "You instantly receive their live location through an SMS alert.\n" +

                    "⏱️ 1-Hour Live Tracking\n" +
                    "Automatically starts for 1 hour and is logged as an Event Number.\n" +

                    "\uD83D\uDD01 Multiple SOS = Multiple Events\n" +
                    "Each SOS press creates a new event log with a unique number.\n" +

                    "\uD83D\uDCF8 Emergency Media Access\n" +
                    "Access photos & videos from the user’s surroundings during SOS.\n" +

                    "\uD83D\uDD17 Automatically saved to \"Alerto Photos & Videos\" folder on Google Drive\n" +

                    "\uD83D\uDCE7 Shared with your email address\n" +

                    "\uD83D\uDD10 Remote Siren Activation\n" +
                    "Trigger a loud siren on the user’s phone if it's stolen.\n" +
                    "Requires Secret Key provided by the user.\n" +

                    "\uD83D\uDEF0️ Start Device Tracking\n" +
                    "Track the stolen phone from your device.\n" +
                    "You must enter the Secret Key to begin tracking.\n" +

                    "\uD83D\uDD11 What is a Secret Key?\n" +
                    "A private code shared voluntarily by the connected user.\n" +
                    "It is required for remote control features like siren and tracking.\n" +

                    "\uD83E\uDDE9 Note:\n" +
                    "Only users who have added you as their Emergency Contact will appear here.";
    /**
     * Shown in tvNote when rbMarathi is checked.
     */
    private final String NOTE_MARATHI =

            "\uD83E\uDDED आपले कनेक्टेड युजर्स ट्रॅक करा\n" +
                    "ज्यांनी तुम्हाला आपत्कालीन संपर्क म्हणून जोडले आहे, त्यांचा ट्रॅक ठेवा.\n" +

                    "\uD83D\uDD14 SOS अलर्ट मॉनिटरिंग\n" +
                    "कोणत्याही कनेक्टेड युजरने SOS बटण दाबल्यास लगेच सूचना मिळते.\n" +

                    "\uD83D\uDCCD SMS द्वारे लोकेशन पाठवले जाते\n" +
                    "तुमच्याकडे त्यांचे लाईव्ह लोकेशन SMS अलर्टद्वारे येते.\n" +

                    "⏱️ १ तासासाठी थेट ट्रॅकिंग\n" +
                    "१ तासासाठी थेट ट्रॅकिंग आपोआप सुरू होते आणि ते एका इव्हेंट नंबर म्हणून लॉग केले जाते.\n" +

                    "\uD83D\uDD01 प्रत्येक SOS = नवीन इव्हेंट\n" +
                    "प्रत्येक SOS प्रेससाठी एक नवीन इव्हेंट क्रमांक तयार होतो.\n" +

                    "\uD83D\uDCF8 आपत्कालीन मीडिया अ‍ॅक्सेस\n" +
                    "SOS वेळी युजरच्या आजूबाजूच्या फोटो आणि व्हिडीओ बघता येतात.\n" +

                    "\uD83D\uDD17 Google Drive वरील \"Alerto Photos & Videos\" फोल्डरमध्ये आपोआप सेव्ह\n" +

                    "\uD83D\uDCE7 हा फोल्डर तुमच्या ईमेलवर शेअर केला जातो\n" +

                    "\uD83D\uDD10 रिमोट सायरन अ‍ॅक्टिव्हेशन\n" +
                    "फोन हरवले किंवा चोरीला गेल्यास युजरच्या फोनवर मोठा सायरन सुरू करा.\n" +
                    "गुप्त कोड आवश्यक आहे.\n" +

                    "\uD83D\uDEF0️ डिव्हाइस ट्रॅकिंग सुरू करा\n" +
                    "चोरीला गेलेला फोन ट्रॅक करा.\n" +
                    "ट्रॅकिंग सुरू करण्यासाठी गुप्त कोड प्रविष्ट करणे आवश्यक आहे.\n" +

                    "\uD83D\uDD11 गुप्त कोड म्हणजे काय?\n" +
                    "हा युजरने स्वेच्छेने शेअर केलेला खासगी कोड आहे.\n" +
                    "सायरन व ट्रॅकिंगसारख्या फिचरसाठी गुप्त कोड आवश्यक आहे.\n" +

                    "\uD83E\uDDE9 लक्षात ठेवा:\n" +
                    "फक्त ज्यांनी तुम्हाला आपत्कालीन संपर्क म्हणून जोडले आहे, ते याठिकाणी दिसतील.";

    /**
     * Shown in tvNote when rbHindi is checked.
     */
    private final String NOTE_HINDI =

            "\uD83E\uDDED अपने जुड़े हुए यूज़र्स को ट्रैक करें\n" +
                    "जिन यूज़र्स ने आपको इमरजेंसी कॉन्टैक्ट के रूप में जोड़ा है, उन्हें ट्रैक करें।\n" +

                    "\uD83D\uDD14 SOS अलर्ट मॉनिटरिंग\n" +
                    "किसी यूज़र द्वारा SOS बटन दबाने पर रियल-टाइम में अलर्ट प्राप्त होता है।\n" +

                    "\uD83D\uDCCD SMS के ज़रिए लोकेशन मिलता है\n" +
                    "आपको तुरंत उनके लाइव लोकेशन की SMS अलर्ट के ज़रिए जानकारी मिलती है।\n" +

                    "⏱️ 1 घंटे की लाइव ट्रैकिंग\n" +
                    "1 घंटे के लिए लाइव ट्रैकिंग अपने आप शुरू होती है और एक इवेंट नंबर के रूप में लॉग होती है।\n" +

                    "\uD83D\uDD01 हर SOS पर नया इवेंट नंबर\n" +
                    "हर बार SOS दबाने पर एक नया इवेंट लॉग बनता है।\n" +

                    "\uD83D\uDCF8 इमरजेंसी मीडिया एक्सेस\n" +
                    "SOS के दौरान यूज़र के आसपास के फोटो और वीडियो देखें।\n" +

                    "\uD83D\uDD17 \"Alerto Photos & Videos\" गूगल ड्राइव फ़ोल्डर में अपने आप सेव होता है\n" +

                    "\uD83D\uDCE7 यह फोल्डर आपके ईमेल पते पर साझा किया जाता है\n" +

                    "\uD83D\uDD10 रिमोट सायरन एक्टिवेशन\n" +
                    "अगर फोन चोरी हो जाए तो यूज़र के फोन पर ज़ोरदार सायरन बजाएं।\n" +
                    "इसके लिए सीक्रेट की जरूरी है।\n" +

                    "\uD83D\uDEF0️ डिवाइस ट्रैकिंग चालू करें\n" +
                    "चोरी हुआ फोन ट्रैक करें।\n" +
                    "ट्रैकिंग शुरू करने के लिए सीक्रेट की डालनी होगी।\n" +

                    "\uD83D\uDD11 सीक्रेट की क्या है?\n" +
                    "यह एक प्राइवेट कोड होता है जो यूज़र द्वारा स्वेच्छा से साझा किया जाता है।\n" +
                    "सायरन और ट्रैकिंग जैसी रिमोट सुविधाओं के लिए ज़रूरी होता है।\n" +

                    "\uD83E\uDDE9 नोट:\n" +
                    "सिर्फ वही यूज़र्स यहाँ दिखेंगे, जिन्होंने आपको इमरजेंसी कॉन्टैक्ट के रूप में जोड़ा है।";

    /**
     * Mirrors the panel's visibility for toggleLanguageSection; it starts true, so the first tap
     * hides the panel and switches the icon to the expand arrow.
     */
    private boolean isLanguageSectionVisible = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_tracking);
        // Pads the root view by the system bar insets so content stays clear of the status and
        // navigation bars once edge-to-edge drawing is on.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        sharedPrefManager=new SharedPrefManager(this);
        // Must run before any action method, since each one reads the phone number or email from
        // userDetails.
        userDetails=sharedPrefManager.getUserLogin();
        Toolbar toolbar=(Toolbar)findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        setTitle(getString(R.string.track_relatives));
        // getSupportActionBar is non-null here only because setSupportActionBar was called just
        // above with the layout's toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.baseline_arrow_white_24);

        languageSection = findViewById(R.id.languageSection);
        rgLanguageSelector = findViewById(R.id.rgLanguageSelector);
        tvNote = findViewById(R.id.tvNote);
        btnToggleLanguageSection = findViewById(R.id.btnToggleLanguageSection);
        // Needs rgLanguageSelector, tvNote and languageSection found first, because its listener
        // writes to all three.
        setupNoteSelector();
        btnToggleLanguageSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleLanguageSection();
            }
        });

        // The download starts before the adapter exists. Retrofit on Android delivers callbacks on
        // the main thread after onCreate returns, so adapter is assigned by the time the response
        // reaches adapter.notify.
        downloadEmergencyContacts();
        recycler_view_emergency_contacts=findViewById(R.id.recycler_view_emergency_contacts);
        recycler_view_emergency_contacts.setLayoutManager(new LinearLayoutManager(this));
        // The first listener handles the row's track action by position; the second receives an
        // action code plus the row's object and dispatches trigger, Drive and recovery actions.
        adapter = new EmergencyTrackAdapter(contacts, new OnItemClickListener() {
            @Override
            public void OnClick(int pos, int i) {
                    trackLocation(pos);
            }
        }, new OnRecyclerItemClicked() {
            @Override
            public void onRecyclerItemClicked(int i, Object o, int position) {
                // The cast assumes the adapter passes the row's EmergencyNumber as o. Action codes
                // that match none of the three constants are ignored.
                EmergencyNumber emergencyContact= (EmergencyNumber) o;
                if(i == EmergencyTrackAdapter.ACTION_SEND_TRIGGER){
                    sendTrigger(emergencyContact);
                }else if(i == EmergencyTrackAdapter.ACTION_OPEN_DRIVE){
                    navToDrive(emergencyContact);
                }else if(i == EmergencyTrackAdapter.ACTION_RECOVER_CODE){
                    confirmAndSendRecoveryEmail(emergencyContact);
                }
            }
        });
        recycler_view_emergency_contacts.setAdapter(adapter);
    }

    /**
     * Guards the recovery request behind a stored email, then asks for confirmation showing whose
     * code is being recovered.
     */
    private void confirmAndSendRecoveryEmail(EmergencyNumber emergencyContact){
        String userEmail = userDetails.getEmail();

        // A null, empty or whitespace-only email stops here with an explanatory dialog, and no
        // request is sent.
        if (userEmail == null || userEmail.trim().isEmpty()) {
            new AlertDialog.Builder(this)
                    .setTitle("Email Not Found")
                    .setMessage("No email is linked to your profile.\nPlease update your profile first.")
                    .setPositiveButton("OK", (d, w) -> d.dismiss())
                    .show();
            return;
        }

        new AlertDialog.Builder(this)
                .setTitle("🔑 Recover Security Code")
                .setMessage(
                        "Security code details for:\n\n" +
                                "👤 " + emergencyContact.getCreatorName() + "\n" +
                                "📞 " + emergencyContact.getCreatedBy() + "\n\n" +
                                "" )
                .setPositiveButton("Send", (dialog, which) -> {
                    // The dialog is dismissed before the call so the request's own progress dialog
                    // is not stacked over it.
                    dialog.dismiss();
                    callSendEmergencyMailApi(emergencyContact);
                })
                .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                .show();
    }
    /**
     * Opens the contact's Drive folder in a browser through Utilities.openWebsite. A null, empty
     * or blank folder id falls back to the general My Drive page, so the button always opens
     * something.
     */
    private void navToDrive(EmergencyNumber emergencyContact) {
        String folderId = emergencyContact.getDriveFolder_Id();
        String url;

        if (folderId != null && !folderId.trim().isEmpty()) {
            // If folderId exists, open the specific folder by ID
            url = "https://drive.google.com/drive/folders/" + folderId;
        } else {
            // If folderId is null, open the general My Drive folder
            url = "https://drive.google.com/drive/my-drive";
        }

        Utilities.openWebsite(url, this);
    }

    private void setupNoteSelector() {

        // Each checked language sets tvNote to its text and forces the panel visible. A checkedId
        // matching none of the three buttons leaves both unchanged.
        rgLanguageSelector.setOnCheckedChangeListener((group, checkedId) -> {

            if (checkedId == R.id.rbEnglish) {
                languageSection.setVisibility(View.VISIBLE);
                tvNote.setText(NOTE_ENGLISH);

            } else if (checkedId == R.id.rbMarathi) {
                languageSection.setVisibility(View.VISIBLE);
                tvNote.setText(NOTE_MARATHI);

            } else if (checkedId == R.id.rbHindi) {
                languageSection.setVisibility(View.VISIBLE);
                tvNote.setText(NOTE_HINDI);
            }
        });
    }
    /**
     * Flips the panel between GONE and VISIBLE, swaps the arrow icon to match, and keeps
     * isLanguageSectionVisible in step so the next tap reverses it.
     */
    private void toggleLanguageSection() {
        if (isLanguageSectionVisible) {
            languageSection.setVisibility(View.GONE);
            btnToggleLanguageSection.setImageResource(R.drawable.ic_expand_more);
            isLanguageSectionVisible = false;
        } else {
            languageSection.setVisibility(View.VISIBLE);
            btnToggleLanguageSection.setImageResource(R.drawable.ic_expand_less);
            isLanguageSectionVisible = true;
        }
    }

    /**
     * Builds the trigger dialog from two inflated layouts: the body holds the code field and three
     * trigger radio buttons, and the title holds an info icon. The chosen type and the raw code
     * are handed to sendNotification on Ok.
     */
    private void sendTrigger(EmergencyNumber contact) {
       View customLayout= getLayoutInflater().inflate(R.layout.layout_trigger,null);
       View customTitle=getLayoutInflater().inflate(R.layout.dialog_trigger_title,null);
       EditText edit_code=customLayout.findViewById(R.id.edit_code);
       RadioButton rdo_danger=customLayout.findViewById(R.id.rdo_danger);
       RadioButton rdo_track_location=customLayout.findViewById(R.id.rdo_track_location);
       RadioButton rdo_capture_images=customLayout.findViewById(R.id.rdo_capture_images);
        ImageView trigger_note=customTitle.findViewById(R.id.trigger_note);
        // Tapping the title icon opens NOTE_TRIGGER in a separate popup without closing the
        // trigger dialog.
        trigger_note.setOnClickListener(v -> showNoteDialog(NOTE_TRIGGER));
        edit_code.setHint("Enter Code");
        new AlertDialog.Builder(this).setCustomTitle(customTitle).setView(customLayout).setMessage("Send Trigger to "+contact.getCreatorName()).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                // Maps the checked button to a numeric type: danger gives 1, track location gives
                // 2, capture images gives 3. If none is checked, 0 is sent.
                int triggerType=0;
                if(rdo_danger.isChecked()){
                    triggerType=1;
                }else if(rdo_track_location.isChecked()){
                    triggerType=2;
                }else if(rdo_capture_images.isChecked()){
                    triggerType=3;
                }
                // The code goes unencrypted at this point; encryption and the empty-code case are
                // handled in sendNotification.
                sendNotification(contact, edit_code.getText().toString(),triggerType);
            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).show();
    }

    /**
     * Builds and posts one notification record addressed to the contact's creator, carrying the
     * optionally encrypted code and trigger type, and reports the server's first result as a
     * Toast.
     */
    private void sendNotification(EmergencyNumber contact, String s,int triggerType) {
        String code="";
        // An empty code is sent as the empty string without encryption. Any non-empty input, for
        // example "1234", is replaced by AES.Encrypt with AES.KEY before sending.
        if(s.isEmpty()){
            code=s;
        }else {
            code= AES.Encrypt(s, AES.KEY);
        }
        String name="";
        // The stored name is decrypted when possible. If decryption throws, the raw stored value
        // is sent instead, so a failure here never blocks the trigger.
        try{
            name=AES.Decrypt(contact.getName(), AES.KEY);
        }catch (Exception e){
            name=contact.getName();
            e.printStackTrace();
        }
        // Shown before the request is queued and dismissed in both callbacks, so it cannot outlive
        // the call.
        ProgressDialog progressDialog=new ProgressDialog(this);
        progressDialog.setTitle("Please wait");
        progressDialog.setMessage("Please wait sending trigger...");
        progressDialog.show();
        // The API takes a JSON array even though exactly one record is sent.
        JsonArray jsonArray=new JsonArray();
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("CreatorName",contact.getCreatorName());
        jsonObject.addProperty("CreatedBy",contact.getCreatedBy());
        jsonObject.addProperty("CreatedDate",contact.getCreatedDate());
        // ModifiedBy and ModifiedDate identify the signed-in user as sender and stamp the send
        // date; the other fields copy the contact row as downloaded.
        jsonObject.addProperty("ModifiedBy",userDetails.getPhoneNumber());
        jsonObject.addProperty("ModifiedDate", DateUtils.getSysCurrentDateYYYYmmdd());
        jsonObject.addProperty("Name",name);
        jsonObject.addProperty("Number",contact.getNumber());
        jsonObject.addProperty("Status",contact.getStatus());
        jsonObject.addProperty("Type",contact.getType());
        jsonObject.addProperty("securitycode",code);
        jsonObject.addProperty("typeofnotification", triggerType);
        jsonArray.add(jsonObject);
        SOSAPIService apiIntefaces = RetrofitClient.getClient().create(SOSAPIService.class);
        apiIntefaces.SendNotificationToCreatedByResponse(jsonArray).enqueue(new Callback<SendNotificationToCreatedByResponse>() {
            @Override
            public void onResponse(Call<SendNotificationToCreatedByResponse> call, Response<SendNotificationToCreatedByResponse> response) {
                if(response.isSuccessful()){
                   // Only the first result is inspected. A null or empty list, or a first entry
                   // with NoData or Error set, ends with no Toast at all.
                   List<SendNotificationBean> notifications=response.body().getSendNotificationToCreatedByResult();
                   if(notifications!=null&&!notifications.isEmpty()){
                       if(notifications.get(0).getNoData()==null&&notifications.get(0).getError()==null){
                           // A blank message is treated as success and replaced with a fixed
                           // confirmation. Any other text from the server is shown as it is.
                           if(notifications.get(0).getMessage().trim().equals("")){
                               Toast.makeText(ActivityTracking.this, "Trigger Send Successfully", Toast.LENGTH_SHORT).show();
                           }else {
                               Toast.makeText(ActivityTracking.this, notifications.get(0).getMessage(), Toast.LENGTH_SHORT).show();
                           }
                       }
                   }
                }
                // Reached on every HTTP outcome, including non-2xx responses, which show no
                // message.
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<SendNotificationToCreatedByResponse> call, Throwable t) {
                // Network or conversion failures land here. The dialog is closed first, then the
                // throwable's message is shown.
                progressDialog.dismiss();
                Toast.makeText(ActivityTracking.this, "Error "+t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Opens the live location screen for one row. It passes the creator's name and the CreatedBy
     * number, which the location screen reads as the user to track.
     */
    private void trackLocation(int pos) {
        Intent intent=new Intent(this, ActivityLocationTrack.class);
        intent.putExtra("userName",contacts.get(pos).getCreatorName());
        intent.putExtra("UserNumber",contacts.get(pos).getCreatedBy());
        startActivity(intent);
    }

    /**
     * Fetches the rows in which the signed-in user is listed as an emergency contact, then either
     * refreshes the list or reports no data or an error.
     */
    private void downloadEmergencyContacts() {
        ProgressDialog progressDialog=new ProgressDialog(this);
        progressDialog.setTitle(getString(R.string.please_wait));
        progressDialog.setMessage(getString(R.string.downloading_emergency_contacts));
        progressDialog.show();
        SOSAPIService sosapiService = RetrofitClient.getClient().create(SOSAPIService.class);
        // The signed-in user's phone number is encrypted with AES.KEY before it is sent as the
        // lookup key.
        Call<EmergencyNumberResponse> call = sosapiService.DownloadEmergencyDetails(AES.Encrypt(userDetails.getPhoneNumber(), AES.KEY));
        call.enqueue(new Callback<EmergencyNumberResponse>() {
            @Override
            public void onResponse(Call<EmergencyNumberResponse> call, Response<EmergencyNumberResponse> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    // The result flags live on the first element rather than on the response, so
                    // element 0 decides the branch.
                    List<EmergencyNumber> emergencyContacts=response.body().getEmergencyNumbers3();
                    // Data is accepted only when the list is non-empty and its first row has
                    // neither Error nor NoData. The adapter is then notified with the same list
                    // now held in contacts.
                    if (!emergencyContacts.isEmpty()&&emergencyContacts.get(0).getError()==null&&emergencyContacts.get(0).getNoData()==null) {
                        contacts=emergencyContacts;
                        adapter.notify(emergencyContacts);
                    }else if(emergencyContacts.isEmpty()||emergencyContacts.get(0).getNoData()!=null){
                        Toast.makeText(ActivityTracking.this, "No Data", Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(ActivityTracking.this, "Error", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Non-2xx replies show the HTTP status message and leave the current list
                    // unchanged.
                    Toast.makeText(ActivityTracking.this, "Error "+response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<EmergencyNumberResponse> call, Throwable t) {
                progressDialog.dismiss();

                Toast.makeText(ActivityTracking.this, "Error "+t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed(); // Go back
        }
        // Always defers to the superclass afterwards, so other menu items keep their default
        // handling.
        return super.onOptionsItemSelected(item);
    }
    /**
     * Shows any text in the popup_note layout under a fixed title; only txt changes between calls.
     */
    private void showNoteDialog(String txt) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Inflate custom layout
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.popup_note, null);

        TextView tvNotePopup = dialogView.findViewById(R.id.tvNotePopup);
        tvNotePopup.setText(txt);

        builder.setView(dialogView)
                .setTitle("🔔 SOS Alert Monitoring")
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss());

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Requests that the contact's security code be recovered by email. The creator's encrypted
     * number and the signed-in user's phone number are sent, and success is judged by the first
     * returned row's status.
     */
    private void callSendEmergencyMailApi(EmergencyNumber emergencyContact) {

        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Please wait");
        progressDialog.setMessage("Sending recovery request…");
        // Not cancelable, so the user cannot dismiss it while the request is pending; both
        // callbacks close it.
        progressDialog.setCancelable(false);
        progressDialog.show();

        String phoneNumber = "";
        String encodedNumber = "";

        // If encryption throws, the dialog is closed and the method returns before any request is
        // made.
        try {
            String clickedNumber =emergencyContact.getCreatedBy();
            phoneNumber     = userDetails.getPhoneNumber();
            // Only the creator's number is encrypted; the signed-in user's phone number is passed
            // unencrypted.
            encodedNumber   = AES.Encrypt(clickedNumber, AES.KEY);
        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.dismiss();
            Toast.makeText(this, "Encryption error", Toast.LENGTH_SHORT).show();
            return;
        }

        SOSAPIService apiService = RetrofitClient.getClient().create(SOSAPIService.class);

        apiService.sendEmergencyMail(encodedNumber, phoneNumber)
                .enqueue(new Callback<List<EmergencyNumber>>() {
                    @Override
                    public void onResponse(Call<List<EmergencyNumber>> call,
                                           Response<List<EmergencyNumber>> response) {

                        progressDialog.dismiss();

                        // A successful HTTP reply still counts as a server error when the body is
                        // null or an empty list.
                        if (response.isSuccessful()
                                && response.body() != null
                                && !response.body().isEmpty()) {

                            String status = response.body().get(0).getStatus();

                            // The status is compared as the text "200". For example, "500" or a
                            // null status shows the failure Toast instead of the confirmation
                            // dialog.
                            if ("200".equals(status)) {

                                new AlertDialog.Builder(ActivityTracking.this)
                                        .setTitle("✅ Request Sent")
                                        .setMessage("Recovery request sent successfully.")
                                        .setPositiveButton("OK", (d, w) -> d.dismiss())
                                        .show();

                            } else {
                                Toast.makeText(ActivityTracking.this,"Failed to send request", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(ActivityTracking.this,"Server error", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<List<EmergencyNumber>> call, Throwable t) {
                        // Transport failures close the dialog and show the throwable's message,
                        // distinct from the server-error and failed-request messages above.
                        progressDialog.dismiss();
                        Toast.makeText(ActivityTracking.this,"Network error: " + t.getLocalizedMessage(),Toast.LENGTH_SHORT).show();
                    }
                });
    }

}
