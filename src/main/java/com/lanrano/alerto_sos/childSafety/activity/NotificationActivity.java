/*
 * Shows stored notifications in a list and turns a tapped phone link into call, SMS or WhatsApp
 * actions. onCreate builds the layout and toolbar, then setRecycler_notification loads rows from
 * SOSManager into an AdapterNotification that calls back into this activity. sendMessages stores
 * the tapped number in mob and opens BottomSheetDialogCallActions. The sheet's onButtonClicked
 * then acts on that same mob, so mob has to be set before any sheet button is handled. mob is
 * saved and restored across recreation.
 */
package com.lanrano.alerto_sos.childSafety.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.Utility.DateUtils;
import com.lanrano.alerto_sos.Utility.Utilities;
import com.lanrano.alerto_sos.bean.NotificationBean;
import com.lanrano.alerto_sos.childSafety.adapter.AdapterNotification;
import com.lanrano.alerto_sos.community.database.SOSManager;
import com.lanrano.alerto_sos.help.ui.BottomSheetDialogCallActions;
import com.lanrano.alerto_sos.sos.Interfaces.OnRecyclerItemClicked;

import java.util.ArrayList;

public class NotificationActivity extends BaseActivity implements AdapterNotification.CommunicateSocial, OnRecyclerItemClicked , BottomSheetDialogCallActions.BottomSheetListenerNumberActions{
    private SOSManager databaseHelper;
    private AdapterNotification adapterNotification;
    private ArrayList<NotificationBean> al_notifications;
    private RecyclerView recycler_notification;
    /**
     * Number from the last tapped link with "tel:" removed. onButtonClicked reads it later, and it
     * is kept in the saved state so a restored bottom sheet still acts on the same number.
     */
    private String mob;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mob = savedInstanceState.getString("mob");
        }
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_notification);
        // Pads the root view by the system bar insets, since edge-to-edge drawing would otherwise
        // put content under the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        addActionBar();

        databaseHelper = new SOSManager(NotificationActivity.this);
        al_notifications = new ArrayList<>();
        recycler_notification = (RecyclerView) findViewById(R.id.recycler_notification);
        // An empty search text is passed at startup, so the first list is built from
        // getAllNotifications("").
        setRecycler_notification("");
    }

    private void saveData() {
        SOSManager db = new SOSManager(getApplicationContext());
        NotificationBean notificationBean = new NotificationBean();
        notificationBean.setApp_keyword("safety");
        notificationBean.setApp_version_name("");
        notificationBean.setApp_version_code("");
        notificationBean.setMobile("5550100000");
        notificationBean.setTitle("title");
        notificationBean.setMessage("message 5550100000");
        notificationBean.setIs_updated("1");
        notificationBean.setServerId("0");
        notificationBean.setDate(DateUtils.getSysCurrentDate());
        notificationBean.setTime(DateUtils.getSysCurrentTime());
        db.insertNotificationDetails(notificationBean);

        db.insertNotificationDetails(notificationBean);

        db.insertNotificationDetails(notificationBean);

        db.insertNotificationDetails(notificationBean);

    }

    public void setRecycler_notification(String search_text) {
        // Each call replaces both the list and the adapter instead of updating the old adapter, so
        // a new search rebuilds the whole view. The activity is handed to the adapter in several
        // roles, along with the RecyclerView's id.
        al_notifications = databaseHelper.getAllNotifications(search_text);
        adapterNotification = new AdapterNotification(this, al_notifications, this, recycler_notification.getId(), this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(NotificationActivity.this);
        recycler_notification.setLayoutManager(mLayoutManager);
        recycler_notification.setItemAnimator(new DefaultItemAnimator());
        recycler_notification.setAdapter(adapterNotification);
    }

    public void addActionBar() {
        // getSupportActionBar can return null when no bar is set. Any exception here is swallowed,
        // so a missing bar only skips the title and the up button.
        try {
            getSupportActionBar().setTitle(getResources().getString(R.string.notification));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception ignored){}
    }

    @Override
    public void sendMessages(String link) {
        // Example: "tel:5550100000" becomes "5550100000", while text without the prefix is kept
        // whole. The result is stored in mob before validation, so the sheet buttons see it.
        mob = link.replace("tel:", "");
        if (Utilities.isValidMobileNo(mob)) {
            BottomSheetDialogCallActions sheetDialog = new BottomSheetDialogCallActions();
            sheetDialog.show(getSupportFragmentManager(), "BOTTOM_SHEET");
        } else {
            // Anything that is not a valid mobile number is passed on as the original link, with
            // any "tel:" prefix still in place.
            Utilities.openWebsite(link, this);
        }
    }

    @Override
    public void onRecyclerItemClicked(int i, Object object, int id) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow acts like back, and the call still falls through to super
                // afterwards.
                this.onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mob", mob);
    }

    @Override
    public void onButtonClicked(int id) {
        if (id == R.id.layout_call) {
            // Call and SMS use mob as stored, without the validity check done for WhatsApp.
            Utilities.dial_a_call(this, mob);
        } else if (id == R.id.layout_message) {
            Utilities.sendTextMessage(this, mob);
        } else if (id == R.id.layout_whatsapp_msg) {
            String mobile_with_country_code = "";
            if (Utilities.isValidMobileNo(mob)) {
                // Example: mob "5550100000" gives "+915550100000". An invalid mob leaves the
                // string empty and shows a toast, and sendWhatsApp is then called with that empty
                // string.
                mobile_with_country_code = "+91" + mob;
            } else {
                Toast.makeText(this, getResources().getString(R.string.invalid_mob), Toast.LENGTH_SHORT).show();
            }
            Utilities.sendWhatsApp(this, mobile_with_country_code, "");
        } else {
            // Any other button id is treated like an invalid number.
            Toast.makeText(this, getResources().getString(R.string.invalid_mob), Toast.LENGTH_SHORT).show();
        }
    }
}
