/*
 * Shows the subscription plans in a list, along with links to the terms page, the refund policy
 * page and a contact dialog. When a plan is tapped, `OnClick` opens `ActivityRechargeNow` with
 * that plan's id and the chosen period. When the adapter reports a contact string, `sendMessages`
 * reduces it to a bare mobile number and opens the call/SMS/WhatsApp bottom sheet, or opens the
 * string as a link if the number is not valid. The `mob` field connects `sendMessages` to
 * `onButtonClicked`, which runs later when the sheet reports the tapped row, and it is saved
 * across activity recreation.
 */
package com.lanrano.alerto_sos.pay;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.Utility.Utilities;
import com.lanrano.alerto_sos.help.ui.BottomSheetDialogCallActions;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.sos.Interfaces.OnItemClickListener;
import com.lanrano.alerto_sos.subscribe.UI.ActivityRechargeNow;

import java.util.ArrayList;
import java.util.List;

public class ActivityPricing extends BaseActivity implements OnItemClickListener, PlanAdapter.CommunicateSocial, BottomSheetDialogCallActions.BottomSheetListenerNumberActions {

    TextView tvTerms;

    TextView tvRefund;

    TextView tvContact;

    /**
     * `OnClick` indexes this list by adapter position, so the order built in `onCreate` is the
     * order of positions, with the null entry taking index 0.
     */
    List<PlanModel> plans = new ArrayList<>();
    /**
     * Holds the number parsed in `sendMessages` until the bottom sheet calls back into
     * `onButtonClicked`, which can happen after a configuration change.
     */
    private String mob;
    private SharedPrefManager sharedPrefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the pending number so that a bottom sheet still showing after rotation can act
        // on it.
        if (savedInstanceState != null) {
            mob = savedInstanceState.getString("mob");
        }
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_pricing);
        // With edge-to-edge enabled, content would otherwise draw under the status and navigation
        // bars, so the root view is padded by the system bar insets.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        sharedPrefManager = new SharedPrefManager(ActivityPricing.this);
        setTitle(getString(R.string.upgrade));
        // `getSupportActionBar` only returns the toolbar because `setSupportActionBar` was called
        // first.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.baseline_arrow_white_24);
        RecyclerView recyclerPlans = (RecyclerView) findViewById(R.id.recyclerPlans);
        tvTerms = (TextView) findViewById(R.id.tvTerms);
        tvRefund = (TextView) findViewById(R.id.tvRefund);
        tvContact = (TextView) findViewById(R.id.tvContact);

        recyclerPlans.setLayoutManager(new LinearLayoutManager(ActivityPricing.this));
        // The null at index 0 shifts every real plan to index 1 or higher, so the plan on the next
        // line is at position 1.
        plans.add(null);
        plans.add(new PlanModel(0, getString(R.string.qr_plan_title), new String[]{getString(R.string.qr_plan_message)}, 0, 0));
        plans.add(new PlanModel(0, " Personal Safety (Free Plan) ", new String[]{"Send the Location to four Guardians", "Call 112 and other toll-free numbers, and send an SMS", "List Of Police Station", "Safe Link Checker", "Unsafe File Checker", "Mobile connection", "Stolen Mobile FIR", "Block / Unblock Stolen Device", "Emergency Video Recording Limit: 30 sec", "Tracking Data: 30 sec", "Track your Mobile: 30 sec", "Record the Surround Sound in Emergency: 30 sec"}, 0, 0));
        plans.add(new PlanModel(0, " Community User(Sponsored Plan)  ", new String[]{"<b>It include Personal Safety plan + Community Advantage</b>", " you will get all facilities of general user plan and you can join to  maximum any two community groups which are sponsored by your MLA, Local leader,  School, College,  Grampanchayt, Any social community, your caste Community, etc.", "You will not have to pay for this community group advantages, as it is paid by that respective community leader"}, 0, 0));
        plans.add(new PlanModel(14, getString(R.string.plan_premium_user), new String[]{"<b>" + getString(R.string.feature_general_plus_personal_safety) + "</b>", getString(R.string.feature_emergency_video_recording), getString(R.string.feature_location_tracking), getString(R.string.feature_record_surround_sound), getString(R.string.feature_capture_photo), getString(R.string.feature_activate_siren), getString(R.string.feature_add_guardians), getString(R.string.feature_join_communities)}, 300, 1200));
        plans.add(new PlanModel(13, getString(R.string.plan_gold_premium_user), new String[]{"<b>" + getString(R.string.feature_general_plus_personal_mobile_safety) + "</b>", getString(R.string.feature_track_mobile), getString(R.string.feature_capture_unknown_photo), getString(R.string.feature_sim_change_alert), getString(R.string.feature_activate_siren_stolen)}, 350, 1800));
        plans.add(new PlanModel(5, getString(R.string.plan_ultra_premium_user), new String[]{"<b>" + getString(R.string.feature_general_personal_mobile_child) + "</b>", getString(R.string.feature_app_usage), getString(R.string.feature_geo_fencing), getString(R.string.feature_site_management), getString(R.string.feature_whatsapp_control), getString(R.string.feature_alarm), getString(R.string.feature_create_community_100)}, 400, 3650));
        plans.add(new PlanModel(18, getString(R.string.plan_special_community), new String[]{getString(R.string.feature_special_community_contact)}, -1, -1));
        // The activity is passed as both callbacks, so taps on plans come back to `OnClick` and
        // contact taps come back to `sendMessages`.
        PlanAdapter adapter = new PlanAdapter(ActivityPricing.this, plans, ActivityPricing.this, ActivityPricing.this);
        recyclerPlans.setAdapter(adapter);


        tvTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the terms page through the shared website helper.
                Utilities.openWebsite("https://sos.safety-app.example/TermCondition", ActivityPricing.this);
            }
        });

        tvRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utilities.openWebsite("https://sos.safety-app.example/RefundCancellationPolicy", ActivityPricing.this);
            }
        });

        tvContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showContactDialogAlternative();
            }
        });
    }

    /**
     * Builds a dialog whose body is one `TextView` rendered from HTML, so the email, phone and
     * website entries show as tappable links.
     */
    private void showContactDialogAlternative() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        TextView textView = new TextView(this);
        // `setPadding` takes pixels and `setTextSize(float)` takes sp, so the padding does not
        // scale with screen density but the text does.
        textView.setPadding(50, 40, 50, 40);
        textView.setTextSize(16);

        String htmlContent = "<h2>📞 Contact Us</h2>" +
                "<p>We're here to help! If you have any questions, concerns, or need support, feel free to reach out to us using the details below:</p>" +
                "<br>" +
                "<h3>📧 Email:</h3>" +
                "<p><a href='mailto:support@safety-app.example'>support@safety-app.example</a><br>" +
                "(For general queries, support, or feedback)</p>" +
                "<br>" +
                "<h3>☎️ Phone:</h3>" +
                "<p><a href='tel:+910000000000'>+91-0000000000</a><br>" +
                "(Available: Mon–Fri, 10 AM – 6 PM IST)</p>" +
                "<br>" +
                "<h3>🌐 Website:</h3>" +
                "<p><a href='https://safety-app.example/'>https://safety-app.example/</a></p>";

        textView.setText(Html.fromHtml(htmlContent));
        // Without `LinkMovementMethod` the anchors would render as styled text but would not
        // respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        builder.setView(textView);
        builder.setTitle("Contact Us");

        // A null listener means OK only closes the dialog, because dialog buttons dismiss it
        // automatically.
        builder.setPositiveButton("OK", null);

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in `onCreate` under the same "mob" key.
        outState.putString("mob", mob);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar arrow behaves like the system back button; the call still falls through to
        // the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void OnClick(int pos, int period) {
        // Sends the tapped plan's id as the "purchage_type" extra, together with the period the
        // adapter reported.
        startActivity(new Intent(ActivityPricing.this, ActivityRechargeNow.class).putExtra("purchage_type", plans.get(pos).id).putExtra("period", period));
    }

    @Override
    public void sendMessages(String id) {
        // Strips the prefix, the country code and the spaces anywhere in the string, so "tel:+91
        // 12345 67890" becomes "1234567890" before validation.
        mob = id.replace("tel:", "").replace("+91", "").replace(" ", "");
        if (Utilities.isValidMobileNo(mob)) {
            BottomSheetDialogCallActions callActions = new BottomSheetDialogCallActions();
            // The sheet reports the chosen row back through `onButtonClicked`, which reads the
            // `mob` set just above.
            callActions.show(getSupportFragmentManager(), "BOTTOM_SHEET");
        } else
            Utilities.openWebsite(id, this);
    }

    @Override
    public void onButtonClicked(int view_id) {
        // The ids compared here are the rows of the bottom sheet; each branch uses the number
        // saved by `sendMessages`.
        if (view_id == R.id.layout_call) {
            Utilities.dial_a_call(this, mob);
        } else if (view_id == R.id.layout_message) {
            Utilities.sendTextMessage(this, mob);
        } else if (view_id == R.id.layout_whatsapp_msg) {
            // If `mob` fails validation, a toast is shown and `sendWhatsApp` still runs with an
            // empty number.
            String mobile_with_country_code = "";
            if (Utilities.isValidMobileNo(mob)) {
                mobile_with_country_code = mob;
            } else {
                Toast.makeText(this, getResources().getString(R.string.invalid_mob), Toast.LENGTH_SHORT).show();
            }

            // The prefilled message takes the first and last name from the stored login.
            Utilities.sendWhatsApp(this, mobile_with_country_code, "Hello Sir, I " + sharedPrefManager.getUserLogin().getF_name() + " " + sharedPrefManager.getUserLogin().getL_name() + " interested to create my Community at Big level, kindly help me for the same");
        } else {
            // Any other view id is treated as an invalid number.
            Toast.makeText(this, getResources().getString(R.string.invalid_mob), Toast.LENGTH_SHORT).show();
        }
    }
}
