package com.lanrano.alerto_sos.childSafety.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.ChatHistoryActivity;
import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.RealTimeLocationTrack.ActivityMenuList;
import com.lanrano.alerto_sos.RechargeHistory.YoutubeHistoryActivity;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.beaconscan.BeaconHistoryActivity;
import com.lanrano.alerto_sos.childSafety.adapter.AdapterChildInsights;
import com.lanrano.alerto_sos.childSafety.adapter.AdapterChildSelector;
import com.lanrano.alerto_sos.childSafety.apis.DownloadTracking;
import com.lanrano.alerto_sos.childSafety.beans.ChildTracking;
import com.lanrano.alerto_sos.childSafety.beans.ParentBean;
import com.lanrano.alerto_sos.childSafety.beans.UsageStatBean;
import com.lanrano.alerto_sos.community.database.ParentDetailsManager;
import com.lanrano.alerto_sos.databinding.ActivityChildSafetyBinding;
import com.lanrano.alerto_sos.help.ui.ShareDialog;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.secondsos.ActivityEmergencyContacts;
import com.lanrano.alerto_sos.secondsos.ActivityFakeCall;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The child-safety home: the user's children as cards, today's app usage and the tracking areas
 * of the selected child, the parent the user has joined, and the child-safety screens as a grid;
 * its bar leads to the app's menu, sharing, fake call and emergency contacts as on the circle home.
 */
public class ActivityChildSafety extends BaseActivity implements AdapterChildSelector.OnChildSelected, DialogPassword.OnDialogVerified {

    private ActivityChildSafetyBinding binding;
    private ParentDetailsManager dbAdapter;
    private SharedPrefManager sharedPrefManager;
    private ArrayList<ParentBean> al_child_list = new ArrayList<>();
    private ParentBean selectedChild;
    private GoogleMap map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChildSafetyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        binding.txtvActivityTitle.setText(getString(R.string.child_safety));
        dbAdapter = new ParentDetailsManager(this);
        sharedPrefManager = new SharedPrefManager(this);

        String[] features = getResources().getStringArray(R.array.child_safety_features);
        binding.galleryGridView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.galleryGridView.setAdapter(new FeatureAdapter(features));
        binding.recyclerChildSelector.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerAppUsage.setLayoutManager(new LinearLayoutManager(this));

