/*
 * Makes three Retrofit calls for pay-to-company data, each on a fresh APIServices proxy and each
 * ending in one OnSuccess or OnFailed on its listener. DownloadSummary unwraps a list and fails on
 * a non-null error field. SaveBulkRechargePurchase and DownloadBulkRechargeList share one reply
 * type and accept only responseCode "100" as success. Failure text prefers the server's or the
 * throwable's message and falls back to a fixed phrase per call, so callers always receive a
 * non-null string.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

import android.content.Context;

import com.lanrano.alerto_sos.community.apis.APIServices;
import com.lanrano.alerto_sos.community.apis.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayToCompanyWebAPI {
    /**
     * Compared through the constant's equals, so a null responseCode counts as failure instead of
     * throwing.
     */
    private static final String BULK_RECHARGE_SUCCESS_CODE = "100";

    private final Context context;

    public interface OnSummaryResponse {
        void OnSuccess(PayToCompanySummary record);
        void OnFailed(String message);
    }

    public interface OnBulkRechargeResponse {
        void OnSuccess(BulkRechargePurchaseResponse record);
        void OnFailed(String message);
    }

    public interface OnBulkRechargeListResponse {
        void OnSuccess(List<BulkRechargeItem> records);
        void OnFailed(String message);
    }

    public PayToCompanyWebAPI(Context context) {
        this.context = context;
    }

    public void DownloadSummary(String mob_no, final OnSummaryResponse callback) {
        // A fresh proxy is created per call from RetrofitClient's client, so this object caches
        // nothing between requests.
        APIServices apiServices = RetrofitClient.getClient().create(APIServices.class);
        Call<PayToCompanySummaryResponse> call = apiServices.getPayToCompanySummary(mob_no);
        call.enqueue(new Callback<PayToCompanySummaryResponse>() {
            @Override
            public void onResponse(Call<PayToCompanySummaryResponse> call,
                                   Response<PayToCompanySummaryResponse> response) {
                // A non-2xx status, a null body, a null list and an empty list all collapse into
                // one generic message. For example, a 200 reply with an empty result array fails
                // with "Failed to load summary".
                if (response.isSuccessful() && response.body() != null
                        && response.body().result != null
                        && !response.body().result.isEmpty()) {
                    // Only the first summary is used; any further entries are ignored.
                    PayToCompanySummary record = response.body().result.get(0);
                    // A server error inside an HTTP-successful reply is reported as failure with
                    // the server's text.
                    if (record.error != null) {
                        callback.OnFailed(record.error);
                    } else {
                        callback.OnSuccess(record);
                    }
                } else {
                    callback.OnFailed("Failed to load summary");
                }
            }

            @Override
            public void onFailure(Call<PayToCompanySummaryResponse> call, Throwable t) {
                // Transport or conversion failures pass on the throwable's message when it has
                // one.
                String message = t.getMessage() != null
                        ? t.getMessage()
                        : "Failed to load summary";
                callback.OnFailed(message);
            }
        });
    }

    public void SaveBulkRechargePurchase(BulkRechargePurchaseRequest request,
                                         final OnBulkRechargeResponse callback) {
        APIServices apiServices = RetrofitClient.getClient().create(APIServices.class);
        Call<BulkRechargePurchaseResponse> call = apiServices.saveBulkRechargePurchase(request);
        call.enqueue(new Callback<BulkRechargePurchaseResponse>() {
            @Override
            public void onResponse(Call<BulkRechargePurchaseResponse> call,
                                   Response<BulkRechargePurchaseResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    BulkRechargePurchaseResponse record = response.body();
                    // HTTP success alone is not enough; the body's response code must also be
                    // "100".
                    if (BULK_RECHARGE_SUCCESS_CODE.equals(record.responseCode)) {
                        callback.OnSuccess(record);
                    } else {
                        // A null, empty or whitespace-only message such as "  " is replaced by the
                        // fixed text, so callers never get a blank reason.
                        callback.OnFailed(record.message != null && !record.message.trim().isEmpty()
                                ? record.message
                                : "Failed to save bulk recharge purchase");
                    }
                } else {
                    callback.OnFailed("Failed to save bulk recharge purchase");
                }
            }

            @Override
            public void onFailure(Call<BulkRechargePurchaseResponse> call, Throwable t) {
                String message = t.getMessage() != null
                        ? t.getMessage()
                        : "Failed to save bulk recharge purchase";
                callback.OnFailed(message);
            }
        });
    }

    public void DownloadBulkRechargeList(String mob_no, final OnBulkRechargeListResponse callback) {
        APIServices apiServices = RetrofitClient.getClient().create(APIServices.class);
        // The listing reuses the purchase reply type and reads its items list rather than the
        // record itself.
        Call<BulkRechargePurchaseResponse> call = apiServices.downloadBulkRechargeByMob(mob_no);
        call.enqueue(new Callback<BulkRechargePurchaseResponse>() {
            @Override
            public void onResponse(Call<BulkRechargePurchaseResponse> call,
                                   Response<BulkRechargePurchaseResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    BulkRechargePurchaseResponse record = response.body();
                    if (BULK_RECHARGE_SUCCESS_CODE.equals(record.responseCode)) {
                        // A successful reply without items yields an empty list, so OnSuccess
                        // never receives null.
                        callback.OnSuccess(record.items != null ? record.items : new ArrayList<>());
                    } else {
                        callback.OnFailed(record.message != null && !record.message.trim().isEmpty()
                                ? record.message
                                : "Failed to load purchases");
                    }
                } else {
                    callback.OnFailed("Failed to load purchases");
                }
            }

            @Override
            public void onFailure(Call<BulkRechargePurchaseResponse> call, Throwable t) {
                // Uses the same fallback as the other calls when the throwable has no message.
                String message = t.getMessage() != null
                        ? t.getMessage()
                        : "Failed to load purchases";
                callback.OnFailed(message);
            }
        });
    }
}
