/*
 * Shows the business links registered by the logged-in user, fetched from a web API, in a
 * scrolling list with an empty-state message. The add button and each row tap open a bottom sheet
 * whose next step launches the form activity with mobile, type and an optional profile JSON extra.
 * When the form returns RESULT_OK the list reloads. Each load shows a non-cancelable progress
 * dialog that the success and failure callbacks dismiss, and callbacks that arrive after the
 * activity is finishing or destroyed do nothing.
 */
package com.lanrano.alerto_sos.qrPacketDistribution;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.BusinessLinkItem;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.BusinessLinkWebAPI;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.SaveCustomerProfileResponse;
import com.lanrano.alerto_sos.qrPacketDistribution.adapter.BusinessLinkAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ActivityBussinesslinkList extends BaseActivity {

    /**
     * Reapplied on every successful load, because a failed load on an empty list overwrites the
     * same view with the error message.
     */
    private static final String DEFAULT_EMPTY_TEXT = "No links added yet.\nTap + to add one.";

    private RecyclerView rvLinks;
    private TextView tvEmpty;
    private FloatingActionButton fabAdd;

    private BusinessLinkAdapter adapter;
    /**
     * Only one dialog is tracked, so showLoading dismisses any earlier one before replacing it and
     * repeated refreshes leave no stray dialog.
     */
    private ProgressDialog pd;

    private BusinessLinkWebAPI api;
    private SharedPrefManager sharedPrefManager;

    /**
     * Registered at field initialization, before the activity starts, as the Activity Result API
     * requires. Any result other than RESULT_OK, such as backing out of the form, leaves the list
     * unchanged.
     */
    private final ActivityResultLauncher<Intent> formLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK) {
                    loadLinks(false);
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_bussinesslink_list);
        // Pads the root view by the system bar insets so edge-to-edge content is not drawn under
        // the status or navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });


        sharedPrefManager = new SharedPrefManager(this);
        api = new BusinessLinkWebAPI(this);

        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.ivRefresh).setOnClickListener(v -> loadLinks(true));

        rvLinks  = findViewById(R.id.rvLinks);
        tvEmpty  = findViewById(R.id.tvEmpty);
        fabAdd   = findViewById(R.id.fabAdd);

        // A row tap passes the tapped item straight to the edit sheet.
        adapter = new BusinessLinkAdapter(this::showEditSheet); // ⬅️ single callback
        rvLinks.setLayoutManager(new LinearLayoutManager(this));
        rvLinks.setAdapter(adapter);

        fabAdd.setOnClickListener(v -> showAddSheet());

        loadLinks(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
    }

    private void showAddSheet() {
        BottomSheetAddBusinessLink sheet = new BottomSheetAddBusinessLink();
        sheet.setOnNextListener(this::openForm);
        sheet.show(getSupportFragmentManager(), "AddBusinessLink");
    }


    private void showEditSheet(BusinessLinkItem item) {
        // The profile is serialized with Gson so it can travel through the sheet and into the form
        // as a string intent extra.
        String profileJson = new Gson().toJson(item.getProfile());
        BottomSheetAddBusinessLink sheet = BottomSheetAddBusinessLink.newInstanceForEdit(
                item.getMobile(), item.getType(), profileJson);
        sheet.setOnNextListener(this::openForm);
        sheet.show(getSupportFragmentManager(), "EditBusinessLink");
    }

    private void openForm(String mobile, String type, @Nullable String profileJson) {
        Intent i = new Intent(this, ActivityBussinesslinkForm.class);
        i.putExtra("extra_mobile", mobile);
        i.putExtra("extra_type", type);
        // When profileJson is null the extra is left out entirely rather than stored as null.
        if (profileJson != null) i.putExtra("extra_profile_json", profileJson);
        formLauncher.launch(i);
    }

    // --- Load list ---
    private void loadLinks(boolean manual) {
        // manual is true only for the refresh icon, and only then does a success toast appear. The
        // logged-in user's phone number selects whose links are downloaded.
        final String mktPerson = sharedPrefManager.getUserLogin().getPhoneNumber();
        showLoading();

        api.DownloadProfiles(mktPerson, new BusinessLinkWebAPI.OnDownloadProfilesResponse() {
            @Override
            public void OnSuccess(List<SaveCustomerProfileResponse> profiles) {
                // The response can arrive after the user has left the screen. Views are not
                // touched then, and the dialog is dismissed by onDestroy instead.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                dismissLoading();

                List<BusinessLinkItem> items = new ArrayList<>();
                for (SaveCustomerProfileResponse p : profiles) {
                    items.add(BusinessLinkItem.fromResponse(p));
                }
                // The converted items are handed to the adapter. An empty response leaves no rows,
                // so the empty message is shown.
                adapter.submit(items);

                tvEmpty.setText(DEFAULT_EMPTY_TEXT);
                tvEmpty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);

                if (manual) {
                    Toast.makeText(ActivityBussinesslinkList.this, "List refreshed", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void OnFailed(String errorMessage) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                dismissLoading();
                Toast.makeText(ActivityBussinesslinkList.this, errorMessage, Toast.LENGTH_LONG).show();


                // After a failed refresh, rows already on screen are kept. Only an empty list
                // shows the error text in place of the empty message.
                if (adapter.isEmpty()) {
                    tvEmpty.setText(errorMessage);
                    tvEmpty.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    private void showLoading() {
        dismissLoading();
        pd = new ProgressDialog(this);
        pd.setMessage("Loading...");
        pd.setCancelable(false);
        pd.show();
    }

    private void dismissLoading() {
        // The null and isShowing checks let onDestroy call this when no dialog was ever created or
        // it is already closed.
        if (pd != null && pd.isShowing()) pd.dismiss();
    }
}
