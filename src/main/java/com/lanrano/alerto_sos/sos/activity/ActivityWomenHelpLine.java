/*
 * Shows helpline entries from the local database, filtered by the district picked in a spinner. On
 * creation it copies SDT.db into the app's data directory if the file is absent, fills the
 * district spinner from DBCityAdaptor and loads the unfiltered list from SOSManager. Picking a
 * district rebuilds the taluka spinner and reloads the list for that district id, while the
 * placeholder at position 0 (id "0") means no filter. The refresh menu item passes the selected
 * state, district and taluka ids to DownloadWomenHelp, whose callbacks reload the list for the
 * current district or show a toast.
 */
package com.lanrano.alerto_sos.sos.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.adapter.AdapterPlaces;
import com.lanrano.alerto_sos.adapter.AdapterWomenHelp;
import com.lanrano.alerto_sos.bean.PlacesBean;
import com.lanrano.alerto_sos.community.database.CopySDTFile;
import com.lanrano.alerto_sos.community.database.DBCityAdaptor;
import com.lanrano.alerto_sos.community.database.SOSManager;
import com.lanrano.alerto_sos.personalsafety.WomenHelpBean;
import com.lanrano.alerto_sos.sos.services.DownloadWomenHelp;

import java.io.File;
import java.util.ArrayList;

