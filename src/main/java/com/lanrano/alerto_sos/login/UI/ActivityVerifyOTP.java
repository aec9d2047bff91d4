/*
 * Screen that asks for the four-digit code sent by SMS to the stored phone number, checks it with
 * the server and, on success, saves a verified flag and opens the profile screen. It reads the
 * saved login for the phone number and a referral code extra, which it passes on to whichever
 * screen comes next. While the screen is visible, a receiver catches SMS consent broadcasts; the
 * consent intent is launched for a result, and the returned message is scanned for four digits to
 * fill the field. A 60-second countdown keeps the resend button disabled, and some resend statuses
 * count as already verified. Support numbers downloaded at start fill the help text, which the
 * WhatsApp and call icons read.
 */
package com.lanrano.alerto_sos.login.UI;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.lanrano.alerto_sos.AutoReadOTP.MyBroadcastReceiver;
import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.Utility.DeviceInfo;
import com.lanrano.alerto_sos.Utility.Utilities;
import com.lanrano.alerto_sos.help.Services.DownloadSupportDetails;
import com.lanrano.alerto_sos.help.model.SupportMember;
import com.lanrano.alerto_sos.login.Model.OTPAPIService;
import com.lanrano.alerto_sos.login.Model.OTPResponse;
import com.lanrano.alerto_sos.login.Model.OTPResponseWrapper;
import com.lanrano.alerto_sos.login.Model.OTPVerificationResponse;
import com.lanrano.alerto_sos.login.Model.OTPVerificationResponseWrapper;
import com.lanrano.alerto_sos.login.Model.RetrofitClient;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.login.Model.UserLoginBean;
import com.lanrano.alerto_sos.sos.Utility;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Listens for the support download results and handles clicks on the two help icons; the verify,
 * change-number and resend buttons use their own anonymous listeners.
 */
