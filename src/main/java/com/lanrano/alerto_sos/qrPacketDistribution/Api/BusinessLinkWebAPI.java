/*
 * Client for the business link flow. It checks that a mobile number may receive info, checks that
 * a category can be added for it, saves a customer profile and downloads the profiles for a given
 * mktPerson value. Each method creates an APIServices proxy, enqueues the call and reports one
 * outcome to its listener. Success depends on a field in the body and not just the HTTP status:
 * canAddInfo, canAdd or a response code of "100". When the server message is blank or the
 * exception message is null, a fixed fallback text is used instead.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

import android.content.Context;

import com.lanrano.alerto_sos.community.apis.APIServices;
import com.lanrano.alerto_sos.community.apis.RetrofitClient;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BusinessLinkWebAPI {

    /**
     * Response code a saved profile must carry to count as success. It is compared with equals, so
     * a null code counts as failure.
     */
    private static final String SAVE_PROFILE_SUCCESS_CODE = "100";
    /**
     * Code that each downloaded profile must carry to be kept; entries with any other code are
     * dropped from the result.
     */
    private static final String DOWNLOAD_SUCCESS_CODE = "100";

    private final Context context;

    public BusinessLinkWebAPI(Context context) {
        this.context = context;
    }

    /**
     * In every listener of this class, OnSuccess gets a non-null body or list, and OnFailed always
     * gets a non-null message.
     */
    public interface OnCheckInstalledResponse {
        void OnSuccess(CheckAlertoInstalledResponse response);

        void OnFailed(String error);
    }

    public interface OnCheckCompanyResponse {
        void OnSuccess(CheckCompanyExistsResponse response);

        void OnFailed(String error);
    }

    public interface OnSaveProfileResponse {
        void OnSuccess(SaveCustomerProfileResponse response);

        void OnFailed(String error);
    }

    public interface OnDownloadProfilesResponse {
        void OnSuccess(List<SaveCustomerProfileResponse> responses);

        void OnFailed(String error);
    }

    /**
     * Succeeds only when the body's canAddInfo flag is true. A false flag becomes a failure
     * carrying the server message, or a fixed text when that message is blank.
     */
    public void CheckAlertoInstalled(String mobNo, final OnCheckInstalledResponse listener) {
        APIServices apiService = RetrofitClient.getClient().create(APIServices.class);
        apiService.checkAlertoAppInstalled(mobNo).enqueue(new Callback<CheckAlertoInstalledResponse>() {
            @Override
            public void onResponse(Call<CheckAlertoInstalledResponse> call,
                    Response<CheckAlertoInstalledResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    CheckAlertoInstalledResponse body = response.body();
                    if (body.canAddInfo) {
                        listener.OnSuccess(body);
                    } else {
                        listener.OnFailed(hasText(body.message) ? body.message
                                : "You cannot add info for this user.");
                    }
                } else {
                    listener.OnFailed("Failed to check mobile number");
                }
            }

            @Override
            public void onFailure(Call<CheckAlertoInstalledResponse> call, Throwable t) {
                // Unlike the server message, the exception message is only checked for null, so an
                // empty exception message is passed through as is.
                listener.OnFailed(t.getMessage() != null ? t.getMessage() : "Failed to check mobile number");
            }
        });
    }

    /**
     * Sends both the mobile number and the webSiteFor category. A false canAdd flag is reported as
     * a failure, the same way an HTTP error is.
     */
    public void CheckCompanyExists(String mobNo, String webSiteFor, final OnCheckCompanyResponse listener) {
        APIServices apiService = RetrofitClient.getClient().create(APIServices.class);
        apiService.checkCompanyExistsByMobile(mobNo, webSiteFor)
                .enqueue(new Callback<CheckCompanyExistsResponse>() {
                    @Override
                    public void onResponse(Call<CheckCompanyExistsResponse> call,
                            Response<CheckCompanyExistsResponse> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            CheckCompanyExistsResponse body = response.body();
                            if (body.canAdd) {
                                listener.OnSuccess(body);
                            } else {
                                listener.OnFailed(hasText(body.message) ? body.message
                                        : "You cannot add info for this category.");
                            }
                        } else {
                            listener.OnFailed("Failed to verify category");
                        }
                    }

                    @Override
                    public void onFailure(Call<CheckCompanyExistsResponse> call, Throwable t) {
                        listener.OnFailed(t.getMessage() != null ? t.getMessage()
                                : "Failed to verify category");
                    }
                });
    }

    public void SaveCustomerProfile(SaveCustomerProfileRequest requestDTO,
            final OnSaveProfileResponse listener) {
        APIServices apiService = RetrofitClient.getClient().create(APIServices.class);

        apiService.saveCustomerProfile(requestDTO).enqueue(new Callback<SaveCustomerProfileResponse>() {
            @Override
            public void onResponse(Call<SaveCustomerProfileResponse> call,
                    Response<SaveCustomerProfileResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    SaveCustomerProfileResponse body = response.body();
                    // The constant is the receiver of equals, so a null responseCode is treated as
                    // failure instead of throwing.
                    if (SAVE_PROFILE_SUCCESS_CODE.equals(body.responseCode)) {
                        listener.OnSuccess(body);
                    } else {
                        listener.OnFailed(
                                hasText(body.message) ? body.message : "Failed to save profile");
                    }
                } else {
                    listener.OnFailed("Failed to save profile");
                }
            }

            @Override
            public void onFailure(Call<SaveCustomerProfileResponse> call, Throwable t) {
                listener.OnFailed(t.getMessage() != null ? t.getMessage() : "Failed to save profile");
            }
        });
    }

    /**
     * Downloads every profile for the given mktPerson and passes on only the non-null entries
     * whose code is "100".
     */
    public void DownloadProfiles(String mktPerson, final OnDownloadProfilesResponse listener) {
        APIServices apiService = RetrofitClient.getClient().create(APIServices.class);

        apiService.downloadCustomerProfileOnMktPerson(mktPerson)
                .enqueue(new Callback<List<SaveCustomerProfileResponse>>() {
                    @Override
                    public void onResponse(Call<List<SaveCustomerProfileResponse>> call,
                            Response<List<SaveCustomerProfileResponse>> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            List<SaveCustomerProfileResponse> all = response.body();
                            List<SaveCustomerProfileResponse> valid = new ArrayList<>();
                            // A null entry is skipped before its code is read, so the loop does
                            // not throw on nulls inside the list.
                            for (SaveCustomerProfileResponse p : all) {
                                if (p != null && DOWNLOAD_SUCCESS_CODE.equals(p.responseCode)) {
                                    valid.add(p);
                                }
                            }
                            // Failure is reported only when the server sent entries and none of
                            // them passed. An empty list from the server is a success with an
                            // empty list, and when at least one entry passes, the rest are dropped
                            // without notice. For example, two entries with codes "101" and "100"
                            // give a success list of one, while "101" and "102" give a failure.
                            if (valid.isEmpty() && !all.isEmpty()) {
                                // Only the first entry's message is used. A null first entry, or
                                // one with a blank message, falls back to the fixed text even if
                                // later entries carry messages.
                                String msg = all.get(0) != null && hasText(all.get(0).message)
                                        ? all.get(0).message
                                        : "Failed to load profiles";
                                listener.OnFailed(msg);
                            } else {
                                listener.OnSuccess(valid);
                            }
                        } else {
                            listener.OnFailed("Failed to load profiles");
                        }
                    }

                    @Override
                    public void onFailure(Call<List<SaveCustomerProfileResponse>> call,
                            Throwable t) {
                        // A JsonParseException means the body could not be parsed into the profile
                        // list, so a fixed message replaces the parser's own text.
                        if (t instanceof JsonParseException) {
                            listener.OnFailed("Unexpected response from server");
                        } else {
                            listener.OnFailed(
                                    t.getMessage() != null ? t.getMessage() : "Failed to load profiles");
                        }
                    }
                });
    }

    /**
     * Treats null, empty and whitespace-only strings alike as having no text.
     */
    private static boolean hasText(String value) {
        return value != null && !value.trim().isEmpty();
    }
}
