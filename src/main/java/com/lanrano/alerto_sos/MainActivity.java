/*
 * Routes each launch of the app to a single destination screen and then finishes itself. onCreate
 * may divert to language selection. Otherwise handleDeepLinkFlow stores deep-link data,
 * proceedWithReferralCheck fetches a referral, and proceedWithAppFlow runs an update check whose
 * callback leads to navigateBasedOnUserState. That method picks login, OTP, profile, recharge,
 * community or home. Each step starts the next from inside its own callback, so the order is fixed
 * and asynchronous. The "app_prefs" preferences carry first-launch and deferred-link flags plus
 * pending recharge parameters, while pendingReferralCode carries the referral into login intents
 * and the registration upload.
 */
package com.lanrano.alerto_sos;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.lanrano.alerto_sos.RealTimeLocationTrack.ActivityNewCircle;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.Utility.DeviceInfo;
import com.lanrano.alerto_sos.Utility.FirebaseTopicManager;
import com.lanrano.alerto_sos.Utility.ReferralManager;
import com.lanrano.alerto_sos.beaconscan.BeaconDbHelper;
import com.lanrano.alerto_sos.bean.DeferredLinkData;
import com.lanrano.alerto_sos.childSafety.activity.ActivitySelectYourParent;
import com.lanrano.alerto_sos.community.database.DatabaseHelper;
import com.lanrano.alerto_sos.community.module.Community;
import com.lanrano.alerto_sos.help.Services.CheckAppUpdate;
import com.lanrano.alerto_sos.login.DeepLinkService;
import com.lanrano.alerto_sos.login.Model.OTPAPIService;
import com.lanrano.alerto_sos.login.Model.RegistrationDetail;
import com.lanrano.alerto_sos.login.Model.RegistrationResponse;
import com.lanrano.alerto_sos.login.Model.RetrofitClient;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.login.UI.ActivityLogin;
import com.lanrano.alerto_sos.login.UI.ActivityProfile;
import com.lanrano.alerto_sos.login.UI.ActivityVerifyOTP;
import com.lanrano.alerto_sos.sos.activity.ActivityMobileSecurity;
import com.lanrano.alerto_sos.sos.activity.ActivitySOSAlert;
import com.lanrano.alerto_sos.sos.models.JoinCommunity;
import com.lanrano.alerto_sos.subscribe.UI.ActivityRechargeNow;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends BaseActivity implements
        CheckAppUpdate.OnUpdateChecked {
    private static final String TAG = "MainActivity";
    /**
     * Preference flag in "app_prefs" written the first time isFirstLaunch is called, so only one
     * launch ever sees itself as the first.
     */
    private static final String KEY_FIRST_LAUNCH = "has_launched";
    /**
     * Preference flag set only after a deferred lookup actually returned data; while it is false
     * on a first launch, the deferred lookup runs.
     */
    private static final String KEY_DEEP_LINK_PROCESSED = "deep_link_processed";

    private SharedPrefManager sharedPrefManager;
    private DeepLinkService deepLinkService;
    /**
     * Empty until proceedWithReferralCheck answers. An empty value means no referral and sends a
     * logged-in user to the community/home check instead of the registration upload.
     */
    private String pendingReferralCode = "";
    /**
     * Guards checkDeferredDeepLink against starting a second lookup while one is outstanding; both
     * of its callbacks reset it.
     */
    private boolean isProcessingDeepLink = false;
    /**
     * Read from the launching intent's "show_app_intro" extra and passed on only when callHome
     * opens ActivitySOSAlert.
     */
    private boolean shouldShowSOSIntro = false;
    /**
     * Set only on API 26 and later. onDestroy releases audio focus only when this is non-null, so
     * it also records that focus was requested.
     */
    private AudioManager.OnAudioFocusChangeListener focusListener;

    /**
     * Audio focus and the intro flag are handled before the language check, which may finish the
     * activity before any layout is set. On the normal path the layout must exist before
     * setupWindowInsets looks up R.id.main, and only then does the deep-link chain start.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);

        // Request audio focus
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The listener ignores every focus change; it exists so the same object can be passed to
        // abandonAudioFocus later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focusListener = focusChange -> {
                // No-op
            };
            am.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }

        // Check for show_app_intro flag
        shouldShowSOSIntro = getIntent().getBooleanExtra("show_app_intro", false);

        sharedPrefManager = new SharedPrefManager(this);
        deepLinkService = new DeepLinkService(this);

        // Show language selection if needed
        if (LanguageSelectionActivity.shouldShowIntro(this)) {
            // Finishing and returning here skips the whole deep-link, referral and update chain
            // for this launch.
            startActivity(new Intent(this, LanguageSelectionActivity.class));
            finish();
            return;
        }

        setContentView(R.layout.activity_main);

        // Handle window insets
        setupWindowInsets();

        // Start the deep link and feature flow
        handleDeepLinkFlow();
    }

    /**
     * Pads the root view by the system bar insets so content drawn edge to edge stays clear of the
     * status and navigation bars. Returning the insets unconsumed lets child views see them too.
     */
    private void setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
    }

    /**
     * Chooses one of three entries into the chain: a link in the intent is stored first, a first
     * launch with no link asks for a deferred link, and anything else goes straight to the
     * referral check. isFirstLaunch is only evaluated when the intent has no link, so opening the
     * app through a link does not use up the first-launch flag.
     */
    private void handleDeepLinkFlow() {
        Uri data = getIntent().getData();

        if (data != null) {
            // Direct deep link from Intent
            Log.d(TAG, "Processing direct deep link: " + data.toString());
            // Check for recharge/discount deep links first
            if (isRechargeDeepLink(data)) {
                // A recharge link returns before processDirectDeepLink, so its UTM and feature
                // parameters are not saved as the registration end point.
                handleRechargeDeepLink(data);
                proceedWithReferralCheck();
                return;
            }
            processDirectDeepLink(data);
            proceedWithReferralCheck(); // Continue with referral flow
        } else if (isFirstLaunch() && !isDeepLinkProcessed()) {
            // First launch - check for deferred deep link
            checkDeferredDeepLink();
        } else {
            // Normal flow
            proceedWithReferralCheck();
        }
    }

    /** Check if this is a recharge/discount deep link. */
    private boolean isRechargeDeepLink(Uri data) {
        // Only the path is checked, so any scheme or host with a path such as "/discount" or
        // "/discount/abc" counts, while "/promo/discount" does not.
        if (data == null) return false;
        String path = data.getPath();
        return path != null && path.startsWith("/discount");
    }

    /**
     * Store the deep link parameters in SharedPreferences, then navigate to
     * ActivityRechargeNow after the referral check completes.
     */
    private void handleRechargeDeepLink(Uri data) {
        // Parameters are stored rather than acted on now, because the recharge screen is opened
        // later by navigateBasedOnUserState, and only for a logged-in user. A missing ref_code is
        // stored as an empty string, while a missing purchase_type or discount is passed to
        // putString as null.
        String purchaseType  = data.getQueryParameter("purchase_type");
        String discount      = data.getQueryParameter("discount");
        String refCode       = data.getQueryParameter("ref_code");

        getSharedPreferences("app_prefs", MODE_PRIVATE).edit()
                .putString(KEY_PENDING_PURCHASE,    purchaseType)
                .putString(KEY_PENDING_DISCOUNT,    discount)
                .putString(KEY_PENDING_REF,         refCode != null ? refCode : "")
                .putInt   (KEY_PENDING_DEST, 1)   // 1 = ActivityRechargeNow
                .apply();

        Log.d(TAG, "Recharge deep link saved: type=" + purchaseType
                + " discount=" + discount);
    }

    /** Open ActivityRechargeNow with the stored pending parameters. */
    private void navigateToPendingRecharge() {
        // Reads the stored recharge parameters, clears them so the redirect happens once, and
        // hands them to ActivityRechargeNow before finishing.
        SharedPreferences prefs =
                getSharedPreferences("app_prefs", MODE_PRIVATE);

        int purchaseType;
        try {
            // The purchase type is stored as text and parsed here. " 3 " becomes 3; a missing
            // value falls back to "0", and anything non-numeric such as "gold" is caught and
            // becomes 0.
            purchaseType = Integer.parseInt(Objects.requireNonNull(prefs.getString(KEY_PENDING_PURCHASE, "0")).trim());
        } catch (NumberFormatException | NullPointerException e) {
            Log.w(TAG, "Invalid pending purchase type", e);
            purchaseType = 0;
        }
        String discount      = prefs.getString(KEY_PENDING_DISCOUNT,    "");
        String refCode       = prefs.getString(KEY_PENDING_REF,         "");

        // Clear the pending data
        prefs.edit()
                .remove(KEY_PENDING_DEST)
                .remove(KEY_PENDING_REF)
                .remove(KEY_PENDING_PURCHASE)
                .remove(KEY_PENDING_DISCOUNT)
                .apply();

        // The pending keys were removed above before this start, so a later launch finds
        // KEY_PENDING_DEST back at its default 0 and takes the normal branch.
        Intent i = new Intent(this, ActivityRechargeNow.class);
        // Extra keys, including the "purchage_type" spelling, are used as they stand and must
        // match what ActivityRechargeNow reads; the period is always 1.
        i.putExtra("purchage_type",    purchaseType);
        i.putExtra("discount_code",    discount);
        i.putExtra("deep_link_ref_code", refCode);
        i.putExtra("period",           1);
        startActivity(i);
        finish();
    }

    // Also handle links arriving while the app is already running
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see this new intent rather than the one that
        // created the activity.
        setIntent(intent);
        if (intent != null && intent.getData() != null) {
            Log.d("MainActivity", "New intent with deep link: " + intent.getData().toString());
            // Only the link parameters are stored here. The referral, update and navigation chain
            // is not started again, and the "/discount" recharge check is not applied.
            processDirectDeepLink(intent.getData());
        }
    }

    /**
     * Validates the link, then collects the platform, feature and UTM query parameters into a JSON
     * string saved as the registration end point. A rejected link returns without saving, leaving
     * any earlier end point in place.
     */
    private void processDirectDeepLink(Uri data) {
        if (data == null) {
            return;
        }

        // Security: Validate deep link source
        if (!isValidDeepLink(data)) {
            Log.e(TAG, "Rejected invalid deep link: " + data);
            return;
        }

        try {
            // Each parameter passes through sanitizeQueryParameter, so a value like "spring sale!"
            // is stored as "springsale".
            Log.d(TAG, "Processing validated deep link: " + data);

            // Extract and store feature and UTM parameters
            String platform = sanitizeQueryParameter(data.getQueryParameter("platform"));
            String feature = sanitizeQueryParameter(data.getQueryParameter("feature"));
            String utm_source = sanitizeQueryParameter(data.getQueryParameter("utm_source"));
            String utm_campaign = sanitizeQueryParameter(data.getQueryParameter("utm_campaign"));
            String utm_ad_set = sanitizeQueryParameter(data.getQueryParameter("utm_ad_set"));
            String utm_ad_name = sanitizeQueryParameter(data.getQueryParameter("utm_ad_name"));
            String utm_term = sanitizeQueryParameter(data.getQueryParameter("utm_term"));
            String utm_content = sanitizeQueryParameter(data.getQueryParameter("utm_content"));

            // Create JSON object with validated parameters
            JSONObject jsonObject = new JSONObject();

            // Absent parameters are left out of the object rather than written as null, so a link
            // with only utm_source=ads yields {"utm_source":"ads"}.
            if (platform != null) {
                jsonObject.put("platform", platform);
            }
            if (feature != null) {
                jsonObject.put("feature", feature);
            }
            if (utm_source != null) {
                jsonObject.put("utm_source", utm_source);
            }
            if (utm_campaign != null) {
                jsonObject.put("utm_campaign", utm_campaign);
            }
            if (utm_ad_set != null) {
                jsonObject.put("utm_ad_set", utm_ad_set);
            }
            if (utm_ad_name != null) {
                jsonObject.put("utm_ad_name", utm_ad_name);
            }
            if (utm_term != null) {
                jsonObject.put("utm_term", utm_term);
            }
            if (utm_content != null) {
                jsonObject.put("utm_content", utm_content);
            }

            String endPoint = jsonObject.toString();
            // Saving replaces whatever end point was stored before, including one written from
            // deferred link data.
            sharedPrefManager.saveRegistrationEndPoint(endPoint);

            Log.d(TAG, "Direct deep link processed: " + endPoint);
        } catch (Exception e) {
            Log.e(TAG, "Error processing direct deep link", e);
        }
    }

    /**
     * Validates that the deep link URI uses an allowed scheme and host.
     */
    private boolean isValidDeepLink(Uri data) {
        // Scheme and host are checked independently, so an "alerto" link on an allowed host passes
        // while an https link on any other host fails. A null scheme or host fails because each
        // equality check is written with the constant first.
        if (data == null) {
            return false;
        }
        String scheme = data.getScheme();
        if (!"https".equals(scheme) && !"alerto".equals(scheme)) {
            Log.e(TAG, "Invalid scheme: " + scheme);
            return false;
        }
        // Check host
        String host = data.getHost();
        if (!"links.demo.example".equals(host) && !"mobile.demo.example".equals(host)) {
            Log.e(TAG, "Invalid host: " + host);
            return false;
        }
        return true;
    }

    /**
     * Sanitizes query parameters to prevent injection attacks.
     */
    private String sanitizeQueryParameter(String param) {
        if (param == null) {
            return null;
        }
        try {
            // Limit length
            String trimmed = param.length() > 100 ? param.substring(0, 100) : param;
            // Allow only alphanumeric and safe characters
            return trimmed.replaceAll("[^a-zA-Z0-9_@.\\-]", "");
        } catch (Exception e) {
            Log.e(TAG, "Error sanitizing query parameter: " + param, e);
            return null;
        }
    }

    /**
     * Handles invalid deep links by navigating to a fallback screen.
     */
    private void handleInvalidDeepLink() {
        // Sends the user to ActivitySOSAlert and finishes, bypassing the referral and update
        // chain.
        Log.w(TAG, "Invalid deep link received, navigating to fallback activity.");
        Intent fallbackIntent = new Intent(this, ActivitySOSAlert.class);
        startActivity(fallbackIntent);
        finish();
    }

    /**
     * Check for deferred deep link on first launch
     */
    private void checkDeferredDeepLink() {
        // Set flag to prevent other deep link checks
        if (isProcessingDeepLink) {
            // A duplicate call while a lookup is outstanding returns without continuing the chain;
            // the outstanding lookup's callback continues it instead.
            Log.d(TAG, "Already processing deep link, skipping");
            return;
        }

        isProcessingDeepLink = true;

        // Check for deferred deep link
        deepLinkService.checkDeferredDeepLink(new DeepLinkService.DeferredLinkCallback() {
            @Override
            public void onSuccess(DeferredLinkData data) {
                // Both outcomes clear the flag and continue to the referral check, so a missing or
                // failed deferred link only skips storing parameters.
                isProcessingDeepLink = false;

                if (data != null) {
                    Log.d(TAG, "Deferred deep link found");
                    // Process the deferred deep link data
                    handleDeferredData(data);
                    // The processed flag is set only when data came back. Because isFirstLaunch
                    // has already recorded the launch, a lookup that returned nothing or failed is
                    // still not repeated on the next start.
                    markDeepLinkProcessed();
                } else {
                    Log.d(TAG, "No deferred deep link data");
                }

                // Continue with normal flow
                proceedWithReferralCheck();
            }

            @Override
            public void onFailure() {
                isProcessingDeepLink = false;
                Log.d(TAG, "Deferred deep link check failed");
                // Continue with normal flow
                proceedWithReferralCheck();
            }
        });
    }

    /**
     * Process deferred deep link data
     */
    private void handleDeferredData(DeferredLinkData data) {
        // Builds the same kind of end-point JSON as processDirectDeepLink from the deferred data
        // and saves it, replacing any earlier value. Any exception is logged and leaves the stored
        // value unchanged.
        try {
            JSONObject jsonObject = new JSONObject();

            // Add feature if present
            if (data.getFeature() != null && data.getFeature().contains("feature=")) {
                // The feature string is treated as a query string by prefixing a URI, so
                // "feature=sos&x=1" yields "sos"; a string without "feature=" contributes nothing.
                Uri uri = Uri.parse("app://?" + data.getFeature());
                String feature = uri.getQueryParameter("feature");
                if (feature != null) {
                    jsonObject.put("feature", feature);
                }
            }

            // Add UTM parameters
            Map<String, String> params = data.getUtmParameters();
            // UTM entries are copied unchanged, keys included, without sanitizeQueryParameter. A
            // later key overwrites an earlier one with the same name in the JSON.
            if (params != null && !params.isEmpty()) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    jsonObject.put(entry.getKey(), entry.getValue());
                }
            }

            String endPoint = jsonObject.toString();
            sharedPrefManager.saveRegistrationEndPoint(endPoint);

            Log.d(TAG, "Deferred deep link processed: " + endPoint);
        } catch (Exception e) {
            Log.e(TAG, "Error processing deferred deep link data", e);
        }
    }

    /**
     * After deep link processing, check for referral
     */
    private void proceedWithReferralCheck() {
        // Both referral outcomes lead to proceedWithAppFlow; only onSuccess changes the stored
        // community id, which navigateToSOSAlert later reads.
        ReferralManager.fetchReferral(this, new ReferralManager.OnReferrelClick() {
            @Override
            public void onSuccess(String ref, String communityId) {
                sharedPrefManager.saveCommunityId(communityId);
                pendingReferralCode = ref;
                proceedWithAppFlow();
            }

            @Override
            public void noRefferal() {
                pendingReferralCode = "";
                proceedWithAppFlow();
            }
        });
    }

    /**
     * Proceed with the main app flow
     */
    private void proceedWithAppFlow() {
        // Check for an app update; its answer navigates based on user state
        new CheckAppUpdate(this, this).checkForUpdate();
    }

    /**
     * Navigate based on user's current state
     */
    private void navigateBasedOnUserState() {
        // Logged-in users go first to a pending recharge, then to the community/home check when
        // there is no referral, and otherwise to the registration upload. Logged-out users go to
        // the first unmet step of mobile number, OTP and profile; a user with all three but no
        // login returns to the login screen.
        if (sharedPrefManager.isUserLoggedIn()) {
            SharedPreferences prefs =
                    getSharedPreferences("app_prefs", MODE_PRIVATE);
            // The recharge marker is honoured only for logged-in users; for others it stays stored
            // until a later launch finds them logged in.
            if (prefs.getInt(KEY_PENDING_DEST, 0) == 1) {
                navigateToPendingRecharge();
            } else if (pendingReferralCode.isEmpty()) {
                navigateToSOSAlert();
            } else {
                uploadRegistrationData();
            }
        } else {
            if (!sharedPrefManager.isHasMobile()) {
                navigateToLogin();
            } else if (!sharedPrefManager.isOTPVerified()) {
                navigateToOTPVerification();
            } else if (!sharedPrefManager.isRegistered()) {
                navigateToProfile();
            } else {
                navigateToLogin();
            }
        }
    }

    /**
     * Decides between the home screen and a join-community prompt. An empty or "0" community id
     * means no community. Otherwise the community is looked up locally by id, and home opens only
     * if the user owns it or has already joined it.
     */
    private void navigateToSOSAlert() {

        String communityid = sharedPrefManager.getCommunityId();
        SharedPreferences prefs = getSharedPreferences("app_prefs", MODE_PRIVATE);
        Log.d("navigateToSOSAlert", communityid);
        if (communityid.equals("") || communityid.equals("0")) {
            callHome();
        }
        else {
            Log.d("navigateToSOSAlert", communityid);
            DatabaseHelper db = new DatabaseHelper(this);
            // The id is parsed as an int here, while isJoinedToCommunity takes the same id as a
            // string.
            Community community = db.getCommunity(Integer.parseInt(communityid));
            if (community == null) {
                askForJoinCommunity();
            } else {
                // Ownership is decided by comparing the community owner's number with the
                // logged-in user's phone number exactly as stored.
                if (community.getOwnerNo().equals(
                        sharedPrefManager.getUserLogin()
                                .getPhoneNumber())) {
                    callHome();

                } else {
                    boolean flag = db.isJoinedToCommunity(communityid);
                    if (flag) {
                        callHome();
                    } else {
                        askForJoinCommunity();
                    }
                }

            }
        }

    }


    /**
     * Subscribes to all messaging topics once per install and picks the home screen from the home
     * page setting. It then subscribes to one topic per stored beacon MAC on a background thread,
     * opens the home screen and finishes.
     */
    private void callHome(){
        SharedPreferences preferences = getSharedPreferences("alerto_prefs", MODE_PRIVATE);
        // The "topics_subscribed" flag is read from "alerto_prefs", a different preference file
        // from "app_prefs".
        boolean registered = preferences.getBoolean("topics_subscribed", false);
        if (!registered) {
            FirebaseTopicManager.subscribeToAllTopics(this);
        }
        Intent intent;
        int homePageSetting = sharedPrefManager.getHomePageSetting();

        // Setting 1 opens parent selection, 2 mobile security and 4 the circle screen. Every other
        // value, including 0 and 3, opens ActivitySOSAlert, the only target that receives the
        // intro flag.
        if (homePageSetting == 1) {
            intent = new Intent(this, ActivitySelectYourParent.class);
        } else if (homePageSetting == 2) {
            intent = new Intent(this, ActivityMobileSecurity.class);
        } else if (homePageSetting == 4) {
            intent = new Intent(this, ActivityNewCircle.class);
        } else {
            intent = new Intent(this, ActivitySOSAlert.class);
            // Pass intro flag to ActivitySOSAlert
            if (shouldShowSOSIntro) {
                intent.putExtra("show_app_intro", true);
            }
        }

        // Subscribe to topics for all stored beacon MACs
        new Thread(() -> {
            // The database read runs off the main thread and is not awaited, so the next screen
            // starts while subscriptions are still being issued.
            try {
                BeaconDbHelper db = BeaconDbHelper.getInstance(this);
                android.database.sqlite.SQLiteDatabase rdb = db.getReadableDatabase();
                android.database.Cursor c = rdb.rawQuery(
                    "SELECT DISTINCT mac FROM beacon_signals", null);
                while (c.moveToNext()) {
                    String mac = c.getString(0);
                    // Colons become underscores and letters are upper-cased, so the MAC
                    // "aa:bb:cc:dd:ee:ff" maps to the topic "beaconmac_AA_BB_CC_DD_EE_FF".
                    String macTopic = "beaconmac_" + mac.replace(":", "_").toUpperCase();
                    FirebaseMessaging.getInstance().subscribeToTopic(macTopic)
                        .addOnSuccessListener(v -> Log.d("FCM_TOPIC", "✅ Subscribed: " + macTopic))
                        .addOnFailureListener(e -> Log.e("FCM_TOPIC", "❌ Failed: " + macTopic));
                }
                c.close();
            } catch (Exception e) {
                Log.e("FCM_TOPIC", "Error subscribing MACs: " + e.getMessage());
            }
        }).start();
        startActivity(intent);

        finish();

    }

    /**
     * Downloads the stored community's data through JoinCommunity and opens ActivitySOSAlert once
     * the join callback fires. It does not go through callHome, so the home page setting and topic
     * subscriptions are not applied on this path.
     */
    private void askForJoinCommunity() {
        String communityid = sharedPrefManager.getCommunityId();

        JoinCommunity joinCommunity = new JoinCommunity(communityid, this, new JoinCommunity.onJoinCommunity() {
            @Override
            public void onJoinCommunity() {
                Intent intent = new Intent(MainActivity.this, ActivitySOSAlert.class);
                startActivity(intent);
                finish();
            }
        });
        joinCommunity.downloadData(Integer.parseInt(communityid));

    }

    /**
     * Shows a progress dialog and posts a one-element array holding the user's registration
     * record. It ends on navigateToSOSAlert whether the call succeeds, fails, or the request
     * cannot be built, dismissing the dialog first on each of those paths.
     */
    private void uploadRegistrationData() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(getString(R.string.please_wait));
        progressDialog.setMessage(getString(R.string.uploading_profile_details));
        progressDialog.show();

        try {
            OTPAPIService apiService = RetrofitClient.getClient().create(OTPAPIService.class);

            JsonArray jsonArray = new JsonArray();
            JsonObject jsonObject = createRegistrationJsonObject();
            jsonArray.add(jsonObject);

            apiService.uploadRegistrationDetails(jsonArray).enqueue(new Callback<RegistrationResponse>() {
                @Override
                public void onResponse(Call<RegistrationResponse> call, Response<RegistrationResponse> response) {
                    progressDialog.dismiss();
                    handleRegistrationResponse(response);
                }

                @Override
                public void onFailure(Call<RegistrationResponse> call, Throwable t) {
                    progressDialog.dismiss();
                    Log.e(TAG, "Registration upload failed", t);
                    Toast.makeText(MainActivity.this, "Error: " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    // A network failure shows its message but still moves on to the community/home
                    // check.
                    navigateToSOSAlert();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            Log.e(TAG, "Error creating registration request", e);
            navigateToSOSAlert();
        }
    }

    /**
     * Assembles the registration record from the logged-in user's profile plus the pending
     * referral code. Location, region, UTM and all optional fields are sent with fixed values, so
     * every record carries the same key set.
     */
    private JsonObject createRegistrationJsonObject() {
        JsonObject jsonObject = new JsonObject();

        // Required fields
        jsonObject.addProperty("eMailId", sharedPrefManager.getUserLogin().getEmail());
        jsonObject.addProperty("firstName", sharedPrefManager.getUserLogin().getF_name());
        jsonObject.addProperty("lastName", sharedPrefManager.getUserLogin().getL_name());
        jsonObject.addProperty("mobileNo", sharedPrefManager.getUserLogin().getPhoneNumber());
        jsonObject.addProperty("address", sharedPrefManager.getUserLogin().getAddress());
        jsonObject.addProperty("keyword", "SAFETY");
        jsonObject.addProperty("strDevId", DeviceInfo.getDeviceId(this));
        // The referral code fetched earlier goes in RefMobileNo, and the stored reference number
        // goes in joincompain.
        jsonObject.addProperty("RefMobileNo", pendingReferralCode);
        jsonObject.addProperty("joincompain", sharedPrefManager.getRefNo());
        jsonObject.addProperty("latitude", "0.0");
        jsonObject.addProperty("longitude", "0.0");
        jsonObject.addProperty("Id", "1");
        jsonObject.addProperty("District", "");
        jsonObject.addProperty("State", "");
        jsonObject.addProperty("Taluka", "");
        jsonObject.addProperty("platform", "");
        jsonObject.addProperty("utm_campaign", "");
        jsonObject.addProperty("utm_ad_set", "");
        jsonObject.addProperty("utm_ad_name", "");
        jsonObject.addProperty("utm_term", "");
        jsonObject.addProperty("utm_content", "");

        // Optional fields
        String[] optionalFields = {
                "typeOfUse_Id", "Favorite", "LadlineNo", "Qualification",
                "usertype", "RoleID", "ServerId", "Spatialization",
                "UdiseCode", "Village", "firmName", "passcode", "pincode",
                "strSimSerialNo", "AlternateMobile", "AddressLine1",
                "AddressLine2", "Area", "Landmark", "FromTime", "ToTime",
                "UserRole", "DOB", "ShopType"
        };

        // Every optional key is added with an empty string, so each one is present in the record.
        for (String field : optionalFields) {
            jsonObject.addProperty(field, "");
        }

        return jsonObject;
    }

    /**
     * A response counts as success only when it is HTTP-successful, has a body, and its first
     * detail carries neither noData nor error. Only detail errors show a toast, and every case,
     * including an empty detail list, ends by calling navigateToSOSAlert.
     */
    private void handleRegistrationResponse(Response<RegistrationResponse> response) {
        if (response.isSuccessful() && response.body() != null) {
            List<RegistrationDetail> registrationDetails = response.body().getRegistrationDetails();
            if (registrationDetails != null && !registrationDetails.isEmpty()) {
                RegistrationDetail detail = registrationDetails.get(0);
                if (detail.getNoData() == null && detail.getError() == null) {
                    // Success - log share link
                    String shareLink = detail.getDynamicURL();
                    Log.d(TAG, "Registration successful, share link: " + shareLink);
                } else {
                    Log.e(TAG, "Registration failed: " + detail.getError());
                    Toast.makeText(this, "Failed to register", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Log.e(TAG, "Registration response unsuccessful");
        }
        navigateToSOSAlert();
    }

    /**
     * The pending referral code is forwarded so the login flow can carry it on; an empty string
     * means none.
     */
    private void navigateToLogin() {
        Intent intent = new Intent(this, ActivityLogin.class);
        intent.putExtra("ref_code", pendingReferralCode);
        startActivity(intent);
        finish();
    }

    private void navigateToOTPVerification() {
        Intent intent = new Intent(this, ActivityVerifyOTP.class);
        intent.putExtra("ref_code", pendingReferralCode);
        startActivity(intent);
        finish();
    }

    /**
     * Opens profile entry with "Registeres_as" fixed to "1" and forwards the referral code.
     */
    private void navigateToProfile() {
        Intent intent = new Intent(this, ActivityProfile.class);
        intent.putExtra("Registeres_as", "1");
        intent.putExtra("ref_code", pendingReferralCode);
        startActivity(intent);
        finish();
    }

    /**
     * Preference keys for pending deep-link data.
     */
    public static final String PREF_NAME          = "app_prefs";
    /**
     * PREF_NAME names the same "app_prefs" file that the code above uses through literals.
     * KEY_PENDING_DEST holds 1 while a recharge redirect is waiting and is absent otherwise; the
     * other three keys hold the link's parameters until navigateToPendingRecharge clears them.
     */
    public static final String KEY_PENDING_DEST   = "pending_destination";
    public static final String KEY_PENDING_REF    = "pending_ref_code";
    public static final String KEY_PENDING_PURCHASE = "pending_purchase_type";
    public static final String KEY_PENDING_DISCOUNT = "pending_discount";

    /**
     * Reading also writes. The first call on a fresh install returns true and records the launch,
     * and every later call returns false, so a second call within the same flow would report
     * false.
     */
    private boolean isFirstLaunch() {
        SharedPreferences prefs = getSharedPreferences("app_prefs", MODE_PRIVATE);
        boolean isFirst = !prefs.getBoolean(KEY_FIRST_LAUNCH, false);

        if (isFirst) {
            prefs.edit().putBoolean(KEY_FIRST_LAUNCH, true).apply();
            return true;
        }

        return false;
    }

    /**
     * True only after a deferred lookup has returned data.
     */
    private boolean isDeepLinkProcessed() {
        SharedPreferences prefs = getSharedPreferences("app_prefs", MODE_PRIVATE);
        return prefs.getBoolean(KEY_DEEP_LINK_PROCESSED, false);
    }

    private void markDeepLinkProcessed() {
        SharedPreferences prefs = getSharedPreferences("app_prefs", MODE_PRIVATE);
        prefs.edit().putBoolean(KEY_DEEP_LINK_PROCESSED, true).apply();
    }

    @Override
    public void onUpdateChecked(String force) {
        // "1" and "2" show the update dialog; any other value, including null, continues to
        // navigation. "1" is the forced case in showUpdateDialog.
        if ("1".equals(force) || "2".equals(force)) {
            showUpdateDialog(force);
        } else {
            // No update needed, proceed with app flow
            navigateBasedOnUserState();
        }
    }


    /**
     * A failed update check is treated like no update, so navigation still proceeds.
     */
    @Override
    public void onUpdateCheckedFailed() {
        // Update check failed, proceed with app flow
        navigateBasedOnUserState();
    }

    /**
     * Skipped when the activity is already finishing. The dialog cannot be cancelled, so the user
     * must choose a button.
     */
    private void showUpdateDialog(String force) {
        if (isFinishing()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("New Update")
                .setMessage("New Alerto SOS App Update is Available")
                .setCancelable(false)
                .setPositiveButton("Update Now", (dialog, which) -> {
                    openPlayStore();
                    dialog.dismiss();
                })
                .setNegativeButton("Later", (dialog, which) -> {
                    dialog.dismiss();
                    // With force "1" the activity finishes without navigating, ending this launch;
                    // with "2" the normal navigation runs.
                    if ("1".equals(force)) {
                        // Force update - close app
                        finish();
                    } else {
                        // Optional update - proceed with app
                        navigateBasedOnUserState();
                    }
                });

        builder.create().show();
    }

    /**
     * Opens the store page through a view intent and finishes. If no activity can handle it, a
     * toast is shown and the activity stays.
     */
    private void openPlayStore() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.lanrano.alerto_sos"));
            startActivity(intent);
            finish();
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "Play Store not found", e);
            Toast.makeText(this, "Play Store not available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Releases audio focus with the same listener object that requested it, then clears the field
     * so it is not released twice.
     */
    @Override
    protected void onDestroy() {
        if (focusListener != null) {
            AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            am.abandonAudioFocus(focusListener);
            focusListener = null;
        }
        super.onDestroy();
    }

    /**
     * The message is only logged and not attached. The returned intent simply targets
     * MainActivity, so launching it runs the full launch chain from onCreate.
     */
    public static Intent makeNotificationIntent(Context applicationContext,
                                                String msg) {
        Log.d("MainActivity", msg);
        return new Intent(applicationContext, MainActivity.class);
    }

}
