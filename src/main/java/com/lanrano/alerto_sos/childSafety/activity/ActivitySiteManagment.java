/*
 * Lets the logged-in user view, add and remove blocked website addresses for the children linked
 * to their number. Child records from the local ParentDetailsManager store fill a spinner. Its
 * first entry shows every child's blocked list read locally, while picking one child downloads
 * that child's list through DownloadBrowserHistory and draws it in downloadBHCompleted. Adding a
 * URL validates it, rejects duplicates, writes it locally and then uploads through
 * UploadBrowsedHistory. Deleting calls DeleteBrowsingHistory first and removes the local row only
 * when that call completes. All handlers share one rule: spinner position p refers to
 * al_child_list entry p-1.
 */
package com.lanrano.alerto_sos.childSafety.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.Utility.DateUtils;
import com.lanrano.alerto_sos.Utility.SettingDialog;
import com.lanrano.alerto_sos.Utility.Utilities;
import com.lanrano.alerto_sos.childSafety.OtherConstants;
import com.lanrano.alerto_sos.childSafety.adapter.AdapterSpinner;
import com.lanrano.alerto_sos.childSafety.apis.DeleteBrowsingHistory;
import com.lanrano.alerto_sos.childSafety.apis.DownloadBrowserHistory;
import com.lanrano.alerto_sos.childSafety.apis.UploadBrowsedHistory;
import com.lanrano.alerto_sos.childSafety.beans.BrowserHistory;
import com.lanrano.alerto_sos.childSafety.beans.ParentBean;
import com.lanrano.alerto_sos.community.database.ParentDetailsManager;
import com.lanrano.alerto_sos.help.ui.ShareDialog;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the listener for three things: download results for a single child, spinner selection
 * changes, and password verification, which gates the settings dialog.
 */
public class ActivitySiteManagment extends BaseActivity implements DownloadBrowserHistory.OnDownloadBH, AdapterView.OnItemSelectedListener, DialogPassword.OnDialogVerified {
    TextView title, txtv_add;
    LinearLayout linear_app_list;
    EditText edt_area_name;
    ParentDetailsManager dbAdapter;
    private SettingDialog settingDialog;
    private ShareDialog shareAppDialog;
    /**
     * Both values are read once in initC from the saved login. userRole "1" decides whether rows
     * get a delete button.
     */
    private String userNo, userRole;
    /**
     * A new dialog is created for each upload and dismissed by whichever upload callback fires.
     */
    ProgressDialog progressDialog;
    Spinner spinner_child;
    /**
     * The spinner lists these records in this same order after its leading "Select All" entry, so
     * every position lookup subtracts one to index into this list.
     */
    private ArrayList<ParentBean> al_child_list;
    private Map<String, String> childNameMap; // Store child number to name mapping

