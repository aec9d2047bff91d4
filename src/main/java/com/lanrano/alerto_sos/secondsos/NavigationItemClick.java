/*
 * Turns taps on the app's navigation drawer into navigation. The host screen builds one instance
 * with its context, activity, drawer, two result launchers and an OnCallFun callback. Each tap
 * goes from onNavigationItemSelected to handleNavigationDrawerItemClick. That method matches the
 * item id and then does one of four things: starts a screen directly, launches it through a
 * launcher so the host gets the result, starts language selection for a request-code result, or
 * hands the action back to the host through OnCallFun. The community-related entries first check
 * the stored state, district and taluka, and open profile editing if any of them is missing.
 */
package com.lanrano.alerto_sos.secondsos;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import com.lanrano.alerto_sos.GoogleSignin.ActivityGoogleSignIn;
import com.lanrano.alerto_sos.LanguageSelectionActivity;
import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.Utilities;
import com.lanrano.alerto_sos.childSafety.activity.ActivitySelectYourParent;
import com.lanrano.alerto_sos.childSafety.activity.NotificationActivity;
import com.lanrano.alerto_sos.community.apis.SharePref;
import com.lanrano.alerto_sos.community.ui.ActivityAudioBroadCast;
import com.lanrano.alerto_sos.community.ui.CommunityListActivity;
import com.lanrano.alerto_sos.help.ui.ActivityHelp;
import com.lanrano.alerto_sos.help.ui.ActivityReferal;
import com.lanrano.alerto_sos.help.ui.ActivityTestimonial;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.login.UI.ActivityProfile;
import com.lanrano.alerto_sos.pay.ActivityPricing;
import com.lanrano.alerto_sos.qrPacketDistribution.ActivityActivateQRSticker;
import com.lanrano.alerto_sos.qrPacketDistribution.ActivityAutorickshawQrList;
import com.lanrano.alerto_sos.qrPacketDistribution.ActivityBillGeneration;
import com.lanrano.alerto_sos.qrPacketDistribution.ActivityQRManagement;
import com.lanrano.alerto_sos.qrPacketDistribution.ActivityQRPacketDistribution;
import com.lanrano.alerto_sos.qrPacketDistribution.ActivityShipmentOrderList;
import com.lanrano.alerto_sos.qrcodegeneration.activities.GenerateSafetyQRActivity;
import com.lanrano.alerto_sos.sos.DialogUtils;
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
import com.google.android.material.navigation.NavigationView;

/**
 * Acts as the drawer's item-selected listener and keeps everything it needs in fields set once by
 * the constructor, so it holds no state that changes between taps.
 */
public class NavigationItemClick implements NavigationView.OnNavigationItemSelectedListener {

    Context context;
    Activity activity;
    DrawerLayout drawerLayout;
    SharedPrefManager sharedPrefManager;
    SharePref sharePref;
    FragmentManager fragmentManager;
    /**
     * The result launcher for the community list and mobile security screens; because both share
     * it, its host callback receives the results of both.
     */
    private ActivityResultLauncher<Intent> launcher;
    /**
     * The host callbacks for entries whose work stays in the host: settings, password prompt,
     * community, referral dialog and emergency contacts.
     */
    private OnCallFun onCallFun;
    /**
     * The result launcher used only to open profile editing when location data is missing, so the
     * host can react once the profile is saved.
     */
    private ActivityResultLauncher<Intent> launcherProfile;