        binding.mapLiveLocation.onCreate(savedInstanceState);
        binding.mapLiveLocation.getMapAsync(googleMap -> {
            map = googleMap;
            showAreas();
        });
        binding.imgOpenArrow.setOnClickListener(v -> startActivity(new Intent(this, ActivityChildTrackingArea.class)));
        binding.imgRefreshLocation.setOnClickListener(v -> new DownloadTracking(this, new DownloadTracking.OnTrackingDownload() {
            @Override
            public void OnDownloadSuccessfully() {
                showAreas();
            }

            @Override
            public void OnDownloadFailed() {
            }

            @Override
            public void OnDownloadNodata() {
            }
        }).download(sharedPrefManager.getUserLogin().getPhoneNumber(), "2"));
        binding.btnMenu.setOnClickListener(v -> startActivity(new Intent(this, ActivityMenuList.class)));
        binding.btnShare.setOnClickListener(v -> new ShareDialog(this, 1, "", "", "", false).show(getSupportFragmentManager(), "share"));
        binding.layoutFakeCall.setOnClickListener(v -> startActivity(new Intent(this, ActivityFakeCall.class)));
        binding.layoutTollFree.setOnClickListener(v -> startActivity(new Intent(this, ActivityEmergencyContacts.class)));
        binding.btnNotifications.setOnClickListener(v -> startActivity(new Intent(this, NotificationActivity.class)));
        binding.btnSwap.setOnClickListener(v -> startActivity(new Intent(this, ActivitySelectYourParent.class).putExtra("AddOrRemove", true)));
        binding.btnStatistics.setOnClickListener(v -> openForChild(ActivityUserUsageStat.class));
        binding.txtvViewAll.setOnClickListener(v -> openForChild(ChildTimeControlActivity.class));
        binding.layoutMoreApps.setOnClickListener(v -> openForChild(ChildTimeControlActivity.class));
        // The per-child password screen sits behind the settings password when one is set.
        binding.btnSettings.setOnClickListener(v -> {
            if (sharedPrefManager.getPassword().equals("")) {
                OnSuccess(2);
            } else {
                new DialogPassword(2).show(getSupportFragmentManager(), "show");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.mapLiveLocation.onResume();
        String me = sharedPrefManager.getUserLogin().getPhoneNumber();
        ParentBean parent = dbAdapter.getLinkedParent(me);
        binding.ixtjoinedparent.setVisibility(parent == null ? View.GONE : View.VISIBLE);
        if (parent != null) {
            binding.ixtjoinedparent.setText("Joined under " + parent.getParent_name());
        }
        al_child_list = dbAdapter.getParentChilds(me);
        binding.layoutChildSelectorHeader.setVisibility(al_child_list.isEmpty() ? View.GONE : View.VISIBLE);
        binding.recyclerChildSelector.setAdapter(new AdapterChildSelector(this, al_child_list, this));
        if (!al_child_list.isEmpty()) {
            onChildSelected(al_child_list.get(0), 0);
        }
    }

    @Override
    public void onChildSelected(ParentBean child, int position) {
        selectedChild = child;
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        ArrayList<UsageStatBean> usage = dbAdapter.getChildUsagestat(child.getChild_mobNo(), today, today);
        binding.txtvInsightsTitle.setText(child.getChild_name() + " - today");
        binding.txtvMoreAppsCount.setText(String.valueOf(usage.size()));
        binding.recyclerAppUsage.setAdapter(new AdapterChildInsights(this, usage));
        showAreas();
    }

    /**
     * Draws the selected child's tracking areas, each as a marker and its radius.
     */
    private void showAreas() {
        if (map == null || selectedChild == null) {
            return;
        }
        map.clear();
        ArrayList<ChildTracking> areas = dbAdapter.getChildTracking(selectedChild.getChild_mobNo(), 0);
        binding.txtvNoLocation.setVisibility(areas.isEmpty() ? View.VISIBLE : View.GONE);
        for (ChildTracking area : areas) {
            try {
                LatLng centre = new LatLng(Double.parseDouble(area.getLatitute()), Double.parseDouble(area.getLongitute()));
                map.addMarker(new MarkerOptions().position(centre).title(area.getArea_name()));
                map.addCircle(new CircleOptions().center(centre).radius(Double.parseDouble(area.getRadious())));
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(centre, 14f));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onPause() {
        binding.mapLiveLocation.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        binding.mapLiveLocation.onDestroy();
        super.onDestroy();
    }

    /**
     * Opens a per-child screen for the selected child card, which passes the local parent_details
     * id under both keys those screens read.
     */
    private void openForChild(Class<?> screen) {
        if (selectedChild == null) {
            Toast.makeText(this, "Add a child first", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(new Intent(this, screen)
                .putExtra("child_id", Integer.parseInt(selectedChild.getId()))
                .putExtra("local_id", selectedChild.getId()));
    }

    private void openFeature(int position) {
        switch (position) {
            case 0:
                startActivity(new Intent(this, ActivitySelectYourParent.class).putExtra("type", 1));
                break;
            case 1:
                startActivity(new Intent(this, ActivityAlarmList.class));
                break;
            case 2:
                startActivity(new Intent(this, ActivityChildTrackingArea.class));
                break;
            case 3:
                startActivity(new Intent(this, ActivitySiteManagment.class));
                break;
            case 4:
                openForChild(ChildTimeControlActivity.class);
                break;
            case 5:
                openForChild(ActivityUserUsageStat.class);
                break;
            case 6:
                startActivity(new Intent(this, ChildPasswordSettingActivity.class));
                break;
            case 7:
                ChildTrackingPermissionsDialog.newInstance(ChildTrackingPermissionsDialog.MODE_CHAT)
                        .show(getSupportFragmentManager(), ChildTrackingPermissionsDialog.TAG);
                break;
            case 8:
                startActivity(new Intent(this, BeaconHistoryActivity.class));
                break;
            case 9:
                startActivity(new Intent(this, YoutubeHistoryActivity.class));
                break;
            case 10:
                startActivity(new Intent(this, ChatHistoryActivity.class));
                break;
        }
    }

    @Override
    public void OnSuccess(int type) {
        startActivity(new Intent(this, ChildPasswordSettingActivity.class));
    }

    @Override
    public void OnFailed() {
    }

    private class FeatureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final String[] features;

        FeatureAdapter(String[] features) {
            this.features = features;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(features[position]);
            holder.itemView.setOnClickListener(v -> openFeature(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return features.length;
        }
    }
}
