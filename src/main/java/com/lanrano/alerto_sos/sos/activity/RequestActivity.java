/*
 * Lets a user file, view and edit one child help request for a single coach, and choose which of
 * that coach's webinars the request covers. onCreate reads the coach's name, numeric ID, picture
 * URL and web URL from the launching intent and sets up the views. It then starts a webinar
 * download while the stored request is read from the local SOSManager database. Submitting inserts
 * a new row and posts it to the server, then stores the server ID that comes back. Updating
 * rewrites the existing row and posts it again with that server ID. The submit button, list taps
 * and resetForm all read and clear the same edit state: isEditMode, currentEditingChild and
 * currentEditingPosition.
 */
package com.lanrano.alerto_sos.sos.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.Utility.CheckWifi_MobileConnectClass;
import com.lanrano.alerto_sos.Utility.Utilities;
import com.lanrano.alerto_sos.community.database.SOSManager;
import com.lanrano.alerto_sos.login.Model.RetrofitClient;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.sos.adapter.ChildRequestAdapter;
import com.lanrano.alerto_sos.sos.adapter.WebinarRecyclerAdapter;
import com.lanrano.alerto_sos.sos.models.ChildRequestData;
import com.lanrano.alerto_sos.sos.models.SOSAPIService;
import com.lanrano.alerto_sos.sos.models.UploadChildDetailsResponse;
import com.lanrano.alerto_sos.sos.models.WebinarData;
import com.lanrano.alerto_sos.sos.models.WebinarResponse;
import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself as the WebinarRecyclerAdapter selection listener, so the count label refreshes
 * whenever the user changes a webinar selection.
 */
public class RequestActivity extends BaseActivity implements WebinarRecyclerAdapter.OnWebinarSelectionListener {
    private EditText etChildName, etStandard, etProblem;
    private Button btnSubmit;
    private ImageView ivSearch, ivRefresh;
    private ListView listViewRequests;
    private Toolbar toolbar;

    private ScrollView scrollView;


    ImageView img_webUrl,img_coach_profile;
    TextView coach_name;
    LinearLayout ll_web;

    private RecyclerView recyclerViewWebinars;
    private WebinarRecyclerAdapter webinarAdapter;
    /**
     * Backing list for webinarAdapter. It is cleared and refilled in place and never reassigned
     * after initData, because the adapter was built around this same instance.
     */
    private ArrayList<WebinarData> webinarList;
    private TextView tvWebinarCount, tvNoWebinars ;
    private LinearLayout webinarSection,listContainer;


    private SOSManager databaseHelper;
    /**
     * Holds at most one entry, because loadRequestsFromDatabase adds only the single request the
     * database returns for this coach. ChildRequestAdapter displays this same list.
     */
    private ArrayList<ChildRequestData> requestList;
    private ChildRequestAdapter adapter;
    private SOSAPIService apiService;
    private SharedPrefManager sharedPreferences;
    /**
     * Phone number of the logged-in user, written as CreatedBy on each new request.
     */
    private String userMobileNo;
    CheckWifi_MobileConnectClass checkWifi_mobileConnectClass;

    String name,profileUrl,webUrl;
    /**
     * Defaults to 0 when the launching intent has no "ID" extra. It keys the webinar download and
     * every local database lookup.
     */
    int coachId;
    boolean flag=false;
    /**
     * True once the local database holds a request for this coach. It decides whether list taps
     * open edit mode, whether stored webinar selections are restored, and whether resetForm hides
     * the submit button.
     */
    private boolean isCoachHavingChild = false;

