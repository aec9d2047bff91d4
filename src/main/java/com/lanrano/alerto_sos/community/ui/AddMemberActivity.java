/*
 * Shows a form that adds a member to a community saved on the phone, or edits one when a non-zero
 * member id arrives in the intent. onCreate reads the intent extras and loads the community. It
 * then picks which optional fields and ward entries to show from the community's type and
 * classification, and fills the form when editing. A save tap runs validateInputs, then addMember.
 * That checks capacity and duplicates, builds a CommunityMember and hands it to
 * addMemberToDatabase, which writes it locally before uploading it. A successful upload links the
 * local row to its server id and opens a share dialog whose send callback closes the screen. A
 * contact picker can fill the name and phone, and three entry points open the spreadsheet upload
 * page in a browser.
 */
package com.lanrano.alerto_sos.community.ui;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.community.apis.CommunityMemberWebAPIs;
import com.lanrano.alerto_sos.community.apis.SharePref;
import com.lanrano.alerto_sos.community.database.DatabaseHelper;
import com.lanrano.alerto_sos.community.module.Community;
import com.lanrano.alerto_sos.community.module.CommunityMember;
import com.google.android.material.textfield.TextInputLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Implements ShareDialog.OnSend so the dialog opened after a successful save can call onSendS,
 * which closes this screen.
 */
public class AddMemberActivity extends BaseActivity implements ShareDialog.OnSend {
    private EditText etMemberName, etMemberPhone, etMemberEmail, etMemberAddress;
    private Button btnAddMember;
    private ImageButton btnBack;

    private AutoCompleteTextView dropdownMemberRole,dropdownGender,dropdown_word_no;
    private LinearLayout layoutBulkUpload;
    /**
     * Position picked in the role dropdown, saved as the member's role number. It stays 0 (the
     * first entry, "Member") unless a role is picked or loaded from an edited member.
     */
    private int selectedRoleIndex;
    private DatabaseHelper db;
    /**
     * Join status loaded from the member being edited. addMember reuses it only for edits and
     * gives new members "0".
     */
    private String activeStatus = "0" ;
    /**
     * A memberId of 0 means add mode; any other value means edit mode. In edit mode the id is
     * stored as the member's server id and is passed to the name duplicate check.
     */
    private int communityId, memberId = 0;
    private TextView tvCommunityName, tvCommunityOwner,tvAddMember ,txtv_title,txtv_community_name_title,txtv_community_owner_name;
    private EditText  et_school_name, et_vehicle_no;
    private TextView txtv_school_name_label, txtv_vehicle_no_label;
    private String communityName, communityOwner;

    private ShareDialog shareAppDialog;
    /**
     * Read from the TYPE extra. A value of 1 switches the labels to circle wording and hides the
     * role dropdown. A value of 0 turns on the extra email, role and ward checks in
     * validateInputs.
     */
    private int type;
    /**
     * Request code passed to requestPermissions when READ_CONTACTS is missing.
     */
    private static int MY_PERMISSIONS_REQUEST = 9012;
    /**
     * Request code matched in onActivityResult before it reads contact data through Utilities.
     */
    private static int REQUEST_CONTACT_CAPTURE = 9030;
    private ImageView img_member_upload;
    private ImageView imgv_pick_contact;
    /**
     * Contact picker launcher. It is registered in onCreate because registerForActivityResult must
     * be called before the activity reaches the started state.
     */
    private ActivityResultLauncher<Void> launcher;

    private Community community;
    /**
     * Community type taken from the intent and used only to choose the role list. The optional
     * school and vehicle fields follow the stored community's own type instead.
     */
    private  String C_TYPE="";
    /**
     * Ward number saved on the member. It stays 0 unless the dropdown is used or an edited member
     * supplies one.
     */
    private  int word_no=0;
    private SharePref sharePref;
    private TextInputLayout dropdown_member_role_text,dropdown_gender_text,dropdown_word_no_text;
    private TextView tv_photo_selection;
    /**
     * Holds the gender label text itself, such as "Female". It is empty until a gender is chosen
     * or loaded.
     */
    private String selectedGender ="";
    private EditText etBeaconAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge drawing lets content run under the system bars, so the insets listener
        // below must supply the matching padding.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_add_member);

