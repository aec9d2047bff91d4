package com.lanrano.alerto_sos.childSafety.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.childSafety.adapter.AdapterSpinner;
import com.lanrano.alerto_sos.childSafety.apis.CommonAsync;
import com.lanrano.alerto_sos.childSafety.apis.URLUtil;
import com.lanrano.alerto_sos.childSafety.beans.AlarmPojo;
import com.lanrano.alerto_sos.childSafety.beans.ParentBean;
import com.lanrano.alerto_sos.childSafety.beans.UploadDownloadAlarm;
import com.lanrano.alerto_sos.community.database.ParentDetailsManager;
import com.lanrano.alerto_sos.databinding.ActivitySetAlarmBinding;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.personalsafety.Alarm;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Creates an alarm for the user or one of the user's children. The user's own alarm is scheduled
 * on this phone; every new alarm is stored as not yet synced (status "0") and uploaded, so the
 * child's phone can download it.
 */
public class ActivitySetAlarm extends BaseActivity {

    private ActivitySetAlarmBinding binding;
    private ParentDetailsManager dbAdapter;
    private ArrayList<ParentBean> al_child_list;
    private String myNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySetAlarmBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Set Alarm");

        dbAdapter = new ParentDetailsManager(this);
        myNumber = new SharedPrefManager(this).getUserLogin().getPhoneNumber();
        al_child_list = dbAdapter.getParentChilds(myNumber);
        // Position 0 is the user; position n is al_child_list entry n-1, as in ActivityAlarmList.
        ArrayList<String> names = new ArrayList<>();
        names.add("Self");
        for (ParentBean child : al_child_list) {
            names.add(child.getChild_mobNo().equals(child.getParent_mobNo()) ? "Self" : child.getChild_name());
        }
        binding.spinnerChild.setAdapter(new AdapterSpinner(this, names));
        binding.layoutParent.setVisibility(al_child_list.isEmpty() ? View.GONE : View.VISIBLE);

        binding.fragmentCreatealarmRecurringOptions.setVisibility(View.GONE);
        binding.fragmentCreatealarmRecurring.setOnCheckedChangeListener((button, checked) ->
                binding.fragmentCreatealarmRecurringOptions.setVisibility(checked ? View.VISIBLE : View.GONE));
        binding.fragmentCreatealarmScheduleAlarm.setOnClickListener(v -> scheduleAlarm());
    }

    private void scheduleAlarm() {
        int position = binding.spinnerChild.getSelectedItemPosition();
        String number = position > 0 ? al_child_list.get(position - 1).getChild_mobNo() : myNumber;
        String title = binding.fragmentCreatealarmTitle.getText().toString().trim();
        boolean recurring = binding.fragmentCreatealarmRecurring.isChecked();
        Alarm alarm = new Alarm(new Random().nextInt(Integer.MAX_VALUE),
                binding.fragmentCreatealarmTimePicker.getHour(),
                binding.fragmentCreatealarmTimePicker.getMinute(),
                title.isEmpty() ? "Alarm" : title, System.currentTimeMillis(), true, recurring,
                recurring && binding.fragmentCreatealarmCheckMon.isChecked(),
                recurring && binding.fragmentCreatealarmCheckTue.isChecked(),
                recurring && binding.fragmentCreatealarmCheckWed.isChecked(),
                recurring && binding.fragmentCreatealarmCheckThu.isChecked(),
                recurring && binding.fragmentCreatealarmCheckFri.isChecked(),
                recurring && binding.fragmentCreatealarmCheckSat.isChecked(),
                recurring && binding.fragmentCreatealarmCheckSun.isChecked(), null, 1);
        alarm.setChildnumber(number);
        alarm.setServerid("0");
        alarm.setStatus("0");
        if (number.equals(myNumber)) {
            alarm.schedule(getApplicationContext());
        }
        dbAdapter.insertAlarm(alarm);
        Toast.makeText(this, "Alarm set for " + String.format("%02d:%02d", alarm.getHour(), alarm.getMinute()), Toast.LENGTH_SHORT).show();
        uploadAlarms();
    }

    /**
     * Sends every alarm not yet synced and stores the server id returned for each local id. The
     * screen closes when the reply is handled; a failed upload stays pending for the next one.
     */
    private void uploadAlarms() {
        Gson gson = new Gson();
        ArrayList<AlarmPojo> pending = dbAdapter.getUnSyncAlarms();
        new CommonAsync(URLUtil.BASE_URL + "NeedlyService.svc/UploadChildAlarmDetails",
                gson.toJsonTree(pending).getAsJsonArray(), output -> {
            try {
                List<AlarmPojo> rows = gson.fromJson(output, UploadDownloadAlarm.class).getAlarmUpload();
                for (AlarmPojo row : rows) {
                    if (row.getError() == null) {
                        dbAdapter.updateAlarms(row.getLocalId(), row.getServerId());
                    }
                }
            } catch (Exception e) {
                Toast.makeText(this, "Alarm not uploaded", Toast.LENGTH_SHORT).show();
            }
            finish();
        }).execute();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
