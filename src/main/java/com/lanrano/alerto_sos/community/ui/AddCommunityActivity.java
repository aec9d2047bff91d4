/*
 * Builds the screen that creates or edits a community record and then uploads it. The record
 * covers name, description, owner, group type, size, community type, classification, group name
 * and link, and an optional photo. onCreate wires the views and dropdowns; a nonzero "server_id"
 * extra switches it to edit mode, where the stored record prefills the form. Dropdown choices land
 * in the fields communityType, communitySize and cTypeIndex, which saveCommunity later checks and
 * reads. Gallery and camera result launchers set localPhotoFilePath, and saveCommunity prefers it
 * over existingPhotoUrl. AddClassificationDialog sends edited classification text back through
 * ItemAdded.
 */
package com.lanrano.alerto_sos.community.ui;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.community.apis.CommunityWebAPIs;
import com.lanrano.alerto_sos.community.apis.SharePref;
import com.lanrano.alerto_sos.community.database.DatabaseHelper;
import com.lanrano.alerto_sos.community.module.Community;
import com.bumptech.glide.Glide;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Implements the dialog's OnAddItem callback so AddClassificationDialog can hand the edited
 * classification text back to this activity.
 */
public class AddCommunityActivity extends BaseActivity implements AddClassificationDialog.OnAddItem {
    private EditText etCommunityName, etCommunityDescription, etOwnerNo, etOwnerName, etgroup_name, etgroup_link;
    private EditText etclassified_by, etPhotoPath;
    private AutoCompleteTextView community_size_autocomplete, community_group_type_autocomplete;
    private Button btnSubmit;
    private DatabaseHelper dbHelper;
    private SharePref sharePref;
    /**
     * Zero means add mode and anything else means edit mode; the same value is written into the
     * saved record by setServerId.
     */
    private int Server_Id;
    private ImageView img_info,imgCommunityPhoto,imgPickPhoto;
    private RadioGroup rdg_type, rdg_type_classified,rdg_recharge;
    private RadioButton rdg_yes, rdg_no, rdg_yes_classified, rdg_no_classified,rdg_recharge_yes;
    /**
     * communityType holds the group-type dropdown position, where 0 is the hint row and 1–4 are
     * real types. communitySize holds the numeric size chosen, or 0 when none is picked.
     */
    private int communityType, communitySize;
    private int cTypeIndex = 0; // 0 = N/A, 1–5 = community types
    TextView etclassification,  txtv_classied;
    private LinearLayout   layout_classified_ara;


    /**
     * selectedImageUri is only what the preview shows; localPhotoFilePath is what gets saved.
     */
    private Uri selectedImageUri;
    private String existingPhotoUrl;
    private String localPhotoFilePath;

    private Uri cameraImageUri;
    /**
     * Set just before the camera opens and copied to localPhotoFilePath only when the capture
     * reports success.
     */
    private String pendingCameraPhotoPath;

    ImageView img_add;

    private final String  DESC_EQUAL_RIGHTS =
            "All have equal rights to broadcast Voice call and Text Flash messages to all.";
    private final String DESC_ADMIN_BROADCAST =
            "Only Group Admin and  Admins can Broadcast Voice call and Text Flash messages. In this situation Members Voice call and Flash messages will reach to All Admins only";

    private final String DESC_RESTRICTED_ADMIN =
            "Admins will also have limited Rights to Send Voice call and Flash messages to their added members only and to Group Admin. In this case Member's Voice Call and Flash messages will goes to Group Admin and to only Admin who has added him.";

    private final String DESC_GROUP_ADMIN_ONLY =
            "Only Group Admin can Send Voice call and Flash messages. All Admin and Members will only be the receivers. Their Voice call and Flash messages will only be received\u00a0by\u00a0Group\u00a0Admin.";


    /**
     * Order matters because cTypeIndex is position + 1, so "School" is stored as "2" and edit mode
     * reads it back as communityTypes[1].
     */
    private final String[] communityTypes = {
            "Housing Society","School","Village","Political Party","Other"
    };

