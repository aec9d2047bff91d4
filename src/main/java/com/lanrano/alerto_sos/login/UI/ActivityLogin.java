/*
 * Runs the phone-number login screen. On open it asks for the Google phone number hint to pre-fill
 * the field, runs CopySDTFile when SDT.db is missing, and reads an optional referral code from the
 * launching intent. Tapping the send button checks connectivity and a 10-character number, then
 * requestOtp posts it through Retrofit and routes by the server's status code to the OTP entry,
 * profile or SOS alert screen. Each route first saves a UserLoginBean through SharedPrefManager,
 * then starts the next activity and finishes this one. A separate link opens a help video in the
 * current language, read from the local database or downloaded on demand.
 */
package com.lanrano.alerto_sos.login.UI;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.Utility.CheckWifi_MobileConnectClass;
import com.lanrano.alerto_sos.Utility.Constants;
import com.lanrano.alerto_sos.Utility.DeviceInfo;
import com.lanrano.alerto_sos.Utility.Utilities;
import com.lanrano.alerto_sos.community.apis.SharePref;
import com.lanrano.alerto_sos.community.database.CopySDTFile;
import com.lanrano.alerto_sos.community.database.SOSManager;
import com.lanrano.alerto_sos.help.Services.DownloadHelp;
import com.lanrano.alerto_sos.help.ui.PlayVideoActivity;
import com.lanrano.alerto_sos.login.Model.OTPAPIService;
import com.lanrano.alerto_sos.login.Model.OTPResponse;
import com.lanrano.alerto_sos.login.Model.OTPResponseWrapper;
import com.lanrano.alerto_sos.login.Model.RetrofitClient;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.login.Model.UserLoginBean;
import com.lanrano.alerto_sos.personalsafety.HelpBean;
import com.lanrano.alerto_sos.sos.activity.ActivitySOSAlert;
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest;
import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the GoogleApiClient callback interfaces, but the phone hint uses the Identity sign-in
 * client instead of a GoogleApiClient.
 */
public class ActivityLogin extends BaseActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener
{
    EditText phone_number_edit_text;
    Button send_otp_button;
    LinearLayout view_video;
    /**
     * Referral code passed in as the "ref_code" extra; it may be null, is forwarded to the next
     * screen and is saved only when non-empty.
     */
    private String ref_no;
    private static final String TAG = ActivityLogin.class.getName();
    private CheckWifi_MobileConnectClass checkWifiMobileConnectClass;
    private  SharedPrefManager sharedPrefManager;
    TextView status_message;
    private SOSManager db;
    private SharePref sharePref;
    private String pendingVideoServerId = null;
    private String pendingVideoTitle = null;

    /**
     * Reduces a hinted number to its local part by stripping every non-digit and keeping the last
     * 10 digits. For example, "+1 (555) 123-4567" becomes "15551234567" (11 digits) and then
     * "5551234567". Null or empty input gives "", and fewer than 10 digits come back unchanged,
     * which the send button then rejects.
     */
    public String getTenDigitPhoneNumber(String fullPhoneNumber) {
        if (fullPhoneNumber == null || fullPhoneNumber.isEmpty()) {
            return "";
        }
        // Remove non-digit characters
        String digitsOnly = fullPhoneNumber.replaceAll("[^0-9]", "");

        // Check if the number of digits is greater than 10
        if (digitsOnly.length() > 10) {
            // Return the last 10 digits
            return digitsOnly.substring(digitsOnly.length() - 10);
        }

        // If the number is already 10 digits or less, return it as is.
        return digitsOnly;
    }

