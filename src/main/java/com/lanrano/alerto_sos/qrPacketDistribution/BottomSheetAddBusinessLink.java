/*
 * A bottom sheet that collects a mobile number and a business-link category and checks both
 * through BusinessLinkWebAPI before handing them to the caller's OnNextListener. Text changes go
 * to onMobileChanged, which bumps requestToken and resets the step-one state; at exactly ten
 * characters it calls checkInstalled. Only a response whose token still matches may set
 * mobileVerified and verifiedMobile and reveal the category chips. onNextClicked then re-verifies
 * or forwards the locked values in edit mode. In add mode it runs CheckCompanyExists with the
 * selected category's code. setLoading locks the button, the field and dismissal while that
 * request runs.
 */
package com.lanrano.alerto_sos.qrPacketDistribution;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.BusinessLinkWebAPI;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.CheckAlertoInstalledResponse;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.CheckCompanyExistsResponse;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Two-step add flow:
 *  1. Once 10 digits are entered, CheckAlertoInstalled runs automatically.
 *  2. If it succeeds: show category selector + Next.
 *  3. Type selected + Next: CheckCompanyExists and dismiss only after success.
 *
 * When launched with mobile + type + profileJson, the dialog runs in edit mode:
 * the number is pre-filled and locked, the type starts locked, and the number
 * is verified again before the edit can continue.
 */
public class BottomSheetAddBusinessLink extends BottomSheetDialogFragment {

    /**
     * Called after the sheet has dismissed itself, with the verified mobile and the category name
     * rather than its numeric code.
     */
    public interface OnNextListener {
        /** @param profileJson non-null in edit mode. */
        void onNext(String mobile, String type, String profileJson);
    }

    private static final String ARG_MOBILE  = "arg_mobile";
    private static final String ARG_TYPE    = "arg_type";
    private static final String ARG_PROFILE_JSON    = "arg_profile_json";

    /** Factory: open the dialog in edit mode with the number + current type pre-filled. */
    public static BottomSheetAddBusinessLink newInstanceForEdit(
            String mobile, String type, String profileJson) {
        // Only a non-null profileJson switches onCreate into edit mode; if it is null, the sheet
        // runs the add flow and the other arguments go unused.
        BottomSheetAddBusinessLink f = new BottomSheetAddBusinessLink();
        Bundle b = new Bundle();
        b.putString(ARG_MOBILE, mobile);
        b.putString(ARG_TYPE, type);
        b.putString(ARG_PROFILE_JSON, profileJson);
        f.setArguments(b);
        return f;
    }

    /**
     * Set once from the arguments in onCreate; every later step reads it to choose between the add
     * and edit branches.
     */
    private boolean isEditMode = false;
    private String editMobile, editType, editProfileJson;
    private String nextLabel = "Next"; // "Continue" in edit mode

    private OnNextListener listener;
    private BusinessLinkWebAPI api;

    private TextView tvSheetTitle, tvSheetSubtitle, tvMobileOk, tvError;
    private TextInputLayout tilMobile;
    private TextInputEditText etMobile;
    private LinearProgressIndicator progressMobile;
    private View llCategory;
    private ChipGroup chipGroupType;
    private MaterialButton btnNext;
    private ProgressBar progress;

    /**
     * These record which number passed the installed check; resetStep1 clears both on every text
     * change.
     */
    private boolean mobileVerified = false;
    private String verifiedMobile = null;
    private int requestToken = 0;   // to drop stale async responses

