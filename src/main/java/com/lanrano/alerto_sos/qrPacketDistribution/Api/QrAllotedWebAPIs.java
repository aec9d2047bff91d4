/*
 * Wraps the asynchronous HTTP requests of the QR packet distribution screens and turns each
 * Retrofit result into a call on a small two-method listener. Each request method builds a service
 * proxy from RetrofitClient, enqueues the call and returns at once. The outcome arrives later as
 * exactly one OnSuccess or OnFailed. Most endpoints answer with a wrapper whose StatusCode string
 * must equal "100" to count as success; otherwise the server's Message, or a fixed fallback text,
 * goes to OnFailed. The hierarchy and recharge-existence endpoints return bare JSON arrays and
 * skip the status check.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

import android.content.Context;
import android.util.Log;

import com.lanrano.alerto_sos.community.apis.APIServices;
import com.lanrano.alerto_sos.community.apis.RetrofitClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QrAllotedWebAPIs {

    Context context;

    // =====================================================================
    // Constructor
    // =====================================================================
    public QrAllotedWebAPIs(Context context) {
        this.context = context;
    }

    // =====================================================================
    // Response Callback Interfaces
    // =====================================================================

    public interface OnScratchCodeDetailsResponse {
        /**
         * Receives only the Data part of the wrapper, and it is never null when called.
         */
        void OnSuccess(ScratchCodeDetailsData data);
        /**
         * The text is the server's Message, a fixed fallback, or a network exception's message,
         * which can be null; the same holds for every OnFailed below.
         */
        void OnFailed(String message);
    }

    public interface OnDealerInfoResponse {
        void OnSuccess(GetDealerInfoByMobileResponse data);
        void OnFailed(String message);
    }

    public interface OnUploadRechargeResponse {
        void OnSuccess(UploadQrPacketRechargeResponse data);
        void OnFailed(String message);
    }

    public interface OnDownloadRechargeListResponse {
        /**
         * The list is non-null when delivered but may be empty.
         */
        void OnSuccess(List<QrPacketRechargeRecord> records);
        void OnFailed(String message);
    }

    public interface OnQRPocketLimitLatestResponse {
        void OnSuccess(GetQRPocketLimitLatestResponse data);
        void OnFailed(String message);
    }

    public interface OnCheckAllowTrialResponse {
        void OnSuccess(CheckAllowTrialResponse data);
        void OnFailed(String message);
    }

    public interface OnHierarchyChainResponse {
        /**
         * The list comes straight from the response body with no status or size check, so it may
         * be empty.
         */
        void OnSuccess(List<HierarchyChainItem> data);
        void OnFailed(String message);
    }

    public interface OnSendNotificationResponse {
        /**
         * Carries the server's Message on success, which can be null because the fallback text is
         * applied only on the failure path.
         */
        void OnSuccess(String message);
        void OnFailed(String message);
    }

    public interface OnCheckRechargeExistsResponse {
        /**
         * Receives only the first element of the array the server returns.
         */
        void OnSuccess(CheckRechargeExistsResponse data);
        void OnFailed(String message);
    }

    // =====================================================================
    // API 1: GetScratchCodeDetails
    // =====================================================================

    public void GetScratchCodeDetails(String scratchCode, OnScratchCodeDetailsResponse callback) {
        // Creates a fresh service proxy on every call, and the caller's thread never waits; the
        // result reaches callback from the enqueued request.
        APIServices apiService = RetrofitClient.getClient().create(APIServices.class);
        Call<GetScratchCodeDetailsResponse> call = apiService.getScratchCodeDetails(scratchCode);

        call.enqueue(new Callback<GetScratchCodeDetailsResponse>() {
            @Override
            public void onResponse(Call<GetScratchCodeDetailsResponse> call, Response<GetScratchCodeDetailsResponse> response) {
                // A non-2xx HTTP code or an empty body reports the fixed text without reading any
                // status, while a 2xx body can still fail on its StatusCode.
                if (response.isSuccessful() && response.body() != null) {
                    GetScratchCodeDetailsResponse wrapper = response.body();
                    // Both the "100" code and a non-null Data are required, so a "100" reply
                    // without Data goes to OnFailed with its Message.
                    if ("100".equals(wrapper.StatusCode) && wrapper.Data != null) {
                        callback.OnSuccess(wrapper.Data);
                    } else {
                        String msg = (wrapper.Message != null) ? wrapper.Message : "Failed to fetch scratch code details";
                        callback.OnFailed(msg);
                    }
                } else {
                    callback.OnFailed("Failed to fetch scratch code details");
                }
            }

            @Override
            public void onFailure(Call<GetScratchCodeDetailsResponse> call, Throwable t) {
                // Reached on transport errors and on bodies the converter cannot parse, never on
                // HTTP error codes, which arrive in onResponse.
                callback.OnFailed(t.getMessage());
            }
        });
    }

    // =====================================================================
    // API 2: GetDealerInfoByMobile
    // =====================================================================

    public void GetDealerInfoByMobile(String mobileNo, OnDealerInfoResponse callback) {
        APIServices apiService = RetrofitClient.getClient().create(APIServices.class);
        Call<GetDealerInfoByMobileResponse> call = apiService.getDealerInfoByMobile(mobileNo);

        call.enqueue(new Callback<GetDealerInfoByMobileResponse>() {
            @Override
            public void onResponse(Call<GetDealerInfoByMobileResponse> call, Response<GetDealerInfoByMobileResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    GetDealerInfoByMobileResponse body = response.body();
                    // Unlike the scratch code lookup, success passes the whole body, so no field
                    // other than StatusCode is checked before the caller reads it.
                    if ("100".equals(body.StatusCode)) {
                        callback.OnSuccess(body);
                    } else {
                        String msg = (body.Message != null) ? body.Message : "Failed to fetch dealer info";
                        callback.OnFailed(msg);
                    }
                } else {
                    callback.OnFailed("Failed to fetch dealer info");
                }
            }

            @Override
            public void onFailure(Call<GetDealerInfoByMobileResponse> call, Throwable t) {
                callback.OnFailed(t.getMessage());
            }
        });
    }

    // =====================================================================
    // API 3: UploadQrPacketRecharge
    // =====================================================================

    public void UploadQrPacketRecharge(UploadQrPacketRechargeRequest request, OnUploadRechargeResponse callback) {
        APIServices apiService = RetrofitClient.getClient().create(APIServices.class);
        Call<UploadQrPacketRechargeResponse> call = apiService.uploadQrPacketRecharge(request);

        call.enqueue(new Callback<UploadQrPacketRechargeResponse>() {
            @Override
            public void onResponse(Call<UploadQrPacketRechargeResponse> call, Response<UploadQrPacketRechargeResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    UploadQrPacketRechargeResponse body = response.body();
                    // A "100" status is the only success test; the full response object is
                    // returned so the caller can read what the server sent back about the upload.
                    if ("100".equals(body.StatusCode)) {
                        callback.OnSuccess(body);
                    } else {
                        String msg = (body.Message != null) ? body.Message : "Recharge upload failed";
                        callback.OnFailed(msg);
                    }
                } else {
                    callback.OnFailed("Recharge upload failed");
                }
            }

            @Override
            public void onFailure(Call<UploadQrPacketRechargeResponse> call, Throwable t) {
                callback.OnFailed(t.getMessage());
            }
        });
    }

    // =====================================================================
    // API 4: DownloadQrPacketRechargeByDealerOrRetailer
    // =====================================================================

    public void DownloadQrPacketRechargeByDealerOrRetailer(String number, OnDownloadRechargeListResponse callback) {
        APIServices apiService = RetrofitClient.getClient().create(APIServices.class);
        Call<DownloadQrPacketRechargeResponse> call = apiService.downloadQrPacketRechargeByDealerOrRetailer(number);

        call.enqueue(new Callback<DownloadQrPacketRechargeResponse>() {
            @Override
            public void onResponse(Call<DownloadQrPacketRechargeResponse> call, Response<DownloadQrPacketRechargeResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    DownloadQrPacketRechargeResponse body = response.body();
                    // This response uses lower-case field names, and a "100" reply with null
                    // records still fails, reported as "No records found" unless the server gave a
                    // message.
                    if ("100".equals(body.statusCode) && body.records != null) {
                        callback.OnSuccess(body.records);
                    } else {
                        String msg = (body.message != null) ? body.message : "No records found";
                        callback.OnFailed(msg);
                    }
                } else {
                    // HTTP errors get a different text from the status failure above, so an empty
                    // result and a failed request read differently.
                    callback.OnFailed("Failed to download records");
                }
            }

            @Override
            public void onFailure(Call<DownloadQrPacketRechargeResponse> call, Throwable t) {
                callback.OnFailed(t.getMessage());
            }
        });
    }

    // =====================================================================
    // API 5: GetQRPocketLimitLatestByMobile
    // =====================================================================

    public void GetQRPocketLimitLatestByMobile(String mobileNo, OnQRPocketLimitLatestResponse callback) {
        APIServices apiService = RetrofitClient.getClient().create(APIServices.class);
        Call<GetQRPocketLimitLatestResponse> call = apiService.getQRPocketLimitLatestByMobile(mobileNo);

        call.enqueue(new Callback<GetQRPocketLimitLatestResponse>() {
            @Override
            public void onResponse(Call<GetQRPocketLimitLatestResponse> call, Response<GetQRPocketLimitLatestResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    GetQRPocketLimitLatestResponse body = response.body();
                    // Success returns the whole body; the limit fields inside it are not validated
                    // here.
                    if ("100".equals(body.StatusCode)) {
                        callback.OnSuccess(body);
                    } else {
                        String msg = (body.Message != null) ? body.Message : "Failed to fetch activation limit";
                        callback.OnFailed(msg);
                    }
                } else {
                    callback.OnFailed("Failed to fetch activation limit");
                }
            }

            @Override
            public void onFailure(Call<GetQRPocketLimitLatestResponse> call, Throwable t) {
                callback.OnFailed(t.getMessage());
            }
        });
    }

    // =====================================================================
    // API 6: CheckAllowTrialByMobile
    // =====================================================================

    public void CheckAllowTrialByMobile(String mobileNo, OnCheckAllowTrialResponse callback) {
        APIServices apiService = RetrofitClient.getClient().create(APIServices.class);
        Call<CheckAllowTrialResponse> call = apiService.checkAllowTrialByMobile(mobileNo);

        call.enqueue(new Callback<CheckAllowTrialResponse>() {
            @Override
            public void onResponse(Call<CheckAllowTrialResponse> call, Response<CheckAllowTrialResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    CheckAllowTrialResponse body = response.body();
                    // Eligibility is whatever the body reports; a "100" status means only that the
                    // check itself succeeded.
                    if ("100".equals(body.StatusCode)) {
                        callback.OnSuccess(body);
                    } else {
                        String msg = (body.Message != null) ? body.Message : "Failed to check trial eligibility";
                        callback.OnFailed(msg);
                    }
                } else {
                    callback.OnFailed("Failed to check trial eligibility");
                }
            }

            @Override
            public void onFailure(Call<CheckAllowTrialResponse> call, Throwable t) {
                callback.OnFailed(t.getMessage());
            }
        });
    }

    // =====================================================================
    // API 7: GetHierarchyChain
    // =====================================================================

    public void GetHierarchyChain(String mobile, OnHierarchyChainResponse callback) {
        APIServices apiService = RetrofitClient.getClient().create(APIServices.class);
        Call<List<HierarchyChainItem>> call = apiService.getHierarchyChain(mobile);

        call.enqueue(new Callback<List<HierarchyChainItem>>() {
            @Override
            public void onResponse(Call<List<HierarchyChainItem>> call, Response<List<HierarchyChainItem>> response) {
                // With no status wrapper, any 2xx response with a non-null body counts as success,
                // including an empty array.
                if (response.isSuccessful() && response.body() != null) {
                    callback.OnSuccess(response.body());
                } else {
                    callback.OnFailed("Failed to fetch hierarchy chain");
                }
            }

            @Override
            public void onFailure(Call<List<HierarchyChainItem>> call, Throwable t) {
                callback.OnFailed(t.getMessage());
            }
        });
    }

    // =====================================================================
    // API 8: SendActivationNotificationToEndUser
    // =====================================================================

    public void SendActivationNotificationToEndUser(String scratchCode, OnSendNotificationResponse callback) {
        APIServices apiService = RetrofitClient.getClient().create(APIServices.class);
        Call<SendNotificationResponse> call = apiService.sendActivationNotificationToEndUser(scratchCode);

        call.enqueue(new Callback<SendNotificationResponse>() {
            @Override
            public void onResponse(Call<SendNotificationResponse> call, Response<SendNotificationResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    SendNotificationResponse body = response.body();
                    // Success forwards only body.Message, so the caller gets no other field from
                    // this reply.
                    if ("100".equals(body.StatusCode)) {
                        callback.OnSuccess(body.Message);
                    } else {
                        String msg = (body.Message != null) ? body.Message : "Failed to send notification";
                        callback.OnFailed(msg);
                    }
                } else {
                    callback.OnFailed("Failed to send notification");
                }
            }

            @Override
            public void onFailure(Call<SendNotificationResponse> call, Throwable t) {
                callback.OnFailed(t.getMessage());
            }
        });
    }

    // =====================================================================
    // API 9: CheckRechargeExists
    // =====================================================================

    public void CheckRechargeExists(String scratchCode, OnCheckRechargeExistsResponse callback) {
        APIServices apiService = RetrofitClient.getClient().create(APIServices.class);
        Call<List<CheckRechargeExistsResponse>> call = apiService.checkRechargeExists(scratchCode);

        call.enqueue(new Callback<List<CheckRechargeExistsResponse>>() {
            @Override
            public void onResponse(Call<List<CheckRechargeExistsResponse>> call, Response<List<CheckRechargeExistsResponse>> response) {
                // Logs the HTTP code before branching, which separates an error status from an
                // empty array in the log, since both reach OnFailed with the same text.
                Log.d("QR_TRIAL_DEBUG", "onResponse code=" + response.code() + " successful=" + response.isSuccessful());
                // The array must hold at least one element; only get(0) is delivered, any later
                // elements are dropped, and an empty array fails like an HTTP error.
                if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                    callback.OnSuccess(response.body().get(0));
                } else {
                    callback.OnFailed("Failed to check recharge existence");
                }
            }

            @Override
            public void onFailure(Call<List<CheckRechargeExistsResponse>> call, Throwable t) {
                // Logs the throwable with its stack trace before only its message is passed on.
                Log.e("QR_TRIAL_DEBUG", "onFailure", t);
                callback.OnFailed(t.getMessage());
            }
        });
    }
}
