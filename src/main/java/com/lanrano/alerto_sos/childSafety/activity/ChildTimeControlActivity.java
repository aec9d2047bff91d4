/*
 * Lets a parent set a time limit in minutes for each app on one child's phone and send those
 * limits to a server. onCreate reads the child's local_id and an optional PACKAGE_NAME from the
 * intent, loads the child record from the local database, and asks DownloadChildApps for that
 * child's app list. The download callback stores the list and builds one editable row per app, or
 * only the row for the requested package, each prefilled with the stored time. Pressing the
 * control button checks that at least one field is filled, saves one ChildControlBean per row
 * locally marked "not_done", then sends the pending records as a JSON array through
 * UploadChildControl, whose callbacks only show a toast.
 */
package com.lanrano.alerto_sos.childSafety.activity;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.childSafety.apis.DownloadChildApps;
import com.lanrano.alerto_sos.childSafety.apis.UploadChildControl;
import com.lanrano.alerto_sos.childSafety.beans.ChildControlBean;
import com.lanrano.alerto_sos.childSafety.beans.ParentBean;
import com.lanrano.alerto_sos.childSafety.beans.UsageStatBean;
import com.lanrano.alerto_sos.community.database.ParentDetailsManager;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

/**
 * Serves as its own click listener and as the callback target for both network helpers, so
 * download and upload results come back into this instance.
 */
public class ChildTimeControlActivity extends BaseActivity implements View.OnClickListener, UploadChildControl.OnChildControlUpload, DownloadChildApps.OnAppListDownload {

