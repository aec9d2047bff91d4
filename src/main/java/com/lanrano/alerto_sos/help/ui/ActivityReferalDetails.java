/*
 * Shows one contact's referrals and lets the user drill down through a chain of referrers, keeping
 * the path as a breadcrumb trail. The mobile number, name and breadcrumb list arrive as intent
 * extras, read in onCreate and again in onNewIntent when a running instance is reused. Each
 * onResume either downloads referral data for the mobile number or, when the skip-fetch extra is
 * set, reads straight from the local database, and then redraws the breadcrumbs. The downloader's
 * callbacks feed refreshList, which fills the list from the database, and tapping a row starts a
 * new instance one level deeper with the path extended by that row.
 */
package com.lanrano.alerto_sos.help.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.CheckWifi_MobileConnectClass;
import com.lanrano.alerto_sos.bean.BreadcrumbItem;
import com.lanrano.alerto_sos.community.database.SOSManager;
import com.lanrano.alerto_sos.help.Services.DownloadReferalDataNew;
import com.lanrano.alerto_sos.personalsafety.ReferalBean;
import com.lanrano.alerto_sos.sos.Interfaces.OnRecyclerItemClicked;

import java.util.ArrayList;

public class ActivityReferalDetails extends AppCompatActivity implements DownloadReferalDataNew.OnReferalDownloaded, OnRecyclerItemClicked, AdapterShowReferral.CheckboxSelectionListener {

    /**
     * Intent extra keys; this activity also launches itself with these keys for a deeper or
     * shallower level, so the sending and receiving sides must use the same names.
     */
    public static final String EXTRA_MOBILE = "mobile";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_BREADCRUMBS = "breadcrumbs";
    public static final String EXTRA_SKIP_FETCH = "skip_fetch";

