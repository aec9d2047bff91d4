/*
 * Lets the signed-in user view and manage links between their own phone number and other people's
 * entries stored through ParentDetailsManager, in a mode picked by the "type" intent extra. With
 * type 0 it first downloads parent details, then either forwards to ActivityChildSafety when an
 * active child link exists or makes sure a self row exists, uploads pending rows and lists entries
 * the user can join or leave. With type 1 it lists local user entries at once, starts
 * PhoneUnlockedService and asks for overlay permission. Adding an entry goes through a dialog,
 * optionally filled from the contact picker, then a local insert or update; in type 0 that is
 * followed by an upload of pending rows. al_parent_details is shared by every position-based
 * handler and is replaced whenever the database is reread, and pin edits are written directly or
 * after a DialogPassword check.
 */
package com.lanrano.alerto_sos.childSafety.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.DeleteParentDetail;
import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.Utility.DeviceInfo;
import com.lanrano.alerto_sos.childSafety.OnItemClickListener;
import com.lanrano.alerto_sos.childSafety.adapter.AdapterParents;
import com.lanrano.alerto_sos.childSafety.apis.DownloadChilds;
import com.lanrano.alerto_sos.childSafety.apis.DownloadParentDetails;
import com.lanrano.alerto_sos.childSafety.apis.UploadChildStatus;
import com.lanrano.alerto_sos.childSafety.apis.UploadParentDetails;
import com.lanrano.alerto_sos.childSafety.beans.ParentBean;
import com.lanrano.alerto_sos.community.database.ParentDetailsManager;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.login.UI.ActivityProfile;
import com.lanrano.alerto_sos.sos.BackgroundTask.PhoneUnlockedService;
import com.lanrano.alerto_sos.sos.Interfaces.OnRecyclerItemClicked;
import com.google.android.material.button.MaterialButton;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

/**
 * Implements seven callback interfaces so that downloads, uploads, adapter pin edits, password
 * results and row clicks all come back to this activity, which mostly reacts by rereading the
 * database and rebuilding the list.
 */
public class ActivitySelectYourParent extends BaseActivity implements DownloadParentDetails.OnParentDetailsDownload, OnItemClickListener, UploadParentDetails.OnParentDetailsUpload, AdapterParents.OnPinUpdate, DownloadChilds.OnChildsDownload, DialogPassword.OnDialogVerified, OnRecyclerItemClicked {

    private RecyclerView recyclerView;
    private TextView txtv_;
    private MaterialButton btnAddParent;
    EditText edt_parentMobile, edt_parentName;
    SharedPrefManager sharedPrefManager;
    /**
     * Read from the "type" extra with default 0. Most branches test type == 0 or type == 1 only,
     * but the refresh menu also tests type != 1, so a third value behaves like neither mode there.
     */
    int type;
    private AdapterParents adapterParents;
    private ParentBean parentBean;
    /**
     * Rows currently shown by the adapter. Positions passed in by the adapter and the password
     * dialog index this list, so it must be swapped together with the adapter, as setAdapter and
     * downloadChildsCompleted do.
     */
    private ArrayList<ParentBean> al_parent_details;
    ParentDetailsManager dbAdapter;
    SharedPrefManager sharedClass;
    /**
     * Result of the last insertParentDetails or updateParentDetails call. upload() proceeds only
     * when it is above zero, which is why each builder resets it to 0 before making a new bean.
     */
    long l;
    private OnItemClickListener onItemClickListener;

    private ActivityResultLauncher<Void> launcher; // Launcher to pick a contact

    private ActivityResultLauncher<Intent> launcherNew;
    /**
     * pin, time and position hold a pin edit between onPinSet and the asynchronous DialogPassword
     * answer in OnSuccess, and are saved in onSaveInstanceState.
     */
    String pin;
    String time;
    int position;
    /**
     * From the "AddOrRemove" extra: true selects getChildsParentNew instead of getChildsParent and
     * stops the automatic jump to ActivityChildSafety after the parent download.
     */
    boolean AddOrRemove;

