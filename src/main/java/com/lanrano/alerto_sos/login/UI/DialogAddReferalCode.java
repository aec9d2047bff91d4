/*
 * Runs the referral step of registration: the user types a referral code or mobile number, looks
 * it up, confirms the referrer in a popup, then uploads the registration record with the referral
 * attached. Validation goes from the validate button or icon through validateRefCode to
 * DownloadUserDetailsFromUrl, whose answer comes back through the three OnDownloadReferal
 * callbacks. Confirming the popup sets refvalidated and ref_no, which the next button and
 * uploadData depend on. On a successful upload the host activity, which must implement
 * OnReferalListener, is notified and the dialog closes.
 */
package com.lanrano.alerto_sos.login.UI;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.DeviceInfo;
import com.lanrano.alerto_sos.Utility.Utilities;
import com.lanrano.alerto_sos.community.database.SOSManager;
import com.lanrano.alerto_sos.login.DownloadUserDetailsFromUrl;
import com.lanrano.alerto_sos.login.Model.OTPAPIService;
import com.lanrano.alerto_sos.login.Model.RegistrationDetail;
import com.lanrano.alerto_sos.login.Model.RegistrationResponse;
import com.lanrano.alerto_sos.login.Model.RetrofitClient;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.sos.Interfaces.OnItemClickListener;
import com.lanrano.alerto_sos.subscribe.UI.MyDialogPopup;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DialogAddReferalCode extends DialogFragment implements DownloadUserDetailsFromUrl.OnDownloadReferal {

    EditText edit_refer_mobile;
    private Button nextbutton, btn_ref_validate;
    private SOSManager adapter;
    /**
     * Set to true only in the popup's confirm handler, and never set back to false; the next
     * button refuses to upload until it is true.
     */
    private boolean refvalidated = false;
    private ImageView img_ref_validate;
    /**
     * Holds the referrer's mobile number from the confirmed lookup; while it is still null,
     * uploadData falls back to the raw typed text.
     */
    private String ref_no;
    private SharedPrefManager sharedPrefManager;
    private FirebaseAnalytics mFirebaseAnalytics;

    public DialogAddReferalCode() {
        // Empty constructor is required for DialogFragment
    }

    /**
     * Sizes the window to full width and content height; getDialog() is checked because a
     * DialogFragment shown as an embedded fragment has no dialog.
     */
    @Override
    public void onStart() {

        super.onStart();
        if (getDialog() != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;

            getDialog().getWindow().setLayout(width, height);
            getDialog().setTitle("Setting");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with a null parent, so the root's layout params are ignored; the window size
        // comes from onStart instead.
        View view = inflater.inflate(R.layout.layout_add_user, null);
        // The managers are created here, so uploadData and the lookup callback need onCreateView
        // to have run first.
        adapter = new SOSManager(requireContext());
        sharedPrefManager = new SharedPrefManager(requireContext());
        // Initialize Firebase Analytics
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        edit_refer_mobile = view.findViewById(R.id.edit_refer_mobile);
        img_ref_validate = view.findViewById(R.id.img_ref_validate);
        nextbutton = view.findViewById(R.id.nextbutton);
        btn_ref_validate = view.findViewById(R.id.btn_ref_validate);

        // Checks run in order: an empty field shows an inline error, an unconfirmed referral shows
        // a toast, and only then does the upload start.
        nextbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (edit_refer_mobile.getText().toString().isEmpty()) {
                    edit_refer_mobile.setError("Enter referral Code");
                } else if (!refvalidated) {
                    Toast.makeText(requireContext(), "Validate referral Code", Toast.LENGTH_SHORT).show();
                } else {
                    uploadData();
                }

            }
        });

        // The button and the icon start the same lookup; after confirmation the button is hidden
        // and the icon shows the accept image.
        btn_ref_validate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                validateRefCode();
            }
        });

        img_ref_validate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                validateRefCode();
            }
        });


    }

    /**
     * Text that passes isValidMobileNo is looked up as a number and anything else as a referral
     * code; the trimmed text is passed either way.
     */
    private void validateRefCode() {
        if (Utilities.isValidMobileNo(edit_refer_mobile.getText().toString().trim())) {
            new DownloadUserDetailsFromUrl(requireContext(), this).downloadByNo(edit_refer_mobile.getText().toString().trim());
        } else {
            new DownloadUserDetailsFromUrl(requireContext(), this).downloadData(edit_refer_mobile.getText().toString().trim());
        }
    }

    /**
     * Stores the referral before building the request, so RefMobileNo and joincompain both read
     * back the value saved here. If the user confirmed a lookup, that value is the referrer's
     * mobile number, otherwise the typed text.
     */
    public void uploadData() {
        if (ref_no == null) {
            ref_no = edit_refer_mobile.getText().toString();
        }

        sharedPrefManager.setRefNo(ref_no);

        // Shown until one of the two Retrofit callbacks dismisses it; it also supplies the context
        // for their toasts.
        ProgressDialog progressBar = new ProgressDialog(requireContext());
        progressBar.setTitle(getString(R.string.please_wait));
        progressBar.setMessage(getString(R.string.uploading_profile_details));
        progressBar.show();
        OTPAPIService apiService = RetrofitClient.getClient().create(OTPAPIService.class);

        // The endpoint takes an array; this request always sends exactly one record.
        JsonArray jsonArray = new JsonArray();

        JsonObject jsonObject = new JsonObject();
        // Apart from the fixed Id "1", keyword "SAFETY" and coordinates "0.0", only the name,
        // email, phone, address, device id and referral carry data; every other field is sent as
        // an empty string.
        jsonObject.addProperty("District", "");
        jsonObject.addProperty("Id", "1");
        jsonObject.addProperty("State", "");
        jsonObject.addProperty("Taluka", "");
        // Each getUserLogin call goes back to the stored profile, so these fields reflect whatever
        // was saved before this dialog opened.
        jsonObject.addProperty("eMailId", sharedPrefManager.getUserLogin().getEmail());
        jsonObject.addProperty("firstName", sharedPrefManager.getUserLogin().getF_name());
        jsonObject.addProperty("lastName", sharedPrefManager.getUserLogin().getL_name());
        jsonObject.addProperty("keyword", "SAFETY");
        jsonObject.addProperty("latitude", "0.0");
        jsonObject.addProperty("longitude", "0.0");
        jsonObject.addProperty("mobileNo", sharedPrefManager.getUserLogin().getPhoneNumber());
        jsonObject.addProperty("strDevId", DeviceInfo.getDeviceId(requireContext()));
        jsonObject.addProperty("RefMobileNo", sharedPrefManager.getRefNo());
        jsonObject.addProperty("platform", "");
        jsonObject.addProperty("utm_campaign", "");
        jsonObject.addProperty("utm_ad_set", "");
        jsonObject.addProperty("utm_ad_name", "");
        jsonObject.addProperty("utm_term", "");
        jsonObject.addProperty("utm_content", "");
        jsonObject.addProperty("typeOfUse_Id", "");
        jsonObject.addProperty("Favorite", "");
        jsonObject.addProperty("LadlineNo", "");
        jsonObject.addProperty("Qualification", "");
        jsonObject.addProperty("usertype", "");
        jsonObject.addProperty("RoleID", "");
        jsonObject.addProperty("ServerId", "");
        jsonObject.addProperty("Spatialization", "");
        jsonObject.addProperty("UdiseCode", "");
        jsonObject.addProperty("Village", "");
        jsonObject.addProperty("address", sharedPrefManager.getUserLogin().getAddress());
        jsonObject.addProperty("firmName", "");
        jsonObject.addProperty("passcode", "");
        jsonObject.addProperty("pincode", "");
        jsonObject.addProperty("strSimSerialNo", "");

        jsonObject.addProperty("AlternateMobile", "");
        jsonObject.addProperty("AddressLine1", "");
        jsonObject.addProperty("AddressLine2", "");
        jsonObject.addProperty("Area", "");
        jsonObject.addProperty("Landmark", "");
        jsonObject.addProperty("FromTime", "");
        jsonObject.addProperty("ToTime", "");
        jsonObject.addProperty("UserRole", "");
        jsonObject.addProperty("DOB", "");
        jsonObject.addProperty("ShopType", "");
        jsonObject.addProperty("joincompain", sharedPrefManager.getRefNo());
        jsonArray.add(jsonObject);
        // enqueue returns at once; Retrofit on Android delivers onResponse and onFailure on the
        // main thread, so the UI calls inside them are allowed.
        Call<RegistrationResponse> call = apiService.uploadRegistrationDetails(jsonArray);
        call.enqueue(new Callback<RegistrationResponse>() {
            @Override
            public void onResponse(Call<RegistrationResponse> call, Response<RegistrationResponse> response) {
                progressBar.dismiss();

                // Covers HTTP errors and a missing body. The toast shows the status code, e.g.
                // "Server error 500". The toasts take progressBar's context, because the user may
                // have closed this dialog meanwhile, and requireContext() would then throw.
                if (!response.isSuccessful() || response.body() == null) {
                    Toast.makeText(progressBar.getContext(), "Failed To Register: Server error " + response.code(), Toast.LENGTH_SHORT).show();
                    return;
                }

                List<RegistrationDetail> registrationresponse = response.body().getRegistrationDetails();

                if (registrationresponse == null || registrationresponse.isEmpty()) {
                    Toast.makeText(progressBar.getContext(), "Failed To Register: Empty response", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Only the first detail is consulted; any further entries are ignored.
                RegistrationDetail details = registrationresponse.get(0);

                String noData = details.getNoData();
                String error = details.getError();

                Log.d("REF_UPLOAD", "NoData=[" + noData + "] Error=[" + error + "]");

                // Success only if both error and noData are empty
                boolean success =
                        (noData == null || noData.trim().isEmpty()) &&
                                (error == null || error.trim().isEmpty());

                if (success) {
                    // Firebase Analytics - Track referral submission
                    String referralCode = edit_refer_mobile.getText().toString().trim();

                    Bundle params = new Bundle();
                    params.putString("referral_code", referralCode);
                    mFirebaseAnalytics.logEvent("referral_submitted", params);

                    // mListener was set in onAttach, so the host is notified before the dialog
                    // closes. The reply may come after the user has left the app, when dismiss()
                    // would throw.
                    mListener.onReferalSubmitted();
                    dismissAllowingStateLoss();
                } else {
                    // Error wins over noData: with error "Invalid" and noData "None", the toast
                    // reads "Failed To Register: Invalid".
                    String msg = (error != null && !error.trim().isEmpty()) ? error : noData;
                    Toast.makeText(progressBar.getContext(),
                            "Failed To Register: " + msg,
                            Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RegistrationResponse> call, Throwable t) {
                progressBar.dismiss();
                // Reached on transport or parsing failures, where no HTTP response is available.
                Toast.makeText(progressBar.getContext(), "Error " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows the referrer's first and last name in a popup; the referral counts as validated only
     * if the user confirms it there, not on the lookup result alone.
     */
    @Override
    public void downloadUserDetailsCompleted(RegistrationDetail userdetails) {
        // The lookup may answer after the user has closed this dialog. The answer is then dropped,
        // here and in the two methods below, as requireActivity() and requireContext() would throw.
        if (!isAdded()) return;
        new MyDialogPopup(requireActivity(), "referral User Details", userdetails.getFirstName() + " " + userdetails.getLastName()
                , new OnItemClickListener() {
            @Override
            public void OnClick(int pos, int i) {

                // Locks the field and swaps the button for the accept icon, so the text later
                // checked, logged and uploaded is the one confirmed here.
                refvalidated = true;
                btn_ref_validate.setVisibility(View.GONE);
                img_ref_validate.setVisibility(View.VISIBLE);
                edit_refer_mobile.setEnabled(false);
                img_ref_validate.setImageResource(R.drawable.accept);
                // The mobile number overrides the typed code for the upload, while the typed text
                // is kept separately as the display code.
                ref_no = userdetails.getMobileNo();
                sharedPrefManager.setRefDisplayCode(edit_refer_mobile.getText().toString().trim());

            }
        }
        ).showPopUp();

    }

    @Override
    public void downloadUserDetailsFailed() {
        if (!isAdded()) return;
        Toast.makeText(requireContext(), "Referral Not Available", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void downloadUserDetailsNoData() {
        if (!isAdded()) return;
        Toast.makeText(requireContext(), "Failed to apply Referral", Toast.LENGTH_SHORT).show();
    }


    /**
     * Assigned in onAttach and used only after a successful upload.
     */
    private OnReferalListener mListener;

    public interface OnReferalListener {
        void onReferalSubmitted();

    }

    /**
     * The host context must implement OnReferalListener; otherwise attaching fails with a
     * ClassCastException carrying the context's description.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            mListener = (OnReferalListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + "must implement bottom sheet listener");
        }
    }
}