public class ActivityVerifyOTP extends BaseActivity implements DownloadSupportDetails.OnDownloadSupportDetails, View.OnClickListener {
    EditText otp_edit_text;
    Button verify_otp_button, resendOtpButton;
    TextView txtv_num, txtv_change_no, status_message, timerTextView, txtv_help;
    UserLoginBean userLogin;
    private SharedPrefManager sharedPrefManager;
    /**
     * Remaining countdown time, shared by the timer callbacks and resetResendTimer; a new timer
     * starts from whatever value is stored here.
     */
    private long timeLeftInMillis = 60000; // 60 seconds
    private CountDownTimer resendTimer;
    /**
     * Request code that links the startActivityForResult call in the receiver listener to the
     * check in onActivityResult.
     */
    private static final int REQ_USER_CONSENT = 200;
    /**
     * Recreated on every onStart and unregistered on every onStop, so each start gets a fresh
     * instance.
     */
    MyBroadcastReceiver smsBroadcastReceiver;
    /**
     * Taken from the "ref_code" extra and forwarded unchanged to the login or profile screen; it
     * is null if the extra was absent.
     */
    private String ref_no;
    ImageView img_whatsapp, imgcall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_verify_otp);
        // Pads the root view by the system bar insets so edge-to-edge content is not drawn under
        // the bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        // The consent broadcast this starts is caught by the receiver registered in onStart, which
        // runs after onCreate returns.
        startSmsUserConsent();


        sharedPrefManager = new SharedPrefManager(this);
        // The stored login must hold the phone number, since the header text, verify and resend
        // all read it.
        userLogin = sharedPrefManager.getUserLogin();
        Intent intent = getIntent();
        ref_no =intent.getStringExtra("ref_code");
        otp_edit_text = findViewById(R.id.otp_edit_text);
        verify_otp_button = findViewById(R.id.verify_otp_button);
        txtv_num = findViewById(R.id.txtv_num);
        txtv_change_no = findViewById(R.id.txtv_change_no);
        status_message = findViewById(R.id.status_message);
        resendOtpButton = findViewById(R.id.resend_otp_button);
        timerTextView = findViewById(R.id.timer_text_view);
        txtv_help = findViewById(R.id.txtv_help);
        img_whatsapp = findViewById(R.id.img_whatsapp);
        imgcall = findViewById(R.id.imgcall);

        verify_otp_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String otp = otp_edit_text.getText().toString().trim();
                // Anything but exactly four characters after trimming is rejected; the length
                // filter below caps input at four, so in practice this catches empty or short
                // entries such as "123".
                if (TextUtils.isEmpty(otp) ||otp.length()!=4) {
                    status_message.setText(getString(R.string.please_enter_a_otp));
                    return;
                }
                // The OTP is checked against this device's id and the fixed keyword "SAFETY".
                verifyOtp(userLogin.getPhoneNumber(), DeviceInfo.getDeviceId(ActivityVerifyOTP.this), otp,"SAFETY");
            }
        });

        txtv_change_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored user data is cleared before going back to login so a different number can
                // be entered; the referral code goes along.
                sharedPrefManager.clearUserData();
                Intent intent = new Intent(ActivityVerifyOTP.this, ActivityLogin.class);
                intent.putExtra("ref_code",ref_no);
                startActivity(intent);
                finish();
            }
        });
        resendOtpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is asynchronous, so the message, the cleared status and the
                // restarted timer all happen before the server answers, whatever its result.
                requestresend(userLogin.getPhoneNumber(),"0", DeviceInfo.getDeviceId(ActivityVerifyOTP.this),"SAFETY",1);
                Toast.makeText(ActivityVerifyOTP.this, "Resending OTP...", Toast.LENGTH_SHORT).show();
                status_message.setText("");
                // The old timer is cancelled and the time restored to 60000 first, so the new
                // countdown runs a full minute.
                resetResendTimer();
                startResendTimer();
            }
        });

        txtv_num.setText("Enter the Verification Code received on the +91" + userLogin.getPhoneNumber());
        // The countdown starts as soon as the screen opens, so resend stays disabled for the first
        // 60 seconds.
        startResendTimer();

        img_whatsapp.setOnClickListener(this);
        imgcall.setOnClickListener(this);

        // Results come back through OnDownloadSupportComplete, OnDownloadSupportNoData or
        // OnDownloadSupportFailed.
        DownloadSupportDetails downloadSupportDetails = new DownloadSupportDetails(this,this);
                downloadSupportDetails.downloadSupport();

        // Caps the field at four characters, matching the length check on verify.
        otp_edit_text.setFilters(new InputFilter[] {new InputFilter.LengthFilter(4) });

    }

    /**
     * Passing null as the sender means a consent prompt may come from any sender's message; if
     * starting fails, the error is only printed and the user types the code by hand.
     */
    private void startSmsUserConsent() {
        SmsRetrieverClient client = SmsRetriever.getClient(this);
        client.startSmsUserConsent(null).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                //We successfully started retriever, we don't have any SMS content
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the consent request is handled; a denied or cancelled consent (not RESULT_OK) is
        // ignored and the field stays as it is.
        if(requestCode == REQ_USER_CONSENT){
            if((resultCode == RESULT_OK) && (data != null)){
                //That gives all message to us.
                // We need to get the code from inside with regex
                String message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
                Log.d("SMS", message);
                getOtpFromMessage(message);
            }
        }
    }
    /**
     * Fills the field with the first four-digit match; the empty alternative in the group adds
     * nothing, so any run of four digits matches, e.g. "code 4821 valid" gives "4821" and "123456"
     * gives "1234"; with no match the field is left unchanged.
     */
    private void getOtpFromMessage(String message) {
        // This will match any 4 digit number in the message
        Pattern pattern = Pattern.compile("(|^)\\d{4}");
        Matcher matcher = pattern.matcher(message);
        if(matcher.find()) {
            otp_edit_text.setText(matcher.group(0));
        }
    }

    /**
     * The success callback gets the consent intent from the broadcast and shows it for a result
     * under REQ_USER_CONSENT; failures are ignored.
     */
    private void registerBroadcastReceiver(){
        smsBroadcastReceiver = new MyBroadcastReceiver();

        smsBroadcastReceiver.smsBroadcastReceiverListener = new MyBroadcastReceiver.SmsBroadcastReceiverListener() {
            @Override
            public void onSuccess(Intent intent) {
                startActivityForResult(intent, REQ_USER_CONSENT);
            }

            @Override
            public void onFailure() {

            }
        };

        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        // SEND_PERMISSION limits the senders to those holding the SMS Retriever permission; from
        // API 33 a runtime receiver must declare it is exported, since the broadcast comes from
        // another app, while the other two branches make the same call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // API 33
                registerReceiver(smsBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(smsBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null);
            }
        } else {
            registerReceiver(smsBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null);
        }

    }
    @Override
    protected void onStart() {
        super.onStart();
        // Paired with unregisterReceiver in onStop, so the receiver exists only while the screen
        // is visible.
        registerBroadcastReceiver();
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Unregisters the instance made by the last onStart; this relies on onStart always having
        // run first.
        unregisterReceiver(smsBroadcastReceiver);
    }
    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from touching views after the screen is gone.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * The time is restored only when a timer exists; since onCreate always starts one, that holds
     * by the time resend can be pressed.
     */
    private void resetResendTimer() {
        if (resendTimer != null) {
            resendTimer.cancel();
            timeLeftInMillis = 60000; // Reset to initial time
        }
    }
    private void startResendTimer() {
        // Counts down from the stored time in one-second steps; each tick stores the remaining
        // time, so a later timer could resume from it.
        resendTimer = new CountDownTimer(timeLeftInMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeLeftInMillis = millisUntilFinished;
                updateTimerText();
                // Disable the button while the timer is running
                resendOtpButton.setEnabled(false);
                // Show the timer text view
                timerTextView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
                // Re-enables resend, hides the countdown and restores a full minute for the next
                // start.
                resendOtpButton.setEnabled(true);
                timerTextView.setVisibility(View.GONE);
                resendOtpButton.setText(R.string.resend_otp);
                timeLeftInMillis = 60000;
            }
        }.start();
    }

    private void updateTimerText() {
        // Whole seconds are split into minutes and seconds, e.g. 45300 ms gives 45 s, so 0 minutes
        // and 45 seconds, shown as "00:45"; 60000 shows "01:00".
        int minutes = (int) (timeLeftInMillis / 1000) / 60;
        int seconds = (int) (timeLeftInMillis / 1000) % 60;
        String timeLeftFormatted = String.format("%02d:%02d", minutes, seconds);
        timerTextView.setText(timeLeftFormatted);
    }

    private void otpVerified() {
        // A local manager shadows the field; the flag is saved before navigating so it is stored
        // before this screen finishes.
        SharedPrefManager sharedPrefManager = new SharedPrefManager(this);
        sharedPrefManager.saveOTPVerified(true);
        navigateToProfile();
    }

    private void navigateToProfile() {
        Intent intent = new Intent(this, ActivityProfile.class);
        // Marks the profile screen as opened from this flow and passes the referral code on.
        intent.putExtra("Registeres_as","1");
        intent.putExtra("ref_code",ref_no);
        startActivity(intent);
        finish();
    }

    public void verifyOtp(String userMobile, String imeiNumber, String otpValue,String appKeyword) {
        // The dialog is dismissed in both callbacks, so it closes on a response and on a network
        // failure.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(getString(R.string.please_wait));
        progressDialog.setMessage(getString(R.string.otp_verifying));
        progressDialog.show();
        OTPAPIService otpService = RetrofitClient.getClient().create(OTPAPIService.class);
        // Arguments go as phone number, "0", device id, keyword and then the code.
        Call<OTPVerificationResponseWrapper> call = otpService.verifyOTP(userMobile,"0",imeiNumber,appKeyword, otpValue);

        call.enqueue(new Callback<OTPVerificationResponseWrapper>() {
            @Override
            public void onResponse(Call<OTPVerificationResponseWrapper> call, Response<OTPVerificationResponseWrapper> response) {
                progressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    // Only the first entry of the result list is read.
                    OTPVerificationResponse otpVerificationResponse = response.body().getDownloadJsonVerifyOTPResult().get(0);
                    // Status "1" means verified, "0" means a wrong code, and any other value shows
                    // the server's error text or "Unknown error".
                    if ("1".equals(otpVerificationResponse.getStatus())) {
                        Log.d("OTP", "OTP verified successfully.");
                        Toast.makeText(ActivityVerifyOTP.this, "OTP verified successfully!", Toast.LENGTH_LONG).show();
                        ActivityVerifyOTP.this.otpVerified();
                    } else if ("0".equals(otpVerificationResponse.getStatus())) {
                        Log.d("OTP", "Incorrect OTP.");
                        Toast.makeText(ActivityVerifyOTP.this, "Incorrect OTP, please try again.", Toast.LENGTH_LONG).show();
                    } else {
                        Log.e("OTP", "Unexpected status: " + otpVerificationResponse.getStatus());
                        String errorMessage = otpVerificationResponse.getError();
                        Toast.makeText(ActivityVerifyOTP.this, "Error: " + (errorMessage != null ? errorMessage : "Unknown error"), Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Reached on an HTTP error or an empty body.
                    Log.e("OTP", "Failed to get a successful response.");
                    Toast.makeText(ActivityVerifyOTP.this, "Failed to verify OTP. Please try again later.", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<OTPVerificationResponseWrapper> call, Throwable t) {
                Log.e("OTP", "Request failed: " + t.getMessage());
                progressDialog.dismiss();
                Toast.makeText(ActivityVerifyOTP.this, "Error " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Asks the server to send the code again; the dialog closes in both callbacks, as in
     * verifyOtp.
     */
    public void requestresend(String userMobile, String refMobile, String imeiNumber, String appKeyword, int userType) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(getString(R.string.please_wait));
        progressDialog.setMessage(getString(R.string.requesting_otp));
        progressDialog.show(); // Show progress dialog

        OTPAPIService otpService = RetrofitClient.getClient().create(OTPAPIService.class);
        Call<OTPResponseWrapper> call = otpService.sendReOTP(userMobile, refMobile, imeiNumber, appKeyword, userType);

        call.enqueue(new Callback<OTPResponseWrapper>() {
            @Override
            public void onResponse(Call<OTPResponseWrapper> call, Response<OTPResponseWrapper> response) {
                // Hide progress dialog
                progressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    OTPResponse otpResponse = response.body().getDownloadJsonReSendOtpResult().get(0);
                    // Statuses "4" and "2" both count as already verified and leave for the
                    // profile screen; "1" and "3" mean a code was sent; anything else is shown as
                    // a failure.
                    if ("4".equals(otpResponse.getStatus())) {
                        Log.d("OTP", "OTP already verified.");
                        Toast.makeText(ActivityVerifyOTP.this, "OTP already verified.", Toast.LENGTH_SHORT).show();
                        ActivityVerifyOTP.this.otpVerified();  // Update UI or proceed with the next step
                    }
                    else if ("2".equals(otpResponse.getStatus())) {
                        Log.d("OTP", "OTP already verified.");
                        Toast.makeText(ActivityVerifyOTP.this, "OTP already verified.", Toast.LENGTH_SHORT).show();
                        ActivityVerifyOTP.this.otpVerified();  // Update UI or proceed with the next step
                    }
                    else if ("1".equals(otpResponse.getStatus())) {
                        Log.d("OTP", "OTP sent successfully.");
                        Toast.makeText(ActivityVerifyOTP.this, "OTP sent successfully.", Toast.LENGTH_SHORT).show();
                    }
                    else if ("3".equals(otpResponse.getStatus())) {
                        Log.d("OTP", "OTP sent successfully.");
                        Toast.makeText(ActivityVerifyOTP.this, "OTP sent successfully.", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Log.e("OTP", "Unexpected status: " + otpResponse.getStatus());
                        otpResponse.getError();
                        Toast.makeText(ActivityVerifyOTP.this, "Failed to get a successful response.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Log.e("OTP", "Failed to get a successful response.");
                    Toast.makeText(ActivityVerifyOTP.this, "Failed to get a successful response.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<OTPResponseWrapper> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(ActivityVerifyOTP.this, "Error " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                Log.e("OTP", "Request failed: " + t.getMessage());
            }
        });
    }

    /**
     * Joins the mobile numbers with " /", e.g. two members A and B give "A /B"; an empty list
     * leaves the help text empty and turns it black.
     */
    @Override
    public void OnDownloadSupportComplete(ArrayList<SupportMember> supportMember) {
        StringBuilder num = new StringBuilder();
        boolean isFirst = true;
        for (int i = 0; i < supportMember.size(); i++) {
            if (isFirst) {
                num.append(supportMember.get(i).getMobileno());
                isFirst = false;
            } else {
                num.append(" /").append(supportMember.get(i).getMobileno());
            }
        }
        txtv_help.setText(num);
        txtv_help.setTextColor(getResources().getColor(R.color.black));
    }

    @Override
    public void OnDownloadSupportNoData() {

    }

    @Override
    public void OnDownloadSupportFailed() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.img_whatsapp) {
            UserLoginBean userLoginBean = sharedPrefManager.getUserLogin();

            // The message includes the stored phone number twice.
            String msg = "I " + userLoginBean.getPhoneNumber() + " installing Alerto SOS app in my mobile with "
                    + userLoginBean.getPhoneNumber() + " is not able to get OTP. Kindly help me.";

            // The whole help text is passed, so it may hold several numbers joined by " /".
            Utilities.shareMsg(
                    this,
                    msg,
                    txtv_help.getText().toString(),
                    1
            );
        } else if (id == R.id.imgcall) {
            // Splitting on " /" takes the first support number; text with no separator is passed
            // whole.
            Utility.call(this, txtv_help.getText().toString().split(" /")[0]);
        }
    }
}