    public ActivitySelectYourParent() {
        l = 0;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // A password dialog restored after recreation still applies the pin it was opened for.
            pin = savedInstanceState.getString("pin");
            time = savedInstanceState.getString("time");
            position = savedInstanceState.getInt("position");
        }
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_select_your_parent);
        // Edge-to-edge drawing lets content run under the system bars, so the root view is padded
        // by their insets to keep the toolbar and list visible.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.getNavigationIcon().setTint(getResources().getColor(R.color.white));
        ImageView imgInfo = findViewById(R.id.img_info);
        imgInfo.setOnClickListener(view -> {
            AlertDialog.Builder builder=new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.info)).setMessage(getString(R.string.user_control_info2)).setPositiveButton("OK", null).show();
        });
        // A missing extra gives 0, so the screen opens in parent mode unless the caller asks for
        // type 1.
        type = getIntent().getIntExtra("type", 0);

        if (type == 1) {
            setTitle(getString(R.string.users));
        } else {
            setTitle(getString(R.string.join_to_parent));
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Pick a contact and fill in its details
        launcher = registerForActivityResult(new ActivityResultContracts.PickContact(), uri -> {
            if (uri != null) {
                getContactDetails(uri);
            }
        });

        // Used only to open the overlay permission screen; the returned result is not read, and
        // Settings.canDrawOverlays is checked again each time setAdapter runs in user mode.
        launcherNew = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult o) {

            }
        });
        // sharedClass and sharedPrefManager are separate instances; sharedClass is read only for
        // the stored password in onPinSet.
        dbAdapter = new ParentDetailsManager(this);
        sharedClass = new SharedPrefManager(this);
        sharedPrefManager = new SharedPrefManager(this);
        recyclerView = findViewById(R.id.recyclerView);
        txtv_ = findViewById(R.id.txtv_);
        btnAddParent = findViewById(R.id.btnAddParent);
        if (type == 1) {
            txtv_.setText(getString(R.string.users));
        } else {
            txtv_.setText(getString(R.string.select_parent));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        AddOrRemove = getIntent().getBooleanExtra("AddOrRemove", false);
        // In parent mode the list is built only when a download callback fires, so the server
        // state is merged into the database first; in user mode the local rows are shown
        // immediately.
        if (type == 0) {
            downloadParentdetails();
            btnAddParent.setVisibility(View.VISIBLE);
        } else {
            btnAddParent.setVisibility(View.VISIBLE);
            setAdapter();
        }
        btnAddParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddParentPopup();
            }
        });
    }

    /**
     * Starts the server download keyed by the user's phone number; exactly one of
     * downloadParentDetailsComplete, downloadParentDetailsNoData or downloadParentDetailsFailed
     * continues the flow.
     */
    private void downloadParentdetails() {
        DownloadParentDetails downloadParentDetails = new DownloadParentDetails(this, this);
        downloadParentDetails.downloadParentDetails(sharedPrefManager.getUserLogin().getPhoneNumber());
    }

    @Override
    public void downloadParentDetailsComplete() {
        if (!AddOrRemove) {
            String userNumber = sharedPrefManager.getUserLogin().getPhoneNumber();
            boolean jumpto = dbAdapter.isActiveChildAvail(userNumber);
            Log.d("jumpto", jumpto ? "true" : "false");
            if (jumpto) {
                if (!userNumber.isEmpty()) {
                    Intent intent = new Intent(this, ActivityChildSafety.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(this, ActivityProfile.class);
                    intent.putExtra("Registeres_as", "2");
                    startActivity(intent);
                    finish();
                }
            } else {
                // Makes sure the self row exists before listing. If selfChild inserts and uploads,
                // onParentDetailsUploaded calls setAdapter a second time once the upload
                // completes.
                selfChild();
                setAdapter();
            }
        } else {
            setAdapter();
        }
    }


    /**
     * Rereads the rows for the current mode and attaches a new AdapterParents each call. For
     * example, type 0 with AddOrRemove false loads getChildsParent(phone, "0"), while type 1 loads
     * getParentChildsExceptSelf with the user's number passed twice.
     */
    private void setAdapter() {
        if (type == 0) {
            if (AddOrRemove) {
                al_parent_details = dbAdapter.getChildsParentNew(sharedPrefManager.getUserLogin().getPhoneNumber(), "0");
            } else {
                al_parent_details = dbAdapter.getChildsParent(sharedPrefManager.getUserLogin().getPhoneNumber(), "0");
            }
        } else {
            al_parent_details = dbAdapter.getParentChildsExceptSelf(sharedPrefManager.getUserLogin().getPhoneNumber(), sharedPrefManager.getUserLogin().getPhoneNumber());
            // In user mode every rebuild also starts PhoneUnlockedService. Because rebuilds follow
            // adds, deletes and uploads, the overlay settings screen opens again on each one until
            // drawing over other apps is allowed.
            Intent service = new Intent(this, PhoneUnlockedService.class);
            startService(service);
            if (!Settings.canDrawOverlays(this)) {
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                launcherNew.launch(intent);
            }
        }
        // The activity is passed in for several listener roles, so the adapter's clicks, pin edits
        // and recycler actions all land in this class's handlers.
        adapterParents = new AdapterParents(this, al_parent_details, this, type, this, this);

        recyclerView.setAdapter(adapterParents);
    }

    /**
     * Reached only from the refresh menu; the true argument is passed straight to DownloadChilds,
     * and the results arrive in the downloadChilds callbacks below.
     */
    private void downloadChildDetails() {
        DownloadChilds downloadChilds = new DownloadChilds(this, this);
        downloadChilds.downloadChildsData(sharedPrefManager.getUserLogin().getPhoneNumber(), true);
    }


    /**
     * Both no-data and failure fall back to selfChild() and then show the local rows, as a
     * completed download does.
     */
    @Override
    public void downloadParentDetailsNoData() {

        btnAddParent.setVisibility(View.VISIBLE);
        selfChild();
        setAdapter();
    }

    @Override
    public void downloadParentDetailsFailed() {
        btnAddParent.setVisibility(View.VISIBLE);
        selfChild();
        setAdapter();
    }

    @Override
    public void onItemClick(int itemPosition) {
        String status = "1";
        String ALERT = "";
        String TITLE = "";
        try {
            if (al_parent_details.get(itemPosition).getActive_status() == null) {
                if (al_parent_details.get(itemPosition).getParent_mobNo().equals(sharedPrefManager.getUserLogin().getPhoneNumber())) {
                    status = "1";
                    ALERT = "Would you like to register under '" + al_parent_details.get(itemPosition).getParent_name() + "' to manage and monitor your child's safety?";
                    TITLE = "Join";
                } else {
                    status = "1";
                    ALERT = "Do you want Join under " + al_parent_details.get(itemPosition).getParent_name() + "?";
                    TITLE = "Join";
                }
            } else if (al_parent_details.get(itemPosition).getActive_status().equals("1")) {
                status = "0";
                ALERT = "Do you want Remove from " + al_parent_details.get(itemPosition).getParent_name() + "?";
                TITLE = "Remove";
            } else {
                if (al_parent_details.get(itemPosition).getParent_mobNo().equals(sharedPrefManager.getUserLogin().getPhoneNumber())) {
                    status = "1";
                    ALERT = "Would you like to register under '" + al_parent_details.get(itemPosition).getParent_name() + "' to manage and monitor your child's safety?";
                    TITLE = "Join";
                } else {
                    status = "1";
                    ALERT = "Do you want Join under " + al_parent_details.get(itemPosition).getParent_name() + "?";
                    TITLE = "Join";
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The anonymous listener can only capture an effectively final value, so status is copied
        // after its branches are settled.
        String finalStatus = status;
        new AlertDialog.Builder(this).setTitle(TITLE).setMessage(ALERT).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                UPLOADDATA(finalStatus, itemPosition);
            }
        }).show();


    }

    /**
     * Sends the chosen status for the row at itemPosition. On success, a join leaves this screen
     * for ActivityChildSafety, or for ActivityProfile when the stored number is empty, while a
     * removal only rebuilds the list.
     */
    private void UPLOADDATA(String finalStatus, int itemPosition) {
        UploadChildStatus uploader = new UploadChildStatus(this, new UploadChildStatus.OnChildControlUpload() {
            @Override
            public void onChildControlUploaded() {
                if (finalStatus.equals("1")) {
                    if (!sharedPrefManager.getUserLogin().getPhoneNumber().isEmpty()) {
                        Intent intent = new Intent(ActivitySelectYourParent.this, ActivityChildSafety.class);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(ActivitySelectYourParent.this, ActivityProfile.class);
                        intent.putExtra("Registeres_as", "2");
                        startActivity(intent);
                        finish();
                    }
                } else {
                    setAdapter();
                }
            }

            @Override
            public void onChildControlUploadFailed() {

            }
        });
        // Uses the row's child number, parent number, joining date and local id together with the
        // new status.
        uploader.uploadChildStatus(al_parent_details.get(itemPosition).getChild_mobNo(), al_parent_details.get(itemPosition).getParent_mobNo(), finalStatus, al_parent_details.get(itemPosition).getJoiningdate(), al_parent_details.get(itemPosition).getId());
    }

    @Override
    public void onLongClick(int position) {

    }

    /**
     * Builds a new dialog on each tap and rebinds edt_parentMobile and edt_parentName to its
     * views, so addChild, addUser and getContactDetails always read the most recent dialog.
     */
    private void AddParentPopup() {
        androidx.appcompat.app.AlertDialog.Builder alert = new androidx.appcompat.app.AlertDialog.Builder(this);
        LayoutInflater inflater = this.getLayoutInflater();
        View view = inflater.inflate(R.layout.activity_add_parent, null);

        Spinner spinner_relation = view.findViewById(R.id.spinner_relation);
        edt_parentMobile = view.findViewById(R.id.edt_parentMobile);
        edt_parentName = view.findViewById(R.id.edt_parentName);
        LinearLayout layout_mobile = view.findViewById(R.id.layout_mobile);
        Button btn_submit = view.findViewById(R.id.btn_submit);

        if (type == 0) {
            alert.setTitle("Add Parents");
        } else {
            alert.setTitle("Add User");
        }
        alert.setView(view);
        alert.setCancelable(true);

        if (type == 0) {

            edt_parentMobile.setHint(getString(R.string.enter_parent));
            edt_parentName.setHint(getString(R.string.enter_parent_name));
        } else {
            edt_parentMobile.setHint(getString(R.string.enter_user_mobile));
            edt_parentName.setHint(getString(R.string.enter_user_name));
            // In user mode the mobile row is hidden and the field is prefilled with a label
            // counted from the list, e.g. two listed users give "User 3"; addUser stores that
            // label as the child number.
            layout_mobile.setVisibility(View.GONE);
            if (al_parent_details != null && !al_parent_details.isEmpty()) {
                edt_parentMobile.setText("User " + (al_parent_details.size() + 1));
            } else {
                edt_parentMobile.setText("User 1");
            }
        }

        androidx.appcompat.app.AlertDialog dialog = alert.create();
        dialog.getWindow().setGravity(Gravity.NO_GRAVITY);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        dialog.show();
        // Handle Picker drawable click
        edt_parentMobile.setOnTouchListener((v, event) -> {

            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Example: with getRight() at 1000 and a 64 px wide drawable, a release at raw x
                // 936 or beyond counts as a drawable tap.
                if (event.getRawX() >= (edt_parentMobile.getRight() - edt_parentMobile.getCompoundDrawables()[2].getBounds().width())) {
                    pickContacts();
                    return true;
                }
            }
            return false;
        });

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.rounded_light_gray);

            // Width is 92% of the screen width, truncated by the int cast, e.g. 1080 px gives 993.
            dialog.getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.92), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        androidx.appcompat.app.AlertDialog finalDialog1 = dialog;
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ten-character check applies only in parent mode; in user mode any text,
                // including the generated label, passes. Inside this branch type is 0, so the
                // toast always shows the child message.
                if (edt_parentMobile.getText().toString().length() != 10 && type == 0) {
                    Toast.makeText(getApplicationContext(), type == 0 ? "Please Enter Child Mobile Number" : "Please Enter User Mobile Number", Toast.LENGTH_SHORT).show();
                    edt_parentMobile.requestFocus();
                } else {
                    // The dialog is dismissed before saving; the EditText fields still hold its
                    // views, so the entered values remain readable.
                    finalDialog1.dismiss();
                    if (type == 0) {
                        addChild();
                    } else {

                        addUser();
                    }
                }

            }

            private void clearData() {
                edt_parentMobile.setText("");
                edt_parentName.setText("");
                spinner_relation.setSelection(0);
            }
        });
    }

    /**
     * Builds a row with the signed-in user as parent and the dialog's label and name as child,
     * with relation "3", is_updated "done" and active "1". The row is only saved locally; unlike
     * addChild, no upload is started.
     */
    private void addUser() {
        String imei = DeviceInfo.getDeviceId(this);
        l = 0;
        parentBean = new ParentBean();
        parentBean.setParent_name(sharedPrefManager.getUserLogin().getF_name() + " " + sharedPrefManager.getUserLogin().getL_name());
        parentBean.setParent_mobNo(sharedPrefManager.getUserLogin().getPhoneNumber());
        parentBean.setRelation("3");
        parentBean.setServer_id(String.valueOf(0));
        parentBean.setChild_mobNo(edt_parentMobile.getText().toString());
        parentBean.setChild_name(edt_parentName.getText().toString());
        parentBean.setCreated_by("");
        parentBean.setImei(imei);
        parentBean.setIs_updated("done");
        parentBean.setCreated_date("");
        parentBean.setApp_version("1.73");
        parentBean.setModify_by("");
        parentBean.setModify_date("");
        parentBean.setActive_status("1");
        // When isParentAvail1 finds this label for the user, the user chooses between overwriting
        // the row, using the server id read back from the database, and cancelling with no change.
        if (dbAdapter.isParentAvail1(edt_parentMobile.getText().toString(), sharedPrefManager.getUserLogin().getPhoneNumber())) {
            androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this).create();
            alertDialog.setTitle("Alert");
            alertDialog.setMessage("You have already added this mobile as your User");
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Update", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    String serverIdget = dbAdapter.getParentServeridMobAvail(sharedPrefManager.getUserLogin().getPhoneNumber(), edt_parentMobile.getText().toString());
                    parentBean.setServer_id(serverIdget);
                    l = dbAdapter.updateParentDetails(parentBean);
                    dialog.dismiss();

                    setAdapter();
                }
            });
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alertDialog.show();
        } else {
            l = dbAdapter.insertParentDetails(parentBean, 0);
            setAdapter();

        }
    }


    /**
     * Makes sure a row exists in which the user is both parent and child, with relation "1" and
     * is_updated "not_done". It inserts and uploads only when isChildAvail finds no such pair, so
     * repeated calls after download add nothing.
     */
    private void selfChild() {
        String imei = DeviceInfo.getDeviceId(this);
        l = 0;
        parentBean = new ParentBean();
        parentBean.setParent_name(sharedPrefManager.getUserLogin().getF_name() + " " + sharedPrefManager.getUserLogin().getL_name());
        parentBean.setParent_mobNo(sharedPrefManager.getUserLogin().getPhoneNumber());
        parentBean.setRelation("1");
        parentBean.setServer_id(String.valueOf(0));
        parentBean.setChild_mobNo(sharedPrefManager.getUserLogin().getPhoneNumber());
        parentBean.setChild_name(sharedPrefManager.getUserLogin().getF_name() + " " + sharedPrefManager.getUserLogin().getL_name());
        parentBean.setCreated_by("");
        parentBean.setImei(imei);
        parentBean.setIs_updated("not_done");
        parentBean.setCreated_date("");
        parentBean.setApp_version("1.73");
        parentBean.setModify_by("");
        parentBean.setModify_date("");
        parentBean.setActive_status("1");
        if (!dbAdapter.isChildAvail(sharedPrefManager.getUserLogin().getPhoneNumber(), sharedPrefManager.getUserLogin().getPhoneNumber())) {
            l = dbAdapter.insertParentDetails(parentBean, 0);
            upload();
        }
    }

    /**
     * The entered number and name become the parent, and the signed-in user becomes the child.
     * Unlike selfChild and addUser, the active status is not set here.
     */
    private void addChild() {
        String imei = DeviceInfo.getDeviceId(this);
        l = 0;
        parentBean = new ParentBean();
        parentBean.setParent_name(edt_parentName.getText().toString());
        parentBean.setParent_mobNo(edt_parentMobile.getText().toString());
        parentBean.setRelation("1");
        parentBean.setServer_id(String.valueOf(0));
        parentBean.setChild_mobNo(sharedPrefManager.getUserLogin().getPhoneNumber());
        parentBean.setChild_name(sharedPrefManager.getUserLogin().getF_name() + " " + sharedPrefManager.getUserLogin().getL_name());
        parentBean.setCreated_by("");
        parentBean.setImei(imei);
        parentBean.setIs_updated("not_done");
        parentBean.setCreated_date("");
        parentBean.setApp_version("1.73");
        parentBean.setModify_by("");
        parentBean.setModify_date("");
        // When isChildAvail finds this pair, Update copies the stored server id into the bean,
        // overwrites the row and uploads; Cancel leaves the database as it was.
        if (dbAdapter.isChildAvail(edt_parentMobile.getText().toString(), sharedPrefManager.getUserLogin().getPhoneNumber())) {
            androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this).create();
            alertDialog.setTitle("Alert");
            alertDialog.setMessage("You have already added this mobile as your Child");
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Update", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    String serverIdget = dbAdapter.getChildServeridMobAvail(sharedPrefManager.getUserLogin().getPhoneNumber(), edt_parentMobile.getText().toString());
                    parentBean.setServer_id(serverIdget);
                    l = dbAdapter.updateParentDetails(parentBean);
                    dialog.dismiss();
                    upload();
                }
            });
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alertDialog.show();
        } else {
            l = dbAdapter.insertParentDetails(parentBean, 0);
            upload();
        }
    }

    /**
     * The picker opens here only when READ_CONTACTS is already held; otherwise it opens from
     * onRequestPermissionsResult after a grant, and a denial does nothing.
     */
    private void pickContacts() {
        // Check permission
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            // Request permission if not granted
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 25468);
        } else {
            // Permission is granted, open the contact picker
            openContactPicker();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handle permission result
        if (requestCode == 25468) {
            // Android can deliver an empty result array when the request is interrupted, so the
            // length is checked before reading the first grant.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openContactPicker();
            }
        }
    }

    /**
     * Strips every non-digit and keeps the last ten digits. For example, "+1 234-567-8901" becomes
     * "12345678901" (11 digits), the start index is 1, and the result is "2345678901"; fewer than
     * ten digits give "".
     */
    private String removeCharacter(String phoneNumber) {

        String newNumber = phoneNumber.replaceAll("[^0-9]", "");
        String num = "";
        if (newNumber.length() == 10) {
            num = newNumber;
        } else if (newNumber.length() > 10) {
            int startPoint = newNumber.length() - 10;
            num = newNumber.substring(startPoint, newNumber.length());
        } else {
            num = "";
        }
        return num;
    }

    /**
     * Uses two queries: the picked contact URI gives the name and id, and the id then selects the
     * phone rows. The form is filled only when the cleaned number has exactly ten digits.
     */
    private void getContactDetails(Uri contactUri) {
        // Projection array to specify the columns to be retrieved
        String[] projection = {
                ContactsContract.Contacts.DISPLAY_NAME,
                ContactsContract.Contacts._ID
        };
        // Query the contact using the URI
        Cursor cursor = getContentResolver().query(contactUri, projection, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            // Get the contact name
            @SuppressLint("Range") String contactName = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
            // Get the contact ID
            @SuppressLint("Range") String contactId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
            cursor.close();

            // Now query the phone number using the contact ID
            Cursor phoneCursor = getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                    new String[]{contactId},
                    null
            );
            // Only the first phone row returned is used; any other numbers saved for the contact
            // are ignored.
            if (phoneCursor != null && phoneCursor.moveToFirst()) {
                @SuppressLint("Range") String phoneNumber = phoneCursor.getString(
                        phoneCursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER)
                );
                phoneCursor.close();
                phoneNumber = removeCharacter(phoneNumber);
                // Now you have both name and phone number
                if (phoneNumber.length() == 10) {
                    edt_parentMobile.setText(phoneNumber);
                    edt_parentName.setText(contactName);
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
     * PickContact takes a Void input, so null is the only argument; the null check covers a call
     * made before onCreate has registered the launcher.
     */
    private void openContactPicker() {
        if (launcher != null) {
            launcher.launch(null);
        }
    }

    /**
     * An insert or update result of zero or less shows nothing and uploads nothing, and the list
     * is not rebuilt through onParentDetailsUploaded.
     */
    private void upload() {
        if (l > 0) {
            Toast.makeText(getApplicationContext(), "Insert Success", Toast.LENGTH_SHORT).show();
            uploadParentData();
        }
    }


    /**
     * Reads the rows waiting for upload into a local list, so the field the position-based
     * handlers index keeps the rows shown.
     */
    private void uploadParentData() {
        // Every row returned by uploadParentDetails goes into one JSON array, and Active is always
        // sent as "1". Null pin and screentime become "", but the other fields use "" + value, so
        // a null there is sent as the text "null".
        ArrayList<ParentBean> al_parent_details = dbAdapter.uploadParentDetails();
        if (al_parent_details.size() > 0) {
            JsonArray array = new JsonArray();
            JsonObject object;
            for (int i = 0; i < al_parent_details.size(); i++) {
                object = new JsonObject();
                object.addProperty("Relation", "" + al_parent_details.get(i).getRelation());
                object.addProperty("ParentMobNo", "" + al_parent_details.get(i).getParent_mobNo());
                object.addProperty("ParentName", "" + al_parent_details.get(i).getParent_name());
                object.addProperty("ChildMob", "" + al_parent_details.get(i).getChild_mobNo());
                object.addProperty("ChildName", "" + al_parent_details.get(i).getChild_name());
                object.addProperty("IMEI", "" + al_parent_details.get(i).getImei());
                object.addProperty("CreatedBy", "" + al_parent_details.get(i).getCreated_by());
                object.addProperty("AppVersion", "" + al_parent_details.get(i).getApp_version());
                object.addProperty("Id", "" + al_parent_details.get(i).getId());
                object.addProperty("ServerId", "" + al_parent_details.get(i).getServer_id());
                object.addProperty("pin", al_parent_details.get(i).getPin() == null ? "" : al_parent_details.get(i).getPin());
                object.addProperty("screentime", al_parent_details.get(i).getScreenTime() == null ? "" : al_parent_details.get(i).getScreenTime());
                object.addProperty("Active", "1");
                array.add(object);
            }
            UploadParentDetails uploadParentDetails = new UploadParentDetails(this, this);
            uploadParentDetails.uploadParentDetails(array);
        } else {
            // With no pending rows nothing is sent and no upload callback fires, so the list stays
            // as it was.
            Toast.makeText(getApplicationContext(), "" + getResources().getString(R.string.noData), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A successful upload rebuilds the list so the saved rows appear.
     */
    @Override
    public void onParentDetailsUploaded() {
        setAdapter();
    }

    @Override
    public void onParentDetailsUploadFailed() {

    }


    /**
     * Refresh runs both downloads in type 0, none in type 1, and only the child download for any
     * other type. In type 0 with AddOrRemove false, the parent download can still move the user to
     * ActivityChildSafety.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.nav_refresh) {
            if (type == 0) {
                downloadParentdetails();
            }
            if (type != 1) {
                downloadChildDetails();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPinSet(int position, String pin, String time) {
        this.position = position;
        this.pin = pin;
        this.time = time;
        if (sharedClass.getPassword().equals("")) {
            dbAdapter.updatePin(pin, time, al_parent_details.get(position).getId());
        } else {
            DialogPassword dialogPassword = new DialogPassword(0);
            dialogPassword.show(getSupportFragmentManager(), "show");
        }

    }

    /**
     * Updates the existing adapter in place. Before setAdapter has created it there is nothing to
     * update; the pending parent download builds the list.
     */
    @Override
    public void downloadChildsCompleted() {
        // Runs the same queries as setAdapter but neither starts the service nor asks for overlay
        // permission.
        if (type == 0) {
            if (AddOrRemove) {
                al_parent_details = dbAdapter.getChildsParentNew(sharedPrefManager.getUserLogin().getPhoneNumber(), "0");
            } else {
                al_parent_details = dbAdapter.getChildsParent(sharedPrefManager.getUserLogin().getPhoneNumber(), "0");
            }
        } else {
            al_parent_details = dbAdapter.getParentChildsExceptSelf(sharedPrefManager.getUserLogin().getPhoneNumber(), sharedPrefManager.getUserLogin().getPhoneNumber());
        }
        if (adapterParents != null) {
            adapterParents.notifyDataSetChangedUi(al_parent_details);
        }
    }

    @Override
    public void downloadChildsFailed() {
        // A failed or empty child download still rebuilds the list from local rows.
        setAdapter();
    }

    @Override
    public void downloadChildsNoData() {
        setAdapter();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("pin", pin);
        outState.putString("time", time);
        outState.putInt("position", position);
    }

    @Override
    public void OnSuccess(int successType) {
        dbAdapter.updatePin(pin, time, al_parent_details.get(position).getId());
    }

    @Override
    public void OnFailed() {
        Toast.makeText(this, "Incorrect Password", Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_refresh, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onRecyclerItemClicked(int action, Object item, int position) {
        ParentBean clickedParent = (ParentBean) item;
        if (action == 0) {
            Intent intent=new Intent(this,ActivityUserUsageStat.class);
            intent.putExtra("child_id",Integer.parseInt(clickedParent.getId()));
            startActivity(intent);
        }
        else if(action==1){
            new AlertDialog.Builder(this).setTitle("Delete Record").setMessage("Do you want to delete this User?")
                    .setPositiveButton("Ok", (dialog, which) -> {
                        dialog.dismiss();
                        // User-mode rows are deleted only locally. In the other mode the server
                        // delete must succeed before the local row is removed, and a failure keeps
                        // the row and shows a toast.
                        if (type==1){
                            dbAdapter.deleteParentDetails(clickedParent.getChild_mobNo(), clickedParent.getParent_mobNo());
                            setAdapter();
                        }
                        else {
                            new DeleteParentDetail(this, new DeleteParentDetail.OnDeleteParentDetail() {
                                @Override
                                public void onDeleteSuccess() {
                                    dbAdapter.deleteParentDetails(clickedParent.getChild_mobNo(), clickedParent.getParent_mobNo());
                                    setAdapter();
                                }

                                @Override
                                public void onDeleteFailed() {
                                    Toast.makeText(ActivitySelectYourParent.this, "Delete failed, please try again", Toast.LENGTH_SHORT).show();
                                }
                            }).deleteParentDetail(clickedParent.getChild_mobNo(), clickedParent.getParent_mobNo());

                        }
                    }).setNegativeButton("Cancel", ((dialog, which) -> {
                        dialog.dismiss();
                    })).show();
        }


    }
}