        // Apply window insets for edge-to-edge layout
        View mainView = findViewById(R.id.main);
        ViewCompat.setOnApplyWindowInsetsListener(mainView, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets ime = insets.getInsets(WindowInsetsCompat.Type.ime());

            // Add log statements to print system bar and IME bottom insets
            Log.d("InsetsInfo", "System Bar Bottom: " + systemBars.bottom);
            Log.d("InsetsInfo", "IME Bottom: " + ime.bottom);

            // Add padding for system bars and keyboard (IME)
            int bottomPadding = Math.max(systemBars.bottom, ime.bottom);
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, bottomPadding);

            // The insets are returned unconsumed so child views can still read them.
            return insets;
        });
        // Initialize the launcher to handle the result from the contact picker
        launcher = registerForActivityResult(
                new ActivityResultContracts.PickContact(),
                uri -> {
                    // The picker returns a null uri when the user backs out without choosing a
                    // contact.
                    if (uri != null) {
                        getContactDetails(uri);  // Handle the contact selection
                    }
                }
        );
        // The preferences and database helpers are created before any listener or setup method
        // below uses them.
        sharePref = new SharePref(this);
        db = new DatabaseHelper(this);
// Initialize Views
        tvCommunityName = findViewById(R.id.tv_community_name);
        dropdown_member_role_text= findViewById(R.id.dropdown_member_role_text);
        dropdown_word_no_text= findViewById(R.id.dropdown_word_no_text);

        tvCommunityOwner = findViewById(R.id.tv_community_owner);
        etMemberName = findViewById(R.id.et_member_name);
        etMemberPhone = findViewById(R.id.et_member_phone);
        etMemberEmail = findViewById(R.id.et_member_email);
        etMemberAddress = findViewById(R.id.et_member_address);
        dropdownMemberRole = findViewById(R.id.dropdown_member_role);

        dropdown_word_no = findViewById(R.id.dropdown_word_no);
        dropdownGender = findViewById(R.id.dropdown_gender);
        dropdown_gender_text = findViewById(R.id.dropdown_gender_text);

        btnAddMember = findViewById(R.id.btn_add_member);
        txtv_title = findViewById(R.id.txtv_title);
        tvAddMember = findViewById(R.id.tvAddMember);

        txtv_community_name_title = findViewById(R.id.txtv_community_name_title);
        txtv_community_owner_name = findViewById(R.id.txtv_community_owner_name);

        btnBack = findViewById(R.id.btn_back);
        imgv_pick_contact = findViewById(R.id.imgv_pick_contact);
        img_member_upload = findViewById(R.id.img_member_upload);

        et_school_name = findViewById(R.id.et_school_name);
        et_vehicle_no = findViewById(R.id.et_vehicle_no);

        txtv_school_name_label = findViewById(R.id.txtv_school_name_label);
        txtv_vehicle_no_label = findViewById(R.id.txtv_vehicle_no_label);
        etBeaconAddress = findViewById(R.id.et_beacon_address);


        layoutBulkUpload = findViewById(R.id.layout_bulk_upload);
        // Opens the web bulk-upload page with the logged-in user's login passed as a query
        // parameter.
        layoutBulkUpload.setOnClickListener(v -> {
            // Open link in browser
            Intent i1 = new Intent(Intent.ACTION_VIEW);
            try {
                // Encoding keeps characters such as '+' or spaces intact in the query string.
                // UTF-8 is supported on every Java platform, so the catch below is not reached in
                // practice.
                String contact= URLEncoder.encode( sharePref.getUserLogin(), "UTF-8");
                i1.setData(Uri.parse("https://dashboard.app.example/ExcelUpload/CommunityMembersUpload?mobile="+contact));

                // resolveActivity returns null when no installed app can view the link, and a
                // toast is shown instead of starting it.
                if (i1.resolveActivity(getPackageManager()) != null) {
                    startActivity(i1);
                } else {
                    Toast.makeText(AddMemberActivity.this, "No valid application to handle this action", Toast.LENGTH_SHORT).show();
                }

            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
        });


        // The stored position follows the order of the roles array in setupRoleDropdown. For
        // example, with C_TYPE "1", position 2 is "Staff".
        dropdownMemberRole.setOnItemClickListener((parent, view, position, id) -> {
            selectedRoleIndex = position;  // Store the selected index
            Log.d("SelectedIndex", "Selected role index: " + selectedRoleIndex);
        });
        dropdown_word_no.setOnItemClickListener((parent, view, position, id) -> {
            // This stores the number at the start of the chosen entry. For the plain 0–25 list it
            // is the number shown. For the classified list, the "Select" entry gives 0 and each
            // ward entry gives its ward id.
            word_no = Integer.parseInt(dropdown_word_no.getAdapter().getItem(position).toString().split(" ")[0]);
        });
        dropdownGender.setOnItemClickListener((parent, view, position, id) -> {
            selectedGender = parent.getItemAtPosition(position).toString();
        });
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("TYPE",0);
            communityId = intent.getIntExtra("COMMUNITY_ID", 0);
            communityName = intent.getStringExtra("COMMUNITY_NAME");
            communityOwner = intent.getStringExtra("COMMUNITY_OWNER");
            memberId = getIntent().getIntExtra("MEMBER_ID", 0);
            C_TYPE = getIntent().getStringExtra("C_TYPE");


            // A TYPE of 1 relabels the screen for a circle and hides the role dropdown, so the
            // role stays at index 0 unless an edited member supplies one.
            if (type  == 1){
                tvAddMember.setText(R.string.add_member);
                txtv_title.setText(getString(R.string.add_circle_member));
                txtv_community_name_title.setText(getString(R.string.circle_name));
                txtv_community_owner_name.setText(getString(R.string.circler_admin));
                dropdown_member_role_text.setVisibility(View.GONE);

            }

            // getCommunity must return a community for this id, because its fields are read right
            // away here and later in setupWorddNoeDropdown and addMember.
            community = db.getCommunity(communityId);
            showFieldsByCommunityType(community.getC_Type());
            tvCommunityName.setText(communityName);
            tvCommunityOwner.setText(communityOwner);


            // For a classified community, the ward field's hint shows the classification name in
            // place of the default label.
            if (community.getClassifiedMember() == 1){
                dropdown_word_no_text.setHint(community.getClassifiedName());

            }
            // Attaches the ward adapter before the edit prefill below, so the setText call with
            // filtering has the list to work on.
            setupWorddNoeDropdown();
            if (memberId != 0)
            {
                // Edit mode: the stored member is read back from the local database to fill the
                // form.
                CommunityMember communityMember =   db.getCommunityMember(memberId) ;
                if (communityMember != null)
                {
                    etMemberName.setText(communityMember.getMemberName());
                    etMemberPhone.setText(communityMember.getMemberPhone());
                    etMemberEmail.setText(communityMember.getMemberEmail());
                    etMemberAddress.setText(communityMember.getMemberAddress());
                    etBeaconAddress.setText(communityMember.getMac_address());
                    // In edit mode the phone field and the contact picker are disabled, so an
                    // existing member's phone cannot be changed from here.
                    etMemberPhone.setEnabled(false);
                    imgv_pick_contact.setEnabled(false);
                    // These fields must be restored because addMember reads selectedRoleIndex and
                    // word_no, not the dropdown text. Without them, saving an unchanged edit would
                    // store role 0 and ward 0.
                    selectedRoleIndex = communityMember.getRole();
                    word_no = communityMember.getWord_no();
                    // Passing false sets the text without filtering, so the role list does not pop
                    // open while the form loads.
                    dropdownMemberRole.setText(communityMember.getRoleAsString(), false);
                    dropdownGender.setText(communityMember.getGender(), false);
                    selectedGender =  communityMember.getGender();

                    if ("2".equals(community.getC_Type())) {
                        et_school_name.setText(communityMember.getChildName());
                    } else if ("1".equals(community.getC_Type())) {
                        et_vehicle_no.setText(communityMember.getVehicleNo());
                    }
                    // If classified, convert word_no to displayed name
                    if (community.getClassifiedMember() == 1) {

                        // If no ward id matches, the bare number is shown, such as "5".
                        String name = "" + communityMember.getWord_no();   // fallback

                        // parse classifiedAreas: "1*Ward A#2*Ward B..."
                        String[] wards = community.getClassifiedAreas().split("#");

                        for (int i = 0; i < wards.length; i++) {
                            String[] w = wards[i].split("\\*");

                            if (w.length == 2) {
                                // For example, classifiedAreas "1*Ward A#2*Ward B" with a stored
                                // word_no of 2 displays "2. Ward B". An id part that is not
                                // numeric throws NumberFormatException from parseInt.
                                if (Integer.parseInt(w[0]) == communityMember.getWord_no()) {
                                    name = w[0] + ". " + w[1];
                                }
                            }
                        }

                        dropdown_word_no_text.setHint(community.getClassifiedName());
                        // Filtering is on here, but the ward adapter's filter always returns the
                        // full list, so every entry stays available.
                        dropdown_word_no.setText(name, true);

                    } else {
                        // Not classified: word_no directly shown
                        dropdown_word_no.setText(communityMember.getWord_no() + "", true);
                    }

                    activeStatus = communityMember.getJoinStatus();
                }

            }


        }
        // The role and gender adapters are attached after the edit prefill. setAdapter does not
        // change the text already in those fields.
        setupRoleDropdown();
        setupGenderDropdown();



        btnBack.setOnClickListener(v -> finish());

        // Runs addMember only when every field check passes.
        btnAddMember.setOnClickListener(v -> {
            if (validateInputs()) {
                addMember();
            }
        });

        // Same action as the bulk-upload row: opens the upload page for the logged-in user.
        img_member_upload.setOnClickListener(v -> {
            // Open link in browser
            Intent i1 = new Intent(Intent.ACTION_VIEW);
            try {
                String contact= URLEncoder.encode( sharePref.getUserLogin(), "UTF-8");
                i1.setData(Uri.parse("https://dashboard.app.example/ExcelUpload/CommunityMembersUpload?mobile="+contact));

                if (i1.resolveActivity(getPackageManager()) != null) {
                    startActivity(i1);
                } else {
                    Toast.makeText(AddMemberActivity.this, "No valid application to handle this action", Toast.LENGTH_SHORT).show();
                }

            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }


        });

        // Set on click on the person icon to open the contact picker
        imgv_pick_contact.setOnClickListener(v -> {
            // Builds the list of missing permissions; READ_CONTACTS is the only one checked.
            ArrayList<String> arrPerm = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                arrPerm.add(Manifest.permission.READ_CONTACTS);
            }
            if (!arrPerm.isEmpty()) {
                String[] permissions = arrPerm.toArray(new String[0]);
                // When the permission is missing, this tap only asks for it. openContactPicker is
                // called only from the else branch.
                ActivityCompat.requestPermissions(this, permissions, MY_PERMISSIONS_REQUEST);
            } else {
                openContactPicker();  // Open the contact picker if permissions are granted
            }
        });
    }



    /**
     * PickContact takes no input, so the launcher is started with null.
     */
    private void openContactPicker() {
        if (launcher != null) {
            launcher.launch(null);  // Launch the contact picker
        }
    }

    /**
     * Hides both optional fields first, then shows the school field for type "2" or the vehicle
     * field for type "1". A null or any other type leaves both hidden.
     */
    private void showFieldsByCommunityType(String cType) {
        // Hide both initially
        et_school_name.setVisibility(View.GONE);
        txtv_school_name_label.setVisibility(View.GONE);

        et_vehicle_no.setVisibility(View.GONE);
        txtv_vehicle_no_label.setVisibility(View.GONE);

        if (cType == null) return;

        switch (cType) {
            case "2": // School
                et_school_name.setVisibility(View.VISIBLE);
                txtv_school_name_label.setVisibility(View.VISIBLE);
                break;

            case "1": // Vehicle
                et_vehicle_no.setVisibility(View.VISIBLE);
                txtv_vehicle_no_label.setVisibility(View.VISIBLE);
                break;

            default:
                // Hide all, don't show anything
                break;
        }
    }

    // Retrieve contact details from the URI
    private void getContactDetails(Uri contactUri) {
        // Only the display name and contact id are read here; the phone number comes from a second
        // query.
        String[] projection = {ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts._ID};

        Cursor cursor = getContentResolver().query(contactUri, projection, null, null, null);
        // moveToFirst returns false when the uri matches no row, and then nothing is filled.
        if (cursor != null && cursor.moveToFirst()) {
            String contactName = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
            String contactId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
            cursor.close();

            // Looks up phone rows for this contact id and takes only the first number found.
            Cursor phoneCursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);

            if (phoneCursor != null && phoneCursor.moveToFirst()) {
                String phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));
                phoneCursor.close();
                // After normalizing, only numbers with at least 10 digits fill the form. Shorter
                // ones become "" and are only logged.
                phoneNumber = removeCharacter(phoneNumber);
                if (phoneNumber.length() == 10) {
                    // Set the values to EditTexts
                    etMemberName.setText(contactName);
                    etMemberPhone.setText(phoneNumber);

                    // Log for debugging
                    Log.d("ContactPicked", "Name: " + contactName + ", Phone Number: " + phoneNumber);
                } else {
                    Log.d("ContactPicked", "Invalid phone number");
                }

            } else if (phoneCursor != null) {
                phoneCursor.close();
            }
        }
    }
    /**
     * Builds an adapter whose filter always returns the full list, so typed or preset text never
     * narrows the choices. The ward dropdown uses it so every entry shows when the list opens.
     */
    private ArrayAdapter<String> createNonFilterableAdapter(ArrayList<String> items) {
        return new ArrayAdapter<String>(
                this,
                android.R.layout.simple_dropdown_item_1line,
                items
        ) {
            @Override
            public Filter getFilter() {
                return new Filter() {
                    @Override
                    protected FilterResults performFiltering(CharSequence constraint) {
                        FilterResults results = new FilterResults();
                        // Returns the list passed to this method regardless of the constraint.
                        results.values = items;  // Always show full list
                        results.count = items.size();
                        return results;
                    }

                    @Override
                    protected void publishResults(CharSequence constraint, FilterResults results) {
                        // Only redraws; the adapter keeps the items it was built with.
                        notifyDataSetChanged();
                    }
                };
            }
        };
    }

    // Keeps only digits and returns the last 10 of them, or "" if fewer than 10
    private String removeCharacter(String num) {
        // For example, "+1 (555) 123-4567" becomes "15551234567", which has 11 digits, so the last
        // 10, "5551234567", are returned.
        String newNum= num.replaceAll("[^0-9]", "");
        String s = "";
        if (newNum.length() == 10) {
            s = newNum;
        } else if (newNum.length() > 10) {
            int startPoint = newNum.length() - 10;
            s = newNum.substring(startPoint, newNum.length());
        }
        return s;
    }
    @Override
    protected void onActivityResult(
            int requestCode,
            int resultCode,
            @Nullable Intent data
    )
    {
        // Only results carrying REQUEST_CONTACT_CAPTURE with RESULT_OK fill the form. Picks made
        // through the launcher arrive in its own callback, not here.
        super.onActivityResult(requestCode, resultCode, data);
        if (
                requestCode == REQUEST_CONTACT_CAPTURE &&
                        resultCode == RESULT_OK
        )
        {
            Uri contactUri = data.getData();
            String number = Utilities.getSelectedContact(
                    contactUri,
                    this
            );
            String name = Utilities.getSelectedContactName(contactUri,
                    this)     ;
            etMemberName.setText(name);
            // The picked number passes through Utilities.removeCharInMobile before it is put in
            // the phone field.
            String num = Utilities.removeCharInMobile(
                    number,
                    this
            );
            etMemberPhone.setText(num);
        }

    }
    /**
     * Reads the trimmed inputs and runs the capacity and duplicate checks, returning early with a
     * field error or toast on the first failure. It then builds the member and saves it through
     * addMemberToDatabase, showing a blocking progress dialog until a callback arrives.
     */
    private void addMember() {
        // Retrieve inputs
        final String memberName = etMemberName.getText().toString().trim();
        final String memberPhone = etMemberPhone.getText().toString().trim();
        final String memberEmail = etMemberEmail.getText().toString().trim();
        final String memberAddress = etMemberAddress.getText().toString().trim();
        final String beaconAddress = etBeaconAddress.getText().toString().trim();

        // The capacity and phone duplicate checks run only when adding, since an edit does not add
        // a member.
        if (memberId == 0) {
            // A size of 0 or less means no limit. With a size of 10 and 10 members already stored
            // locally, the add is refused.
            int circleSize = community.getCommunitySize();

            if (circleSize > 0) {
                // Circle size limit is set, check if we've reached it
                int currentMemberCount = db.getCommunityMembers(communityId).size();

                if (currentMemberCount >= circleSize) {
                    // Circle is full, show error and return
                    Toast.makeText(this, "Circle is full. Maximum " + circleSize + " members allowed.", Toast.LENGTH_LONG).show();
                    return;
                }
            }
            // Phone numbers must be unique within one community; the same number may exist in
            // another community.
            if (db.isMemberExists(memberPhone,
                    String.valueOf(communityId))) {
                // Member with same phone already exists in this community
                etMemberPhone.setError("Phone already added in this community");
                etMemberPhone.requestFocus();
                Toast.makeText(this, "Member with this phone already exists", Toast.LENGTH_SHORT).show();
                return; // Stop insertion
            }
        }

        // Check if member name already exists in this community
        if (memberId == 0) {
            // New member - check if name exists among uploaded members (server id 0 skips the
            // unsynced row an earlier failed upload left for this member)
            if (db.isMemberNameExistsByServerId(memberName, String.valueOf(communityId), 0)) {
                etMemberName.setError("Name already added in this community");
                etMemberName.requestFocus();
                Toast.makeText(this, "Member with this name already exists", Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            // Editing existing member - check if name exists for OTHER members
            if (db.isMemberNameExistsByServerId(memberName, String.valueOf(communityId), memberId)) {
                etMemberName.setError("Another member with this name already exists");
                etMemberName.requestFocus();
                Toast.makeText(this, "Duplicate member name found", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // Create member object
        final CommunityMember member = new CommunityMember();
        member.setMemberName(memberName);
        member.setMemberPhone(memberPhone);
        member.setMemberEmail(memberEmail);
        member.setMemberAddress(memberAddress);
        member.setRole(selectedRoleIndex);
        member.setWord_no(word_no);
        // The join date is today's date on the device clock in yyyy-MM-dd form, and edits also get
        // today's date.
        member.setJoinDate(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        member.setCommunityId(communityId);
        // Stores 0 for a new member and the existing id for an edit.
        member.setServerId(memberId);
        member.setGender(selectedGender);
        member.setMac_address(beaconAddress);

        // The optional fields follow the stored community's type. The fields that do not apply are
        // set to "" so values left from another type are not saved.
        String cType = community.getC_Type();

        // Dynamic fields based on community type
        if ("2".equals(cType)) {  // SCHOOL
            member.setChildName(et_school_name.getText().toString().trim());
            member.setVehicleNo(""); // ensure vehicle is cleared
        }
        else if ("1".equals(cType)) {  // VEHICLE
            member.setVehicleNo(et_vehicle_no.getText().toString().trim());
            member.setChildName(""); // ensure child name not set
        }
        else {
            // OTHER TYPES (No dynamic fields)
            member.setChildName("");
            member.setVehicleNo("");
        }

        // Join status logic
        member.setJoinStatus(memberId == 0 ? "0" : activeStatus);
        // Every member saved from this form is marked approved.
        member.setApproved(1);

        // Show loading
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(memberId == 0 ? "Adding member..." : "Updating member...");
        // The dialog cannot be cancelled, so the user cannot leave it while the upload runs. Each
        // of the three callbacks dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Add or Update API call
        addMemberToDatabase(member, new OnCompleteListener() {
            @Override
            public void onSuccess(int serverId) {
                progressDialog.dismiss();
                Toast.makeText(AddMemberActivity.this,
                        memberId == 0 ? "Member added successfully" : "Member updated successfully",
                        Toast.LENGTH_SHORT).show();

                // After a successful save, the share dialog opens; its send callback, onSendS,
                // closes this screen.
                shareLink( memberName, memberPhone,  communityId );


            }
            @Override
            public  void onFailure(Exception e) {
                // The form keeps its values, and the member stays on the phone unsynced, so a
                // second tap saves that same row again and retries the upload.
                progressDialog.dismiss();
                Toast.makeText(AddMemberActivity.this,
                        memberId == 0 ? "Failed to add member" : "Failed to update member",
                        Toast.LENGTH_SHORT).show();

            }

            @Override
            public void noData() {
                // The upload returned no data; the screen stays open with the form intact.
                progressDialog.dismiss();
                Toast.makeText(AddMemberActivity.this,
                        "No data",
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Dismisses any share dialog still showing, then opens a new one for this member and
     * community.
     */
    private void shareLink( String name, String mobile, int communityId) {
        if (shareAppDialog != null) {
            if (shareAppDialog.isVisible()) {
                shareAppDialog.dismiss();
            }
        }
        shareAppDialog = new ShareDialog(this, name, mobile, "Share App", communityId);
        // A fragment that has not been added yet has no tag, so getTag returns null here.
        shareAppDialog.show(getSupportFragmentManager(), shareAppDialog.getTag());
    }


    /**
     * Chooses the role names from C_TYPE: "1" gets four roles and any other value or null gets
     * two. The position in this array is what is saved as the role number.
     */
    private void setupRoleDropdown() {
        String[] roles;
        if (C_TYPE != null){

            if (C_TYPE.equals("1")){
                roles = new String[]{"Member", "Admin", "Staff", "Worker/Made"};

            }else {
                roles = new String[]{"Member", "Admin"};

            }

        }else{
            roles = new String[]{"Member", "Admin"};

        }

        // A default ArrayAdapter filters by the typed text, unlike the ward adapter.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                this,
                android.R.layout.simple_dropdown_item_1line,
                roles
        );
        dropdownMemberRole.setAdapter(adapter);
    }

    /**
     * Fixed gender list; the chosen label text is saved as it is, not as a position.
     */
    private void setupGenderDropdown() {



        String[] genders = new String[]{"Male", "Female", "Other"};

        ArrayAdapter<String> adapter1 = new ArrayAdapter<>(
                this,
                android.R.layout.simple_dropdown_item_1line,
                genders
        );
        dropdownGender.setAdapter(adapter1);
    }
    /**
     * Builds the ward entries as "id name" text, or the plain numbers 0 to 25 for an unclassified
     * community. The click listener in onCreate stores the text before the first space as word_no.
     */
    private void setupWorddNoeDropdown() {

        ArrayList<String> wordNos = new ArrayList<String>();

        if (community.getClassifiedMember()== 1){
            String[] wards = community.getClassifiedAreas().split("#");
            int pos = 0;


            // The first classified entry parses to word_no 0, the same value as no selection.
            wordNos.add("0 Select Word");



            for (int i = 0; i < wards.length; i++) {
                String[] w = wards[i].split("\\*");  // "1*Ward A" -> ["1","Ward A"]
                // Skips malformed segments: "3*" splits to one part and is left out. Only segment
                // positions 0 to 26 of classifiedAreas are considered.
                if (w.length == 2 && i <= 26) {

                    wordNos.add(w[0] + " " + w[1]);


                    pos++;
                }
            }


        }else {

            wordNos = new ArrayList<String>();
            wordNos.add("0");
            wordNos.add("1");
            wordNos.add("2");
            wordNos.add("3");
            wordNos.add("4");
            wordNos.add("5");
            wordNos.add("6");
            wordNos.add("7");
            wordNos.add("8");
            wordNos.add("9");
            wordNos.add("10");
            wordNos.add("11");
            wordNos.add("12");
            wordNos.add("13");
            wordNos.add("14");
            wordNos.add("15");
            wordNos.add("16");
            wordNos.add("17");
            wordNos.add("18");
            wordNos.add("19");
            wordNos.add("20");
            wordNos.add("21");
            wordNos.add("22");
            wordNos.add("23");
            wordNos.add("24");
            wordNos.add("25");

        }


        ArrayAdapter<String> adapter1 = createNonFilterableAdapter( wordNos);
        dropdown_word_no.setAdapter(adapter1);
        dropdown_word_no.setThreshold(0);  // Show suggestions immediately

        // Clicking opens the list, since the non-filtering adapter means typing does not change
        // the choices.
        dropdown_word_no.setOnClickListener(v -> {
            dropdown_word_no.showDropDown();   // ensure dropdown opens on click
        });

        // Opening the list on focus also covers reaching the field by keyboard or by moving focus.
        dropdown_word_no.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                dropdown_word_no.showDropDown();
            }
        });

    }
    /**
     * Called by ShareDialog through OnSend; closing returns to the previous screen.
     */
    @Override
    public void onSendS() {
        finish();
    }

    /**
     * Writes the member to the local database first, then uploads it. The local row stays whether
     * or not the upload succeeds.
     */
    private void addMemberToDatabase(CommunityMember member, OnCompleteListener listener) {

        // Save locally first and keep the local row id
        long localRowId = db.addOrUpdateCommunityMember(member);

        new CommunityMemberWebAPIs(this, new CommunityMemberWebAPIs.OnResponse() {

            @Override
            public void OnSuccess(int serverId) {

                // Link the local row to its server id
                db.updateMemberServerId((int) localRowId, serverId);
                listener.onSuccess(serverId);

            }
            // This two-argument success callback takes no action in this screen.
            @Override
            public void OnSuccess(int serverId, int b) {

            }

            @Override
            public void OnFailed() {
                // Passes null, so the listener receives no exception details.
                listener.onFailure(null);
            }

            @Override
            public void OnNoData() {

                listener.noData();
            }
        }).uploadCommunityMember();
    }


    // ===========================
    // Callback Interface
    // ===========================
    private interface OnCompleteListener {
        /**
         * Receives the id the server assigned to the uploaded member.
         */
        void onSuccess(int serverId);
         void onFailure(Exception e);
        void noData();
    }

    /**
     * Checks every field before returning instead of stopping at the first problem, so all invalid
     * fields show their errors at once.
     */
    private boolean validateInputs() {
        boolean isValid = true;

        if (TextUtils.isEmpty(etMemberName.getText().toString().trim())) {
            etMemberName.setError("Member name is required");
            isValid = false;
        }

        // Only checks that the phone is not empty; its length and format are not checked here.
        if (TextUtils.isEmpty(etMemberPhone.getText().toString())) {
            etMemberPhone.setError("Phone number is required");
            isValid = false;
        }

        // The email, role and ward checks run only when type is 0. In the circle form (type 1) the
        // role field is hidden, so it is not checked.
        if (type ==0){
            String email = etMemberEmail.getText().toString().trim();
            // Email is optional and is checked only when something was typed.
            if (!TextUtils.isEmpty(email) && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                etMemberEmail.setError("Invalid email format");
                isValid = false;
            }

            if (TextUtils.isEmpty(dropdownMemberRole.getText().toString())) {
                dropdownMemberRole.setError("Please select a role");
                isValid = false;
            }
            if (TextUtils.isEmpty(dropdown_word_no.getText().toString())) {
                dropdown_word_no.setError("Please select a Word No");
                isValid = false;
            }
        }

        return isValid;
    }

    @Override
    public  boolean onCreateOptionsMenu(Menu menu){
        // Inflates the upload menu that holds the spreadsheet import action.
        getMenuInflater().inflate(R.menu.menu_upload_member, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public  boolean onOptionsItemSelected(MenuItem item){
        // The toolbar home button behaves like the system back button.
        if(item.getItemId()==android.R.id.home) onBackPressed();
        else if(item.getItemId()==R.id.action_import_excel){
            // Open link in browser
            try {
                String contact= URLEncoder.encode( sharePref.getUserLogin(), "UTF-8");
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://dashboard.app.example/ExcelUpload/CommunityMembersUpload?mobile="+contact));
                if (i.resolveActivity(getPackageManager()) != null) {
                    startActivity(i);
                } else {
                    Toast.makeText(AddMemberActivity.this, "No valid application to handle this action", Toast.LENGTH_SHORT).show();
                }

            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
        }



        // The superclass result is returned even after an item was handled here.
        return  super.onOptionsItemSelected(item);


    }
}
