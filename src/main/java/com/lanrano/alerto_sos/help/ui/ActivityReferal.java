package com.lanrano.alerto_sos.help.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.bean.BreadcrumbItem;
import com.lanrano.alerto_sos.community.database.SOSManager;
import com.lanrano.alerto_sos.help.Services.DownloadReferalDataNew;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.login.Model.UserLoginBean;
import com.lanrano.alerto_sos.personalsafety.ReferalBean;
import com.lanrano.alerto_sos.sos.Interfaces.OnRecyclerItemClicked;

import java.io.File;
import java.util.ArrayList;

/**
 * My referrals: the people who joined with the user's referral, the first level of the referral
 * tree. The list is stored and downloaded again on each visit; a row opens that person's own
 * referrals (ActivityReferalDetails), with the user as the first breadcrumb.
 */
public class ActivityReferal extends BaseActivity implements DownloadReferalDataNew.OnReferalDownloaded, OnRecyclerItemClicked, AdapterShowReferral.CheckboxSelectionListener {

    private SOSManager dbAdapter;
    private UserLoginBean user;
    private RecyclerView recyclerview;
    private TextView txtv_count;

    /** Where the app writes the PDFs it shares; created when missing. */
    public static String directory(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOCUMENTS);
        }
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referal);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.referral));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        dbAdapter = new SOSManager(this);
        user = new SharedPrefManager(this).getUserLogin();

        // The layout holds only the app bar; the count and the list go below it.
        ConstraintLayout main = findViewById(R.id.main);
        txtv_count = new TextView(this);
        txtv_count.setId(R.id.txtv_count);
        recyclerview = new RecyclerView(this);
        recyclerview.setId(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        ConstraintLayout.LayoutParams countParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        countParams.topToBottom = R.id.toolbar;
        ConstraintLayout.LayoutParams listParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0);
        listParams.topToBottom = R.id.txtv_count;
        listParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        main.addView(txtv_count, countParams);
        main.addView(recyclerview, listParams);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showList();
        new DownloadReferalDataNew(this, this, null).getReferalDetailsBy(user.getPhoneNumber(), 0);
    }

    private void showList() {
        ArrayList<ReferalBean> items = dbAdapter.getAllReferalsRes("", user.getPhoneNumber());
        txtv_count.setText("Count: " + items.size());
        recyclerview.setAdapter(new AdapterShowReferral(items, this, this, true));
    }

    @Override
    public void onReferalDownloaded() {
        showList();
    }

    @Override
    public void onReferalDownloadFailed() {
        showList();
    }

    @Override
    public void onRecyclerItemClicked(int action, Object item, int position) {
        if (action == 0) {
            ReferalBean referalBean = (ReferalBean) item;
            ArrayList<BreadcrumbItem> breadcrumbs = new ArrayList<>();
            breadcrumbs.add(new BreadcrumbItem(user.getF_name() + " " + user.getL_name(), user.getPhoneNumber()));
            breadcrumbs.add(new BreadcrumbItem(referalBean.getCustomer_name(), referalBean.getCustomer_mobile()));
            Intent intent = new Intent(this, ActivityReferalDetails.class);
            intent.putExtra(ActivityReferalDetails.EXTRA_MOBILE, referalBean.getCustomer_mobile());
            intent.putExtra(ActivityReferalDetails.EXTRA_NAME, referalBean.getCustomer_name());
            intent.putParcelableArrayListExtra(ActivityReferalDetails.EXTRA_BREADCRUMBS, breadcrumbs);
            startActivity(intent);
        }
    }

    @Override
    public void onCheckboxSelectionChanged(boolean isAnyChecked) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