    /**
     * Copies the picked content into app storage, so the saved path is a plain file rather than a
     * content URI. If the copy fails or the picker is cancelled, the previous photo state is left
     * unchanged.
     */
    private final ActivityResultLauncher<String> galleryLauncher =
            registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
                if (uri != null) {
                    String path = copyUriToFile(uri);
                    if (path != null) {
                        localPhotoFilePath = path;
                        selectedImageUri = Uri.fromFile(new java.io.File(path));
                        imgCommunityPhoto.setImageURI(selectedImageUri);
                    }
                }
            });

    /**
     * TakePicture writes into the file behind cameraImageUri; only a successful capture commits
     * it, so a cancelled shot keeps the earlier photo.
     */
    private final ActivityResultLauncher<Uri> cameraLauncher =
            registerForActivityResult(new ActivityResultContracts.TakePicture(), success -> {
                if (success && cameraImageUri != null) {
                    localPhotoFilePath = pendingCameraPhotoPath;
                    selectedImageUri = cameraImageUri;
                    imgCommunityPhoto.setImageURI(selectedImageUri);
                }
            });

    /**
     * On grant it goes straight to launchCamera, so the user does not have to tap Camera again; on
     * denial it only shows a toast.
     */
    private final ActivityResultLauncher<String> cameraPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
                if (granted) {
                    launchCamera();
                } else {
                    Toast.makeText(this, "Camera permission is required", Toast.LENGTH_SHORT).show();
                }
            });




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_add_community);

        View mainView = findViewById(R.id.main);

        // Pads the root by the larger of the navigation bar and the keyboard, so the form stays
        // above the keyboard. For example, a 48px bar and an 800px keyboard give 800px of bottom
        // padding.
        ViewCompat.setOnApplyWindowInsetsListener(mainView, (v, insets) -> {
            // Get System Bar (Nav) and IME (Keyboard) insets
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());

            // Log values for debugging
            Log.d("InsetsInfo", "System Bar Bottom: " + systemBars.bottom);
            Log.d("InsetsInfo", "IME Bottom: " + imeInsets.bottom);

            // Use whichever is larger
            int bottomPadding = Math.max(systemBars.bottom, imeInsets.bottom);

            // Apply all paddings at once
            v.setPadding(
                    systemBars.left,
                    systemBars.top,
                    systemBars.right,
                    bottomPadding
            );

            // Returning the insets unconsumed lets child views still receive them.
            return insets; // Return the original insets
        });
        sharePref = new SharePref(this);
        dbHelper = new DatabaseHelper(this);
        // A missing extra defaults to 0, which means add mode.
        Server_Id = getIntent().getIntExtra("server_id", 0);
        // Initialize views
        etCommunityName = findViewById(R.id.etCommunityName);
        etCommunityDescription = findViewById(R.id.etCommunityDescription);
        etOwnerName = findViewById(R.id.etOwnerName);
        etOwnerNo = findViewById(R.id.etOwnerNo);

        etgroup_name = findViewById(R.id.etgroup_name);
        etgroup_link = findViewById(R.id.etgroup_link);

        community_group_type_autocomplete = findViewById(R.id.community_group_type_autocomplete);
        community_size_autocomplete = findViewById(R.id.community_size_autocomplete);
        btnSubmit = findViewById(R.id.btnSubmit);
        img_info = findViewById(R.id.img_info);
        rdg_type = findViewById(R.id.rdg_type);
        rdg_yes = findViewById(R.id.rdg_yes);
        rdg_no = findViewById(R.id.rdg_no);
        rdg_type_classified = findViewById(R.id.rdg_type_classified);
        rdg_recharge = findViewById(R.id.rdg_recharge);
        rdg_yes_classified = findViewById(R.id.rdg_yes_classified);
        rdg_no_classified = findViewById(R.id.rdg_no_classified);
        rdg_recharge_yes = findViewById(R.id.rdg_recharge_yes);
        etclassified_by = findViewById(R.id.etclassified_by);
        txtv_classied = findViewById(R.id.txtv_classied);
        etclassification = findViewById(R.id.etclassification);
        img_add = findViewById(R.id.img_add);

        layout_classified_ara = findViewById(R.id.layout_classified_ara);
        imgCommunityPhoto = findViewById(R.id.imgCommunityPhoto);
        imgPickPhoto = findViewById(R.id.imgPickPhoto);

        imgPickPhoto.setOnClickListener(v -> showImagePickerChooser());

        AutoCompleteTextView communityTypeAutoComplete = findViewById(R.id.community_type_autocomplete);

        ArrayAdapter<String> communityTypeAdapter = new ArrayAdapter<>(
                this,
                android.R.layout.simple_dropdown_item_1line,
                communityTypes
        );
        communityTypeAutoComplete.setAdapter(communityTypeAdapter);

        // Index 0 is the hint string, so positions 1–4 line up with the numbered titles in
        // showDialogInfo. The position itself becomes the stored community type.
        ArrayList<String> groupTypes = new ArrayList<>();
        groupTypes.add(getString(R.string.community_group_type));
        groupTypes.add("Equal Rights");
        groupTypes.add("Admin Broadcast");
        groupTypes.add("Restricted Admin");
        groupTypes.add("Group Admin Only");



        ArrayAdapter<String> groupTypeAdapter = new ArrayAdapter<>(
                this,
                android.R.layout.simple_dropdown_item_1line,
                groupTypes
        );

        community_group_type_autocomplete.setAdapter(groupTypeAdapter);


        // Index 0 is again the hint, which cannot be parsed as a number; the item listener maps it
        // to 0.
        ArrayList<String> community_size = new ArrayList<>();
        community_size.add(getString(R.string.community_size));
        community_size.add("100");
        community_size.add("500");
        community_size.add("1000");
        community_size.add("3000");
        community_size.add("5000");
        community_size.add("10000");
        community_size.add("100000");
        community_size.add("200000");
        community_size.add("500000");

        ArrayAdapter<String> community_sizeAdapter = new ArrayAdapter<>(
                this,
                android.R.layout.simple_dropdown_item_1line,
                community_size
        );

        community_size_autocomplete.setAdapter(community_sizeAdapter);


        // The classified section stays hidden unless the "yes" classified radio is checked, here
        // or in edit mode.
        layout_classified_ara.setVisibility(View.GONE);
        // Owner fields come from the stored login and are locked; edit mode then overwrites them
        // with the record's own owner values.
        etOwnerNo.setText(sharePref.getUserLogin());
        etOwnerName.setText(sharePref.getUserLoginName());
        etOwnerNo.setEnabled(false);
        etOwnerName.setEnabled(false);
        // ✅ Check if in edit mode
        if (Server_Id != 0) {
            // Reads the locally stored record for this server id to prefill the form.
            Community community = dbHelper.getCommunity(Server_Id);

            etCommunityName.setText(community.getName());
            etCommunityDescription.setText(community.getDescription());
            etOwnerName.setText(community.getOwnerName());
            etOwnerNo.setText(community.getOwnerNo());
            // ✅ Prefill classification fields
            etclassified_by.setText(community.getClassifiedName());
            etclassification.setText(community.getClassifiedAreas());
            etgroup_name.setText(community.getGroup_name());
            etgroup_link.setText(community.getGroup_link());

            // Kept so that saving without picking a new photo keeps the current one; Glide loads
            // it for preview.
            existingPhotoUrl = community.getPhotoPath();
            if (existingPhotoUrl != null && !existingPhotoUrl.isEmpty()) {
                Glide.with(this).load(existingPhotoUrl).into(imgCommunityPhoto);
            }

            // A type of 1 checks "yes"; any other value checks "no", matching the 1/0 mapping in
            // saveCommunity.
            if (community.getType() == 1){
                rdg_yes.setChecked(true);
            }else {
                rdg_no.setChecked(true);
            }


            if (community.getClassifiedMember() == 1){
                rdg_yes_classified.setChecked(true);
                layout_classified_ara.setVisibility(View.VISIBLE);
            }else {
                rdg_no_classified.setChecked(true);
                layout_classified_ara.setVisibility(View.GONE);
            }

            // The stored type is the dropdown position as text; for example "3" gives
            // communityType 3 and shows "Restricted Admin". A non-numeric value throws before
            // communityType is assigned. An out-of-range number is assigned first and then throws
            // at groupTypes.get; either way the catch leaves the text empty.
            try {
                communityType = Integer.parseInt(community.getCommunityType());
                Log.d("Integer.parseInt(community.getCommunityType())", Integer.parseInt(community.getCommunityType()) + " " + community.getCommunityType());
                community_group_type_autocomplete.setText(groupTypes.get(Integer.parseInt(community.getCommunityType())), false);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                communitySize = community.getCommunitySize();
                Log.d("Integer.parseInt(community.getCommunitySize())", community.getCommunitySize() + " " + community.getCommunitySize());
                // A size of 0 counts as no size, so the field is left empty rather than showing
                // "0".
                if (communitySize != 0) {
                    community_size_autocomplete.setText("" + community.getCommunitySize(), false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

// Prefill C_Type (e.g. 1–5)
            try {
                // C_Type is 1-based; for example "2" shows communityTypes[1], "School". A number
                // outside 1–5 still sets cTypeIndex but leaves the text empty.
                String cType = community.getC_Type();
                Log.d("EDIT_CTYPE", "C_Type from DB = " + cType);

                if (cType != null && !cType.isEmpty()) {
                    cTypeIndex = Integer.parseInt(cType);

                    if (cTypeIndex >= 1 && cTypeIndex <= communityTypes.length) {
                        communityTypeAutoComplete.setText(
                                communityTypes[cTypeIndex - 1], false
                        );
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // In edit mode the button label switches to the update string.
            btnSubmit.setText(getString(R.string.update));
        }

        // Back button
        findViewById(R.id.backButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCommunity();
            }
        });

        img_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogInfo();
            }
        });

        img_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddClassification();
            }
        });


        // Choosing the hint row at position 0 leaves communityType at 0, which saveCommunity
        // rejects.
        community_group_type_autocomplete.setOnItemClickListener((parent, view, position, id) -> {
            communityType = position;
            Log.d("communityType", communityType + "");
        });

        // Position 0 is the hint and maps to 0; other positions are parsed from the list, so
        // position 3 gives "1000" and then 1000.
        community_size_autocomplete.setOnItemClickListener((parent, view, position, id) -> {
            if (position == 0) {
                communitySize = position;
            } else {
                communitySize = Integer.parseInt(community_size.get(position));
            }
            Log.d("communityType", communitySize + "");
        });

        // Shows or hides the classified section to follow the yes/no choice.
        rdg_type_classified.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rdg_yes_classified) {
                    layout_classified_ara.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.rdg_no_classified) {
                    layout_classified_ara.setVisibility(View.GONE);
                }
            }
        });


        // Shifts the 0-based position to 1-based so that 0 can keep meaning "not chosen" in
        // saveCommunity.
        communityTypeAutoComplete.setOnItemClickListener((parent, view, position, id) -> {
            cTypeIndex = position + 1;   // 1 to 5
            Log.d("cTypeIndex", cTypeIndex + "");
        });

        ImageView imgInfo = findViewById(R.id.img_classified_info);
        imgInfo.setOnClickListener(v -> showBroadcastInfoDialog());

        }
    private void showBroadcastInfoDialog() {
        new AlertDialog.Builder(this)
                .setTitle("Community Broadcast")
                .setMessage(getString(R.string.community_broadcast_info))
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                .show();
    }


    /**
     * Passes the current classification text so the dialog starts from it; the result returns
     * through ItemAdded.
     */
    private void AddClassification() {
        AddClassificationDialog addClassificationDialog = AddClassificationDialog.getInstance(etclassification.getText().toString());
        addClassificationDialog.show(getSupportFragmentManager(), "add");
    }

    /**
     * Item 0 is Camera and any other item is Gallery. Camera checks the runtime permission first
     * and, if it is missing, asks for it; the permission callback then opens the camera.
     */
    private void showImagePickerChooser() {
        String[] options = {"Camera", "Gallery"};
        new AlertDialog.Builder(this)
                .setTitle("Select Photo")
                .setItems(options, (dialog, which) -> {
                    if (which == 0) {
                        // Camera
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                                != PackageManager.PERMISSION_GRANTED) {
                            cameraPermissionLauncher.launch(Manifest.permission.CAMERA);
                        } else {
                            launchCamera();
                        }
                    } else {
                        // Gallery
                        galleryLauncher.launch("image/*");
                    }
                })
                .show();
    }

    /**
     * Creates a temp JPEG in the cache directory and exposes it through FileProvider under the
     * authority package name + ".provider", which has to match a provider declared in the
     * manifest. The path is stored before launch so the result callback can commit it.
     */
    private void launchCamera() {
        try {
            java.io.File photoFile = java.io.File.createTempFile(
                    "community_photo_", ".jpg", getCacheDir()
            );
            pendingCameraPhotoPath = photoFile.getAbsolutePath();
            cameraImageUri = FileProvider.getUriForFile(
                    this, getPackageName() + ".provider", photoFile
            );
            cameraLauncher.launch(cameraImageUri);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Unable to open camera", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Names the copy with the current millis so each pick gets its own file in getFilesDir(). It
     * returns the absolute path, or null on any exception, such as a missing stream.
     * try-with-resources closes both streams on every path.
     */
    private String copyUriToFile(Uri uri) {
        java.io.File outFile = new java.io.File(getFilesDir(), "community_photo_" + System.currentTimeMillis() + ".jpg");
        try (InputStream inputStream = getContentResolver().openInputStream(uri);
             java.io.FileOutputStream outputStream = new java.io.FileOutputStream(outFile)) {
            byte[] buffer = new byte[4096];
            int bytesRead;
            // read returns -1 at end of stream. Writing only bytesRead keeps stale buffer bytes
            // from a short final chunk out of the file.
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            return outFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }



    /**
     * Builds one styled message holding all four group types, with bold titles numbered to match
     * dropdown positions 1–4.
     */
    private void showDialogInfo() {

        SpannableStringBuilder dialogMessageBuilder = new SpannableStringBuilder();

        String[] titles = {
                "1. Equal Rights",
                "2. Admin Broadcast",
                "3. Restricted Admin",
                "4. Group Admin Only"
        };

        String[] descriptions = {
                DESC_EQUAL_RIGHTS,
                DESC_ADMIN_BROADCAST,
                DESC_RESTRICTED_ADMIN,
                DESC_GROUP_ADMIN_ONLY
        };

        // For each type it appends a bold title, a newline and the description. A blank line
        // separates sections, with none after the last.
        for (int i = 0; i < titles.length; i++) {
            // Bold Title
            dialogMessageBuilder.append(
                    titles[i],
                    new StyleSpan(android.graphics.Typeface.BOLD),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );

            dialogMessageBuilder.append("\n");

            // Normal Description
            dialogMessageBuilder.append(descriptions[i]);

            // Space between sections (except last)
            if (i < titles.length - 1) {
                dialogMessageBuilder.append("\n\n");
            }
        }

        new AlertDialog.Builder(this)
                .setTitle("Community Group Types")
                .setMessage(dialogMessageBuilder)
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                .show();
    }


    /**
     * Reads and trims all inputs, then checks in this order: name, group type, community type. The
     * first failure shows a toast and returns, before anything is written.
     */
    private void saveCommunity() {
        String name = etCommunityName.getText().toString().trim();
        String description = etCommunityDescription.getText().toString().trim();
        String ownerName = etOwnerName.getText().toString().trim();
        String ownerNo = etOwnerNo.getText().toString().trim();
        String classified_by = etclassified_by.getText().toString().trim();
        String classification = etclassification.getText().toString().trim();
        String group_name = etgroup_name.getText().toString().trim();
        String group_link = etgroup_link.getText().toString().trim();
        String group_description = "";


        // The radio states become 0/1 flags, the same encoding edit mode reads back.
        int type = rdg_yes.isChecked() ? 1 : 0;
        int classifiedtype = rdg_yes_classified.isChecked() ? 1 : 0;

        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "Please enter community name", Toast.LENGTH_SHORT).show();
            return;
        }

        if (communityType == 0) {
            Toast.makeText(this, "Please select community group type", Toast.LENGTH_SHORT).show();
            return;
        }

// Validate C_Type
        if (cTypeIndex == 0) {
            Toast.makeText(this,
                    "Please select community type (Society/School etc)",
                    Toast.LENGTH_SHORT).show();
            return;
        }

// Convert C_Type to String
        String cType = String.valueOf(cTypeIndex);

        // If no size was picked from the list, it falls back to parsing the typed text. "250"
        // gives 250; empty or non-numeric text gives 0.
        int sizeToSave = communitySize;
        if (sizeToSave == 0) {
            try {
                sizeToSave = Integer.parseInt(community_size_autocomplete.getText().toString().trim());
            } catch (NumberFormatException e) {
                sizeToSave = 0;
            }
        }

        // The group type is passed as its position in text form (e.g. "3") and the community type
        // as the 1-based cType string.
        Community community = new Community(
                name, description, ownerName,  ownerNo, communityType + "", type, classifiedtype, classified_by, classification, sizeToSave,group_name,group_link,group_description,0, 1,cType
        );

        // In add mode this stays 0; in edit mode it ties the record to the existing entry.
        community.setServerId(Server_Id);
        community.setActiveStatus(1);

        // Save photo path
        if (localPhotoFilePath != null) {
            community.setPhotoPath(localPhotoFilePath);
        } else if (existingPhotoUrl != null) {
            community.setPhotoPath(existingPhotoUrl);
        } else {
            community.setPhotoPath("");
        }

        // Save to DB, then upload

        ProgressDialog progressDialog = new ProgressDialog(this);
        // Not cancelable, so the user cannot leave mid-save; every success, failure and exception
        // path below dismisses it.
        progressDialog.setMessage(Server_Id != 0 ? "Updating Community..." : "Adding Community...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        try {


            // The upload starts only when the local write reports a positive result; otherwise an
            // error toast is shown right away.
            if (dbHelper.addOrUpdateCommunity(community) > 0) {


                // Success closes the screen. Failure keeps it open with the entered data, even
                // though the local record has already been written.
                new CommunityWebAPIs(this, new CommunityWebAPIs.OnResponse() {
                    @Override
                    public void OnSuccess() {

                        progressDialog.dismiss();
                        Toast.makeText(AddCommunityActivity.this,
                                Server_Id != 0 ? "Community updated successfully" : "Community added successfully",
                                Toast.LENGTH_SHORT).show();

                        finish();
                    }

                    @Override
                    public void OnFailed() {
                        progressDialog.dismiss();
                        Toast.makeText(AddCommunityActivity.this,
                                "Error saving community",
                                Toast.LENGTH_SHORT).show();
                    }
                }).uploadCommunity();

            } else {
                progressDialog.dismiss();
                Toast.makeText(this, "Error saving community", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            // Catches exceptions thrown while writing locally or starting the upload, and shows
            // the message in a long toast.
            Log.e("SAVE_COMMUNITY", "DB insert failed", e);
            progressDialog.dismiss();
            Toast.makeText(this, "Error saving community: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Replaces the classification text with whatever the dialog returns.
     */
    @Override
    public void ItemAdded(String items) {
        etclassification.setText(items);
    }

    }
