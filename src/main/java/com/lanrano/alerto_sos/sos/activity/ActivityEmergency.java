/*
 * Shows a list of emergency help entries and acts on taps. The "type" extra (0, 1 or any other
 * value) picks one family of parallel Constants lists, and the checked language radio button picks
 * the description list. getHelpData zips those lists into EmergencyHelp items, and a language
 * change rebuilds them and pushes them to EmergencyHelpAdapter. Tapping a type-1 item opens a
 * dialog that either places a call, or texts the saved emergency contacts a map link of the last
 * known location and then calls. Any other item opens its uri as a website.
 */
package com.lanrano.alerto_sos.sos.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.AES;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.Utility.Constants;
import com.lanrano.alerto_sos.Utility.Utilities;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.sos.EmergencyHelpAdapter;
import com.lanrano.alerto_sos.sos.Interfaces.OnItemClickListener;
import com.lanrano.alerto_sos.sos.Utility;
import com.lanrano.alerto_sos.sos.models.EmergencyHelp;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityEmergency extends BaseActivity implements OnItemClickListener {
    /**
     * Chooses the Constants list family in getHelpData: 0, 1, or any other value for the third
     * set. It comes from the intent and defaults to 0.
     */
    private int type;
    private RecyclerView recycler_view;
    private EmergencyHelpAdapter adapter;
    /**
     * The list last given to the adapter. OnClick indexes it by the tapped position, so it must be
     * replaced whenever the adapter's data is.
     */
    private ArrayList<EmergencyHelp> emergencyArray;
    private RadioButton rdb_english, rdb_marathi, rdb_hindi;
    private RadioGroup rdg_language;
    private FusedLocationProviderClient fusedLocationClient;
    private SharedPrefManager sharedPrefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_emergency);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        sharedPrefManager = new SharedPrefManager(this);
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        // -1 means there is no position to scroll to. The dialog's info button starts this screen
        // with the tapped item's pos.
        int pos = getIntent().getIntExtra("pos", -1);
        type = getIntent().getIntExtra("type", 0);
        flag = getIntent().getBooleanExtra("flag", false);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        recycler_view = findViewById(R.id.recyclerview);

        rdg_language = findViewById(R.id.rdg_language);
        rdb_english = findViewById(R.id.rdb_english);
        rdb_marathi = findViewById(R.id.rdb_marathi);
        rdb_hindi = findViewById(R.id.rdb_hindi);
        // The radio must be checked before the first getHelpData call, because descriptions are
        // chosen from the checked button when the list is built. It is also set before the
        // listener below is attached, so it does not trigger a rebuild.
        if (flag) {
            rdb_marathi.setChecked(true);
        }
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        emergencyArray = getHelpData();
        adapter = new EmergencyHelpAdapter(emergencyArray, this, 2);
        recycler_view.setAdapter(adapter);

        if (pos != -1) recycler_view.scrollToPosition(pos);

        // Any change of language rebuilds every item, so the descriptions switch while images,
        // titles and uris stay the same.
        rdg_language.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                emergencyArray = getHelpData();
                adapter.notifyData(emergencyArray);
            }
        });
    }

    /**
     * Walks six iterators in lockstep, taking one element of each per item. The do-while calls
     * next() before hasNext(), so an empty image list throws NoSuchElementException. Every other
     * list for the type needs at least as many elements as the image list, or it throws the same
     * way.
     */
    private ArrayList<EmergencyHelp> getHelpData() {
        ArrayList<EmergencyHelp> emergencyHelps = new ArrayList<>();
        Iterator<Integer> iterator = type == 0 ? Constants.emergency_imgs.iterator() :
                type == 1 ? Constants.emergency_imgs_toll_free.iterator() : Constants.emergency_imgs_url.iterator();
        Iterator<String> iterator_emergency = type == 0 ? Constants.emergency.iterator() :
                type == 1 ? Constants.emergency_toll_free.iterator() : Constants.emergency_urls.iterator();
        Iterator<String> iterator_emergency_description;
        // English is used if its radio is checked, else Hindi if that one is checked. Otherwise
        // Marathi is used, including when no button is checked.
        if (type == 0) {
            iterator_emergency_description = (rdb_english.isChecked() ? Constants.DESCRIPTIONS_ENGLISH.iterator() :
                    rdb_hindi.isChecked() ? Constants.DESCRIPTIONS_HINDI.iterator() : Constants.DESCRIPTIONS_MARATHI.iterator());
        } else if (type == 1) {
            iterator_emergency_description = (rdb_english.isChecked() ? Constants.DESCRIPTIONS_ENGLISH_TOLL_FREE.iterator() :
                    rdb_hindi.isChecked() ? Constants.DESCRIPTIONS_HINDI_TOLL_FREE.iterator() :
                            Constants.DESCRIPTIONS_MARATHI_TOLL_FREE.iterator());
        } else {
            iterator_emergency_description = (rdb_english.isChecked() ? Constants.DESCRIPTIONS_ENGLISH_URL.iterator() :
                    rdb_hindi.isChecked() ? Constants.DESCRIPTIONS_HINDI_URL.iterator() : Constants.DESCRIPTIONS_MARATHI_URL.iterator());
        }
        Iterator<Integer> types_emergency = type == 0 ? Constants.types.iterator() :
                type == 1 ? Constants.types_toll_free.iterator() : Constants.types_url.iterator();
        Iterator<String> titles = type == 0 ? Constants.title.iterator() : type == 1 ? Constants.title_toll_free.iterator() : Constants.title_url.iterator();
        // With type 1, the first item gets the first toll-free image, title, description, type and
        // number. The loop stops when the image list runs out.
        do {
            Integer imgId = iterator.next();
            EmergencyHelp emergencyHelp = new EmergencyHelp();
            emergencyHelp.setImg(imgId);
            emergencyHelp.setTitle(titles.next());
            emergencyHelp.setDescription(iterator_emergency_description.next());
            emergencyHelp.setType(types_emergency.next());
            emergencyHelp.setUri(iterator_emergency.next());
            emergencyHelps.add(emergencyHelp);
        } while (iterator.hasNext());
        return emergencyHelps;
    }

    /**
     * no is both the number dialed and the number shown in the message. pos is only forwarded to
     * the info screen.
     */
    private void showCallConfirmationDialog(String no, int pos) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.dialog_call_confirmation, null);
        TextView messageText = dialogView.findViewById(R.id.dialog_message);
        Button btnSendAndCall = dialogView.findViewById(R.id.btn_send_and_call);
        AppCompatButton btnOnlyCall = dialogView.findViewById(R.id.btn_only_call);
        ImageButton infoButton = dialogView.findViewById(R.id.info_button);

        messageText.setText(getString(R.string.send_alert_and_call_text, no));

        AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogView).create();

        btnSendAndCall.setOnClickListener(v ->
        {
            // sendSMS1 only starts a location lookup, so the call starts right away and the texts
            // go out later, when the location arrives.
            sendSMS1(this, no);
            Utility.call(this, no);
            dialog.dismiss();
        });
        btnOnlyCall.setOnClickListener(v ->
        {
            Utility.call(this, no);
            dialog.dismiss();
        });
        infoButton.setOnClickListener(v ->
        {
            // The intent carries only pos, so the new screen reads type 0 and flag false and
            // scrolls to pos in the type-0 list.
            Intent intent = new Intent(this, ActivityEmergency.class);
            intent.putExtra("pos", pos);
            startActivity(intent);
        });
        dialog.show();
    }

    private void sendSMS1(Context context, String no) {
        // Stored form: "encName1,encNum1;encName2,encNum2". Splitting on ";" gives two entries,
        // and each is split on "," into an encrypted name and an encrypted number. Entries with
        // fewer than two parts are skipped.
        SharedPreferences prefs = getSharedPreferences("EmergencyContacts", MODE_PRIVATE);
        String savedContacts = prefs.getString("Contacts", "");
        if (savedContacts.isEmpty()) {
            Toast.makeText(this, getString(R.string.emergency_contact_not_found), Toast.LENGTH_SHORT).show();
            return;
        }
        String[] contactsArray = savedContacts.split(";");
        List<String> phoneNumbers = new ArrayList<>();
        List<String> contactNames = new ArrayList<>();

        for (String contact : contactsArray) {
            String[] contactDetails = contact.split(",");
            if (contactDetails.length >= 2) {
                String name = null;
                try {
                    name = AES.Decrypt(contactDetails[0], AES.KEY);
                } catch (Exception e) {
                    // A name that can't be decrypted doesn't keep its number from the message.
                }
                String decryptedNumber = null;
                // Every well-formed pair adds a name here, null when the name failed to decrypt,
                // even if its number is then skipped.
                contactNames.add(name);
                try {
                    decryptedNumber = AES.Decrypt(contactDetails[1], AES.KEY);
                } catch (Exception e) {
                    // A number that can't be decrypted is skipped; the other contacts still get it.
                    continue;
                }
                phoneNumbers.add(decryptedNumber);
            }
        }

        if (phoneNumbers.isEmpty()) {
            Toast.makeText(this, getString(R.string.no_valid_contacts_found), Toast.LENGTH_SHORT).show();
            return;
        }

        // Without either fine or coarse location permission the method returns with no SMS and no
        // message. The call in the dialog still goes ahead.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        fusedLocationClient.getLastLocation().addOnSuccessListener(this, location -> {
            if (location != null) {
                double lat = location.getLatitude();
                double lng = location.getLongitude();
                String locationURL = "http://maps.google.com/?q=" + lat + "," + lng;
                String message = "Emergency! I'm in trouble, please help me. Location: " + locationURL;
                SmsManager smsManager = SmsManager.getDefault();
                for (String phoneNumber : phoneNumbers) {
                    try {
                        // Each number is sent separately using the SIM choice stored in
                        // SharedPrefManager. A failure for one number shows a toast, and the loop
                        // goes on with the rest.
                        Utilities.sendSms(this, phoneNumber, message, sharedPrefManager.getSim());
                    } catch (Exception e) {
                        Toast.makeText(this, "Failed to send SMS to: " + phoneNumber, Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                Toast.makeText(context, "Unable to get location. Try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Only the first argument is used, as an index into emergencyArray. Type-1 entries are treated
     * as phone numbers and every other type as a web address.
     */
    @Override
    public void OnClick(int pos, int i) {
        if (emergencyArray.get(pos).getType() == 1) {
            showCallConfirmationDialog(emergencyArray.get(pos).getUri(), pos);
        } else {
            Utilities.openWebsite(emergencyArray.get(pos).getUri(), this);
        }
    }

    /**
     * Set from the "flag" intent extra in onCreate. When true, Marathi is preselected before the
     * first list is built.
     */
    boolean flag = false;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home item behaves like back. Any other item goes to the default handling.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
