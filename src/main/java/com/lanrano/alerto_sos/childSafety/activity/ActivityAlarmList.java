/*
 * Lists alarms stored in the local database, either the logged-in user's own or those of a child
 * picked in the spinner, and lets the user add, switch on or off, and delete them. The spinner
 * shows "Select" at position 0 followed by one entry per row of al_child_list, so position p maps
 * to al_child_list[p - 1], while position 0 or no selection means the user's own number.
 * setRecyclerview reloads the alarms field and adapter for the current selection. When that list
 * is empty, downloadAlarms fetches from the server, and setAllAlarm stores the results and
 * reloads. Toggles and deletions change both the scheduled alarm and the database.
 */
package com.lanrano.alerto_sos.childSafety.activity;

import android.app.AlarmManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.childSafety.OnToggleAlarmListener;
import com.lanrano.alerto_sos.childSafety.adapter.AdapterSpinner;
import com.lanrano.alerto_sos.childSafety.adapter.AlarmRecyclerViewAdapter;
import com.lanrano.alerto_sos.childSafety.apis.DownloadAlarm;
import com.lanrano.alerto_sos.childSafety.beans.AlarmPojo;
import com.lanrano.alerto_sos.childSafety.beans.ParentBean;
import com.lanrano.alerto_sos.childSafety.beans.UploadDownloadAlarm;
import com.lanrano.alerto_sos.community.database.ParentDetailsManager;
import com.lanrano.alerto_sos.login.Model.RetrofitClient;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.personalsafety.Alarm;
import com.lanrano.alerto_sos.sos.models.SOSAPIService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityAlarmList extends BaseActivity
        implements AdapterView.OnItemSelectedListener, OnToggleAlarmListener {

    /**
     * Local database used for loading, saving and deleting alarms and for reading the child list.
     */
    ParentDetailsManager dbAdapter;
    SharedPrefManager sharedPrefManager;
    private RecyclerView alarmsRecyclerView;
    private Button addAlarm;
    /**
     * Alarms for the current spinner selection, replaced on every setRecyclerview call;
     * deleteAlarm searches it to cancel the deleted alarm.
     */
    private ArrayList<Alarm> alarms;
    /**
     * Rows behind spinner positions 1 and up, in the same order; it is filled only after the first
     * setRecyclerview call in onCreate.
     */
    private ArrayList<ParentBean> al_child_list;
    Spinner spinner_child;
    TextView fragment_listalarms_myAlarms;
    private AlarmRecyclerViewAdapter alarmRecyclerViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_alarm_list);
        // Pads the root view by the system bar insets, because edge-to-edge drawing lets content
        // run under the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.getNavigationIcon().setTint(getResources().getColor(R.color.white));

        dbAdapter = new ParentDetailsManager(this);
        sharedPrefManager = new SharedPrefManager(this);

        spinner_child = findViewById(R.id.spinner_child);
        fragment_listalarms_myAlarms = findViewById(R.id.fragment_listalarms_myAlarms);
        alarmsRecyclerView = findViewById(R.id.fragment_listalarms_recylerView);
        alarmsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        addAlarm = findViewById(R.id.fragment_listalarms_addAlarm);
        addAlarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ActivityAlarmList.this, ActivitySetAlarm.class));
            }
        });
        // Runs before the spinner has an adapter, so no item is selected and its position is not
        // above 0. The own-number branch is taken, and al_child_list, still null here, is never
        // read.
        setRecyclerview();
        // Without exact-alarm permission the settings screen is opened and no download happens,
        // since downloaded alarms may be scheduled in setAllAlarm.
        if (!canScheduleExactAlarms()) {
            requestExactAlarmPermission();
        } else {
            // Fetch from the server when the local list is empty
            if (alarms.size() == 0) {
                downloadAlarms();
            }
        }
        ArrayList<String> childList = new ArrayList<>();
        String mob = sharedPrefManager.getUserLogin().getPhoneNumber();
        al_child_list = new ArrayList<>();
        // The empty list created above is replaced by the database result for this number.
        al_child_list = dbAdapter.getParentChilds(mob);
        // Position 0 is a placeholder meaning the user's own alarms. A row whose child number
        // equals its parent number is the user and is labelled "Self". With rows [user, child A]
        // the entries are Select, Self, A, and picking position 2 reads row 1.
        childList.add("Select");
        for (int i = 0; i < al_child_list.size(); i++) {
            if (al_child_list.get(i).getChild_mobNo().equals(al_child_list.get(i).getParent_mobNo())) {
                childList.add("Self");
            } else {
                childList.add(al_child_list.get(i).getChild_name());
            }
        }
        spinner_child.setAdapter(new AdapterSpinner(this, childList));
        spinner_child.setOnItemSelectedListener(this);
    }


    /**
     * From Android S the system decides through AlarmManager.canScheduleExactAlarms.
     */
    private boolean canScheduleExactAlarms() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            return alarmManager.canScheduleExactAlarms();
        }
        return true; // Permission not required on older versions
    }

    private void requestExactAlarmPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            if (!alarmManager.canScheduleExactAlarms()) {
                // Opens the system screen where the user grants exact-alarm access for this
                // package. The result is not awaited, and onCreate makes no download in that case.
                Intent intent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        }
    }

    /**
     * Builds a fresh adapter on every call. A selection above 0 shows that child's alarms with
     * isParent false; otherwise the user's own alarms are shown with isParent true. Example:
     * position 2 with child B at al_child_list[1] titles the list "B Alarms" and loads alarms for
     * B's number.
     */
    private void setRecyclerview() {
        String mob = sharedPrefManager.getUserLogin().getPhoneNumber();
        boolean isParent;
        if (spinner_child.getSelectedItemPosition() > 0) {
            fragment_listalarms_myAlarms.setText(al_child_list.get(spinner_child.getSelectedItemPosition() - 1).getChild_name() + " Alarms");
            mob = al_child_list.get(spinner_child.getSelectedItemPosition() - 1).getChild_mobNo();
            isParent = false;
        } else {
            isParent = true;
            fragment_listalarms_myAlarms.setText("My Alarms");
        }
        alarmRecyclerViewAdapter = new AlarmRecyclerViewAdapter(this, isParent);
        alarms = dbAdapter.getAlarms(mob);
        alarmRecyclerViewAdapter.setAlarms(alarms);
        alarmsRecyclerView.setAdapter(alarmRecyclerViewAdapter);
    }

    /**
     * Uses the same position-to-child mapping as setRecyclerview. Only a completed download
     * changes anything; the failure and no-data callbacks leave the list as it is.
     */
    private void downloadAlarms() {
        String mob = sharedPrefManager.getUserLogin().getPhoneNumber();
        if (spinner_child.getSelectedItemPosition() > 0) {
            mob = al_child_list.get(spinner_child.getSelectedItemPosition() - 1).getChild_mobNo();
        }
        DownloadAlarm downloadAlarm = new DownloadAlarm(this, new DownloadAlarm.OnDownloadAlarm() {
            @Override
            public void downloadAlarmCompleted(List<AlarmPojo> serverAlarms) {
                setAllAlarm(serverAlarms);
            }

            @Override
            public void downloadAlarmFailed() {

            }

            @Override
            public void downloadAlarmNoData() {

            }
        });
        downloadAlarm.downloadData(mob);
    }

    /**
     * Every server field arrives as a string. Integer.parseInt throws on a null or non-numeric
     * value, which stops the loop and leaves the alarms already inserted in place. A flag is true
     * only when it parses to 1: monday "1" and tuesday "0" give mon true, tue false. Alarms set
     * for this phone's own number and switched on are scheduled here as well.
     */
    private void setAllAlarm(List<AlarmPojo> serverAlarms) {
        for (AlarmPojo serverAlarm : serverAlarms) {
            int alarmId = Integer.parseInt(serverAlarm.getAlarmId());
            int hour = Integer.parseInt(serverAlarm.getHours());
            int minutes = Integer.parseInt(serverAlarm.getMinutes());
            String title = serverAlarm.getTitle();
            long time = Long.parseLong(serverAlarm.getCreated());
            boolean started = Integer.parseInt(serverAlarm.getStarted()) == 1;
            boolean repeating = false;
            boolean mon = false, tue = false, wed = false, thu = false, fri = false, sat = false, sun = false;
            if (Integer.parseInt(serverAlarm.getRecurring()) == 1) {
                repeating = true;
            }
            if (Integer.parseInt(serverAlarm.getMonday()) == 1) {
                mon = true;
            }
            if (Integer.parseInt(serverAlarm.getTuesday()) == 1) {
                tue = true;
            }
            if (Integer.parseInt(serverAlarm.getWednesday()) == 1) {
                wed = true;
            }
            if (Integer.parseInt(serverAlarm.getThursday()) == 1) {
                thu = true;
            }
            if (Integer.parseInt(serverAlarm.getFriday()) == 1) {
                fri = true;
            }
            if (Integer.parseInt(serverAlarm.getSaturday()) == 1) {
                sat = true;
            }

            if (Integer.parseInt(serverAlarm.getSunday()) == 1) {
                sun = true;
            }
            Alarm alarm = new Alarm(alarmId, hour, minutes, title, time, started, repeating,
                    mon, tue, wed, thu, fri, sat, sun, null, 1);
            alarm.setServerid(serverAlarm.getId());
            alarm.setChildnumber(serverAlarm.getChildnumber());
            if (started && sharedPrefManager.getUserLogin().getPhoneNumber().equals(serverAlarm.getChildnumber())) {
                alarm.schedule(getApplicationContext());
            }
            dbAdapter.insertAlarm(alarm);
            int pos = spinner_child.getSelectedItemPosition();
        }
        // Reloads once after every alarm is inserted, so the list shows the downloaded rows for
        // the current selection.
        setRecyclerview();

    }

    @Override
    public void onToggle(Alarm alarm) {
        if (alarm.isStarted()) {
            alarm.schedule(this.getApplicationContext());
        } else {
            alarm.cancelAlarm(this.getApplicationContext());
        }
        dbAdapter.insertAlarm(alarm);
        alarmRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDelete(Alarm alarm) {
        new AlertDialog.Builder(ActivityAlarmList.this)
                .setMessage("Do you delete this alarm?")
                .setTitle("Delete")
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        deleteAlarm(alarm.getServerid());
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .show();
    }

    /**
     * The local alarm is removed only after the server confirms with a 200 response whose first
     * result carries the server id value "Success". Any other code, an empty or null result list,
     * another value or a network failure shows "Deleting Failed" and keeps the alarm.
     */
    private void deleteAlarm(String serverid) {
        SOSAPIService sosapiService = RetrofitClient.getClient().create(SOSAPIService.class);
        Call<UploadDownloadAlarm> call = sosapiService.deleteAlarm(serverid);
        call.enqueue(new Callback<UploadDownloadAlarm>() {
            @Override
            public void onResponse(Call<UploadDownloadAlarm> call, Response<UploadDownloadAlarm> response) {
                if (response.code() == 200) {
                    List<AlarmPojo> responses = response.body().getDeleteChildAlarmDetailsResult();
                    if (responses != null && !responses.isEmpty()) {
                        if (responses.get(0).getServerId().equals("Success")) {
                            // Cancels the pending alarm for each loaded entry with this server id
                            // before its row is deleted and the list is reloaded.
                            for (Alarm a : alarms) {
                                if (serverid != null && serverid.equals(a.getServerid())) {
                                    a.cancelAlarm(getApplicationContext());
                                }
                            }
                            dbAdapter.deletAlarm(serverid + "");
                            setRecyclerview();
                        } else {
                            Toast.makeText(ActivityAlarmList.this, "Deleting Failed", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(ActivityAlarmList.this, "Deleting Failed", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ActivityAlarmList.this, "Deleting Failed", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UploadDownloadAlarm> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(ActivityAlarmList.this, "Deleting Failed", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        setRecyclerview();
        if (alarms.size() == 0) {
            downloadAlarms();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setRecyclerview();
    }
}