    /**
     * Keeps the host's objects as given and creates both preference helpers from the context once,
     * so every later tap reads current stored values through the same helpers.
     */
    public NavigationItemClick(Context context, FragmentManager fragmentManager, Activity activity, ActivityResultLauncher<Intent> launcherProfile, ActivityResultLauncher<Intent> launcher, OnCallFun onCallFun,DrawerLayout drawerLayout) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.activity = activity;
        this.launcherProfile = launcherProfile;
        this.launcher = launcher;
        this.onCallFun = onCallFun;
        this.drawerLayout = drawerLayout;
        sharedPrefManager = new SharedPrefManager(context);
        sharePref = new SharePref(context);
    }

    /**
     * Returning true tells NavigationView to show the tapped item as selected, whatever branch
     * ran.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        handleNavigationDrawerItemClick(item);
        return true;

    }

    private void handleNavigationDrawerItemClick(MenuItem item) {
        // The id is checked against each R.id constant in turn; an id that matches no branch
        // starts nothing, but the drawer still closes at the end.
        int id = item.getItemId();
        if (id == R.id.nav_close_circle) {
            // Each of state, district and taluka counts as missing if it is null, empty or "0";
            // the null test comes first so equals is never called on null. For example, state "27"
            // with district "0" goes to the profile screen instead of the community callback.
            if (sharePref.getState() == null || sharePref.getState().equals("") || sharePref.getState().equals("0") || sharePref.getDistrict() == null || sharePref.getDistrict().equals("") || sharePref.getDistrict().equals("0") || sharePref.getTaluka() == null || sharePref.getTaluka().equals("") || sharePref.getTaluka().equals("0")) {
                Toast.makeText(context, "Update Your Profile", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(context, ActivityProfile.class);
                intent.putExtra("Registeres_as", sharedPrefManager.getUserLogin().getUserRole());
                intent.putExtra("edit", true);
                // Launching through launcherProfile rather than startActivity lets the host
                // receive the profile result and retry the community step.
                launcherProfile.launch(intent);
            } else {
                // Passes 1 to callCommunity, where the communities entry passes 0; the host
                // decides what the number selects.
                onCallFun.callCommunity(1);
            }
        } else if (id == R.id.nav_profile) {
            Intent intent = new Intent(context, ActivityProfile.class);
            intent.putExtra("Registeres_as", sharedPrefManager.getUserLogin().getUserRole());
            intent.putExtra("edit", true);
            // Unlike the missing-location path, this edit screen is started without a result, so
            // the host is not told when the profile changes.
            activity.startActivity(intent);
        } else if (id == R.id.nav_marketing) {
            Intent intent = new Intent(context, ActivityShipmentOrderList.class);
            activity.startActivity(intent);
        } else if (id == R.id.nav_qrcode_activation) {
            Intent intent = new Intent(context, ActivityActivateQRSticker.class);
            activity.startActivity(intent);
        } else if (id == R.id.nav_autorikshaw_qr) {
            Intent intent = new Intent(context, ActivityAutorickshawQrList.class);
            activity.startActivity(intent);
        } else if (id == R.id.nav_bill_generation) {
            Intent intent = new Intent(context, ActivityBillGeneration.class);
            activity.startActivity(intent);
        } else if (id == R.id.nav_qr_management) {
            Intent intent = new Intent(context, ActivityQRManagement.class);
            activity.startActivity(intent);
        } else if (id == R.id.nav_settings) {
            // An empty stored password opens settings directly; any other value makes the host ask
            // for the password first. equals is called on the returned value, so getPassword must
            // not return null.
            if (sharedPrefManager.getPassword().equals("")) {
                showSetting();
            } else {
                onCallFun.callPassword(0);
            }
        } else if (id == R.id.nav_language) {
            Intent intent = new Intent(context, LanguageSelectionActivity.class);
            intent.putExtra("from_drawer", true);
            // This result comes back through the activity's request-code callback under
            // REQUEST_CODE_LANGUAGE_CHANGE, not through either launcher, and from_drawer marks
            // that the screen was reached from the drawer.
            activity.startActivityForResult(intent, LanguageSelectionActivity.REQUEST_CODE_LANGUAGE_CHANGE);
        } else if (id == R.id.nav_emergency_contacts) {
            onCallFun.callEmergencyContacts();
        } else if (id == R.id.nav_qrpacket) {
            Intent intent = new Intent(context, ActivityQRPacketDistribution.class);
            activity.startActivity(intent);
        } else if (id == R.id.nav_track_emergency_contacts) {
            Intent intent = new Intent(context, ActivityTracking.class);
            activity.startActivity(intent);
        }else if (id == R.id.nav_child_safety) {
            Intent intent = new Intent(context,ActivitySelectYourParent.class);
            activity.startActivity(intent);
        } else if (id == R.id.nav_promotional_link) {
            // Only a paid personal-safety user reaches the promotional images; everyone else sees
            // the recharge reminder dialog instead.
            if (Utilities.isPaidPersonalSafety(context)) {
                Intent intent = new Intent(context, ActivityPromotionalImages.class);
                activity.startActivity(intent);
            } else {
                DialogUtils.showRechargeReminderDialog(activity);
            }
        } else if (id == R.id.nav_video) {
            Intent intent = new Intent(context, ActivityMediaSafety.class);
            activity.startActivity(intent);
        } else if (id == R.id.nav_google_sign_in) {
            Intent intent = new Intent(context, ActivityGoogleSignIn.class);
            activity.startActivity(intent);
        } else if (id == R.id.nav_permissions) {
            Intent intent = new Intent(context, ActivityPermissions.class);
            activity.startActivity(intent);
        } else if (id == R.id.nav_feature_list) {
            Intent intent = new Intent(context, ActivityFeatureList.class);
            // The same feature-list screen serves two entries; type 0 here and type 1 for security
            // measures pick what it shows.
            intent.putExtra("type", 0);
            activity.startActivity(intent);
        } else if (id == R.id.nav_security_measure) {
            Intent intent = new Intent(context, ActivityFeatureList.class);
            intent.putExtra("type", 1);
            activity.startActivity(intent);
        } else if (id == R.id.nav_new_testimonial) {
            Intent intent = new Intent(context, ActivityTestimonial.class);
            activity.startActivity(intent);
        } else if (id == R.id.nav_notification) {
            Intent intent = new Intent(context, NotificationActivity.class);
            activity.startActivity(intent);
        } else if (id == R.id.nav_help) {
            Intent intent = new Intent(context, ActivityHelp.class);
            // Opens help at the "safety" keyword; parent_id is passed as the string "-1", not as
            // an int.
            intent.putExtra("keyword", "safety");
            intent.putExtra("parent_id", "-1");
            activity.startActivity(intent);
        } else if (id == R.id.navgenerate_qr_code) {
            Intent intent = new Intent(context, GenerateSafetyQRActivity.class);
            activity.startActivity(intent);
        } else if (id == R.id.nav_subscribe_now) {
            Intent intent = new Intent(context, ActivityPricing.class);
            activity.startActivity(intent);
        } else if (id == R.id.nav_recharge_history) {
            Intent intent = new Intent(context, ActivityPaymentHistory.class);
            activity.startActivity(intent);
        } else if (id == R.id.nav_communities) {
            // This is the same missing-location test as for the close-circle entry, but a complete
            // location calls callCommunity with 0.
            if (sharePref.getState() == null || sharePref.getState().equals("") || sharePref.getState().equals("0") || sharePref.getDistrict() == null || sharePref.getDistrict().equals("") || sharePref.getDistrict().equals("0") || sharePref.getTaluka() == null || sharePref.getTaluka().equals("") || sharePref.getTaluka().equals("0")) {
                Toast.makeText(context, "Update Your Profile", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(context, ActivityProfile.class);
                intent.putExtra("Registeres_as", sharedPrefManager.getUserLogin().getUserRole());
                intent.putExtra("edit", true);
                launcherProfile.launch(intent);
            } else {
                onCallFun.callCommunity(0);
            }

        } else if (id == R.id.nav_alert_reminder) {
            Intent intent = new Intent(context, ActivityAlertReminder.class);
            activity.startActivity(intent);
        } else if (id == R.id.nav_circle) {
            // This is the same location test again, but the toast text comes from a string
            // resource instead of a literal.
            if (sharePref.getState() == null || sharePref.getState().equals("") || sharePref.getState().equals("0") || sharePref.getDistrict() == null || sharePref.getDistrict().equals("") || sharePref.getDistrict().equals("0") || sharePref.getTaluka() == null || sharePref.getTaluka().equals("") || sharePref.getTaluka().equals("0")) {
                Toast.makeText(context, context.getString(R.string.update_profile_toast), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(context, ActivityProfile.class);
                intent.putExtra("Registeres_as", sharedPrefManager.getUserLogin().getUserRole());
                intent.putExtra("edit", true);
                launcherProfile.launch(intent);
            } else {

                Intent intent = new Intent(context, CommunityListActivity.class);
                intent.putExtra("UserMobileNo", sharedPrefManager.getUserLogin().getPhoneNumber());
                // This uses the WithoutTrial paid check, while the promotional entry uses
                // isPaidPersonalSafety.
                intent.putExtra("isPaid", Utilities.isPaidPersonalSafetyWithoutTrial(context));
                // The full name is built as first name, a space and last name from the stored
                // login.
                intent.putExtra("UserNAME", sharedPrefManager.getUserLogin().getF_name() + " " + sharedPrefManager.getUserLogin().getL_name());
                // The fixed share-link prefix is removed with replace, so only the part after it
                // is sent; a link without that prefix passes unchanged.
                intent.putExtra("ShareLink", sharedPrefManager.getUserLogin().getShareLink().replace("https://share.example/", ""));
                // CommunityId is added only when a non-empty id is stored, so the receiver must
                // handle the extra being absent. When present, the stored text must be a decimal
                // integer for parseInt.
                if (sharedPrefManager.getCommunityId() != null && !sharedPrefManager.getCommunityId().isEmpty()) {
                    intent.putExtra("CommunityId", Integer.parseInt(sharedPrefManager.getCommunityId()));
                }
                // State, district and taluka are read from the login object here, while the check
                // above read them through SharePref.
                intent.putExtra("STATE", sharedPrefManager.getUserLogin().getState());
                intent.putExtra("DISTRICT", sharedPrefManager.getUserLogin().getDistrict());
                intent.putExtra("TALUKA", sharedPrefManager.getUserLogin().getTaluka());
                intent.putExtra("type", 1);
                // Sent through the shared launcher so the host's result callback runs when the
                // community list closes.
                launcher.launch(intent);
            }


        } else if (id == R.id.nav_emergency_audio) {
            // Carries the same user extras as the community list except CommunityId and type.
            // There is no location check first, and it is started without a result.
            Intent intent = new Intent(context, ActivityAudioBroadCast.class);
            intent.putExtra("UserMobileNo", sharedPrefManager.getUserLogin().getPhoneNumber());
            intent.putExtra("isPaid", Utilities.isPaidPersonalSafetyWithoutTrial(context));
            intent.putExtra("UserNAME", sharedPrefManager.getUserLogin().getF_name() + " " + sharedPrefManager.getUserLogin().getL_name());
            intent.putExtra("ShareLink", sharedPrefManager.getUserLogin().getShareLink().replace("https://share.example/", ""));
            intent.putExtra("STATE", sharedPrefManager.getUserLogin().getState());
            intent.putExtra("DISTRICT", sharedPrefManager.getUserLogin().getDistrict());
            intent.putExtra("TALUKA", sharedPrefManager.getUserLogin().getTaluka());
            activity.startActivity(intent);
        } else if (id == R.id.nav_emergency_helpline) {
            Intent intent = new Intent(context, ActivityEmergency.class);
            activity.startActivity(intent);
        } else if (id == R.id.nav_help_district) {
            Intent intent = new Intent(context, ActivityWomenHelpLine.class);
            activity.startActivity(intent);
        } else if (id == R.id.nav_gov_help_lines) {
            Intent intent = new Intent(context, ActivityStateWiseEmergency.class);
            activity.startActivity(intent);
        } else if (id == R.id.nav_referral) {
            // The referral dialog is built by the host; this class only triggers it.
            onCallFun.callRefDialog();
        } else if (id == R.id.nav_my_referral) {
            Intent intent = new Intent(context, ActivityReferal.class);
            activity.startActivity(intent);
        } else if (id == R.id.nav_coach) {
            Intent intent = new Intent(context, ActivityParentingCoach.class);
            activity.startActivity(intent);
        } else if (id == R.id.nav_rate_us) {
            showRateUsDialog();
        } else if (id == R.id.nav_mobile_security) {
            Intent intent = new Intent(context, ActivityMobileSecurity.class);
            // Goes through the same launcher as the community list, so that callback also sees
            // this screen's result.
            launcher.launch(intent);
        }

        // Runs after every branch, including ones that started a screen or showed a dialog, so the
        // drawer never stays open on top of what comes next.
        drawerLayout.closeDrawer(GravityCompat.START);

    }

    /**
     * Builds a two-button dialog with fixed English text; only the positive button leaves the app,
     * and it does so through the store-opening steps below.
     */
    private void showRateUsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Rate Us");
        builder.setMessage("If you enjoy using our app, please take a moment to rate it. Thanks for your support!");

        // Add the "Rate Now" button
        builder.setPositiveButton("Rate Now", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Open the app's listing in the app store
                final String packageName = context.getPackageName();
                // The catch covers startActivity throwing ActivityNotFoundException even though
                // the intent appeared to resolve.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                    // Limiting the market URI to the Play Store package keeps other apps that
                    // handle market links from taking the intent.
                    intent.setPackage("com.android.vending");

                    // If no installed activity handles the restricted market intent, the web
                    // listing for the same package name is opened instead.
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivity(intent);
                    } else {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    }
                } catch (ActivityNotFoundException e) {
                    // This is the same web fallback, reached when the store launch throws.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
            }
        });

        // Add the "Later" button
        builder.setNegativeButton("Later", new DialogInterface.OnClickListener() {
            // Only dismisses the dialog; nothing is stored, so the prompt can be shown again on
            // the next tap.
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Close the dialog
                dialog.dismiss();
            }
        });

        // Create and show the dialog
        AlertDialog dialog = builder.create();
        // The dialog uses the constructor's context, which needs a themed activity context for
        // AlertDialog to show.
        dialog.show();
    }

    /**
     * Settings are always opened by the host; this wrapper is reached only when no password is
     * stored.
     */
    private void showSetting() {
        onCallFun.callSetting();
    }

    /**
     * Must be implemented by the host so the work for drawer entries that depend on host state
     * happens there.
     */
    public interface OnCallFun {
        void callSetting();

        /**
         * Receives 0 from the communities entry and 1 from the close-circle entry, and only after
         * the stored location passed the check.
         */
        void callCommunity(int type);

        /**
         * The drawer always passes 0 here, and only when a non-empty password is stored.
         */
        void callPassword(int type);

        void callRefDialog();

        void callEmergencyContacts();
    }
}
