/*
 * Screen that creates a new circle or edits an existing one, saving it to the local database first
 * and then uploading it. A server_id extra of 0 opens an empty form; any other value loads that
 * community and relabels the button for updating. When the upload of a new circle succeeds, the
 * owner is added as its first member, subscribed to the circle's messaging topic and uploaded as a
 * member too. The type dropdown's position is stored as the community type, so that list's order
 * must not change.
 */
package com.lanrano.alerto_sos.circle;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.community.apis.CommunityMemberWebAPIs;
import com.lanrano.alerto_sos.community.apis.CommunityWebAPIs;
import com.lanrano.alerto_sos.community.apis.SharePref;
import com.lanrano.alerto_sos.community.database.DatabaseHelper;
import com.lanrano.alerto_sos.community.module.Community;
import com.lanrano.alerto_sos.community.module.CommunityMember;
import com.lanrano.alerto_sos.community.ui.AddClassificationDialog;
import com.lanrano.alerto_sos.databinding.ActivityAddCircleBinding;
import com.google.firebase.messaging.FirebaseMessaging;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ActivityAddCircle extends BaseActivity implements AddClassificationDialog.OnAddItem {
    private ActivityAddCircleBinding binding;
    /**
     * 0 while creating; otherwise the server id of the circle being edited, which is also set on
     * the community that gets saved.
     */
    private int Server_Id;
    private SharePref sharePref;
    private DatabaseHelper dbHelper;

    /**
     * Zero-based position picked in the type dropdown; 0 is the heading entry or no choice yet,
     * and saveRecord maps it to type 1.
     */
    private int communityType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = ActivityAddCircleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.imgAdd.setOnClickListener(v -> openClassificationDialog());

        // Pads the root by the larger of the navigation bar and keyboard heights, so with a 48 px
        // bar and an 800 px keyboard the bottom padding is 800 and the form stays above the
        // keyboard.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets ime = insets.getInsets(WindowInsetsCompat.Type.ime());

            Log.d("InsetsInfo", "System Bar Bottom: " + systemBars.bottom);
            Log.d("InsetsInfo", "IME Bottom: " + ime.bottom);

            int bottomPadding = Math.max(systemBars.bottom, ime.bottom);
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, bottomPadding);

            return insets;
        });



        Server_Id = getIntent().getIntExtra("server_id", 0);

        sharePref = new SharePref(this);
        dbHelper = new DatabaseHelper(this);

        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.toolbar.setTitle(R.string.add_circle);

        // Index 0 is a heading text and indexes 1 to 4 are the four broadcast modes, matching the
        // type numbers stored with a community.
        ArrayList<String> circleTypes = new ArrayList<>();
        circleTypes.add(getString(R.string.community_group_type));
        circleTypes.add("Equal Rights: All members can broadcast to everyone");
        circleTypes.add("Admin Broadcast: Only Admins can broadcast; members reply to Admins");
        circleTypes.add("Restricted Admin: Admins broadcast to their own members only");
        circleTypes.add("Group Admin Only: Only the Group Admin can broadcast to all");

        ArrayAdapter<String> circleTypeAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_dropdown_item_1line, circleTypes);
        binding.circleTypeAutocomplete.setAdapter(circleTypeAdapter);
        binding.circleTypeAutocomplete.setOnItemClickListener((parent, view, position, id) -> {
            // position is zero-based
            communityType = position;
            Log.d("communityType", ""+communityType);

        });
        // The first entry is a heading, not a number; picking it makes the size parse in
        // saveRecord fail, so the size falls back to 0.
        ArrayList<String> community_size = new ArrayList<>();
        community_size.add(getString(R.string.circle_size));
        community_size.add("5");
        community_size.add("10");
        community_size.add("25");
        community_size.add("50");
        community_size.add("100");

        RadioGroup rdgTypeClassified = (RadioGroup) findViewById(R.id.rdg_type_classified);

        LinearLayout layoutClassified = (LinearLayout) findViewById(R.id.layout_classified_ara);
        // The classification fields are shown only while Yes is checked; saveRecord also ignores
        // their text unless Yes is checked.
        rdgTypeClassified.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rdg_yes_classified) {
                    layoutClassified.setVisibility(View.VISIBLE);
                } else {
                    layoutClassified.setVisibility(View.GONE);
                }
            }
        });

        ArrayAdapter<String> community_sizeAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_dropdown_item_1line, community_size);
        binding.circleSizeAutocomplete.setAdapter(community_sizeAdapter);

        // Editing mode fills the form from the stored community. A classified flag of 1 selects
        // Yes and shows its fields; any other value selects No.
        if (Server_Id != 0) {
            Community community = dbHelper.getCommunity(Server_Id);
            binding.circleNameEditText.setText(community.getName());
            binding.descriptionEditText.setText(community.getDescription());
            if (community.getClassifiedMember() == 1) {
                binding.rdgYesClassified.setChecked(true);
                binding.layoutClassifiedAra.setVisibility(View.VISIBLE);
                binding.etclassifiedBy.setText(community.getClassifiedName());
                binding.etclassification.setText(community.getClassifiedAreas());
            } else {
                binding.rdgNoClassified.setChecked(true);
                binding.layoutClassifiedAra.setVisibility(View.GONE);
            }

            // The stored type string is both the selected type and the dropdown index, so "3"
            // shows the entry at position 3. A non-numeric value leaves communityType at 0; an
            // out-of-range number is kept in communityType, but no text is set on the dropdown.
            try {
                communityType = Integer.parseInt(community.getCommunityType());
                Log.d("Integer.parseInt(community.getCommunityType())", Integer.parseInt(community.getCommunityType())+" "+community.getCommunityType());
                binding.circleTypeAutocomplete.setText(circleTypes.get(Integer.parseInt(community.getCommunityType())), false);
            }catch (Exception e){
                e.printStackTrace();
            }

            // A size of 0 leaves the size field unset rather than showing 0.
            if (community.getCommunitySize() != 0) {
                binding.circleSizeAutocomplete.setText(community.getCommunitySize() + "", false);
            }
            binding.createCircleButton.setText(getString(R.string.update_circle));
        }

        binding.createCircleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveRecord();
            }
        });

    }

    /**
     * Hands the current classification text to the dialog; the chosen text comes back through
     * ItemAdded.
     */
    private void openClassificationDialog() {
        String existingValue = binding.etclassification.getText().toString();
        AddClassificationDialog dialog = AddClassificationDialog.getInstance(existingValue);
        dialog.show(getSupportFragmentManager(), "add_classification");
    }

    /**
     * Validates the form, saves the circle locally, then uploads it; the upload callbacks either
     * close the screen or report an error.
     */
    private void saveRecord() {
        String name = binding.circleNameEditText.getText().toString().trim();
        String description = binding.descriptionEditText.getText().toString().trim();
        String ownerName = sharePref.getUserLoginName();
        String ownerNo = sharePref.getUserLogin();

        // When No is chosen, classifiedBy and classification are saved as empty strings even if
        // their fields still hold text.
        int classifiedType = binding.rdgYesClassified.isChecked() ? 1 : 0;
        String classifiedBy = "";
        String classification = "";

        if (classifiedType == 1) {
            classifiedBy = binding.etclassifiedBy.getText().toString().trim();
            classification = binding.etclassification.getText().toString().trim();
        }

        // Empty text or the heading entry fails to parse, so the size stays at 0.
        int group_size = 0;
        try {
            group_size = Integer.parseInt(binding.circleSizeAutocomplete.getText().toString().trim());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // A blank name stops here, before the progress dialog or any database write.
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "Please enter circle name", Toast.LENGTH_SHORT).show();
            return;
        }

        // communityType 0 becomes "1", so a circle saved without a picked type is stored as the
        // first broadcast mode; any other position is stored as its own number, e.g. position 4 as
        // "4".
        Community community = new Community(
                name,
                description,
                ownerName,
                ownerNo,
                communityType == 0 ? "1" : String.valueOf(communityType),
                0,
                classifiedType,
                classifiedBy,
                classification,
                group_size,
                "",
                "",
                "",
                1,
                1,
                "0"
        );

        // An edited circle keeps its server id; a new circle carries 0 here.
        community.setServerId(Server_Id);

        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(Server_Id == 0
                ? "Adding Community..."
                : "Updating Community...");
        dialog.setCancelable(false);
        dialog.show();

        // A local id of 0 or less is treated as a failed save, and nothing is uploaded.
        long localId = dbHelper.addOrUpdateCommunity(community);

        if (localId <= 0) {
            dialog.dismiss();
            Toast.makeText(this, "Error saving circle", Toast.LENGTH_SHORT).show();
            return;
        }

        // The upload starts only after the local save succeeded; the progress dialog stays up
        // until one of its callbacks dismisses it.
        new CommunityWebAPIs(this, new CommunityWebAPIs.OnResponse() {

            @Override
            public void OnSuccess() {

                dialog.dismiss();

                if (Server_Id == 0) {

                    // The new circle's server id is read back from the owner's latest own
                    // community in the local database. If none is found, the circle is still
                    // reported as saved, but no owner member is created.
                    Community savedCommunity =
                            dbHelper.getLatestOwnCommunity(ownerNo);

                    if (savedCommunity == null) {
                        Toast.makeText(ActivityAddCircle.this,
                                "Circle saved successfully",
                                Toast.LENGTH_SHORT).show();
                        finish();
                        return;
                    }

                    int realServerId = savedCommunity.getServerId();

                    // Prevent duplicate
                    dbHelper.deleteMemberFromCommunity(
                            realServerId,
                            ownerNo
                    );

                    // The owner becomes a member with role 1, join status "1" and approved set,
                    // dated today as yyyy-MM-dd, with server id 0 until the upload returns one.
                    CommunityMember member = new CommunityMember();
                    member.setMemberName(ownerName);
                    member.setMemberPhone(ownerNo);
                    member.setMemberEmail("");
                    member.setMemberAddress("");

                    member.setRole(1);

                    member.setJoinStatus("1");
                    member.setApproved(1);

                    member.setJoinDate(
                            new SimpleDateFormat("yyyy-MM-dd")
                                    .format(new Date())
                    );

                    member.setCommunityId(realServerId);
                    member.setServerId(0);
                    member.setWord_no(0);

                    // The local row id is kept so that the member upload's success callback can
                    // attach the server id to this row.
                    long localMemberId =
                            dbHelper.addOrUpdateCommunityMember(member);

                    // Subscribe owner to topic
                    FirebaseMessaging.getInstance()
                            .subscribeToTopic("community_" + realServerId)
                            .addOnCompleteListener(task ->
                                    Log.d("FCM_SUBSCRIBE",
                                            task.isSuccessful()
                                                    ? "Owner subscribed to community_" + realServerId
                                                    : "Subscribe failed"));

                    // Upload owner to server
                    new CommunityMemberWebAPIs(
                            ActivityAddCircle.this,
                            new CommunityMemberWebAPIs.OnResponse() {

                                @Override
                                public void OnSuccess(int serverId) {

                                    // Only this callback writes anything back; the other success
                                    // form and the failure and no-data callbacks do nothing, so a
                                    // failed member upload leaves the local member with server id
                                    // 0.
                                    dbHelper.updateMemberServerId(
                                            (int) localMemberId,
                                            serverId
                                    );
                                }

                                @Override
                                public void OnSuccess(int serverId, int type) {}

                                @Override
                                public void OnFailed() {}

                                @Override
                                public void OnNoData() {}
                            }
                    ).uploadCommunityMember();

                    Toast.makeText(ActivityAddCircle.this,
                            "Circle added successfully",
                            Toast.LENGTH_SHORT).show();

                } else {

                    Toast.makeText(ActivityAddCircle.this,
                            "Circle updated successfully",
                            Toast.LENGTH_SHORT).show();
                }

                finish();
            }

            // On upload failure the screen stays open with the form intact; the circle already
            // written to the local database is not removed here.
            @Override
            public void OnFailed() {
                dialog.dismiss();
                Toast.makeText(ActivityAddCircle.this,
                        "Error saving circle",
                        Toast.LENGTH_SHORT).show();
            }

        }).uploadCommunity();
    }

    @Override
    public void ItemAdded(String items) {
        binding.etclassification.setText(items);
    }
}