    SharedPrefManager sharedPrefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_site_managment);
        // With edge-to-edge enabled, the root view is padded by the system bar insets so content
        // is not drawn under the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar here only because setSupportActionBar ran on the
        // line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Site Management");
        initC();
    }

    /**
     * Must run after setContentView, because it looks up views from that layout. It builds the
     * spinner entries and the name map, draws the combined list, and wires the add button.
     */
    private void initC() {
        dbAdapter = new ParentDetailsManager(this);
        sharedPrefManager = new SharedPrefManager(this);

        edt_area_name = findViewById(R.id.edt_area_name);
        txtv_add = findViewById(R.id.txtv_add);
        title = findViewById(R.id.title);
        linear_app_list = findViewById(R.id.linearlayout);
        spinner_child = findViewById(R.id.spinner_child);

        ArrayList<String> childList = new ArrayList<>();
        al_child_list = new ArrayList<>();
        childNameMap = new HashMap<>();

        // Assumes a saved login exists; the result of getUserLogin is used without a check.
        userNo = sharedPrefManager.getUserLogin().getPhoneNumber();
        userRole = sharedPrefManager.getUserLogin().getUserRole();

        al_child_list = dbAdapter.getParentChilds(userNo);

        // "Select All" takes position 0, which shifts every child's position by one relative to
        // al_child_list.
        childList.add("Select All");
        for (int i = 0; i < al_child_list.size(); i++) {
            // A record whose child number equals its parent number is the user themselves. It is
            // labelled "Self" and keyed by userNo in the map. For example, records [self, childA]
            // give spinner entries ["Select All", "Self", "childA"].
            if (al_child_list.get(i).getChild_mobNo().equals(al_child_list.get(i).getParent_mobNo())) {
                childList.add("Self");
                childNameMap.put(userNo, "Self");
            } else {
                childList.add(al_child_list.get(i).getChild_name());
                childNameMap.put(al_child_list.get(i).getChild_mobNo(), al_child_list.get(i).getChild_name());
            }
        }

        spinner_child.setAdapter(new AdapterSpinner(this, childList));
        // Registering the listener makes the spinner report its initial selection, position 0,
        // which loads the combined list again. That is harmless because the list is cleared before
        // each redraw.
        spinner_child.setOnItemSelectedListener(this);

        // Load all blocked sites initially
        loadAllBlockedSites();

        txtv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String urlToAdd = edt_area_name.getText().toString().trim();

                // Utilities.urlValidator decides validity. Invalid text only shows a toast, and
                // nothing is stored.
                if (Utilities.urlValidator(urlToAdd)) {
                    // A new record needs a single child number, which "Select All" cannot supply.
                    if (spinner_child.getSelectedItemPosition() == 0) {
                        Toast.makeText(ActivitySiteManagment.this, "Please select a specific child to add blocked site", Toast.LENGTH_LONG).show();
                        return;
                    }

                    String selectedChildNumber;
                    // This is the same position-to-number mapping used in setBloackUrlList and
                    // onItemSelected. Position 1 resolves to userNo when index 0 is the self
                    // record; any other position p resolves to al_child_list[p-1]'s child number.
                    if (spinner_child.getSelectedItemPosition() == 1 && al_child_list.get(0).getChild_mobNo().equals(al_child_list.get(0).getParent_mobNo())) {
                        selectedChildNumber = userNo;
                    } else {
                        selectedChildNumber = al_child_list.get(spinner_child.getSelectedItemPosition() - 1).getChild_mobNo();
                    }

                    // Check if URL already exists for this child (duplicate prevention)
                    ArrayList<BrowserHistory> existingBlockedUrls = dbAdapter.getBrowserHistory(selectedChildNumber, 3);
                    String normalizedNewUrl = normalizeUrl(urlToAdd);
                    boolean isDuplicate = false;

                    for (BrowserHistory history : existingBlockedUrls) {
                        String existingUrl = normalizeUrl(history.getUrl());
                        if (existingUrl.equals(normalizedNewUrl)) {
                            isDuplicate = true;
                            break;
                        }
                    }

                    if (isDuplicate) {
                        Toast.makeText(ActivitySiteManagment.this, "This URL is already blocked for this child", Toast.LENGTH_LONG).show();
                        return;
                    }

                    // The record is written locally with server id "0" before the upload starts,
                    // so a failed upload leaves the local row in place.
                    BrowserHistory browserHistory = new BrowserHistory();
                    browserHistory.setDate_time(DateUtils.getSysCurrentDateTime5());
                    browserHistory.setServer_id("0");
                    browserHistory.setParent_number(userNo);
                    browserHistory.setChild_number(selectedChildNumber);
                    browserHistory.setUrl(urlToAdd);
                    browserHistory.setType(OtherConstants.BLOCKED_URL); // Type 2 = Blocked Site

                    ArrayList<BrowserHistory> browserHistories = new ArrayList<>();
                    browserHistories.add(browserHistory);
                    dbAdapter.insertBrowserHistory(browserHistories, "0");

                    edt_area_name.setText("");
                    Toast.makeText(ActivitySiteManagment.this, "URL blocked successfully", Toast.LENGTH_SHORT).show();

                    // The list is redrawn only when the upload reports completion.
                    UploadData();
                } else {
                    Toast.makeText(ActivitySiteManagment.this, "Enter Valid Url", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Reads each child's records from the local store, passing 3 as the second argument, and
     * concatenates them in child order. No network call is made.
     */
    private void loadAllBlockedSites() {
        // The list is cleared first so repeated calls, such as the initial spinner selection or a
        // refresh after a delete, do not stack duplicate rows.
        linear_app_list.removeAllViews();
        ArrayList<BrowserHistory> allBlockedUrls = new ArrayList<>();

        for (ParentBean child : al_child_list) {
            String childNumber = child.getChild_mobNo();
            ArrayList<BrowserHistory> childBlockedUrls = dbAdapter.getBrowserHistory(childNumber, 3);
            allBlockedUrls.addAll(childBlockedUrls);
        }

        if (allBlockedUrls.isEmpty()) {
            TextView emptyView = new TextView(this);
            emptyView.setText("No blocked sites found");
            emptyView.setPadding(16, 16, 16, 16);
            emptyView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            emptyView.setTextColor(getResources().getColor(android.R.color.darker_gray));
            linear_app_list.addView(emptyView);
        } else {
            displayBlockedUrls(allBlockedUrls);
        }
    }

    /**
     * Inflates one row per record. The child label comes from childNameMap because these records
     * can belong to different children.
     */
    private void displayBlockedUrls(ArrayList<BrowserHistory> blockedUrls) {
        for (int i = 0; i < blockedUrls.size(); i++) {
            LayoutInflater factory = LayoutInflater.from(ActivitySiteManagment.this);
            View view = factory.inflate(R.layout.app_browse_site_managment, null);
            TextView txtv_website_url = view.findViewById(R.id.txtv_website_url);
            TextView txtv_child_name = view.findViewById(R.id.txtv_child_name);
            ImageView img_delete = view.findViewById(R.id.img_delete);
            LinearLayout layouttimedate = view.findViewById(R.id.layouttimedate);
            LinearLayout layout_child_name = view.findViewById(R.id.layout_child_name);

            String childNumber = blockedUrls.get(i).getChild_number();
            String childDisplayName = childNameMap.get(childNumber);
            // A number missing from the map, for example a self record whose number differs from
            // userNo, is labelled "Child".
            if (childDisplayName == null) {
                childDisplayName = "Child";
            }

            txtv_child_name.setText("Child: " + childDisplayName);
            layout_child_name.setVisibility(View.VISIBLE);
            txtv_child_name.setVisibility(View.VISIBLE);

            // Only role "1" gets a delete icon; every other role sees a read-only list.
            if (userRole.equals("1")) {
                img_delete.setVisibility(View.VISIBLE);
            } else {
                img_delete.setVisibility(View.GONE);
            }

            layouttimedate.setVisibility(View.GONE);
            txtv_website_url.setText(blockedUrls.get(i).getUrl());

            // The anonymous listener can only capture an effectively final local, and the loop
            // variable i changes on each pass.
            final int finalI = i;
            img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The delete is sent remotely first, keyed by the record's server id. The
                    // local row is removed only in deletingBHCompleted, using the id that callback
                    // returns, so a failed request leaves the local row intact.
                    new DeleteBrowsingHistory(ActivitySiteManagment.this, new DeleteBrowsingHistory.OnDeletingBH() {
                        @Override
                        public void deletingBHCompleted(String id) {
                            dbAdapter.deleteBlockedUrl(id);

                            // The redraw follows the spinner's current selection, which may have
                            // changed since this row was drawn.
                            if (spinner_child.getSelectedItemPosition() == 0) {
                                loadAllBlockedSites();
                            } else {
                                setBloackUrlList();
                            }
                        }

                        @Override
                        public void deletingBHFailed() {
                            Toast.makeText(ActivitySiteManagment.this, "Failed to delete", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void deletingBHNoData() {
                            Toast.makeText(ActivitySiteManagment.this, "No data found", Toast.LENGTH_SHORT).show();
                        }
                    }, blockedUrls.get(finalI).getServer_id()).execute();
                }
            });
            linear_app_list.addView(view);
        }
    }

    /**
     * Shows a blocking progress dialog while UploadBrowsedHistory runs with the application
     * context. Only the completed callback refreshes the list.
     */
    private void UploadData() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Uploading..");
        progressDialog.setTitle("Please Wait");
        progressDialog.show();

        new UploadBrowsedHistory(getApplicationContext(), new UploadBrowsedHistory.OnUploadBH() {
            @Override
            public void uploadBHCompleted() {
                if (spinner_child.getSelectedItemPosition() == 0) {
                    loadAllBlockedSites();
                } else {
                    setBloackUrlList();
                }
                // The dialog is dismissed after the redraw. The failed and no-data callbacks
                // dismiss it without redrawing.
                progressDialog.dismiss();
            }

            @Override
            public void uploadBHFailed() {
                progressDialog.dismiss();
            }

            @Override
            public void uploadBHNoData() {
                progressDialog.dismiss();
            }
        }).execute();
    }

    private String normalizeUrl(String url) {
        if (url == null) return "";
        String normalized = url.toLowerCase().trim();
        normalized = normalized.replaceAll("^(http://|https://)", "");
        normalized = normalized.replaceAll("^www\\.", "");
        int queryIndex = normalized.indexOf('?');
        // The check is > 0, so a '?' at index 0 is kept; "?x" stays "?x". The '#' check below
        // behaves the same way.
        if (queryIndex > 0) {
            normalized = normalized.substring(0, queryIndex);
        }
        int fragmentIndex = normalized.indexOf('#');
        if (fragmentIndex > 0) {
            normalized = normalized.substring(0, fragmentIndex);
        }
        // Only one trailing slash is removed, so "site.com//" becomes "site.com/".
        if (normalized.endsWith("/")) {
            normalized = normalized.substring(0, normalized.length() - 1);
        }
        return normalized;
    }

    /**
     * Redraws the selected child's blocked list from the local store. With position 0 it defers to
     * loadAllBlockedSites, so callers can use it whatever the selection is.
     */
    private void setBloackUrlList() {
        linear_app_list.removeAllViews();
        if (spinner_child.getSelectedItemPosition() == 0) {
            loadAllBlockedSites();
            return;
        }

        String mob_num, childName;
        if (spinner_child.getSelectedItemPosition() == 1 && al_child_list.get(0).getChild_mobNo().equals(al_child_list.get(0).getParent_mobNo())) {
            mob_num = userNo;
            childName = "Self";
        } else {
            mob_num = al_child_list.get(spinner_child.getSelectedItemPosition() - 1).getChild_mobNo();
            childName = al_child_list.get(spinner_child.getSelectedItemPosition() - 1).getChild_name();
        }

        // Reads with the same argument 3 as loadAllBlockedSites, but only for the one resolved
        // number.
        ArrayList<BrowserHistory> blockedUrls = dbAdapter.getBrowserHistory(mob_num, 3);
        if (blockedUrls.isEmpty()) {
            TextView emptyView = new TextView(this);
            emptyView.setText("No blocked sites for " + childName);
            emptyView.setPadding(16, 16, 16, 16);
            emptyView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            emptyView.setTextColor(getResources().getColor(android.R.color.darker_gray));
            linear_app_list.addView(emptyView);
        } else {
            for (int i = 0; i < blockedUrls.size(); i++) {
                LayoutInflater factory = LayoutInflater.from(ActivitySiteManagment.this);
                View view = factory.inflate(R.layout.app_browse_site_managment, null);
                TextView txtv_website_url = view.findViewById(R.id.txtv_website_url);
                TextView txtv_child_name = view.findViewById(R.id.txtv_child_name);
                ImageView img_delete = view.findViewById(R.id.img_delete);
                LinearLayout layouttimedate = view.findViewById(R.id.layouttimedate);
                LinearLayout layout_child_name = view.findViewById(R.id.layout_child_name);

                txtv_child_name.setText("Child: " + childName);
                layout_child_name.setVisibility(View.VISIBLE);
                txtv_child_name.setVisibility(View.VISIBLE);

                if (userRole.equals("1")) {
                    img_delete.setVisibility(View.VISIBLE);
                } else {
                    img_delete.setVisibility(View.GONE);
                }

                layouttimedate.setVisibility(View.GONE);
                txtv_website_url.setText(blockedUrls.get(i).getUrl());

                final int finalI = i;
                img_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new DeleteBrowsingHistory(ActivitySiteManagment.this, new DeleteBrowsingHistory.OnDeletingBH() {
                            @Override
                            public void deletingBHCompleted(String id) {
                                dbAdapter.deleteBlockedUrl(id);
                                // After a delete the list is rebuilt from the local store, not by
                                // downloading again.
                                setBloackUrlList();
                            }

                            @Override
                            public void deletingBHFailed() {
                                Toast.makeText(ActivitySiteManagment.this, "Failed to delete", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void deletingBHNoData() {}
                        }, blockedUrls.get(finalI).getServer_id()).execute();
                    }
                });
                linear_app_list.addView(view);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
        } else if (itemId == R.id.nav_share) {
            shareApp(1, "", "", "");
        } else if (itemId == R.id.nav_settings) {
            // An empty saved password opens settings directly. Otherwise DialogPassword(0) is
            // shown, and OnSuccess opens settings once the password is verified.
            if (sharedPrefManager.getPassword().equals("")) {
                showSetting();
            } else {
                DialogPassword dialogPassword = new DialogPassword(0);
                dialogPassword.show(getSupportFragmentManager(), "show");
            }
        }
        // The superclass is called for every item, including those already handled above.
        return super.onOptionsItemSelected(item);
    }

    private void showSetting() {
        settingDialog = new SettingDialog();
        settingDialog.show(getSupportFragmentManager(), "Show");
    }

    /**
     * Position 0 reads the local store at once. Any other position starts a download, so the title
     * changes immediately while the list changes only when a downloadBH callback arrives.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            title.setText("Blocked Sites");
            loadAllBlockedSites();
        } else {
            String childName, mob_num;
            if (position == 1 && al_child_list.get(0).getChild_mobNo().equals(al_child_list.get(0).getParent_mobNo())) {
                childName = "Self";
                mob_num = userNo;
            } else {
                childName = al_child_list.get(position - 1).getChild_name();
                mob_num = al_child_list.get(position - 1).getChild_mobNo();
            }
            title.setText("Blocked Sites for " + childName);
            // Results arrive in downloadBHCompleted, downloadBHFailed or downloadBHNoData, with
            // this activity as the callback.
            new DownloadBrowserHistory(this, this, mob_num, OtherConstants.BLOCKED_URL, "1").execute();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void downloadBHCompleted(List<BrowserHistory> blockedUrls) {
        // A download can finish after the user switched back to "Select All". Returning here keeps
        // the combined local list from being replaced by one child's results.
        if (spinner_child.getSelectedItemPosition() == 0) {
            return;
        }
        // Sorts the passed list in place by BrowserHistory's natural ordering.
        Collections.sort(blockedUrls);
        linear_app_list.removeAllViews();

        String childName;
        // The name is resolved from the selection at callback time, not from the selection that
        // started the download.
        if (spinner_child.getSelectedItemPosition() == 1 && al_child_list.get(0).getChild_mobNo().equals(al_child_list.get(0).getParent_mobNo())) {
            childName = "Self";
        } else if (spinner_child.getSelectedItemPosition() > 0) {
            childName = al_child_list.get(spinner_child.getSelectedItemPosition() - 1).getChild_name();
        } else {
            // This branch is not reached, since a download that finishes after the selection
            // moved back to "Select All" returns early above.
            childName = "Child";
        }

        if (blockedUrls.isEmpty()) {
            TextView emptyView = new TextView(this);
            emptyView.setText("No blocked sites found");
            emptyView.setPadding(16, 16, 16, 16);
            emptyView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            emptyView.setTextColor(getResources().getColor(android.R.color.darker_gray));
            linear_app_list.addView(emptyView);
        } else {
            for (int i = 0; i < blockedUrls.size(); i++) {
                LayoutInflater factory = LayoutInflater.from(ActivitySiteManagment.this);
                View view = factory.inflate(R.layout.app_browse_site_managment, null);
                TextView txtv_website_url = view.findViewById(R.id.txtv_website_url);
                TextView txtv_child_name = view.findViewById(R.id.txtv_child_name);
                ImageView img_delete = view.findViewById(R.id.img_delete);
                LinearLayout layouttimedate = view.findViewById(R.id.layouttimedate);
                LinearLayout layout_child_name = view.findViewById(R.id.layout_child_name);

                txtv_child_name.setText("Child: " + childName);
                layout_child_name.setVisibility(View.VISIBLE);
                txtv_child_name.setVisibility(View.VISIBLE);

                if (userRole.equals("1")) {
                    img_delete.setVisibility(View.VISIBLE);
                } else {
                    img_delete.setVisibility(View.GONE);
                }

                layouttimedate.setVisibility(View.GONE);
                txtv_website_url.setText(blockedUrls.get(i).getUrl());

                final int finalI = i;
                img_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The id is read from the downloaded record when the icon is clicked, and
                        // it is what DeleteBrowsingHistory receives.
                        final String sid = blockedUrls.get(finalI).getId();
                        new DeleteBrowsingHistory(ActivitySiteManagment.this, new DeleteBrowsingHistory.OnDeletingBH() {
                            @Override
                            public void deletingBHCompleted(String id) {
                                dbAdapter.deleteBlockedUrl(id);
                                // After the local row is removed, the list is redrawn from the
                                // local store, replacing the downloaded view.
                                setBloackUrlList();
                            }

                            @Override
                            public void deletingBHFailed() {
                                Toast.makeText(ActivitySiteManagment.this, "Failed to delete", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void deletingBHNoData() {}
                        }, sid).execute();
                    }
                });
                linear_app_list.addView(view);
            }
        }
    }

    @Override
    public void downloadBHFailed() {
        // Same stale-result guard as in downloadBHCompleted, so a failure message never covers the
        // combined list.
        if (spinner_child.getSelectedItemPosition() == 0) {
            return;
        }
        linear_app_list.removeAllViews();
        TextView emptyView = new TextView(this);
        emptyView.setText("Failed to load data");
        emptyView.setPadding(16, 16, 16, 16);
        emptyView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        emptyView.setTextColor(getResources().getColor(android.R.color.darker_gray));
        linear_app_list.addView(emptyView);
    }

    @Override
    public void downloadBHNoData() {
        // Same stale-result guard. An empty download for one child shows the same empty-state text
        // as an empty combined list.
        if (spinner_child.getSelectedItemPosition() == 0) {
            return;
        }
        linear_app_list.removeAllViews();
        TextView emptyView = new TextView(this);
        emptyView.setText("No blocked sites found");
        emptyView.setPadding(16, 16, 16, 16);
        emptyView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        emptyView.setTextColor(getResources().getColor(android.R.color.darker_gray));
        linear_app_list.addView(emptyView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu1) {
        getMenuInflater().inflate(R.menu.menu_share, menu1);
        return super.onCreateOptionsMenu(menu1);
    }

    /**
     * Any visible share dialog is dismissed before a new one is shown, so only one share dialog is
     * open at a time.
     */
    private void shareApp(int type, String name, String number, String title) {
        if (shareAppDialog != null && shareAppDialog.isVisible()) {
            shareAppDialog.dismiss();
        }
        shareAppDialog = new ShareDialog(this, type, name, number, title, false);
        shareAppDialog.show(getSupportFragmentManager(), shareAppDialog.getTag());
    }

    /**
     * The type argument is ignored; any successful verification opens the settings dialog.
     */
    @Override
    public void OnSuccess(int type) {
        showSetting();
    }

    /**
     * A failed verification takes no action here.
     */
    @Override
    public void OnFailed() {
    }
}