    LinearLayout linear_app_list;
    Button btn_control;
    ParentDetailsManager dbAdapter;
    ParentBean parentBean;
    String local_id,newTime,targetPackageName;
    SharedPrefManager sharedPrefManager;
    /**
     * Set only in downloadAppListComplete; setAppList and the show methods read it, so rows can
     * only be built after a successful download.
     */
    ArrayList<UsageStatBean> al_usage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_child_time_control);
        // With edge-to-edge enabled, padding the root view by the system bar insets keeps the
        // content from drawing under the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        local_id = getIntent().getStringExtra("local_id");
        targetPackageName = getIntent().getStringExtra("PACKAGE_NAME"); // Get package name if passed

        dbAdapter = new ParentDetailsManager(this);
        sharedPrefManager = new SharedPrefManager(this);

        // parentBean supplies the child's name for the title and the child's mobile number, which
        // keys the app download, the stored-time lookup and every saved record.
        parentBean = dbAdapter.getChildData(local_id);

        addActionBar();
        initUI();
        downloadAppList();

    }
    public void addActionBar() {
        // Any exception here, for example from a null action bar or null parentBean, is swallowed,
        // so the title is simply left unset.
        try {
            getSupportActionBar().setTitle(parentBean.getChild_name());
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
        }
    }
    public void initUI() {
        btn_control = (Button) findViewById(R.id.btn_control);
        linear_app_list = (LinearLayout) findViewById(R.id.linear_app_list);
        btn_control.setOnClickListener(this);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like Back; the call still falls through to super,
            // whose result is returned.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The result arrives later through one of the three download callbacks at the end of the
     * class; this activity is passed as both context and listener.
     */
    public void downloadAppList() {
        DownloadChildApps downloadChildApps = new DownloadChildApps(this, this);
        downloadChildApps.downloadAppList(parentBean.getChild_mobNo());
    }

    public void setAppList() {
        // Clearing first keeps a repeated download from stacking duplicate rows.
        linear_app_list.removeAllViews();

        // A null or empty PACKAGE_NAME extra means every downloaded app gets a row.
        if (!TextUtils.isEmpty(targetPackageName)) {
            // PACKAGE_NAME is available
            showSpecificApp(targetPackageName);
        } else {
            // PACKAGE_NAME is not available
            showAllApps();
        }

        // If no views are added, show a message
        if (linear_app_list.getChildCount() == 0) {
            // Reached when the list was empty or the requested package had no match; the message
            // names the missing package in the second case.
            String message = !TextUtils.isEmpty(targetPackageName)
                    ? "App not found: " + targetPackageName
                    : "No apps available";
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    private void showSpecificApp(String packageName) {
        // Linear search that stops at the first matching package, so later entries with the same
        // package are never shown.
        for (int i = 0; i < al_usage.size(); i++) {
            UsageStatBean app = al_usage.get(i);
            if (packageName.equals(app.getApp_pkg_name())) {
                createAppView(app);
                break; // App found, no need to proceed further
            }
        }
    }

    private void showAllApps() {
        for (int i = 0; i < al_usage.size(); i++) {
            UsageStatBean app = al_usage.get(i);
            createAppView(app);
        }
    }
    private void createAppView(UsageStatBean app) {
        LayoutInflater factory = LayoutInflater.from(this);
        View appView = factory.inflate(R.layout.app_time_limit, null);
        EditText edit_wage_time = (EditText) appView.findViewById(R.id.edit_wage_time);
        TextView txtv_app_name = (TextView) appView.findViewById(R.id.txtv_app_name);
        ImageView imgv_icon = (ImageView) appView.findViewById(R.id.imgv_icon);

        // The icon is looked up among packages installed on this device; if the child's app is not
        // installed here, the exception is caught and the layout's default image stays.
        try {
            Drawable appIcon = getPackageManager()
                    .getApplicationIcon(app.getApp_pkg_name());
            if (appIcon != null) {
                imgv_icon.setImageDrawable(appIcon);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Prefills the field with the time previously stored for this package and child; the
        // empty-string concatenation turns the returned value into text.
        edit_wage_time.setText(""+dbAdapter.getAppTime2(app.getApp_pkg_name(), parentBean.getChild_mobNo()));
        txtv_app_name.setText(app.getApp_name());

        // The tag ties the row to its app, so submitData can read the package and name straight
        // from the view.
        appView.setTag(app);
        linear_app_list.addView(appView);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_control) {
            if (validate())
                submitData();
            else
                Toast.makeText(this, "" + getResources().getString(R.string.enter_atleast_one_time), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Returns true as soon as any row's field holds text; whitespace counts as text, and with no
     * rows it returns false.
     */
    public boolean validate() {
        boolean status = false;
        for (int i = 0; i < linear_app_list.getChildCount(); i++) {
            View view = linear_app_list.getChildAt(i);
            EditText edit_wage_time = (EditText) view.findViewById(R.id.edit_wage_time);
            if (!edit_wage_time.getText().toString().equals("")) {
                status = true;
                break;
            }
        }
        return status;
    }

    public void submitData() {
        // Keeps only the id from the last insert, so the upload depends on the last row being
        // inserted with an id above zero.
        long child_id = 0;
        for (int i = 0; i < linear_app_list.getChildCount(); i++) {
            View view = linear_app_list.getChildAt(i);
            EditText edit_wage_time = (EditText) view.findViewById(R.id.edit_wage_time);
            int min = 0;
            int hours = 0;
            int minute = 0;
            UsageStatBean app = (UsageStatBean) view.getTag();
            if (app != null) {
                // A blank field leaves min at 0, so blank rows are still saved, with a limit of 0.
                // For example, 135 gives hours 2, minute 15 and "2:15"; minutes are not
                // zero-padded, so 65 becomes "1:5".
                if (!edit_wage_time.getText().toString().equals("")) {
                    min = Integer.parseInt(edit_wage_time.getText().toString());
                    hours = min / 60;
                    minute = min % 60;
                }
                ChildControlBean childControlBean = new ChildControlBean();
                childControlBean.setParent_mobNo(sharedPrefManager.getUserLogin().getPhoneNumber());
                childControlBean.setParent_name(sharedPrefManager.getUserLogin().getF_name());
                childControlBean.setChild_mobNo(parentBean.getChild_mobNo());
                childControlBean.setChild_name(parentBean.getChild_name());
                childControlBean.setApp_pkg_name(app.getApp_pkg_name());
                childControlBean.setApp_name(app.getApp_name());
                childControlBean.setTime_in_min(min);
                childControlBean.setTime_in_hour(hours + ":" + minute);
                childControlBean.setCreated_by(sharedPrefManager.getUserLogin().getPhoneNumber());
                childControlBean.setCreated_date("");
                childControlBean.setModify_by("");
                childControlBean.setModify_date("");
                childControlBean.setImei("");
                childControlBean.setServer_id("");
                childControlBean.setIs_updated("not_done");
                child_id = dbAdapter.insertChildControlDetails(childControlBean, 0);
            }
        }
        if (child_id > 0)
            uploadData();
    }

    public void uploadData() {
        JsonArray jsonArray = new JsonArray();
        // The batch is whatever this query returns, so it can include records from earlier
        // submissions as well as those just inserted.
        ArrayList<ChildControlBean> al_child_control = dbAdapter.getNotUploadChildControls();
        for (int i = 0; i < al_child_control.size(); i++) {
            JsonObject jsonObject = new JsonObject();
            // TimeInHour is sent as the "h:m" string built in submitData, and TimeInMin as the raw
            // minute count.
            jsonObject.addProperty("Id", al_child_control.get(i).getId());
            jsonObject.addProperty("AppName", al_child_control.get(i).getApp_name());
            jsonObject.addProperty("AppPackageName", al_child_control.get(i).getApp_pkg_name());
            jsonObject.addProperty("ChildName", al_child_control.get(i).getChild_name());
            jsonObject.addProperty("ChildNumber", al_child_control.get(i).getChild_mobNo());
            jsonObject.addProperty("CreatedBy", al_child_control.get(i).getCreated_by());
            jsonObject.addProperty("ParentName", al_child_control.get(i).getParent_name());
            jsonObject.addProperty("ParentNumber", al_child_control.get(i).getParent_mobNo());
            jsonObject.addProperty("TimeInHour", al_child_control.get(i).getTime_in_hour());
            jsonObject.addProperty("TimeInMin", al_child_control.get(i).getTime_in_min());
            jsonArray.add(jsonObject);
        }
        UploadChildControl uploadChildControl = new UploadChildControl(this, this);
        uploadChildControl.uploadChildControlDetails(jsonArray);
    }

    @Override
    public void onChildControlUploaded() {
        Toast.makeText(this, "" + getString(R.string.upload_success), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onChildControlUploadFailed() {
        Toast.makeText(this, "" + getString(R.string.upload_failed), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void downloadAppListComplete(ArrayList<UsageStatBean> al_usage_stat) {
        // Replaces any earlier list before rebuilding the rows from it.
        this.al_usage = al_usage_stat;
        setAppList();
    }

    @Override
    public void downloadAppListNoData() {
        Toast.makeText(this, "" + getString(R.string.noData), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void downloadAppListFailed() {
        Toast.makeText(this, "" + getString(R.string.download_failed), Toast.LENGTH_SHORT).show();
    }
}