public class ActivityWomenHelpLine extends BaseActivity implements DownloadWomenHelp.OnWomenHelpDownloaded, AdapterView.OnItemSelectedListener {
    Spinner spinner_district;
    TextView txtv_district;
    /**
     * Index in this list equals the district spinner position, because setDistrictSpinner adds the
     * placeholder first.
     */
    ArrayList<PlacesBean> al_districts;
    private DBCityAdaptor cityadaptor;
    String district, taluka, state;
    Spinner spinner_taluka;
    TextView txtv_title, txtv_taluka;
    RecyclerView grouplist;
    ArrayList<WomenHelpBean> al_helplines;
    SOSManager db;
    /**
     * Indexed by taluka spinner position, with the placeholder at 0, in the same way as
     * al_districts.
     */
    ArrayList<PlacesBean> al_taluka;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_women_help_line);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.help_district));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Runs before initComponents, so the copy is attempted before any spinner or list query.
        copySDT();
        initComponents();

    }

    private void copySDT() {
        // An existing file is never overwritten; the copy only happens when the file is missing.
        File dbFile = new File(Environment.getDataDirectory() + "/data/" + getPackageName() + "/database/SDT.db");
        if (!dbFile.exists()) {
            Log.i("in", "in");
            new CopySDTFile(getApplicationContext()).copyFile();
        }

    }

    private void initComponents() {
        al_districts = new ArrayList<PlacesBean>();
        al_taluka = new ArrayList<>();
        cityadaptor = new DBCityAdaptor(this);
        txtv_district = findViewById(R.id.txtv_district);
        spinner_district = findViewById(R.id.spinner_district);
        spinner_taluka = findViewById(R.id.spinner_taluka);
        txtv_title = findViewById(R.id.txtv_title);
        txtv_taluka = findViewById(R.id.txtv_taluka);
        grouplist = findViewById(R.id.grouplist);

        txtv_district = findViewById(R.id.txtv_district);

        txtv_title = findViewById(R.id.txtv_title);
        txtv_taluka = findViewById(R.id.txtv_taluka);
        grouplist = findViewById(R.id.grouplist);

        db = new SOSManager(this);
        try {
            // The same fixed state value is set again before each refresh download.
            state = "27";
        } catch (Exception e) {

        }

        // Sets a fixed title string given as Unicode escapes.
        txtv_title.setText("\u091c\u093f\u0932\u094d\u0939\u093e \u0938\u0941\u0930\u0915\u094d\u0937\u093e \u092f\u0902\u0924\u094d\u0930\u0923\u093e");
        // The listener is attached before the district list is filled. The initial selection lands
        // on the placeholder at position 0, which onItemSelected treats as the unfiltered state.
        spinner_district.setOnItemSelectedListener(this);
        // Loads the unfiltered list first; the taluka spinner then starts from district id "0",
        // holding the placeholder plus any rows getTaluka returns for that id.
        setAdapter();
        setDistrictSpinner();
        setTalukaSpinner("0");
    }

    public void setDistrictSpinner() {

        cityadaptor.open();
        Cursor dist_c = cityadaptor.getDist(27L);
        cityadaptor.close();

        al_districts.clear();
        // The placeholder keeps list index and spinner position aligned, so onItemSelected and the
        // refresh handler can look up ids by position.
        PlacesBean empty_district = new PlacesBean("0", getResources().getString(R.string.select_dist));
        al_districts.add(empty_district);

        if (dist_c.moveToFirst()) {
            do {
                // Columns are looked up by name, and each row becomes a PlacesBean of (id, name).
                String d_id = dist_c.getString(dist_c.getColumnIndex("dist_id"));
                String d_name = dist_c.getString(dist_c.getColumnIndex("dist_name"));
                PlacesBean district = new PlacesBean(d_id, d_name);
                al_districts.add(district);

            } while (dist_c.moveToNext());
        }
        dist_c.close();
        AdapterPlaces distAdapter = new AdapterPlaces(this,al_districts);
        spinner_district.setAdapter(distAdapter);
    }
    public void setTalukaSpinner(String district) {
        cityadaptor.open();
        Cursor dist_c = cityadaptor.getTaluka(district);
        cityadaptor.close();

        al_taluka.clear();
        // Same placeholder rule as the district list, so position 0 always yields id "0".
        PlacesBean empty_district = new PlacesBean("0", getResources().getString(R.string.select_taluka));
        al_taluka.add(empty_district);

        if (dist_c.moveToFirst()) {
            do {
                String d_id = dist_c.getString(dist_c.getColumnIndex("taluka_id"));
                String d_name = dist_c.getString(dist_c.getColumnIndex("taluka_name"));
                PlacesBean taluka = new PlacesBean(d_id, d_name);
                al_taluka.add(taluka);

            } while (dist_c.moveToNext());
        }
        dist_c.close();
        AdapterPlaces distAdapter = new AdapterPlaces(this,al_taluka);
        spinner_taluka.setAdapter(distAdapter);
    }
    private void setAdapter() {
        al_helplines = new ArrayList<>();

        // Unfiltered variant, used whenever no district is selected.
        al_helplines = db.getWomenHelpBean();


        grouplist.setLayoutManager(new LinearLayoutManager(this));

        grouplist.setAdapter(new AdapterWomenHelp(al_helplines, this));
    }


    private void setAdapter(String ditrict) {
        al_helplines = new ArrayList<>();

        // Each call sets a new layout manager and a new adapter, so the list is rebuilt from
        // scratch.
        al_helplines = db.getWomenHelpBean(ditrict);


        grouplist.setLayoutManager(new LinearLayoutManager(this));

        grouplist.setAdapter(new AdapterWomenHelp(al_helplines, this));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu1) {
        getMenuInflater().inflate(R.menu.menu_refresh, menu1);
        return super.onCreateOptionsMenu(menu1);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
        } else if (itemId == R.id.nav_refresh) {
            state = "27";

            // Positions index the backing lists directly; with nothing picked both ids are "0", so
            // the download receives "27", "0", "0".
            district = al_districts.get(spinner_district.getSelectedItemPosition()).getPlace_id();
            taluka = al_taluka.get(spinner_taluka.getSelectedItemPosition()).getPlace_id();
            new DownloadWomenHelp(this,  this).downloadHelplines(state, district, taluka);
        }


        // Both branches fall through to the superclass result.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onWhDownloaded() {
        // Repeats the placeholder check from onItemSelected, so downloaded data is shown with the
        // current district filter; the taluka spinner is left as it is.
        if (spinner_district.getSelectedItemPosition() == 0) {
            setAdapter();
        } else setAdapter(al_districts.get(spinner_district.getSelectedItemPosition()).getPlace_id());
    }

    @Override
    public void onwhDownloadFailed() {
        Toast.makeText(ActivityWomenHelpLine.this, "Failed", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onWHNoData() {
        Toast.makeText(ActivityWomenHelpLine.this, "No data", Toast.LENGTH_SHORT).show();

    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Picking the placeholder resets the taluka list and shows the unfiltered results.
        if (position != 0) {
            setTalukaSpinner(al_districts.get(position).getPlace_id());
            setAdapter(al_districts.get(position).getPlace_id());
        } else {
            setTalukaSpinner("0");
            setAdapter();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
