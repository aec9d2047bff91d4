/*
 * Manages a parent's list of tracking areas, each a named point with a radius tied to one child,
 * kept in a local database and synced with a server. On start the list is read from the database
 * for the logged-in phone number. If it is empty, a download is started, and its success callback
 * reads the database again and binds the list. Tapping the add button or a row opens one shared
 * popup builder, where pos -1 means a new area and any other value indexes the current list for
 * editing. Submitting writes the entry locally and then starts an upload whose completion rebinds
 * the list, while a long press opens ActivityGeoFence for the chosen entry.
 */
package com.lanrano.alerto_sos.childSafety.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.childSafety.OnItemClickListener;
import com.lanrano.alerto_sos.childSafety.adapter.AdapterChildTracking;
import com.lanrano.alerto_sos.childSafety.adapter.AdapterSpinner;
import com.lanrano.alerto_sos.childSafety.apis.DownloadTracking;
import com.lanrano.alerto_sos.childSafety.apis.UploadTrackingReport;
import com.lanrano.alerto_sos.childSafety.beans.ChildTracking;
import com.lanrano.alerto_sos.childSafety.beans.ParentBean;
import com.lanrano.alerto_sos.community.database.ParentDetailsManager;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.placepicker.AddressData;
import com.lanrano.alerto_sos.placepicker.MapType;
import com.lanrano.alerto_sos.placepicker.PlacePicker;
import com.github.clans.fab.FloatingActionButton;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;

/**
 * Serves as its own row-click listener for the adapter and as the download callback, so both list
 * taps and download results come back into this activity.
 */
public class ActivityChildTrackingArea extends BaseActivity implements OnItemClickListener, DownloadTracking.OnTrackingDownload {

