/*
 * Shows one scrollable menu of the app's features, grouped under section headings, and sends each
 * tap to the matching screen or dialog. onCreate sets edge-to-edge padding and the toolbar,
 * attaches a RecyclerView whose adapter shares the menuItems list, and then loadMenuItems fills
 * that list. onResume rebuilds the list so that entries gated by stored access flags follow the
 * current values. A tap comes back through onMenuItemClick into handleMenuItemClick, an if-else
 * chain on the item id. Some entries pass a gate first: settings can require the password dialog,
 * which answers through OnSuccess; community entries need a stored state, district and taluka; the
 * referral dialog leads into handlePromotionUrl.
 */
package com.lanrano.alerto_sos.RealTimeLocationTrack;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.GoogleSignin.ActivityGoogleSignIn;
import com.lanrano.alerto_sos.LanguageSelectionActivity;
import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.Utility.SettingDialog;
import com.lanrano.alerto_sos.Utility.Utilities;
import com.lanrano.alerto_sos.adapter.MenuListAdapter;
import com.lanrano.alerto_sos.bean.MenuItemModel;
import com.lanrano.alerto_sos.childSafety.activity.ActivitySelectYourParent;
import com.lanrano.alerto_sos.childSafety.activity.DialogPassword;
import com.lanrano.alerto_sos.childSafety.activity.NotificationActivity;
import com.lanrano.alerto_sos.community.apis.SharePref;
import com.lanrano.alerto_sos.community.ui.ActivityAudioBroadCast;
import com.lanrano.alerto_sos.community.ui.CommunityListActivity;
import com.lanrano.alerto_sos.help.ui.ActivityHelp;
import com.lanrano.alerto_sos.help.ui.ActivityReferal;
import com.lanrano.alerto_sos.help.ui.ActivityTestimonial;
import com.lanrano.alerto_sos.help.ui.ShareDialog;
import com.lanrano.alerto_sos.login.Model.DownloadPromotionData;
import com.lanrano.alerto_sos.login.Model.PromotionData;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.login.UI.ActivityProfile;
import com.lanrano.alerto_sos.login.UI.DialogAddReferalCode;
import com.lanrano.alerto_sos.pay.ActivityPricing;
import com.lanrano.alerto_sos.qrPacketDistribution.ActivityActivateQRSticker;
import com.lanrano.alerto_sos.qrPacketDistribution.ActivityAutorickshawQrList;
import com.lanrano.alerto_sos.qrPacketDistribution.ActivityBillGeneration;
import com.lanrano.alerto_sos.qrPacketDistribution.ActivityQRPacketDistribution;
import com.lanrano.alerto_sos.qrPacketDistribution.ActivityShipmentOrderList;
import com.lanrano.alerto_sos.qrcodegeneration.activities.GenerateSafetyQRActivity;
import com.lanrano.alerto_sos.sos.DialogAddEmergencyPopup;
import com.lanrano.alerto_sos.sos.DialogUtils;
import com.lanrano.alerto_sos.sos.EmergencyContactListener;
import com.lanrano.alerto_sos.sos.activity.ActivityAlertReminder;
import com.lanrano.alerto_sos.sos.activity.ActivityEmergency;
import com.lanrano.alerto_sos.sos.activity.ActivityFeatureList;
import com.lanrano.alerto_sos.sos.activity.ActivityMediaSafety;
import com.lanrano.alerto_sos.sos.activity.ActivityMobileSecurity;
import com.lanrano.alerto_sos.sos.activity.ActivityParentingCoach;
import com.lanrano.alerto_sos.sos.activity.ActivityPromotionalImages;
import com.lanrano.alerto_sos.sos.activity.ActivityStateWiseEmergency;
import com.lanrano.alerto_sos.sos.activity.ActivityTracking;
import com.lanrano.alerto_sos.sos.activity.ActivityWomenHelpLine;
import com.lanrano.alerto_sos.subscribe.ActivityPermissions;
import com.lanrano.alerto_sos.subscribe.UI.ActivityPaymentHistory;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own callback target for the adapter, the password and referral dialogs, the
 * promotion downloader and emergency-contact sharing; the overridden methods below are how these
 * collaborators report back.
 */