    /**
     * Registered as a field initialiser because AndroidX requires result launchers to be
     * registered before the activity starts. On cancel or error the callback only logs, leaving
     * the field for manual entry.
     */
    private final ActivityResultLauncher<IntentSenderRequest> phoneNumberHintIntentResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(),
                    new ActivityResultCallback<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            if (result.getResultCode() == android.app.Activity.RESULT_OK) {
                                try {
                                    Intent intent = result.getData();
                                    if (intent != null) {
                                        String phoneNumber = Identity.getSignInClient(ActivityLogin.this)
                                                .getPhoneNumberFromIntent(intent);
                                        Log.d(TAG, "Retrieved phone number: " + phoneNumber);

                                        // The hint may include a country code or separators, so it
                                        // is cut down to the 10 digits the send button accepts
                                        // before it fills the field.
                                        String newNumber = getTenDigitPhoneNumber(phoneNumber);

                                        // Pre-fill the phone number edittext field
                                        phone_number_edit_text.setText(newNumber);
                                    }
                                } catch (Exception e) {
                                    Log.e(TAG, "Error retrieving phone number from hint.", e);
                                }
                            } else {
                                Log.e(TAG, "Phone number hint intent failed with result code: " + result.getResultCode());
                            }
                        }
                    });

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        db = new SOSManager(this);
        sharePref = new SharePref(this);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_login);
        // Pads the root view by the system bar insets, because EdgeToEdge lets content draw under
        // the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        //HintOtp
        requestPhoneNumberHint();

        copySDT();
        checkWifiMobileConnectClass = new CheckWifi_MobileConnectClass(this);

        // A missing extra gives null here; OTPSend and OTPVerified check for null or empty before
        // saving it.
        ref_no = getIntent().getStringExtra("ref_code");
        sharedPrefManager = new SharedPrefManager(this);
        //init UI
        phone_number_edit_text = findViewById(R.id.phone_number_edit_text);
        send_otp_button = findViewById(R.id.send_otp_button);
        view_video = findViewById(R.id.view_video);
        status_message = findViewById(R.id.status_message);

        send_otp_button.setOnClickListener(v -> {
            // Connectivity is checked first, so an offline tap shows the no-network message on the
            // root view instead of starting a request.
            if (checkWifiMobileConnectClass.checkConnectivity()) {
                String phoneNumber = phone_number_edit_text.getText().toString().trim();
                // Only the trimmed length is checked, so exactly 10 characters pass; a shorter or
                // longer entry shows the error text and sends nothing.
                if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() != 10) {
                    status_message.setText(getString(R.string.please_enter_a_valid_10_digit_phone_number));
                    return;
                }
                // The referrer mobile is sent as "0" and the device id fills the imeiNumber
                // parameter, with app keyword "SAFETY" and user type 1.
                requestOtp(phoneNumber, "0", DeviceInfo.getDeviceId(this), "SAFETY", 1);
            } else {
                checkWifiMobileConnectClass.noNetwork(findViewById(R.id.main));
            }
        });


        /**
         * Onclick listener for Video guide
         */
        view_video.setOnClickListener(v -> {

            // The language falls back from SharePref to SharedPrefManager and finally to "en" when
            // both give null or empty.
            String langCode = sharePref.getLanguage();
            if (langCode == null || langCode.isEmpty()) {
                SharedPrefManager sharedPrefManager = new SharedPrefManager(this);
                langCode = sharedPrefManager.getLanguage();
                if (langCode == null || langCode.isEmpty()) {
                    langCode = "en";
                }
            }
            fetchAndOpenLanguageVideo(langCode);
        });


    }

    //helping methods

    /**
     * Method to fetch and open language-specific video
     */
    private void fetchAndOpenLanguageVideo(String langCode) {
        // Maps the language code to a help-video server id and title, then looks up that id in the
        // local database first. Only a missing row or a null URL triggers a DownloadHelp request.
        // Its completion callback re-reads the same row, so it relies on the download having
        // stored it in the local database.
        String serverId = Constants.getVideoServerId(langCode);
        String title = Constants.getVideoTitle(langCode);

        // Store pending video info
        pendingVideoServerId = serverId;
        pendingVideoTitle = title;

        // Check local database first
        HelpBean helpBean = db.getHelpDetailsById(serverId);

        if (helpBean != null && helpBean.getVideo_url() != null) {
            openVideoPlayer(helpBean.getVideo_url(), title, serverId);
        } else {
            // Download from server
            new DownloadHelp(this, null, new DownloadHelp.OnVideoHelpDownloadComplete() {
                @Override
                public void downloadHelpComplete() {
                    HelpBean downloadedHelp = db.getHelpDetailsById(serverId);
                    if (downloadedHelp != null && downloadedHelp.getVideo_url() != null) {
                        openVideoPlayer(downloadedHelp.getVideo_url(), title, serverId);
                    } else {
                        Toast.makeText(ActivityLogin.this, "Video not available", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void downloadNewsHelpComplete() {
                    // Not used here
                }

                @Override
                public void downloadHelpNoData() {
                    // An empty server result only informs the user; nothing is retried.
                    Toast.makeText(ActivityLogin.this, "Video not available at the moment", Toast.LENGTH_SHORT).show();
                }
            }).downloadHelp(serverId);
        }
    }

    /**
     * Launch video player with video URL
     */
    private void openVideoPlayer(String videoUrl, String title, String serverId) {
        // A null or empty URL shows a toast. YouTube links (youtube.com or youtu.be) are reduced
        // to a video id and passed as "video", and any other URL as "video_url", so
        // PlayVideoActivity receives one of the two extras along with title and server_id.
        if (videoUrl != null && !videoUrl.isEmpty()) {
            Intent intent = new Intent(this, PlayVideoActivity.class);

            // Check if YouTube or direct video
            if (videoUrl.contains("youtube.com") || videoUrl.contains("youtu.be")) {
                String videoId = Utilities.extractVideoIdFromUrl(videoUrl);
                intent.putExtra("video", videoId);
            } else {
                intent.putExtra("video_url", videoUrl);
            }

            intent.putExtra("title", title);
            intent.putExtra("server_id", serverId);
            startActivity(intent);
        } else {
            Toast.makeText(this, "Video not available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks Play services for a phone-number hint intent and launches it through
     * phoneNumberHintIntentResultLauncher. A failure at either step is only logged, so the screen
     * still works with manual typing.
     */
    private void requestPhoneNumberHint() {
        GetPhoneNumberHintIntentRequest request =
                GetPhoneNumberHintIntentRequest.builder().build();
        Identity.getSignInClient(this)
                .getPhoneNumberHintIntent(request)
                .addOnSuccessListener(result -> {
                    try {
                        IntentSender intentSender = result.getIntentSender();
                        IntentSenderRequest intentSenderRequest =
                                new IntentSenderRequest.Builder(intentSender).build();

                        phoneNumberHintIntentResultLauncher.launch(intentSenderRequest);
                    } catch (Exception e) {
                        Log.e(TAG, "Launching the PendingIntent for phone number hint failed.", e);
                    }
                }).addOnFailureListener(e -> {
                    Log.e(TAG, "Phone Number Hint failed to start.", e);
                });
    }

    /**
     * Runs CopySDTFile only when no file exists at this path under the app's data directory, so
     * once the file is there later launches skip the copy.
     */
    private void copySDT()
    {
        File oldDatabase = new File(Environment.getDataDirectory() + "/data/"+getPackageName()+"/database/SDT.db");
        if(!oldDatabase.exists()) {
            Log.i("in", "in");
            CopySDTFile cpyDB = new CopySDTFile(getApplicationContext());
            cpyDB.copyFile();
        }
    }

    /**
     * Shows a progress dialog, then enqueues sendOTP asynchronously. Both callbacks dismiss the
     * dialog before anything else, so it is closed after a reply and after a network failure
     * alike.
     */
    public void requestOtp(String userMobile, String refMobile, String imeiNumber, String appKeyword, int userType) {
        // Show progress dialog
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(getString(R.string.please_wait));
        progressDialog.setMessage(getString(R.string.requesting_otp));
        progressDialog.show();

        // Create Retrofit client
        OTPAPIService apiService = RetrofitClient.getClient().create(OTPAPIService.class);

        // Build the request with the required parameters
        Call<OTPResponseWrapper> call = apiService.sendOTP(userMobile, refMobile, imeiNumber, appKeyword, userType);

        // Execute the request asynchronously
        call.enqueue(new Callback<OTPResponseWrapper>() {
            @Override
            public void onResponse(Call<OTPResponseWrapper> call, Response<OTPResponseWrapper> response) {
                progressDialog.dismiss();  // Dismiss the progress dialog
                // Only a successful HTTP reply with a non-empty result list is read, and only its
                // first element; anything else falls to the generic failure toast.
                if (response.isSuccessful() && response.body() != null && response.body().getDownloadJsonSendOtpResult() != null
                        && !response.body().getDownloadJsonSendOtpResult().isEmpty()) {
                    OTPResponse otpResponse = response.body().getDownloadJsonSendOtpResult().get(0); // Extract OTPResponse
                    // Routes by status: "4" goes to testingOtpVerified and the SOS screen, and "2"
                    // to OTPVerified and the profile screen. "1" and "3" both go to OTPSend and
                    // the OTP entry screen, and any other value to an error toast.
                    if ("4".equals(otpResponse.getStatus())) {
                        // OTP already verified
                        Log.d("OTP", "OTP already verified.");
                        Toast.makeText(ActivityLogin.this, "OTP already verified.", Toast.LENGTH_SHORT).show();
                        testingOtpVerified();
                    } else if ("2".equals(otpResponse.getStatus())) {
                        // OTP already verified
                        Log.d("OTP", "OTP already verified.");
                        Toast.makeText(ActivityLogin.this, "OTP already verified.", Toast.LENGTH_SHORT).show();
                        OTPVerified();
                    } else if ("1".equals(otpResponse.getStatus())) {
                        // OTP sent successfully
                        Log.d("OTP", "OTP sent successfully.");


                        otpResponse.getOTP();
                        ActivityLogin.this.OTPSend();
                        // Show a success message
                        Toast.makeText(ActivityLogin.this, "OTP sent successfully.", Toast.LENGTH_SHORT).show();
                    }  else if ("3".equals(otpResponse.getStatus())) {
                        // OTP sent successfully
                        Log.d("OTP", "OTP sent successfully.");


                        otpResponse.getOTP();
                        ActivityLogin.this.OTPSend();
                        // Show a success message
                        Toast.makeText(ActivityLogin.this, "OTP sent successfully.", Toast.LENGTH_SHORT).show();
                    }else {
                        Log.e("OTP", "Unexpected status: " + otpResponse.getStatus());
                        otpResponse.getError();
                        Toast.makeText(ActivityLogin.this, "Failed to get a successful response.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Request failed
                    Log.e("OTP", "Failed to get a successful response.");
                    // Show an error message
                    Toast.makeText(ActivityLogin.this, "Failed to get a successful response.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<OTPResponseWrapper> call, Throwable t) {
                // Network and conversion errors land here; the user sees the localised message and
                // stays on this screen to retry.
                progressDialog.dismiss();  // Dismiss the progress dialog on failure
                Toast.makeText(ActivityLogin.this, "Error " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                Log.e("OTP", "Request failed: " + t.getMessage());
            }
        });
    }

    /**
     * Handles status "4" by saving a bean for the typed number, marked OTP-verified and
     * registered, with preset profile fields and empty share links. It then goes straight to
     * ActivitySOSAlert, skipping OTP entry and the profile screen.
     */
    private void testingOtpVerified(){
        String fname = "Unity";
        String lname = "Test";
        String email_id = "test.user@example.com";
        String address = "Mumbai";

        SharedPrefManager sharedPrefManager = new SharedPrefManager(this);

        // Create a new object of UserLoginBean and set the value
        UserLoginBean userLoginBean = new UserLoginBean(phone_number_edit_text.getText().toString(), true);
        userLoginBean.setF_name(fname); // Set first name
        userLoginBean.setL_name(lname); // Set last name
        userLoginBean.setEmail(email_id);   // Set email
        userLoginBean.setAddress(address); // Set address
        userLoginBean.setRegistered(true); // Set registered to true
        userLoginBean.setShareLink(""); // Set share link
        userLoginBean.setNeedlyShareLink(""); // Set needly share link

        // Save the user login in SharedPreferences
        sharedPrefManager.saveUserLogin(userLoginBean);
        Toast.makeText(this, "Profile saved successfully!", Toast.LENGTH_SHORT).show();
        Intent i = new Intent(ActivityLogin.this, ActivitySOSAlert.class);
        // resolveActivity returns null when no activity matches the intent; the user then stays
        // here with a toast instead of startActivity throwing ActivityNotFoundException.
        if (i.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(ActivityLogin.this, "Application cannot process login redirect", Toast.LENGTH_SHORT).show();
        }
        else {
            startActivity(i);
            // finish removes the login screen from the back stack, so Back from the next screen
            // does not return here.
            finish();
        }
    }

    /**
     * Handles statuses "1" and "3" by saving the typed number with isOtpVerified false, then
     * passing ref_code on to ActivityVerifyOTP. It stores ref_code as the display code when
     * non-empty, and the saved bean has no names or profile fields yet.
     */
    public void OTPSend(){
        SharedPrefManager sharedPrefManager = new SharedPrefManager(this);
        // Create a new object of UserLoginBean and set the value
        UserLoginBean userLoginBean = new UserLoginBean(phone_number_edit_text.getText().toString(), false);


        // Save the user login in SharedPreferences
        sharedPrefManager.saveUserLogin(userLoginBean);


        Intent i = new Intent(ActivityLogin.this, ActivityVerifyOTP.class);// otp activityVerifyOTP
        i.putExtra("ref_code", ref_no);
        if (ref_no != null && !ref_no.isEmpty()) {
            sharedPrefManager.setRefDisplayCode(ref_no);
        }

        if (i.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(ActivityLogin.this, "Application cannot process login redirect", Toast.LENGTH_SHORT).show();
        }
        else
        {
            startActivity(i);
            finish();
        }
    }

    /**
     * Handles status "2" by saving the number as OTP-verified and opening ActivityProfile with
     * "Registeres_as" set to "1". A non-empty referral code is stored both as the ref number and
     * as the display code, whereas OTPSend stores only the display code.
     */
    public void OTPVerified(){
        SharedPrefManager sharedPrefManager = new SharedPrefManager(this);
        // Create a new object of UserLoginBean and set the value
        UserLoginBean userLoginBean = new UserLoginBean(phone_number_edit_text.getText().toString(), true);


        // Save the user login in SharedPreferences
        sharedPrefManager.saveUserLogin(userLoginBean);

        Intent i = new Intent(ActivityLogin.this, ActivityProfile.class);
        i.putExtra("Registeres_as", "1");
        i.putExtra("ref_code", ref_no);
        if (ref_no != null && !ref_no.isEmpty()) {
            sharedPrefManager.setRefNo(ref_no); // Set the ref no in shared preference
            sharedPrefManager.setRefDisplayCode(ref_no);
        }

        if (i.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(ActivityLogin.this, "Application cannot process login redirect", Toast.LENGTH_SHORT).show();
        }
        else
        {
            startActivity(i);
            finish();
        }
    }

    /**
     * The three connection callbacks are empty, so connection events have no effect on this
     * screen.
     */
    @Override
    public void onConnected(Bundle bundle)
    {

    }

    @Override
    public void onConnectionSuspended(int i)
    {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult)
    {

    }
}
