/*
 * Shows a fixed list of app features, each marked free or paid, with a subscribe button that opens
 * ActivityRechargeNow. onCreate sets up insets and the toolbar, then builds the list in code with
 * getFeatureList. That list goes to FeatureAdapter, which picks each row's icon from the feature's
 * free flag. Nothing is loaded from storage or the network, so changing the plan list means
 * editing getFeatureList.
 */
package com.lanrano.alerto_sos.subscribe.UI;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.subscribe.Model.Feature;

import java.util.ArrayList;
import java.util.List;

public class ActivityPlans extends BaseActivity {

    private RecyclerView recyclerView;
    private FeatureAdapter featureAdapter;
    /**
     * Held so the adapter and this activity refer to the same list built by getFeatureList.
     */
    private List<Feature> featureList;
    private Button btnSubscribe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_plans);
        // Pads the root view by the system bar insets, so content drawn edge-to-edge does not sit
        // under the status or navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        addActionBar();
        recyclerView = findViewById(R.id.recyclerViewFeatures);
        btnSubscribe = findViewById(R.id.btnSubscribe);
        // The layout manager stacks rows vertically; without one the RecyclerView lays out no rows
        // at all.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        featureList = getFeatureList();
        featureAdapter = new FeatureAdapter(featureList, this);
        recyclerView.setAdapter(featureAdapter);
        // The subscribe button leads to the same recharge screen that the payment history screen
        // opens.
        btnSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                var intent = new Intent(ActivityPlans.this, ActivityRechargeNow.class);
                startActivity(intent);
            }
        });

    }

    /**
     * The title and back arrow are set only when an action bar exists, because getSupportActionBar
     * can return null.
     */
    private void addActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.subscription_plans));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.baseline_arrow_white_24);
        }
    }


    /**
     * The list order is the display order: ten free entries come first, then thirteen paid ones.
     * The boolean passed to each Feature is what FeatureAdapter reads to choose between the free
     * and paid icons.
     */
    private List<Feature> getFeatureList() {
        List<Feature> features = new ArrayList<>();

        // Free features
        features.add(new Feature("Send the Location to Four Guardians", true));
        features.add(new Feature("Call 112 and other toll-free numbers, and send an SMS", true));
        features.add(new Feature("Sound the siren to create a distraction", true));
        features.add(new Feature("List Of Police Station", true));
        features.add(new Feature("Unlimited Emergency Contact Access", true));
        features.add(new Feature("Safe Link Checker", true));
        features.add(new Feature("Unsafe File Checker", true));
        features.add(new Feature("Mobile Connection", true));
        features.add(new Feature("Stolen Mobile FIR", true));
        features.add(new Feature("Block / Unblock Stolen Device", true));

        // Paid features
        features.add(new Feature("Emergency Video Recording Limit", false));
        features.add(new Feature("Tracking Data", false));
        features.add(new Feature("Track your Mobile", false));
        features.add(new Feature("Record the Surround sound in an Emergency", false));
        features.add(new Feature("Capture a photo of the unknown Person and Upload G-Drive", false));
        features.add(new Feature("Activate Siren Remotely", false));
        features.add(new Feature("Remote GPS Tracking", false));
        features.add(new Feature("SIM Card Change Alert", false));
        features.add(new Feature("App Usage Statistics", false));
        features.add(new Feature("Geo-fencing", false));
        features.add(new Feature("Site Management", false));
        features.add(new Feature("WhatsApp Control", false));
        features.add(new Feature("Alarm", false));

        return features;
    }
}