public class ActivityMenuList extends BaseActivity implements
        MenuListAdapter.OnMenuItemClickListener, 
        DialogPassword.OnDialogVerified, 
        DialogAddReferalCode.OnReferalListener, 
        DownloadPromotionData.OnDownloadRef,
        EmergencyContactListener {

    private Toolbar toolbar;
    private RecyclerView recyclerViewMenu;
    private MenuListAdapter adapter;
    /**
     * The adapter is given this same list instance in setupRecyclerView, so loadMenuItems edits it
     * in place and then notifies; assigning a new list here later would leave the adapter showing
     * the old one.
     */
    private List<MenuItemModel> menuItems;

    /**
     * sharePref supplies the state, district and taluka checked before the community screens,
     * while sharedPrefManager supplies the logged-in user, access flags, password, referral number
     * and community id; both are created in initViews and must exist before loadMenuItems runs.
     */
    private SharePref sharePref;
    private SharedPrefManager sharedPrefManager;
    private SettingDialog settingDialog;

    /**
     * Each dialog field holds the latest instance shown; shareAppDialog is read again in shareMsg
     * to close a still-visible one before a new one opens.
     */
    private DialogPassword dialogPassword;
    private ShareDialog shareAppDialog;
    private DialogAddEmergencyPopup dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_menu_list);
        // Pads the root view by the system bar insets so the content does not sit under the status
        // and navigation bars that edge-to-edge drawing extends into; the insets are returned
        // unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // The back icon and the title are applied through this local reference; setupToolbar later
        // binds the same toolbar again through the field and attaches the navigation click.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        setTitle(getString(R.string.select_menu));

        // The order matters: initViews fills toolbar and the preference helpers, setupRecyclerView
        // creates menuItems and adapter, and only then can loadMenuItems add entries and notify;
        // any other order dereferences null fields.
        initViews();
        setupToolbar();
        setupRecyclerView();
        loadMenuItems();
    }

    private void initViews() {
        toolbar = findViewById(R.id.toolbar);
        recyclerViewMenu = findViewById(R.id.recyclerViewMenu);
        sharedPrefManager = new SharedPrefManager(this);
        sharePref = new SharePref(this);
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // A tap on the toolbar's navigation icon goes through onBackPressed, so it closes this
        // screen the same way the system back does.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    private void setupRecyclerView() {
        recyclerViewMenu.setLayoutManager(new LinearLayoutManager(this));
        // The list starts empty and is filled by loadMenuItems just after; the adapter keeps this
        // reference for as long as the screen exists.
        menuItems = new ArrayList<>();
        adapter = new MenuListAdapter(this, menuItems);
        adapter.setOnMenuItemClickListener(this);
        recyclerViewMenu.setAdapter(adapter);
    }

    /**
     * Rebuilds the whole menu in display order: one-argument entries carry only a heading title,
     * and the others carry an id for dispatch, a title, an icon and a flag. With both access flags
     * false the list holds 4 headings and 33 items, 37 entries in all; with both true it holds 39.
     */
    private void loadMenuItems() {
        // Clearing is required because this runs from both onCreate and onResume; without it the
        // first resume right after creation would double the list to 74 entries.
        menuItems.clear();
        menuItems.add(new MenuItemModel(getString(R.string.main_menu)));
        menuItems.add(new MenuItemModel(
                R.id.nav_profile,
                getString(R.string.profile),
                R.drawable.ic_menu_1,
                true));
        // The shipment order entry is added only while the stored marketing access flag is true;
        // because the flag is read on every rebuild, a change shows on the next resume.
        if (sharedPrefManager.getMarketingMemberAccess()) {
            menuItems.add(new MenuItemModel(
                    R.id.nav_marketing,
                    getString(R.string.shipment_order_list),
                    R.drawable.ic_menu_2,
                    false));
        }
        menuItems.add(new MenuItemModel(
                R.id.navgenerate_qr_code,
                getString(R.string.generate_safety_qr),
                R.drawable.qr_code,
                true));
        menuItems.add(new MenuItemModel(
                R.id.nav_qrcode_activation,
                getString(R.string.activate_qr),
                R.drawable.qr_code,
                true));
        menuItems.add(new MenuItemModel(
                R.id.nav_referral,
                getString(R.string.banner_referral),
                R.drawable.ic_menu_11,
                true));
        menuItems.add(new MenuItemModel(
                R.id.nav_my_referral,
                getString(R.string.followers),
                R.drawable.ic_menu_2,
                true));
        menuItems.add(new MenuItemModel(
                R.id.nav_settings,
                getString(R.string.settings),
                R.drawable.ic_menu_3,
                true));
        menuItems.add(new MenuItemModel(
                R.id.nav_permissions,
                getString(R.string.app_permissions),
                R.drawable.unlock,
                true));
        menuItems.add(new MenuItemModel(
                R.id.nav_language,
                getString(R.string.change_language),
                R.drawable.baseline_language_24,
                true));
        menuItems.add(new MenuItemModel(
                R.id.nav_help,
                getString(R.string.help),
                R.drawable.ic_menu_18,
                true));
        // Same gating as the marketing entry, here on the stored QR packet access flag.
        if (sharedPrefManager.getQrPacketAccess()) {
            menuItems.add(new MenuItemModel(
                    R.id.nav_qrpacket,
                    getString(R.string.qr_packet_distribbution),
                    R.drawable.qr_code,
                    false));
        }
        menuItems.add(new MenuItemModel(
                R.id.nav_autorikshaw_qr,
                getString(R.string.autorickshaw_qr),
                R.drawable.qr_code,
                false));

        menuItems.add(new MenuItemModel(
                R.id.nav_bill_generation,
                getString(R.string.bill_generation),
                R.drawable.qr_code,
                false));

        menuItems.add(new MenuItemModel(
                R.id.nav_promotional_link,
                getString(R.string.banner_promotion),
                R.drawable.ic_menu_11,
                true));
        menuItems.add(new MenuItemModel(
                R.id.nav_notification,
                getString(R.string.notification),
                R.drawable.ic_notification_bell,
                false));

        menuItems.add(new MenuItemModel(getString(R.string.emergency_safety)));
        menuItems.add(new MenuItemModel(
                R.id.nav_emergency_contacts,
                getString(R.string.emergency_contacts),
                R.drawable.ic_menu_5,
                true));

        menuItems.add(new MenuItemModel(
                R.id.nav_gov_help_lines,
                getString(R.string.gov_help_lines),
                R.drawable.ic_menu_10,
                true));

        menuItems.add(new MenuItemModel(
                R.id.nav_track_emergency_contacts,
                getString(R.string.track_relatives1),
                R.drawable.ic_menu_6,
                true));
        menuItems.add(new MenuItemModel(
                R.id.nav_communities,
                getString(R.string.community_act),
                R.drawable.ic_menu_7,
                true));

        menuItems.add(new MenuItemModel(
                R.id.nav_alert_reminder,
                getString(R.string.alert_reminder),
                R.drawable.baseline_access_alarm_black_24,
                true));
        menuItems.add(new MenuItemModel(
                R.id.nav_mobile_security,
                getString(R.string.mobile_security),
                R.drawable.ic_menu_5,
                true));

        menuItems.add(new MenuItemModel(
                R.id.nav_close_circle,
                getString(R.string.close_circle),
                R.drawable.avatar_placeholder_1,
                true));

        menuItems.add(new MenuItemModel(
                R.id.nav_child_safety,
                getString(R.string.child_safety),
                R.drawable.baseline_security_24,
                true));

        menuItems.add(new MenuItemModel(
                R.id.nav_emergency_audio,
                getString(R.string.emergency_audio),
                R.drawable.baseline_record_voice_over_24,
                false));

        menuItems.add(new MenuItemModel(getString(R.string.information_and_updates)));
        menuItems.add(new MenuItemModel(
                R.id.nav_video,
                getString(R.string.photos_videos),
                R.drawable.ic_menu_9,
                true));
        menuItems.add(new MenuItemModel(
                R.id.nav_emergency_helpline,
                getString(R.string.emergency_help),
                R.drawable.ic_menu_12,
                true));
        menuItems.add(new MenuItemModel(
                R.id.nav_help_district,
                getString(R.string.help_district),
                R.drawable.ic_menu_14,
                true));
        menuItems.add(new MenuItemModel(
                R.id.nav_feature_list,
                getString(R.string.feature_list),
                R.drawable.ic_menu_16,
                true));
        menuItems.add(new MenuItemModel(
                R.id.nav_security_measure,
                getString(R.string.security_measures),
                R.drawable.ic_menu_13,
                true));
        menuItems.add(new MenuItemModel(
                R.id.nav_new_testimonial,
                getString(R.string.news_and_testimonial),
                R.drawable.ic_menu_11,
                true));
        menuItems.add(new MenuItemModel(getString(R.string.subscribe_now)));
        menuItems.add(new MenuItemModel(
                R.id.nav_google_sign_in,
                getString(R.string.google_sign_in),
                R.drawable.ic_menu_15,
                true));

        menuItems.add(new MenuItemModel(
                R.id.nav_subscribe_now,
                getString(R.string.subscribe_now),
                R.drawable.ic_menu_17,
                true));
        menuItems.add(new MenuItemModel(
                R.id.nav_recharge_history,
                getString(R.string.recharge_history),
                R.drawable.recharge_history,
                true));

        menuItems.add(new MenuItemModel(
                R.id.nav_coach,
                getString(R.string.our_parenting_coach),
                R.drawable.ic_menu_17,
                true));

        menuItems.add(new MenuItemModel(
                R.id.nav_rate_us,
                getString(R.string.rate_us),
                R.drawable.ic_menu_17,
                true));
        // A full refresh is used because the list was cleared and refilled in place rather than
        // edited item by item.
        adapter.notifyDataSetChanged();
    }

    /**
     * The adapter reports the tapped model; only its id is used to choose the action.
     */
    @Override
    public void onMenuItemClick(MenuItemModel item) {
        handleMenuItemClick(item.getId());
    }

    /**
     * Compares the id against each menu id in turn; an id that matches none of the branches does
     * nothing.
     */
    private void handleMenuItemClick(int itemId) {
        // Opens the profile in edit mode when state, district or taluka is null, empty or "0"; for
        // example state "5", district "12", taluka "0" goes to the profile, while "5", "12", "7"
        // goes on to callCommunity with type 1.
        if (itemId == R.id.nav_close_circle) {
            if (sharePref.getState() == null || (sharePref.getState().equals("") || sharePref.getState().equals("0") ||
                    (sharePref.getDistrict() == null || sharePref.getDistrict().equals("") || sharePref.getDistrict().equals("0")) ||
                    (sharePref.getTaluka() == null || sharePref.getTaluka().equals("") || sharePref.getTaluka().equals("0")))) {
                Toast.makeText(this, "Update Your Profile", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(this, ActivityProfile.class);
                intent.putExtra("Registeres_as", sharedPrefManager.getUserLogin().getUserRole());
                intent.putExtra("edit", true);
                startActivity(intent);
            } else {
                callCommunity(1);
            }
        } else if (itemId == R.id.nav_profile) {
            // Profile opens with the stored user role under "Registeres_as" and edit set to true,
            // the same extras used when the location gate sends the user here.
            Intent intent = new Intent(this, ActivityProfile.class);
            intent.putExtra("Registeres_as", sharedPrefManager.getUserLogin().getUserRole());
            intent.putExtra("edit", true);
            startActivity(intent);
        } else if (itemId == R.id.nav_marketing) {
            Intent intent = new Intent(this, ActivityShipmentOrderList.class);
            startActivity(intent);
        } else if (itemId == R.id.nav_qrcode_activation) {
            Intent intent = new Intent(this, ActivityActivateQRSticker.class);
            startActivity(intent);
        } else if (itemId == R.id.nav_settings) {
            // With no stored password the settings dialog opens straight away; otherwise the
            // password dialog opens with type 0, and OnSuccess maps type 0 to showSetting.
            if (sharedPrefManager.getPassword().equals("")) {
                showSetting();
            } else {
                callPassword(0);
            }
        } else if (itemId == R.id.nav_language) {
            Intent intent = new Intent(this, LanguageSelectionActivity.class);
            intent.putExtra("from_drawer", true);
            intent.putExtra("from_menu", true);
            // Both extras tell the language screen it was opened from here.
            startActivityForResult(intent, LanguageSelectionActivity.REQUEST_CODE_LANGUAGE_CHANGE);
        } else if (itemId == R.id.nav_emergency_contacts) {
            // A new emergency contact popup is created on every tap and kept in dialog.
            dialog = new DialogAddEmergencyPopup();
            dialog.show(getSupportFragmentManager(), "AddEmergencyDialog");
        } else if (itemId == R.id.nav_track_emergency_contacts) {
            Intent intent = new Intent(this, ActivityTracking.class);
            startActivity(intent);
        } else if (itemId == R.id.navgenerate_qr_code) {
            Intent intent = new Intent(this, GenerateSafetyQRActivity.class);
            startActivity(intent);
        } else if (itemId == R.id.nav_qrpacket) {
            Intent intent = new Intent(this, ActivityQRPacketDistribution.class);
            startActivity(intent);
        } else if (itemId == R.id.nav_autorikshaw_qr) {
            Intent intent = new Intent(this, ActivityAutorickshawQrList.class);
            startActivity(intent);
        } else if (itemId == R.id.nav_bill_generation) {
            Intent intent = new Intent(this, ActivityBillGeneration.class);
            startActivity(intent);
        } else if (itemId == R.id.nav_alert_reminder) {
            Intent intent = new Intent(this, ActivityAlertReminder.class);
            startActivity(intent);
        } else if (itemId == R.id.nav_child_safety) {
            Intent intent = new Intent(this, ActivitySelectYourParent.class);
            startActivity(intent);
        } else if (itemId == R.id.nav_promotional_link) {
            // Promotional images open only when the personal safety plan counts as paid by
            // isPaidPersonalSafety; otherwise the recharge reminder dialog is shown.
            if (Utilities.isPaidPersonalSafety(this)) {
                Intent intent = new Intent(this, ActivityPromotionalImages.class);
                startActivity(intent);
            } else {
                DialogUtils.showRechargeReminderDialog(this);
            }
        } else if (itemId == R.id.nav_video) {
            Intent intent = new Intent(this, ActivityMediaSafety.class);
            startActivity(intent);
        } else if (itemId == R.id.nav_google_sign_in) {
            Intent intent = new Intent(this, ActivityGoogleSignIn.class);
            startActivity(intent);
        } else if (itemId == R.id.nav_permissions) {
            Intent intent = new Intent(this, ActivityPermissions.class);
            startActivity(intent);
        } else if (itemId == R.id.nav_feature_list) {
            // Feature list and security measures share one screen and differ only in the "type"
            // extra: 0 here, 1 in the next branch.
            Intent intent = new Intent(this, ActivityFeatureList.class);
            intent.putExtra("type", 0);
            startActivity(intent);
        } else if (itemId == R.id.nav_security_measure) {
            Intent intent = new Intent(this, ActivityFeatureList.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        } else if (itemId == R.id.nav_new_testimonial) {
            Intent intent = new Intent(this, ActivityTestimonial.class);
            startActivity(intent);
        } else if (itemId == R.id.nav_notification) {
            Intent intent = new Intent(this, NotificationActivity.class);
            startActivity(intent);
        } else if (itemId == R.id.nav_help) {
            Intent intent = new Intent(this, ActivityHelp.class);
            // Help opens with the fixed string extras keyword "safety" and parent_id "-1".
            intent.putExtra("keyword", "safety");
            intent.putExtra("parent_id", "-1");
            startActivity(intent);
        } else if (itemId == R.id.nav_subscribe_now) {
            Intent intent = new Intent(this, ActivityPricing.class);
            startActivity(intent);
        } else if (itemId == R.id.nav_recharge_history) {
            Intent intent = new Intent(this, ActivityPaymentHistory.class);
            startActivity(intent);
        } else if (itemId == R.id.nav_communities) {
            // Same location gate as the close circle entry, but a passing profile calls
            // callCommunity with type 0.
            if (sharePref.getState() == null || (sharePref.getState().equals("") || sharePref.getState().equals("0") ||
                    (sharePref.getDistrict() == null || sharePref.getDistrict().equals("") || sharePref.getDistrict().equals("0")) ||
                    (sharePref.getTaluka() == null || sharePref.getTaluka().equals("") || sharePref.getTaluka().equals("0")))) {
                Toast.makeText(this, "Update Your Profile", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(this, ActivityProfile.class);
                intent.putExtra("Registeres_as", sharedPrefManager.getUserLogin().getUserRole());
                intent.putExtra("edit", true);
                startActivity(intent);
            } else {
                callCommunity(0);
            }
        } else if (itemId == R.id.nav_emergency_audio) {
            // The audio broadcast screen gets the user's phone, name, share link and location from
            // the stored login. Its paid flag comes from isPaidPersonalSafetyWithoutTrial, unlike
            // the promotional entry's isPaidPersonalSafety.
            Intent intent = new Intent(this, ActivityAudioBroadCast.class);
            intent.putExtra("UserMobileNo", sharedPrefManager.getUserLogin().getPhoneNumber());
            intent.putExtra("isPaid", Utilities.isPaidPersonalSafetyWithoutTrial(this));
            // The name is the first and last names joined by one space, so "F" and "L" give "F L".
            intent.putExtra("UserNAME", sharedPrefManager.getUserLogin().getF_name() + " " + sharedPrefManager.getUserLogin().getL_name());
            // String.replace removes the fixed link prefix wherever it appears, so only the rest
            // of the link is passed; a link without that prefix is passed unchanged.
            intent.putExtra("ShareLink", sharedPrefManager.getUserLogin().getShareLink().replace("https://sharelink.example/", ""));
            intent.putExtra("STATE", sharedPrefManager.getUserLogin().getState());
            intent.putExtra("DISTRICT", sharedPrefManager.getUserLogin().getDistrict());
            intent.putExtra("TALUKA", sharedPrefManager.getUserLogin().getTaluka());
            startActivity(intent);
        } else if (itemId == R.id.nav_emergency_helpline) {
            Intent intent = new Intent(this, ActivityEmergency.class);
            startActivity(intent);
        } else if (itemId == R.id.nav_help_district) {
            Intent intent = new Intent(this, ActivityWomenHelpLine.class);
            startActivity(intent);
        } else if (itemId == R.id.nav_gov_help_lines) {
            Intent intent = new Intent(this, ActivityStateWiseEmergency.class);
            startActivity(intent);
        } else if (itemId == R.id.nav_referral) {
            // A new referral code dialog per tap; a submitted code comes back through
            // onReferalSubmitted.
            DialogAddReferalCode dialogAddReferalCode = new DialogAddReferalCode();
            dialogAddReferalCode.show(getSupportFragmentManager(), "show");
        } else if (itemId == R.id.nav_my_referral) {
            Intent intent = new Intent(this, ActivityReferal.class);
            startActivity(intent);
        } else if (itemId == R.id.nav_coach) {
            Intent intent = new Intent(this, ActivityParentingCoach.class);
            startActivity(intent);
        } else if (itemId == R.id.nav_rate_us) {
            showRateUsDialog();
        } else if (itemId == R.id.nav_mobile_security) {
            Intent intent = new Intent(this, ActivityMobileSecurity.class);
            startActivity(intent);
        }
    }

    /**
     * Builds a two-button dialog: "Rate Now" opens the store details page and "Later" only
     * dismisses.
     */
    private void showRateUsDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder =
                new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("Rate Us");
        builder.setMessage("If you enjoy using our app, please take a moment to rate it. Thanks for your support!");

        builder.setPositiveButton("Rate Now", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Open Play Store link
                String packageName = getPackageName();
                // The store URL is built from getPackageName, so it always points at the listing
                // of the installed app itself.
                Utilities.openWebsite("https://play.google.com/store/apps/details?id=" + packageName, ActivityMenuList.this);
            }
        });

        builder.setNegativeButton("Later", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * A new SettingDialog is created on each call; both the direct settings path and a successful
     * password check come here.
     */
    private void showSetting() {
        settingDialog = new SettingDialog();
        settingDialog.show(getSupportFragmentManager(), "Show");
    }

    /**
     * The home item runs onBackPressed and then still returns the superclass result rather than
     * true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Checks state, district and taluka again itself and starts the community list only when all
     * three are non-null, non-empty and not "0"; if any fails, nothing happens. The extras match
     * those of the emergency audio entry, plus the community id and "type".
     */
    public void callCommunity(int i) {
        if (sharePref.getState() != null && !sharePref.getState().equals("") && !sharePref.getState().equals("0")) {
            if (sharePref.getDistrict() != null && !sharePref.getDistrict().equals("") && !sharePref.getDistrict().equals("0")) {
                if (sharePref.getTaluka() != null && !sharePref.getTaluka().equals("") && !sharePref.getTaluka().equals("0")) {
                    Intent intent = new Intent(this, CommunityListActivity.class);
                    intent.putExtra("UserMobileNo", sharedPrefManager.getUserLogin().getPhoneNumber());
                    intent.putExtra("isPaid", Utilities.isPaidPersonalSafetyWithoutTrial(this));
                    intent.putExtra("UserNAME", sharedPrefManager.getUserLogin().getF_name() + " " + sharedPrefManager.getUserLogin().getL_name());
                    intent.putExtra("ShareLink", sharedPrefManager.getUserLogin().getShareLink().replace("https://sharelink.example/", ""));
                    // The community id is added only when the stored string is non-empty, and it
                    // must then be a decimal integer, since Integer.parseInt throws
                    // NumberFormatException on anything else.
                    if (!sharedPrefManager.getCommunityId().isEmpty())
                        intent.putExtra("CommunityId", Integer.parseInt(sharedPrefManager.getCommunityId()));
                    intent.putExtra("STATE", sharedPrefManager.getUserLogin().getState());
                    intent.putExtra("DISTRICT", sharedPrefManager.getUserLogin().getDistrict());
                    intent.putExtra("TALUKA", sharedPrefManager.getUserLogin().getTaluka());
                    // The caller's value goes out unchanged: 1 from the close circle entry, 0 from
                    // the communities entry.
                    intent.putExtra("type", i);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * A new password dialog per call, built with the given type; within this class it is only
     * called with 0, from the settings entry.
     */
    public void callPassword(int i) {
        dialogPassword = new DialogPassword(i);
        dialogPassword.show(getSupportFragmentManager(), "show");
    }

    /**
     * Maps the verified type to its destination: 0 opens settings, 1 mobile security, 2 parent
     * selection, and any other value does nothing.
     */
    @Override
    public void OnSuccess(int type) {
        if (type == 0)
            showSetting();
        else if (type == 1) {
            Intent intent = new Intent(this, ActivityMobileSecurity.class);
            startActivity(intent);
        } else if (type == 2) {
            Intent intent = new Intent(this, ActivitySelectYourParent.class);
            startActivity(intent);
        }
    }

    @Override
    public void OnFailed() {

    }

    /**
     * A submitted referral code leads to a check on whether the cached promotion data still
     * matches the user's referral number.
     */
    @Override
    public void onReferalSubmitted() {
        handlePromotionUrl();
    }

    /**
     * Decides whether to fetch promotion data for the current referral number; a download reports
     * back through OnRefDownloadSuccess or OnRefDownloadFailed.
     */
    public void handlePromotionUrl() {
        SharedPreferences sharedPreferences = getSharedPreferences("user_prefs", MODE_PRIVATE);
        // The cached promotion data is a JSON string under "PromotionData" in the private
        // "user_prefs" preferences; null means nothing is cached.
        String promotionDataStr = sharedPreferences.getString("PromotionData", null);
        // With nothing cached, a download starts only when the stored referral number is
        // non-empty.
        if (promotionDataStr == null) {
            if (!sharedPrefManager.getRefNo().equals("")) {
                DownloadPromotionData downloadPromotionData = new DownloadPromotionData(this, this);
                downloadPromotionData.DownloadRef(sharedPrefManager.getRefNo());
            }
        } else {
            Gson gson = new Gson();
            // Gson turns the cached JSON into a PromotionData; the decision below rests only on
            // its createdby value.
            PromotionData promotionData = gson.fromJson(promotionDataStr, PromotionData.class);
            String name = promotionData.getName();
            String imageUrl = promotionData.getImage();
            String createdBy = promotionData.getCreatedby();
            // A cache made for another referral number is refreshed: cached creator "R1" with
            // current number "R2" starts a download, while equal values keep the cache as it is.
            if (!sharedPrefManager.getRefNo().equals(createdBy)) {
                DownloadPromotionData downloadPromotionData = new DownloadPromotionData(this, this);
                downloadPromotionData.DownloadRef(sharedPrefManager.getRefNo());
            }
        }
    }

    @Override
    public void OnRefDownloadSuccess() {

    }

    @Override
    public void OnRefDownloadFailed() {

    }

    /**
     * Rebuilding here also runs straight after onCreate, and it lets access flags changed on other
     * screens add or remove entries when the user returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Refresh menu items on resume
        loadMenuItems();
    }

    /**
     * Shows the share dialog for an emergency contact, passing the caller's type, name, mobile and
     * title with false as the last argument.
     */
    @Override
    public void shareMsg(int type, String name, String user_mobile, String title) {
        // A share dialog still on screen is dismissed first, so repeated calls never stack two of
        // them.
        if (shareAppDialog != null && shareAppDialog.isVisible()) {
            shareAppDialog.dismiss();
        }
        shareAppDialog = new ShareDialog(this, type, name, user_mobile, title, false);
        shareAppDialog.show(getSupportFragmentManager(), shareAppDialog.getTag());
    }
}
