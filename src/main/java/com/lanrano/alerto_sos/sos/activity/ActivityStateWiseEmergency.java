/*
 * Shows three link cards for a chosen state: an official website, a stolen-mobile report form and
 * a police station list. Each card logs an analytics event and then opens its link through
 * Utilities.openWebsite. The state spinner is filled from the local city database with a leading
 * "Select State" entry and preselects the logged-in user's state. Each spinner selection calls
 * downloadStateWise, whose server reply replaces the shared urls object that the card listeners
 * read at click time.
 */
package com.lanrano.alerto_sos.sos.activity;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.Utility.Utilities;
import com.lanrano.alerto_sos.bean.DownloadStateFIRLinksResult;
import com.lanrano.alerto_sos.bean.FIRRoot;
import com.lanrano.alerto_sos.bean.PlacesBean;
import com.lanrano.alerto_sos.community.database.DBCityAdaptor;
import com.lanrano.alerto_sos.login.Model.RetrofitClient;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.sos.models.SOSAPIService;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityStateWiseEmergency extends BaseActivity {

    CardView officialWebsiteCard, stolenMobileCard, policeStationCard;
    private FirebaseAnalytics mFirebaseAnalytics;

  /**
   * Read at click time, so each card uses whatever links the latest reply set. It starts with all
   * three fields null.
   */
  private URLS urls;
    private DBCityAdaptor cityadaptor;
    /**
     * Kept in step with the spinner's name list: position 0 is the placeholder with id "0", and
     * position n holds the nth state row.
     */
    private ArrayList<PlacesBean> al_states;
    private ImageView img_back;
    private Spinner stateSpinner;
    SharedPrefManager sharedPrefManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_state_wise_emergency);
        // Pads the root by the full system bar insets on every side.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        urls=new URLS();
        cityadaptor=new DBCityAdaptor(this);
        al_states=new ArrayList<>();
        sharedPrefManager = new SharedPrefManager(this);

        officialWebsiteCard = findViewById(R.id.officialWebsiteCard);
        stolenMobileCard = findViewById(R.id.stolenMobileCard);
        policeStationCard = findViewById(R.id.policeStationCard);
        img_back = findViewById(R.id.img_back);
        stateSpinner = findViewById(R.id.stateSpinner);

        officialWebsiteCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String name="Official Website Click";
                Bundle params = new Bundle();
                params.putString("official_website", name);
                // Each card uses the same string for the event name and the bundle key.
                mFirebaseAnalytics.logEvent("official_website", params);
                Utilities.openWebsite(urls.officialwebsite,ActivityStateWiseEmergency.this);

            }
        });

        stolenMobileCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name="Stolen Mobile FIR";
                Bundle params = new Bundle();
                params.putString("stolen_mobile_fir", name);
                mFirebaseAnalytics.logEvent("stolen_mobile_fir", params);
                Utilities.openWebsite(urls.deviceStolen,ActivityStateWiseEmergency.this);

            }
        });


        policeStationCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name="Police Station List";
                Bundle params = new Bundle();
                params.putString("police_station_list", name);
                mFirebaseAnalytics.logEvent("police_station_list", params);
                Utilities.openWebsite(urls.policestation,ActivityStateWiseEmergency.this);
            }
        });


        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Must run after al_states is created, because it fills the list that the selection
        // listener below indexes by spinner position.
        setupStateDropdown(sharedPrefManager.getUserLogin().getState());


        // The spinner reports its selection once laid out, so opening the screen also triggers a
        // download for the preselected state or for the placeholder.
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Any position, including the placeholder with id "0", triggers a request with
                // that row's id.
                downloadStateWise(al_states.get(position).getPlace_id());

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }


    private void downloadStateWise(String place_id_stateid) {




        // The dialog cannot be cancelled; it blocks the screen until a reply or a failure
        // dismisses it.
        final ProgressDialog progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        SOSAPIService mAPIService = RetrofitClient.getClient().create(SOSAPIService.class);
        Call<FIRRoot> firdownload = mAPIService.downloadStateFIRLinks(place_id_stateid);
        firdownload.enqueue(new Callback<FIRRoot>() {
            @Override
            //response = server ne jo data diya hai
            public void onResponse(Call<FIRRoot> call, Response<FIRRoot> response) {
                // An unsuccessful HTTP status keeps the current links and only dismisses the
                // dialog.
                if (response.isSuccessful()) {
                    List<DownloadStateFIRLinksResult> downloadStateFIRLinksResults = response.body().getDownloadStateFIRLinksResult();
                    // Only the first result item is read. It supplies the links when it carries
                    // neither an error nor a NoData value.
                    if (!downloadStateFIRLinksResults.isEmpty() && downloadStateFIRLinksResults.get(0).getError() == null && downloadStateFIRLinksResults.get(0).getNoData()==null) {
                        urls=new URLS(downloadStateFIRLinksResults.get(0).getStolenMobileReportFIRLink(),
                                downloadStateFIRLinksResults.get(0).getOfficialWebsite(),
                                downloadStateFIRLinksResults.get(0).getListContactPS());

                    }
                    else if (downloadStateFIRLinksResults.isEmpty() || null != (response.body().getDownloadStateFIRLinksResult().get(0).getNoData())) {

                        // For an empty list or NoData, state id "27" gets fixed links. Other states
                        // clear the previously loaded links and show a toast.
                        if(place_id_stateid.equals("27")){
                            urls=new URLS("https://citizen.mahapolice.gov.in/Citizen/MH/MobileMissingForm.aspx","https://www.mahapolice.gov.in/","https://www.mahapolice.gov.in/uploads/contact_email/whtspcontact6.pdf");                            }
                        else {
                            urls=new URLS();
                            Toast.makeText(ActivityStateWiseEmergency.this, "No data", Toast.LENGTH_SHORT).show();
                        }

                    }

                    else if (null != (response.body().getDownloadStateFIRLinksResult().get(0).getError())) {
                        // Every error code is reported.
                        Toast.makeText(ActivityStateWiseEmergency.this, "Error", Toast.LENGTH_SHORT).show();
                    }

                }

                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<FIRRoot> call, Throwable throwable) {
                progressDialog.dismiss();
            }
        });

    }


    /**
     * For example, a match on the third row (i = 2) selects position 3. With no match, index stays
     * 0 and the placeholder remains selected.
     */
    private void setupStateDropdown(String stateID) {
        cityadaptor.open();
        Cursor cursor = cityadaptor.getState();
        cityadaptor.close();

        al_states.clear();
        // The placeholder goes first in both lists so their indexes line up.
        al_states.add(new PlacesBean("0", "Select State"));

        ArrayList<String> stateNames = new ArrayList<>();
        stateNames.add("Select State");

        int i = 0;
        int index = 0;
        try {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String stateId = cursor.getString(cursor.getColumnIndexOrThrow("state_id"));
                    String stateName = cursor.getString(cursor.getColumnIndexOrThrow("state_name"));
                    stateNames.add(stateName);
                    // spinner position, offset by the "Select State" entry
                    if (stateId.equals(stateID))
                        index = i + 1;
                    i++;

                    al_states.add(new PlacesBean(stateId, stateName));
                } while (cursor.moveToNext());
            }
        } finally {
            // The cursor is closed even if a column lookup throws.
            if (cursor != null) cursor.close();
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, stateNames);
        stateSpinner.setAdapter(adapter);
        if (index != 0)
            stateSpinner.setSelection(index);
    }


    /**
     * Holds the three links for one state. The no-argument form leaves all three null; it is used
     * at start and whenever the links are cleared.
     */
    private class URLS {

        String deviceStolen;
        String officialwebsite;
        String policestation;

        public URLS() {
        }

        public URLS(String deviceStolen, String officialwebsite, String policestation) {
            this.deviceStolen = deviceStolen;
            this.officialwebsite = officialwebsite;
            this.policestation = policestation;
        }
    }
}