    /**
     * While isEditMode is true, the submit button calls updateRequest on currentEditingChild.
     * resetForm returns all three fields to their idle values, where -1 means no row is being
     * edited.
     */
    private boolean isEditMode = false;
    private ChildRequestData currentEditingChild = null;
    private int currentEditingPosition = -1;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request);

        name= getIntent().getStringExtra("name");
        coachId = getIntent().getIntExtra("ID",0);
        profileUrl= getIntent().getStringExtra("profileUrl");
        webUrl= getIntent().getStringExtra("webUrl");
        flag= getIntent().getBooleanExtra("flag",flag);

        // The order matters. initViews must find the ListView before initData attaches the request
        // adapter to it. initData must create webinarList and databaseHelper before
        // setupRecyclerView and the database check below use them.
        initViews();
        initData();
        setupToolbar();
        setupListeners();
        setupRecyclerView();

        // Computed before the webinar download starts, because that download's callback reads this
        // flag to decide whether to restore stored selections.
        isCoachHavingChild = databaseHelper.isCoachHavingChild(String.valueOf(coachId));

        // Load webinars with saved selections
        loadWebinarsWithSavedSelections();

        // Also copies the stored request, if there is one, into the form fields.
        loadRequestsFromDatabase();

        // When a stored request exists, the screen starts in edit mode on the single list entry,
        // so the first button press calls updateRequest instead of submitRequest.
        if(isCoachHavingChild){
            if (!requestList.isEmpty()) {
                isEditMode = true;
                currentEditingChild = requestList.get(0);
                currentEditingPosition = 0;
                btnSubmit.setText("Update Request");
            }
            btnSubmit.setVisibility(View.VISIBLE);
        }
    }

    private void initViews() {

        checkWifi_mobileConnectClass=new CheckWifi_MobileConnectClass(this);

        coach_name=(TextView) findViewById(R.id.coach_name);
        ll_web = (LinearLayout)findViewById(R.id.ll_web);
        toolbar = findViewById(R.id.toolbar);

        img_webUrl = findViewById(R.id.img_webUrl);
        img_coach_profile = findViewById(R.id.img_coach_profile);

        etChildName = findViewById(R.id.etChildName);
        etStandard = findViewById(R.id.etStandard);
        etProblem = findViewById(R.id.etProblem);
        btnSubmit = findViewById(R.id.btnSubmit);
        ivSearch = findViewById(R.id.ivSearch);
        ivRefresh = findViewById(R.id.ivRefresh);

        listViewRequests = findViewById(R.id.listViewRequests);
        listContainer = findViewById(R.id.listContainer);
        scrollView = findViewById(R.id.scrollView);


        webinarSection = findViewById(R.id.webinarSection);
        recyclerViewWebinars = findViewById(R.id.recyclerViewWebinars);
        tvWebinarCount = findViewById(R.id.tvWebinarCount);
        tvNoWebinars = findViewById(R.id.tvNoWebinars);

        coach_name.setText("Coach Name: " + name);
        Glide.with(this)
                .load(profileUrl)
                .into(img_coach_profile);


        // Any exception from Utilities.openWebsite is caught and shown as a toast, so the activity
        // keeps running.
        ll_web.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Open the coach's website
                try {
                    Utilities.openWebsite(webUrl,RequestActivity.this);
                } catch (Exception e) {
                    Toast.makeText(RequestActivity.this, "Unable to open website", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    private void initData() {
        databaseHelper = new SOSManager(this);
        // The same Retrofit service handles both the webinar download and the child request
        // uploads.
        apiService = RetrofitClient.getClient().create(SOSAPIService.class);
        requestList = new ArrayList<>();
        webinarList = new ArrayList<>();

        adapter = new ChildRequestAdapter(this, requestList);
        listViewRequests.setAdapter(adapter);

        sharedPreferences = new SharedPrefManager(this);
        // Read once here and reused as CreatedBy for every request this screen inserts.
        userMobileNo = sharedPreferences.getUserLogin().getPhoneNumber();
    }

    private void setupRecyclerView() {
        // Passing the activity as listener routes selection changes to onWebinarSelectionChanged.
        webinarAdapter = new WebinarRecyclerAdapter(this, webinarList, this);
        recyclerViewWebinars.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewWebinars.setAdapter(webinarAdapter);
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // The toolbar arrow goes through onBackPressed, which finishes the activity.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    private void setupListeners() {
        // One button serves both flows. isEditMode picks update or insert; it is set by onCreate
        // and startEditMode and cleared by resetForm.
        btnSubmit.setOnClickListener(v -> {
            if (isEditMode) {
                updateRequest();
            } else {
                submitRequest();
            }

        });



        // Taps open edit mode only when this coach already has a stored request. The position
        // indexes requestList, which is the list the ListView shows.
        listViewRequests.setOnItemClickListener((parent, view, position, id) -> {
            if(!isCoachHavingChild){
                return;
            }

            ChildRequestData selectedChild = requestList.get(position);
            startEditMode(selectedChild, position);
        });

        // resetForm runs after loadRequestsFromDatabase, so the fields end up empty and edit mode
        // off while the list still shows the stored request. The webinar download finishes later
        // and applies its selections on its own.
        ivRefresh.setOnClickListener(v -> {
            // Reload webinars with saved selections
            loadWebinarsWithSavedSelections();
            loadRequestsFromDatabase();
            resetForm();
            Toast.makeText(this, "Refreshed", Toast.LENGTH_SHORT).show();
        });

        ivSearch.setOnClickListener(v -> {
        });
    }

    /**
     * Copies a request into the form and switches the button to update mode. Webinar selections
     * are restored from the request's '#'-joined ID string.
     */
    private void startEditMode(ChildRequestData childData, int position) {
        isEditMode = true;
        currentEditingChild = childData;
        currentEditingPosition = position;

        // Set form values
        etChildName.setText(childData.getChildName());
        etStandard.setText(childData.getChildStandard());
        // A null problem is shown as an empty field.
        etProblem.setText(childData.getChildProblem() != null ? childData.getChildProblem() : "");

        // Change button text
        btnSubmit.setText("Update Request");
        btnSubmit.setVisibility(View.VISIBLE);

        setWebinarSelections(childData.getWebinarId());

        if (scrollView != null) {
            // Returns the scroll view to its top after a row further down was tapped.
            scrollView.scrollTo(0, 0);
        }

        Toast.makeText(this, "Edit mode: Modify details and tap Update", Toast.LENGTH_LONG).show();
    }

    /**
     * A null or empty ID string clears every selection. Otherwise the string is split on '#', so
     * "4#12" marks webinars 4 and 12 as selected in the adapter.
     */
    private void setWebinarSelections(String webinarIds) {
        if (webinarIds == null || webinarIds.isEmpty()) {
            // No webinars selected
            webinarAdapter.clearSelections();
            return;
        }

        // Split webinar IDs by #
        String[] selectedIds = webinarIds.split("#");

        // Set selections in adapter
        webinarAdapter.setSelectedWebinars(selectedIds);

        // Update count display
        updateWebinarCount();
    }

    /**
     * This relies on startEditMode() or onCreate() having set currentEditingChild. The submit
     * listener calls it only while isEditMode is true.
     */
    private void updateRequest() {
        String childName = etChildName.getText().toString().trim();
        String standard = etStandard.getText().toString().trim();
        String problem = etProblem.getText().toString().trim();

        // Validation
        if (TextUtils.isEmpty(childName)) {
            etChildName.setError("Please enter child name");
            etChildName.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(standard)) {
            etStandard.setError("Please enter standard");
            etStandard.requestFocus();
            return;
        }

        // An empty problem is allowed and stored as an empty string.
        if (TextUtils.isEmpty(problem)) {
            problem = "";
        }


        // Selections are read at the moment of the button press, in the same '#'-joined form that
        // setWebinarSelections splits.
        String selectedWebinarIds = webinarAdapter.getSelectedWebinarIds();

        // Update child request object
        currentEditingChild.setChildName(childName);
        currentEditingChild.setChildStandard(standard);
        currentEditingChild.setChildProblem(problem);
        currentEditingChild.setWebinarId(selectedWebinarIds);
        // The created date is overwritten with the time of the edit.
        currentEditingChild.setCreatedDate(getCurrentDate()); // Update timestamp

        // Update in database and upload to server
        updateAndUpload(currentEditingChild, selectedWebinarIds);
    }

    private void updateAndUpload(ChildRequestData childData, String webinarIds) {
        // The server is contacted only after the local row is updated. If the local update fails,
        // nothing is sent.
        boolean isUpdated = databaseHelper.updateChildRequest(childData);
        if (isUpdated) {
            uploadUpdateToServer(childData, webinarIds);
            // resetForm clears the fields, but loadRequestsFromDatabase refills them from the
            // updated row right after. The form therefore shows the saved values with edit mode
            // off.
            resetForm();
            loadRequestsFromDatabase();
            Toast.makeText(this, "Request updated locally", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "Failed to update request locally", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Sends an edited request in the same one-element JSON array shape as uploadToServer, but
     * carrying the existing server ID.
     */
    private void uploadUpdateToServer(ChildRequestData childData, String webinarIds) {
        JsonArray jsonArray = new JsonArray();
        JsonObject jsonObject = new JsonObject();

            String serverId = childData.getServerId();
            // A request that never received a server ID (null or "0") stays a local change only.
            // Nothing is sent and no toast is shown.
            if (serverId == null || serverId.equals("0")) {
                return;
            }

        int idToSend;
            try {
                // A server ID that is not a whole number also ends the method quietly.
                idToSend = Integer.parseInt(serverId);
            } catch (NumberFormatException e) {
                // Silently return - server ID is invalid
                return;
            }

            jsonObject.addProperty("Id", idToSend); // Include server ID for update
            // The coach ID is kept on the row as a string and sent as a number.
            jsonObject.addProperty("Caoch_id", Integer.parseInt(childData.getCoachId()));
            jsonObject.addProperty("Child_Name", childData.getChildName());
            jsonObject.addProperty("Child_std", childData.getChildStandard());
            jsonObject.addProperty("child_Problem", childData.getChildProblem());
            jsonObject.addProperty("CreatedBy", childData.getCreatedBy());
            // LocalId carries the local database row ID as a string.
            jsonObject.addProperty("LocalId", String.valueOf(childData.getId()));
            jsonObject.addProperty("CreatedDate", childData.getCreatedDate());
            // The same '#'-joined selection string that was stored on the row.
            jsonObject.addProperty("WebinarIds", webinarIds);



            jsonArray.add(jsonObject);

        // This update path checks connectivity before calling. Offline, the edit stays saved
        // locally and only a "no network" toast appears.
        if(checkWifi_mobileConnectClass.checkConnectivity()) {
            Call<UploadChildDetailsResponse> call = apiService.uploadChildRequest(jsonArray);
            call.enqueue(new Callback<UploadChildDetailsResponse>() {
                @Override
                public void onResponse(Call<UploadChildDetailsResponse> call, Response<UploadChildDetailsResponse> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        UploadChildDetailsResponse uploadResponse = response.body();
                        // Only the first result entry is read, since exactly one object was sent
                        // in the array.
                        if (uploadResponse.isSuccess() && !uploadResponse.getUploadChildDetailsInfoResult().isEmpty()) {
                            ChildRequestData result = uploadResponse.getUploadChildDetailsInfoResult().get(0);

                            runOnUiThread(() -> {
                                // On success the list is reloaded and then the row's upload flag
                                // is set to "1". On a failed result, the server's error text is
                                // shown when it has one.
                                if (result.isSuccessful()) {
                                    Toast.makeText(RequestActivity.this, "Request updated successfully on server", Toast.LENGTH_SHORT).show();
                                    loadRequestsFromDatabase();
                                    // Mark as uploaded
                                    databaseHelper.updateChildRequestUploadStatus(childData.getId(), "1");
                                } else {
                                    String errorMsg = result.hasError() ? result.getError() : "Server update failed";
                                    Toast.makeText(RequestActivity.this, "Update error: " + errorMsg, Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    }
                }

                @Override
                public void onFailure(Call<UploadChildDetailsResponse> call, Throwable t) {
                    runOnUiThread(() -> {
                        Toast.makeText(RequestActivity.this, "Network error: " + t.getMessage(), Toast.LENGTH_LONG).show();
                    });
                }
            });
        }
        else {
            Toast.makeText(this, ""+getResources().getString(R.string.no_network), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Clears the edit state and the form. For a coach who already has a request, the button is
     * hidden and webinar selections are kept. Otherwise selections are cleared and the button is
     * shown, so a new request can be entered.
     */
    private void resetForm() {
        // Reset edit mode
        isEditMode = false;
        currentEditingChild = null;
        currentEditingPosition = -1;

        // Clear form
        etChildName.setText("");
        etStandard.setText("");
        etProblem.setText("");
        etChildName.clearFocus();
        etStandard.clearFocus();
        etProblem.clearFocus();

        // Reset button text
        btnSubmit.setText("Submit Request");

        if(!isCoachHavingChild) {
            webinarAdapter.clearSelections();
            btnSubmit.setVisibility(View.VISIBLE);
        } else {
            btnSubmit.setVisibility(View.GONE);
        }
        // Runs in both branches, so the label matches the adapter whether selections were cleared
        // or kept.
        updateWebinarCount();
    }

    /**
     * Downloads this coach's webinars, keeps only the usable ones and marks those saved on the
     * stored request as selected. A non-cancelable progress dialog blocks the screen until one of
     * the two callbacks dismisses it.
     */
    private void loadWebinarsWithSavedSelections() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Downloading webinar...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        Call<WebinarResponse> call = apiService.downloadWebinarDetails(coachId);
        call.enqueue(new Callback<WebinarResponse>() {
            @Override
            public void onResponse(Call<WebinarResponse> call, Response<WebinarResponse> response) {
                progressDialog.dismiss();

                if (response.isSuccessful() && response.body() != null) {
                    WebinarResponse webinarResponse = response.body();

                    if (webinarResponse.isSuccess()) {
                        List<WebinarData> webinars = webinarResponse.getDownloadWebinarDetailsResult();

                        // Get saved webinar IDs from database
                        String savedWebinarIds = "";
                        // Stored IDs are read only when the coach has a stored request. Otherwise
                        // every webinar starts unselected.
                        if (isCoachHavingChild) {
                            savedWebinarIds = getSavedWebinarIdsFromDatabase(String.valueOf(coachId));
                        }

                        // Filter out invalid webinars
                        List<WebinarData> validWebinars = new ArrayList<>();
                        for (WebinarData webinar : webinars) {
                            // A webinar is kept only if it has a positive ID, a non-blank name,
                            // status "1", no error and data present. Any other webinar is dropped
                            // and never shown.
                            if (webinar.getId() > 0 &&
                                    webinar.getWebinarName() != null &&
                                    !webinar.getWebinarName().trim().isEmpty() &&
                                    "1".equals(webinar.getStatus()) &&
                                    !webinar.hasError() &&
                                    webinar.hasData()) {

                                // Mark as selected if it was previously selected
                                boolean isSelected = false;
                                // Each saved ID is trimmed before it is compared with the decimal
                                // string of the webinar ID. A stored "5# 9" therefore still
                                // matches webinar 9.
                                if (isCoachHavingChild && !savedWebinarIds.isEmpty()) {
                                    String[] savedIds = savedWebinarIds.split("#");
                                    for (String savedId : savedIds) {
                                        if (String.valueOf(webinar.getId()).equals(savedId.trim())) {
                                            isSelected = true;
                                            break;
                                        }
                                    }
                                }
                                webinar.setSelected(isSelected);
                                validWebinars.add(webinar);
                            }
                        }

                        // Copied into an effectively final local so the lambda below can log it.
                        final String s = savedWebinarIds;
                        runOnUiThread(() -> {
                            // Clear existing list
                            webinarList.clear();

                            // Add all valid webinars
                            webinarList.addAll(validWebinars);

                            // Update adapter
                            webinarAdapter.notifyDataSetChanged();

                            // Check if we have any valid webinars
                            if (validWebinars.isEmpty()) {
                                // An empty filtered list hides the webinar section and shows the
                                // "no webinars" text. The count label is refreshed only when there
                                // are webinars to show.
                                webinarSection.setVisibility(View.GONE);
                                tvNoWebinars.setVisibility(View.VISIBLE);
                            } else {
                                webinarSection.setVisibility(View.VISIBLE);
                                tvNoWebinars.setVisibility(View.GONE);

                                // Update count display
                                updateWebinarCount();
                            }

                            System.out.println("Total webinars received: " + webinars.size());
                            System.out.println("Valid webinars after filtering: " + validWebinars.size());
                            System.out.println("Saved webinar IDs: " + s);
                        });
                    } else {
                        // A success flag of false in the body, an HTTP error and a network failure
                        // all hide the webinar section. Only the false-flag case logs a message.
                        runOnUiThread(() -> {
                            webinarSection.setVisibility(View.GONE);
                            System.out.println("Webinar response not successful");
                        });
                    }
                } else {
                    runOnUiThread(() -> {
                        webinarSection.setVisibility(View.GONE);

                    });
                }
            }

            @Override
            public void onFailure(Call<WebinarResponse> call, Throwable t) {
                progressDialog.dismiss();
                runOnUiThread(() -> {
                    webinarSection.setVisibility(View.GONE);

                });
            }
        });
    }

    /**
     * Returns the '#'-joined webinar IDs stored on this coach's request. It returns an empty
     * string when there is no request, when the field is null, or when the lookup throws.
     */
    private String getSavedWebinarIdsFromDatabase(String coachId) {
        // This method gets saved webinar IDs from database for a specific coach
        try {
            ChildRequestData childRequest = databaseHelper.getChildRequestByCoachId(coachId);
            if (childRequest != null) {
                String webinarIds = childRequest.getWebinarId();
                return webinarIds != null ? webinarIds : "";
            }
        } catch (Exception e) {
            System.out.println("Error getting saved webinar IDs: " + e.getMessage());
        }
        return "";
    }
    /**
     * Adapter callback that keeps the count label in step with the user's taps.
     */
    @Override
    public void onWebinarSelectionChanged() {
        // Called when webinar selection changes in adapter
        updateWebinarCount();
    }

    /**
     * Shows the adapter's current selection count, for example "3 selected".
     */
    public void updateWebinarCount() {
        int selectedCount = webinarAdapter.getSelectedWebinarsCount();
        tvWebinarCount.setText(selectedCount + " selected");
    }


    /**
     * Validates the form the same way updateRequest does, then builds a new request created by the
     * logged-in user.
     */
    private void submitRequest() {
        String childName = etChildName.getText().toString().trim();
        String standard = etStandard.getText().toString().trim();
        String problem = etProblem.getText().toString().trim();

        // Validation
        if (TextUtils.isEmpty(childName)) {
            etChildName.setError("Please enter child name");
            etChildName.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(standard)) {
            etStandard.setError("Please enter standard");
            etStandard.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(problem)) {
            problem = "";
        }

        String selectedWebinarIds = webinarAdapter.getSelectedWebinarIds();



        // Create child request object
        ChildRequestData childData = new ChildRequestData();
        childData.setChildName(childName);
        childData.setCoachId(String.valueOf(coachId));
        childData.setChildStandard(standard);
        childData.setChildProblem(problem);
        childData.setCreatedBy(userMobileNo);
        childData.setCreatedDate(getCurrentDate());
        // "0" marks the row as not yet on the server. uploadToServer then sends Id 0 and, on
        // success, stores the ID the server returns.
        childData.setServerId("0");
        childData.setWebinarId(selectedWebinarIds);


            // Insert into local database and upload
            insertAndUpload(childData, selectedWebinarIds);

    }

    private void insertAndUpload(ChildRequestData childData, String webinarIds) {
        // The row is inserted before any network call, so the request is kept even if the upload
        // fails. A non-positive row ID counts as a failed insert, and nothing is sent.
        long localId = databaseHelper.insertChildRequest(childData);
        if (localId > 0) {
            // The new local ID is copied onto the object so the upload can send it as LocalId and
            // later update this row.
            childData.setId((int) localId);
            // The upload flag starts at "0" and is set to "1" only after the server accepts the
            // request.
            childData.setIsUploaded("0"); // Not uploaded yet
            uploadToServer(childData, webinarIds);
            // The form is reset without waiting for the server, and the stored request is then
            // read back into it.
            clearForm();
            loadRequestsFromDatabase();
        } else {
            Toast.makeText(this, "Failed to save request locally", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts a request as a one-element JSON array and skips the connectivity check that
     * uploadUpdateToServer does. A null or "0" server ID is sent as Id 0, as is any value that
     * fails to parse: "42" sends 42, while "abc" sends 0.
     */
    private void uploadToServer(ChildRequestData childData, String webinarIds) {
        JsonArray jsonArray = new JsonArray();
        JsonObject jsonObject = new JsonObject();
        String serverId = childData.getServerId();
        int idToSend = 0; // Default for new records
        if (serverId != null && !serverId.equals("0")) {
            try {
                idToSend = Integer.parseInt(serverId);
            } catch (NumberFormatException e) {
                idToSend = 0;
            }
        }


            jsonObject.addProperty("Id", idToSend);
            jsonObject.addProperty("Caoch_id", Integer.parseInt(childData.getCoachId())); // Note the typo in API
            jsonObject.addProperty("Child_Name", childData.getChildName());
            jsonObject.addProperty("Child_std", childData.getChildStandard());
            jsonObject.addProperty("child_Problem", childData.getChildProblem());
            jsonObject.addProperty("CreatedBy", childData.getCreatedBy());
            jsonObject.addProperty("LocalId", String.valueOf(childData.getId()));
            jsonObject.addProperty("CreatedDate", childData.getCreatedDate());
            jsonObject.addProperty("WebinarIds", webinarIds);



        jsonArray.add(jsonObject);

        Call<UploadChildDetailsResponse> call = apiService.uploadChildRequest(jsonArray);
        call.enqueue(new Callback<UploadChildDetailsResponse>() {
            @Override
            public void onResponse(Call<UploadChildDetailsResponse> call, Response<UploadChildDetailsResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    UploadChildDetailsResponse uploadResponse = response.body();
                    if (uploadResponse.isSuccess() && !uploadResponse.getUploadChildDetailsInfoResult().isEmpty()) {
                        ChildRequestData result = uploadResponse.getUploadChildDetailsInfoResult().get(0);

                        if (result.isSuccessful()) {

                            // The returned server ID is written only when the row had none,
                            // linking the local row to its server row once. These database writes
                            // happen before the UI work below.
                            if (serverId == null || serverId.equals("0")) {
                                databaseHelper.updateChildRequestServerId(
                                        childData.getId(),
                                        result.getServerId()
                                );
                            }


                            // Mark as uploaded
                            databaseHelper.updateChildRequestUploadStatus(childData.getId(), "1");

                            runOnUiThread(() -> {
                                Toast.makeText(RequestActivity.this, "Request submitted successfully", Toast.LENGTH_SHORT).show();
                                loadRequestsFromDatabase();


                                // After a successful first submission, the activity returns
                                // RESULT_OK to its caller and closes.
                                isCoachHavingChild = true;
                                setResult(RESULT_OK);
                                finish();

                            });
                        } else {
                            runOnUiThread(() -> {
                                String errorMsg = result.hasError() ? result.getError() : "Server upload failed";
                                Toast.makeText(RequestActivity.this, "Upload error: " + errorMsg, Toast.LENGTH_LONG).show();
                            });
                        }
                    } else {
                        runOnUiThread(() -> {
                            Toast.makeText(RequestActivity.this, "Server response error", Toast.LENGTH_SHORT).show();
                        });
                    }
                } else {
                    runOnUiThread(() -> {
                        Toast.makeText(RequestActivity.this, "Upload failed - Server response error", Toast.LENGTH_SHORT).show();
                    });
                }
            }

            @Override
            public void onFailure(Call<UploadChildDetailsResponse> call, Throwable t) {
                // On network failure the row stays in the database with upload flag "0". Two
                // toasts report the error and say the request was kept locally.
                runOnUiThread(() -> {
                    Toast.makeText(RequestActivity.this, "Network error: " + t.getMessage(), Toast.LENGTH_LONG).show();
                    Toast.makeText(RequestActivity.this, "Request saved locally. Will sync when network is available.", Toast.LENGTH_LONG).show();
                });
            }
        });
    }

    /**
     * Rebuilds requestList from the single request stored for this coach and copies that request's
     * fields into the form, overwriting anything typed. The list container is hidden when no
     * request exists.
     */
    private void loadRequestsFromDatabase() {
        requestList.clear();
        ChildRequestData dbRequest = databaseHelper.getChildRequestByCoachId(String.valueOf(coachId));
        if (dbRequest != null) {
            requestList.add(dbRequest);
            etChildName.setText(dbRequest.getChildName());
            etStandard.setText(dbRequest.getChildStandard());
            etProblem.setText(dbRequest.getChildProblem());
            listContainer.setVisibility(View.VISIBLE);
        } else {
            listContainer.setVisibility(View.GONE);
        }
        // Runs in both cases, so an emptied list is redrawn too.
        adapter.notifyDataSetChanged();

    }

    /**
     * A separate entry point that does exactly what resetForm does.
     */
    private void clearForm() {
        resetForm();
    }

    /**
     * Formats local time as year-month-day followed by hours, minutes and seconds on a 24-hour
     * clock. A new formatter is created on each call.
     */
    private String getCurrentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return sdf.format(new Date());
    }

    /**
     * Both the toolbar arrow and the system back action end here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        // Also runs right after onCreate, so the stored request is read twice on first start.
        // Returning to the screen refreshes the flag, the list, the form and the count from the
        // database.
        super.onResume();
        isCoachHavingChild = databaseHelper.isCoachHavingChild(String.valueOf(coachId));
        loadRequestsFromDatabase();
        updateWebinarCount();


    }


}