    private String mobileNo;
    private String contactName;
    /**
     * Path from the root list to the current contact; the last entry is drawn as the current level
     * and is not clickable. Never null after onCreate or onNewIntent.
     */
    private ArrayList<BreadcrumbItem> breadcrumbs;
    private SOSManager dbAdapter;
    private CheckWifi_MobileConnectClass checkWifi;
    private RecyclerView recyclerview;
    private TextView txtv_count;
    private AdapterShowReferral adapter;
    private HorizontalScrollView breadcrumbScroll;
    private LinearLayout breadcrumbContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_referal_details);
        // Pads the root view by the system bar insets, since edge-to-edge drawing lets content run
        // under the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        mobileNo = getIntent().getStringExtra(EXTRA_MOBILE);
        contactName = getIntent().getStringExtra(EXTRA_NAME);
        // A missing extra gives null, so it is replaced with an empty list; buildBreadcrumbs and
        // the drill-down copy in onRecyclerItemClicked read it without null checks.
        breadcrumbs = getIntent().getParcelableArrayListExtra(EXTRA_BREADCRUMBS);
        if (breadcrumbs == null) {
            breadcrumbs = new ArrayList<>();
        }

        TextView txtv_userName = findViewById(R.id.txtv_userName);
        TextView txtv_mobileNo = findViewById(R.id.txtv_mobileNo);
        txtv_userName.setText(contactName != null ? contactName : "");
        txtv_mobileNo.setText(mobileNo != null ? mobileNo : "");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.baseline_arrow_white_24);
        setTitle(contactName != null ? contactName : "Referral Details");

        dbAdapter = new SOSManager(this);
        checkWifi = new CheckWifi_MobileConnectClass(this);

        recyclerview = findViewById(R.id.recyclerview);
        txtv_count = findViewById(R.id.txtv_count);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));

        breadcrumbScroll = findViewById(R.id.breadcrumb_scroll);
        breadcrumbContainer = findViewById(R.id.breadcrumb_container);
        // Data loading is left to onResume, which always follows onCreate.
        buildBreadcrumbs();
    }

    private void fetchReferralData() {
        // Without a connection only a toast is shown; the list keeps whatever adapter it had, so
        // on first entry it stays empty.
        if (checkWifi.checkConnectivity()) {
            // Downloads referrals for this contact's number; the downloader reports back through
            // onReferalDownloaded or onReferalDownloadFailed on this activity.
            new DownloadReferalDataNew(this, this, null).getReferalDetailsBy(mobileNo);
        } else {
            Toast.makeText(this, getResources().getString(R.string.no_network), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onReferalDownloaded() {
        // Reloads the list from the local database with an empty filter once the download has
        // finished.
        refreshList("");
    }

    @Override
    public void onReferalDownloadFailed() {
        // On failure the list is replaced by an empty read-only adapter, so rows from a previous
        // load do not remain visible.
        txtv_count.setText("Count: " + 0);
        adapter = new AdapterShowReferral(new ArrayList<>(), this, this, true);
        recyclerview.setAdapter(adapter);
    }

    private void refreshList(String filter) {
        // Reads the stored referrals for mobileNo; when none are stored it falls back to a network
        // fetch, otherwise it shows the count and a new read-only adapter (the trailing true).
        ArrayList<ReferalBean> items = dbAdapter.getAllReferalsRes(filter, mobileNo);
        if (items.isEmpty()) {
            fetchReferralData();
        } else {
            txtv_count.setText("Count: " + items.size());
            adapter = new AdapterShowReferral(items, this, this, true);
            recyclerview.setAdapter(adapter);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this new intent, which onResume relies on to read the
        // skip-fetch flag; without it onResume would still see the old extras.
        setIntent(intent);
        mobileNo = intent.getStringExtra(EXTRA_MOBILE);
        contactName = intent.getStringExtra(EXTRA_NAME);
        breadcrumbs = intent.getParcelableArrayListExtra(EXTRA_BREADCRUMBS);
        if (breadcrumbs == null) {
            breadcrumbs = new ArrayList<>();
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(contactName != null ? contactName : "Referral Details");
        }
        TextView txtv_userName = findViewById(R.id.txtv_userName);
        TextView txtv_mobileNo = findViewById(R.id.txtv_mobileNo);
        if (txtv_userName != null) txtv_userName.setText(contactName != null ? contactName : "");
        if (txtv_mobileNo != null) txtv_mobileNo.setText(mobileNo != null ? mobileNo : "");
    }

    @Override
    public void onRecyclerItemClicked(int action, Object item, int position) {
        if (action == 0) { // item click — drill down
            ReferalBean referalBean = (ReferalBean) item;
            // Only action 0 is handled, so taps on the mobile number (action 1) do nothing here.
            // The current path is copied so this level's list stays unchanged, then the tapped
            // contact is appended; e.g. a path [A, B] becomes [A, B, C] for the child screen.
            ArrayList<BreadcrumbItem> next = new ArrayList<>(breadcrumbs);
            next.add(new BreadcrumbItem(referalBean.getCustomer_name(), referalBean.getCustomer_mobile()));

            Intent intent = new Intent(this, ActivityReferalDetails.class);
            intent.putExtra(EXTRA_MOBILE, referalBean.getCustomer_mobile());
            intent.putExtra(EXTRA_NAME, referalBean.getCustomer_name());
            intent.putParcelableArrayListExtra(EXTRA_BREADCRUMBS, next);
            startActivity(intent);
            // No finish() — add to stack, back returns to previous level
        }
    }

    @Override
    public void onCheckboxSelectionChanged(boolean isAnyChecked) {
        // Not used in read-only mode
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like Back, returning to the previous level on the back stack.
        onBackPressed();
        return true;
    }

    private void buildBreadcrumbs() {
        breadcrumbContainer.removeAllViews();
        // Converts 6 dp and 4 dp to pixels; e.g. at density 2.0 this gives 12 px horizontal and 8
        // px vertical padding.
        int hPad = Math.round(6 * getResources().getDisplayMetrics().density);
        int vPad = Math.round(4 * getResources().getDisplayMetrics().density);

        for (int i = 0; i < breadcrumbs.size(); i++) {
            BreadcrumbItem item = breadcrumbs.get(i);
            // Copied into a final local so each click lambda captures its own item's index.
            final int index = i;
            boolean isLast = (i == breadcrumbs.size() - 1);

            // Breadcrumb label
            TextView tv = new TextView(this);
            tv.setText(item.getName());
            tv.setMaxLines(1);
            tv.setEllipsize(android.text.TextUtils.TruncateAt.END);
            tv.setPadding(hPad, vPad, hPad, vPad);
            tv.setTextSize(13);
            if (isLast) {
                tv.setTextColor(ContextCompat.getColor(this, R.color.primary));
                tv.setTypeface(null, android.graphics.Typeface.BOLD);
            } else {
                tv.setTextColor(Color.parseColor("#555555"));
                tv.setClickable(true);
                tv.setFocusable(true);
                tv.setOnClickListener(v -> onBreadcrumbClicked(index, item));
            }
            breadcrumbContainer.addView(tv);

            // Separator (not after last item)
            if (!isLast) {
                TextView sep = new TextView(this);
                sep.setText("›");
                sep.setTextSize(14);
                sep.setTextColor(Color.parseColor("#AAAAAA"));
                sep.setPadding(vPad, vPad, vPad, vPad);
                breadcrumbContainer.addView(sep);
            }
        }

        // Auto-scroll to show the last breadcrumb
        breadcrumbScroll.post(() ->
            breadcrumbScroll.fullScroll(HorizontalScrollView.FOCUS_RIGHT));
    }

    /**
     * Index 0 returns to the top-level referrals list; any other index reopens this activity for
     * that node with the path trimmed through it, e.g. tapping index 1 in [A, B, C, D] sends [A,
     * B] with B's name and mobile. With SINGLE_TOP and this activity already on top, the intent
     * goes to onNewIntent of the running instance, which swaps in the new extras before onResume
     * reloads.
     */
    private void onBreadcrumbClicked(int index, BreadcrumbItem item) {
        if (index == 0) {
            // Clicked first breadcrumb — go back to the referrals list
            Intent intent = new Intent(this, ActivityReferal.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } else {
            // Clicked intermediate breadcrumb — navigate to that node
            ArrayList<BreadcrumbItem> trimmed = new ArrayList<>(breadcrumbs.subList(0, index + 1));
            Intent intent = new Intent(this, ActivityReferalDetails.class);
            intent.putExtra(EXTRA_MOBILE, item.getMobile());
            intent.putExtra(EXTRA_NAME, item.getName());
            intent.putParcelableArrayListExtra(EXTRA_BREADCRUMBS, trimmed);
            // Tells onResume to read this node's referrals from the local database rather than
            // download them.
            intent.putExtra(EXTRA_SKIP_FETCH, true);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read from getIntent, which onNewIntent replaces, so a breadcrumb jump changes the
        // behaviour here.
        boolean skipFetch = getIntent().getBooleanExtra(EXTRA_SKIP_FETCH, false);
        if (skipFetch) {
            refreshList("");
        } else {
            fetchReferralData();
        }
        // Rebuilt on every resume because onNewIntent may have replaced the path.
        buildBreadcrumbs();
    }
}