    SharedPrefManager sharedPrefManager;
    String userMobileNumber;
    ParentDetailsManager dbAdapter;
    /**
     * Holds the children of the logged-in parent, loaded once in initComponents. Spinner labels
     * are built from it in the same order, so a spinner position is also an index into this list.
     */
    private ArrayList<ParentBean> al_child_list;
    /**
     * Holds the entries shown in the list. Adapter positions passed to onItemClick, onLongClick
     * and callTrackActivity index into it, and setAdapter reloads it together with a new adapter
     * so the two stay aligned.
     */
    private ArrayList<ChildTracking> trcking_report;
    FloatingActionButton fab_add;
    RecyclerView rec_tracking_area;
    private AdapterChildTracking adapter;
    /**
     * Reassigned each time a popup is built, so onActivityResult writes coordinates into the
     * fields of the latest popup.
     */
    EditText edt_lat, edt_lon;
    ImageView iv_info;
    private FusedLocationProviderClient fusedLocationClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_child_tracking_area);
        // Pads the root view by the system bar insets so content drawn edge to edge is not covered
        // by the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        iv_info = (ImageView) findViewById(R.id.iv_info);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Child Tracking area");
        // Runs after the toolbar is set up and reads the logged-in user's phone number, which
        // every later database and network call in this class uses.
        initComponents();
        iv_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showInfoDialog();
            }
        });

    }
    /**
     * Text comes from string resources; the OK button only closes the dialog.
     */
    private void showInfoDialog() {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.child_tracking_info_title))
                .setMessage(getString(R.string.child_tracking_info))
                .setPositiveButton("OK", null)
                .show();
    }

    private void initComponents() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(ActivityChildTrackingArea.this);
        dbAdapter = new ParentDetailsManager(this);
        sharedPrefManager = new SharedPrefManager(this);
        userMobileNumber = sharedPrefManager.getUserLogin().getPhoneNumber();
        // The child list is read before any popup can open, because the popup's spinner and submit
        // handler both index it.
        al_child_list = dbAdapter.getParentChilds(userMobileNumber);

        rec_tracking_area = (RecyclerView) findViewById(R.id.rec_tracking_area);
        fab_add = (FloatingActionButton) findViewById(R.id.fab_add);
        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addTrackingAreaPopup(-1);
            }
        });
        // The cached list decides the path. With at least one stored entry it is bound at once;
        // with none, a download starts and binding waits for OnDownloadSuccessfully.
        trcking_report = dbAdapter.getChildTracking(userMobileNumber, 1);
        if (trcking_report.size() > 0) {
            setAdapter();
        } else {
            downloadReport();
        }
    }

    /**
     * Passes this activity both as context and as the OnTrackingDownload listener, so the result
     * arrives in one of the three callbacks further down.
     */
    private void downloadReport() {
        new DownloadTracking(ActivityChildTrackingArea.this, this).download(userMobileNumber, "2");
    }

    private void setAdapter() {
        // Reads the database again instead of reusing the old list, so entries saved or downloaded
        // since the last bind are shown. Each call also builds a fresh adapter and layout manager.
        trcking_report = dbAdapter.getChildTracking(userMobileNumber, 1);
        adapter = new AdapterChildTracking(trcking_report, this,this);
        rec_tracking_area.setLayoutManager(new LinearLayoutManager(this));
        rec_tracking_area.setAdapter(adapter);
    }

    /**
     * Builds the add/edit popup. pos -1 means a new area; any other value is an index into
     * trcking_report, whose values are prefilled and whose server id and row id are reused on
     * submit.
     */
    private void addTrackingAreaPopup(int pos) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.layout_add_tracking_area, null);
        Spinner spinner_child = (Spinner) view.findViewById(R.id.spinner_child);
        EditText edt_area_name = (EditText) view.findViewById(R.id.edt_area_name);
        EditText edt_rds = (EditText) view.findViewById(R.id.edt_rds);
        edt_lat = (EditText) view.findViewById(R.id.edt_lat);
        edt_lon = (EditText) view.findViewById(R.id.edt_lon);
        ImageView img_location = (ImageView) view.findViewById(R.id.img_location);
        Button btn_submit = (Button) view.findViewById(R.id.btn_submit);

        // One-element arrays let the location callback store coordinates that the map-picker click
        // reads later. They start at 0.0, so the picker opens at 0,0 if the location has not
        // arrived yet or was null.
        final double[] lat = new double[1];
        final double[] longi = new double[1];
        // Either fine or coarse location permission is enough to go on. With neither, the method
        // returns before the dialog is built, so no popup appears.
        if (ActivityCompat.checkSelfPermission(ActivityChildTrackingArea.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(ActivityChildTrackingArea.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The last known location arrives asynchronously and may be null, which leaves the
        // coordinate fields untouched. When editing, the stored coordinates filled in below are
        // kept.
        fusedLocationClient.getLastLocation().addOnSuccessListener(ActivityChildTrackingArea.this, new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                if (location != null) {
                    lat[0] = location.getLatitude();
                    longi[0] = location.getLongitude();
                    // Only a new area gets the current position written into the fields; an edit
                    // keeps the stored coordinates set further down.
                    if (pos == -1) {
                        edt_lat.setText(location.getLatitude() + "");
                        edt_lon.setText(location.getLongitude() + "");
                    }
                }
            }
        });
        // Builds one label per child in list order. A null or blank child name falls back to the
        // parent name, and when the child and parent mobile numbers match, " (Self)" is appended;
        // for example, child name A with a number equal to the parent's gives "A (Self)".
        ArrayList<String> childList = new ArrayList<>();
        for (int i = 0; i < al_child_list.size(); i++) {
            ParentBean bean = al_child_list.get(i);
            String name = bean.getChild_name();
            if (name == null || name.trim().isEmpty()) {
                name = bean.getParent_name();
            }
            if (bean.getChild_mobNo().equals(bean.getParent_mobNo())) {
                childList.add(name + " (Self)");
            } else {
                childList.add(name);
            }
        }
        spinner_child.setAdapter(new AdapterSpinner(ActivityChildTrackingArea.this, childList));
        if (pos != -1) {
            // Finds the spinner row whose child number matches the edited entry. If several match,
            // the last one wins; if none match, the first child stays selected.
            int index = 0;
            for (int i = 0; i < al_child_list.size(); i++) {
                if (al_child_list.get(i).getChild_mobNo().equals(trcking_report.get(pos).getChild_mobile())) {
                    index = i;
                }
            }
            spinner_child.setSelection(index);
            edt_area_name.setText(trcking_report.get(pos).getArea_name());
            // Radius, latitude and longitude are held as strings in ChildTracking and go into the
            // fields unchanged.
            edt_rds.setText(trcking_report.get(pos).getRadious());
            edt_lat.setText(trcking_report.get(pos).getLatitute());
            edt_lon.setText(trcking_report.get(pos).getLongitute());
        }
        alert.setView(view);
        alert.setCancelable(true);
        // The dialog is created before the submit listener is attached, so the listener can
        // dismiss it once every check passes.
        final AlertDialog dialog = alert.create();
        img_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker starts centred on the last known position held in lat and longi.
                Intent intent = new PlacePicker.IntentBuilder().setLatLong(lat[0], longi[0])
                        .showLatLong(true)
                        .setMapZoom(12f)
                        .setAddressRequired(true)
                        .hideMarkerShadow(true)
                        .setMarkerImageImageColor(R.color.primary)
                        .setMapType(MapType.NORMAL)
                        .onlyCoordinates(true)
                        .build(ActivityChildTrackingArea.this);
                // The result returns to onActivityResult under request code 100.
                startActivityForResult(intent, 100);

            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String area = edt_area_name.getText().toString();
                String rds = edt_rds.getText().toString();
                String lat = edt_lat.getText().toString();
                String ln = edt_lon.getText().toString();
                // Checks run in the order area, latitude, radius, longitude. The first empty field
                // gets an error prompt, and the dialog stays open.
                if (area.equals("")) {
                    edt_area_name.setError("Add Area Name");
                } else if (lat.equals("")) {
                    edt_lat.setError("Add Latitute");
                } else if (rds.equals("")) {
                    edt_rds.setError("Add Radious");
                } else if (ln.equals("")) {
                    edt_lon.setError("Add Longitute");
                } else if (spinner_child.getSelectedItem() == null) {
                    Toast.makeText(ActivityChildTrackingArea.this, "Add a child first", Toast.LENGTH_SHORT).show();
                } else {
                    // Reached only when all four fields are non-empty and a child is selected.
                    // Values are stored exactly as typed.
                    dialog.dismiss();
                    ChildTracking childTracking = new ChildTracking();
                    // The stored child name is the spinner label, so it carries the " (Self)"
                    // suffix when the child's number equals the parent's.
                    childTracking.setChild_name(spinner_child.getSelectedItem().toString());
                    // The spinner position maps straight to al_child_list because the labels were
                    // built from it in the same order.
                    childTracking.setChild_mobile(al_child_list.get(spinner_child.getSelectedItemPosition()).getChild_mobNo());
                    childTracking.setParent_mobile(userMobileNumber);
                    childTracking.setLongitute(ln);
                    childTracking.setLatitute(lat);
                    childTracking.setArea_name(area);
                    childTracking.setImei("");
                    childTracking.setRadious(rds);
                    // A new entry gets server id "0"; an edit keeps the entry's existing server
                    // id.
                    if (pos == -1) {
                        childTracking.setServerid("0");
                    } else {
                        childTracking.setServerid(trcking_report.get(pos).getServerid());
                    }
                    childTracking.setIs_update("0");
                    ArrayList<ChildTracking> childTrackings = new ArrayList<>();
                    childTrackings.add(childTracking);
                    // The second and third arguments differ by mode. A new entry passes 0 and "0";
                    // an edit passes 1 and the stored row id of the entry at pos.
                    if (pos == -1) {
                        dbAdapter.insertChildSafetyDetailsData(childTrackings, 0, "0", "0");
                    } else {
                        dbAdapter.insertChildSafetyDetailsData(childTrackings, 1, trcking_report.get(pos).getId(), "0");
                    }
                    // The upload starts after the local write, and only its completion callback
                    // rebinds the list. After a failure or no-data result, the list on screen
                    // keeps its previous contents.
                    new UploadTrackingReport(ActivityChildTrackingArea.this, new UploadTrackingReport.OnUploadTracking() {
                        @Override
                        public void uploadTrackingCompleted() {
                            setAdapter();
                        }

                        @Override
                        public void uploadTrackingFailed() {

                        }

                        @Override
                        public void uploadTrackingNoData() {

                        }
                    }).execute();
                }
            }
        });

        dialog.show();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.rounded_light_gray);
            // Sizes the popup to 92 percent of the screen width, truncated to whole pixels; for
            // example, a 1080-pixel-wide screen gives 993.6, cast to 993, with the height wrapping
            // its content.
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.92);
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the place picker result; its coordinates go into the fields of the
        // most recently opened popup. Request code 2 with result code 5 carries plain lat/long
        // extras, which default to 0 when absent.
        switch (requestCode) {
            case 100:
                // A cancelled picker or a missing result intent leaves the fields as they were.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    AddressData addressData = data.getParcelableExtra("ADDRESS_INTENT");
                    edt_lat.setText(""+addressData.getLatitude());
                    edt_lon.setText(""+addressData.getLongitude());
                }
                break;
            case 2:
                if (resultCode == 5) {
                    edt_lat.setText("" + data.getDoubleExtra("lat", 0));
                    edt_lon.setText("" + data.getDoubleExtra("long", 0));
                }
                break;
        }
    }

    @Override
    public void onItemClick(int itemPosition) {
        addTrackingAreaPopup(itemPosition);
    }

    /**
     * A long press asks for confirmation first. Only the positive button continues to
     * callTrackActivity; dismissing the dialog does nothing.
     */
    @Override
    public void onLongClick(int position) {
        new AlertDialog.Builder(this)
                .setTitle("Track Child's Location")
                .setMessage("Track Child's Current location")
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        callTrackActivity(position);
                    }
                })
                .show();
    }

    /**
     * Hands the entry at position to ActivityGeoFence. The area's latitude and longitude are sent
     * as the stored strings, not as doubles.
     */
    public void callTrackActivity(int position) {
        SharedPrefManager pref = new SharedPrefManager(this);
        Intent intent = new Intent(this, ActivityGeoFence.class);
        intent.putExtra("childNumber", trcking_report.get(position).getChild_mobile());
        intent.putExtra("childName", trcking_report.get(position).getChild_name());
        intent.putExtra("lat", trcking_report.get(position).getLatitute());
        intent.putExtra("longi", trcking_report.get(position).getLongitute());

        startActivity(intent);
    }

    /**
     * Download finished: setAdapter reads the database again and binds it, which is how downloaded
     * entries reach the screen.
     */
    @Override
    public void OnDownloadSuccessfully() {
        setAdapter();
    }

    /**
     * On a failed or empty download nothing is bound, so the list has no adapter and shows no
     * rows.
     */
    @Override
    public void OnDownloadFailed() {

    }

    @Override
    public void OnDownloadNodata() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home case calls onBackPressed. For this and every other item, the method then
        // returns whatever the superclass returns.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
