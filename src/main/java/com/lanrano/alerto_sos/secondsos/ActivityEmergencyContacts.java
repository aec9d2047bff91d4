/*
 * Shows two lists of emergency resources under a toll-free title. Phone numbers appear in a
 * four-column grid and web links in a vertical list, both built from parallel lists in Constants.
 * Tapping a number asks Call to show a confirmation dialog, and tapping a link passes its Uri to
 * Utilities.openWebsite. This activity is Call's OnCall listener, and onCall sends an emergency
 * SMS using the fused location client. The two info icons open ActivityEmergency with type 1 for
 * numbers or 2 for links.
 */
package com.lanrano.alerto_sos.secondsos;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.Utility.Constants;
import com.lanrano.alerto_sos.Utility.Utilities;
import com.lanrano.alerto_sos.sos.Call;
import com.lanrano.alerto_sos.sos.EmergencyHelpAdapter;
import com.lanrano.alerto_sos.sos.Interfaces.OnItemClickListener;
import com.lanrano.alerto_sos.sos.activity.ActivityEmergency;
import com.lanrano.alerto_sos.sos.models.EmergencyHelp;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;
import java.util.Iterator;

public class ActivityEmergencyContacts extends BaseActivity implements Call.OnCall{
    private RecyclerView recycler_toll_free, recycler_url;
    private ImageView img_info_toll_free, img_info_url;
    private ArrayList<EmergencyHelp> emergencyArray;
    private ArrayList<EmergencyHelp> emergencyurlArray;
    private FusedLocationProviderClient fusedLocationClient;
    private Call call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_emergency_contacts);
        // With EdgeToEdge enabled the layout draws behind the status and navigation bars, so the
        // root view is padded by the system bar insets to keep its content visible.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.toll_free_nos));
        // Kept in a field because onCall passes it to Call for the SMS.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // The activity is passed both as context and as Call's OnCall listener, which is how
        // onCall below gets invoked.
        call = new Call(this, this);

        recycler_toll_free = findViewById(R.id.recycler_toll_free);
        recycler_url = findViewById(R.id.recycler_url);
        img_info_toll_free = findViewById(R.id.img_info_toll_free);
        img_info_url = findViewById(R.id.img_info_url);

        recycler_toll_free.setLayoutManager(new GridLayoutManager(this, 4));
        // The list is held in a field because the click listener looks items up in it by adapter
        // position. The number's Uri and that position are passed to the confirmation dialog.
        emergencyArray = getHelpData();
        recycler_toll_free.setAdapter(new EmergencyHelpAdapter(emergencyArray, new OnItemClickListener() {
            @Override
            public void OnClick(int pos, int i) {
                call.showCallConfirmationDialog(emergencyArray.get(pos).getUri(), pos);
            }
        },1));
        recycler_url.setLayoutManager(new LinearLayoutManager(this));
        // Held in a field for the same reason: the listener reads the tapped item's Uri by
        // position.
        emergencyurlArray = getHelpDataUrl();
        recycler_url.setAdapter(new EmergencyHelpAdapter(emergencyurlArray, new OnItemClickListener() {
            @Override
            public void OnClick(int pos, int i) {
                Utilities.openWebsite(emergencyurlArray.get(pos).getUri(), ActivityEmergencyContacts.this);
            }
        },3));
        img_info_toll_free.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivityEmergencyContacts.this, ActivityEmergency.class);
                // The "type" extra is the only difference between the two info icons: 1 here for
                // the toll-free numbers, 2 below for the links.
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
        img_info_url.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivityEmergencyContacts.this, ActivityEmergency.class);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });
    }
    /**
     * Pairs five parallel Constants lists by position into EmergencyHelp items, one per image id.
     * The do-while calls next() before any hasNext check, so an empty image list throws
     * NoSuchElementException. Any other list shorter than the image list throws the same once it
     * runs out. Extra entries in longer lists are left unused.
     */
    private ArrayList<EmergencyHelp> getHelpData() {
        ArrayList<EmergencyHelp> emergencyHelps = new ArrayList<>();

        Iterator<Integer> iterator = Constants.emergency_imgs_toll_free.iterator();
        Iterator<String> iterator_emergency = Constants.emergency_toll_free.iterator();
        Iterator<String> iterator_emergency_description = Constants.description_toll_free.iterator();
        Iterator<Integer> types_emergency = Constants.types_toll_free.iterator();
        Iterator<String> titles = Constants.title_toll_free.iterator();
        do {
            Integer imgId = iterator.next();
            EmergencyHelp emergencyHelp = new EmergencyHelp();
            emergencyHelp.setImg(imgId);
            emergencyHelp.setTitle(titles.next());
            emergencyHelp.setDescription(iterator_emergency_description.next());
            emergencyHelp.setType(types_emergency.next());
            emergencyHelp.setUri(iterator_emergency.next());
            emergencyHelps.add(emergencyHelp);
        } while (iterator.hasNext());
        return emergencyHelps;
    }
    /**
     * Same pairing as getHelpData over the URL lists, with the same requirements: the image list
     * must not be empty and no other list may be shorter than it.
     */
    private ArrayList<EmergencyHelp> getHelpDataUrl() {
        ArrayList<EmergencyHelp> emergencyHelps = new ArrayList<>();

        Iterator<Integer> iterator = Constants.emergency_imgs_url.iterator();
        Iterator<String> iterator_emergency = Constants.emergency_urls.iterator();
        Iterator<String> iterator_emergency_description = Constants.description_url.iterator();
        Iterator<Integer> types_emergency = Constants.types_url.iterator();
        Iterator<String> titles = Constants.title_url.iterator();
        do {
            Integer imgId = iterator.next();
            EmergencyHelp emergencyHelp = new EmergencyHelp();
            emergencyHelp.setImg(imgId);
            emergencyHelp.setTitle(titles.next());
            emergencyHelp.setDescription(iterator_emergency_description.next());
            emergencyHelp.setType(types_emergency.next());
            emergencyHelp.setUri(iterator_emergency.next());
            emergencyHelps.add(emergencyHelp);
        } while (iterator.hasNext());
        return emergencyHelps;
    }

    @Override
    public void onCall() {
        // Invoked by Call through OnCall. It hands the location client to Call's sendEmergencySMS.
        call.sendEmergencySMS(fusedLocationClient);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home (up) button behaves like back and the event is consumed. Other items
        // go to the superclass.
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