    public void setOnNextListener(OnNextListener l) { this.listener = l; }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle a = getArguments();
        // Arguments without a profile JSON leave every field at its add-mode default.
        if (a != null && a.getString(ARG_PROFILE_JSON) != null) {
            isEditMode = true;
            editMobile = a.getString(ARG_MOBILE);
            editType = a.getString(ARG_TYPE);
            editProfileJson = a.getString(ARG_PROFILE_JSON);
            nextLabel = "Continue";
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bottom_sheet_add_business_link, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Created here rather than in onCreate because it needs requireContext().
        api = new BusinessLinkWebAPI(requireContext());

        tvSheetTitle    = view.findViewById(R.id.tvSheetTitle);
        tvSheetSubtitle = view.findViewById(R.id.tvSheetSubtitle);
        tilMobile       = view.findViewById(R.id.tilMobile);
        etMobile        = view.findViewById(R.id.etMobile);
        progressMobile  = view.findViewById(R.id.progressMobile);
        tvMobileOk      = view.findViewById(R.id.tvMobileOk);
        tvError         = view.findViewById(R.id.tvError);
        llCategory      = view.findViewById(R.id.llCategory);
        chipGroupType   = view.findViewById(R.id.chipGroupType);
        btnNext         = view.findViewById(R.id.btnNext);
        progress        = view.findViewById(R.id.progress);

        // Mobile field: 10 digits -> verify installed
        etMobile.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed first, so leading or trailing spaces do not count toward the ten
                // characters.
                onMobileChanged(s.toString().trim());
            }
        });

        btnNext.setOnClickListener(v -> onNextClicked());

        if (isEditMode) {
            // Must follow the watcher registration above, or the pre-filled number would never be
            // checked.
            setupEditMode();
        }
    }

    /** Edit mode: pre-fill and lock the number (which triggers verification
     *  through the text watcher), and pre-select and lock the type. */
    private void setupEditMode() {
        tvSheetTitle.setText("Edit Business Link");
        tvSheetSubtitle.setText("Verifying this number before editing");
        btnNext.setText(nextLabel);

        etMobile.setText(editMobile);
        etMobile.setEnabled(false);

        int idToCheck = chipIdForType(editType);
        // A null or unknown type leaves no chip checked, but the loop below still locks every
        // chip.
        if (idToCheck != -1) chipGroupType.check(idToCheck);

        // Lock the category selection.
        for (int i = 0; i < chipGroupType.getChildCount(); i++) {
            chipGroupType.getChildAt(i).setEnabled(false);
        }
    }

    // ---------- Step 1 ----------

    private void onMobileChanged(String mobile) {
        // Incrementing makes any check still in flight stale, because its callback compares this
        // field against the token it captured.
        requestToken++;
        resetStep1();
        // Only the length is tested, so eleven or more characters reset the state without starting
        // a check.
        if (mobile.length() == 10) {
            checkInstalled(mobile);
        }
    }

    private void resetStep1() {
        mobileVerified = false;
        verifiedMobile = null;
        tilMobile.setError(null);
        progressMobile.setVisibility(View.GONE);
        tvMobileOk.setVisibility(View.GONE);
        llCategory.setVisibility(View.GONE);
        tvError.setVisibility(View.GONE);
        if (!isEditMode) chipGroupType.clearCheck();   // edit mode keeps the pre-selected type
        // Next stays disabled until a check succeeds.
        btnNext.setEnabled(false);
    }

    private void checkInstalled(final String mobile) {
        // Captured for the callbacks; for example, a response sent with token 3 is ignored if the
        // user has typed again and the field is now 4.
        final int token = requestToken;
        progressMobile.setVisibility(View.VISIBLE);
        if (isEditMode) {
            btnNext.setEnabled(false);
            btnNext.setText(nextLabel); // clear any previous "Retry" label
        }

        api.CheckAlertoInstalled(mobile, new BusinessLinkWebAPI.OnCheckInstalledResponse() {
            @Override
            public void OnSuccess(CheckAlertoInstalledResponse response) {
                // isAdded stops the callback from touching views after the sheet has been removed.
                if (!isAdded() || token != requestToken) return;
                progressMobile.setVisibility(View.GONE);
                mobileVerified = true;
                verifiedMobile = mobile;
                tvMobileOk.setVisibility(View.VISIBLE);
                llCategory.setVisibility(View.VISIBLE);
                btnNext.setEnabled(true);
                if (isEditMode) tvSheetSubtitle.setText("Number verified. Continue to edit.");
            }

            @Override
            public void OnFailed(String errorMessage) {
                if (!isAdded() || token != requestToken) return;
                progressMobile.setVisibility(View.GONE);
                tilMobile.setError("Cannot proceed with this number");
                showMessageDialog(errorMessage);
                // The field is locked in edit mode, so the button becomes a Retry that
                // onNextClicked routes back to checkInstalled.
                if (isEditMode) { btnNext.setEnabled(true); btnNext.setText("Retry"); }
            }
        });
    }

    // ---------- Step 2 ----------

    private void onNextClicked() {
        tvError.setVisibility(View.GONE);

        if (isEditMode) {
            if (!mobileVerified) {
                // Verification failed/errored — let the user re-run it in place.
                tilMobile.setError(null);
                // Reuses the current token, since only text changes bump requestToken and the
                // field is disabled in edit mode.
                checkInstalled(editMobile);
                return;
            }
            dismiss();
            // Forwards the type and profile JSON exactly as they were passed in, since both were
            // locked; dismiss runs first, so the listener fires with the sheet already closing.
            if (listener != null) {
                listener.onNext(verifiedMobile, editType, editProfileJson);
            }
            return;
        }

        // Silently ignores a click when no number has passed the installed check.
        if (!mobileVerified || verifiedMobile == null) return;

        String type = getSelectedType();
        if (type == null) {
            tvError.setText("Please select a category");
            tvError.setVisibility(View.VISIBLE);
            return;
        }
        // A snapshot of the checked number, so the success callback forwards the number that was
        // actually verified.
        final String mobile = verifiedMobile;

        setLoading(true);
        // The category name goes through webSiteFor; for example "Business" is sent as "3".
        api.CheckCompanyExists(mobile, BusinessLinkTypes.webSiteFor(type),
                new BusinessLinkWebAPI.OnCheckCompanyResponse() {
            @Override
            public void OnSuccess(CheckCompanyExistsResponse response) {
                // Only attachment is checked here; setLoading has already locked the field and
                // cancellation while the request runs.
                if (!isAdded()) return;
                setLoading(false);
                dismiss();
                if (listener != null) {
                    // Add mode passes null for profileJson, which is how a listener can tell add
                    // from edit.
                    listener.onNext(mobile, type, null);
                }
            }

            @Override
            public void OnFailed(String errorMessage) {
                if (!isAdded()) return;
                setLoading(false);
                // On failure the sheet stays open and unlocked, so the user can pick another
                // category or correct the number.
                showMessageDialog(errorMessage);
            }
        });
    }

    private String getSelectedType() {
        // Any chip id not matched below, including the no-selection id, yields null.
        int id = chipGroupType.getCheckedChipId();
        if (id == R.id.chipLeader)           return BusinessLinkTypes.LEADER;
        if (id == R.id.chipProfessional)     return BusinessLinkTypes.PROFESSIONAL;
        if (id == R.id.chipBusiness)         return BusinessLinkTypes.BUSINESS;
        if (id == R.id.chipAssociation)      return BusinessLinkTypes.ASSOCIATION;
        if (id == R.id.chipGramPanchayat)    return BusinessLinkTypes.GRAM_PANCHAYAT;
        return null;
    }

    /**
     * The inverse of getSelectedType, used for edit-mode pre-selection; -1 means no chip matches.
     */
    private int chipIdForType(String type) {
        if (type == null) return -1;
        switch (type) {
            case BusinessLinkTypes.LEADER:         return R.id.chipLeader;
            case BusinessLinkTypes.PROFESSIONAL:   return R.id.chipProfessional;
            case BusinessLinkTypes.BUSINESS:       return R.id.chipBusiness;
            case BusinessLinkTypes.ASSOCIATION:    return R.id.chipAssociation;
            case BusinessLinkTypes.GRAM_PANCHAYAT: return R.id.chipGramPanchayat;
            default:                               return -1;
        }
    }

    // ---------- helpers ----------

    private void showMessageDialog(String message) {
        // A single-button dialog whose OK button only closes it.
        new MaterialAlertDialogBuilder(requireContext())
                .setTitle("Alert")
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }

    private void setLoading(boolean loading) {
        progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        // Clears the label while loading so only the progress indicator shows, then restores
        // nextLabel.
        btnNext.setText(loading ? "" : nextLabel);
        btnNext.setEnabled(!loading);
        etMobile.setEnabled(!loading);
        // Blocks back-press and outside-tap dismissal while a request is running.
        setCancelable(!loading);
    }
}
