/*
 * Wraps two asynchronous Retrofit calls on the shared APIServices interface and reports each
 * outcome to a per-call listener through one OnSuccess or OnFailed. AssignSafetyQRToMobile sends a
 * request object and reads a list reply, while DownloadQRRequestList fetches one summary for a
 * mobile number. Both treat a non-null error field in an HTTP-successful body as failure. Both use
 * a fixed message when the status, body or transport fails.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

import android.content.Context;

import com.lanrano.alerto_sos.community.apis.APIServices;
import com.lanrano.alerto_sos.community.apis.RetrofitClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BussinessQRWebAPI {

    public interface OnQRRequestListResponse {
        void OnSuccess(BussinessQRSummaryResponse record);
        void OnFailed(String message);
    }

    public interface OnAssignSafetyQRResponse {
        void OnSuccess(AssignSafetyQRResponse record);
        void OnFailed(String message);
    }

    Context context;

    public BussinessQRWebAPI(Context context) {
        this.context = context;
    }
    public void AssignSafetyQRToMobile(String businessSafetyFor, int qr_qty, String mobile_no, final OnAssignSafetyQRResponse callback)
    {
        // A new service proxy is built on every call from RetrofitClient's shared client, so this
        // object keeps no request state.
        APIServices apiServices = RetrofitClient.getClient().create(APIServices.class);
        AssignSafetyQRRequest request = new AssignSafetyQRRequest(businessSafetyFor,qr_qty,mobile_no);
        Call<List<AssignSafetyQRResponse>> call = apiServices.assignSafetyQRToMobile(request);

        call.enqueue(new Callback<List<AssignSafetyQRResponse>>() {
            @Override
            public void onResponse(Call<List<AssignSafetyQRResponse>> call,
                                   Response<List<AssignSafetyQRResponse>> response) {

                // A non-2xx status, a null body or an empty list all give the same generic
                // failure. Only the first element is read, so extra entries are ignored.
                if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {

                    AssignSafetyQRResponse record = response.body().get(0);

                    // Business failures come back inside a 200 reply, so a filled error field
                    // routes to OnFailed with the server's text.
                    if (record.error==null) {
                        callback.OnSuccess(record);
                    } else {
                        callback.OnFailed(record.error);
                    }

                } else {
                    callback.OnFailed("Failed to request QR");
                }
            }

            @Override
            public void onFailure(Call<List<AssignSafetyQRResponse>> call, Throwable t) {
                // Covers transport or conversion errors; the throwable's message is passed on when
                // present, otherwise the fixed text.
                String message = t.getMessage() != null
                        ? t.getMessage()
                        : "Failed to request QR";
                callback.OnFailed(message);
            }
        });
    }

    public void DownloadQRRequestList(String mob_no, final OnQRRequestListResponse callback)
    {
        APIServices apiServices = RetrofitClient.getClient().create(APIServices.class);
        Call<BussinessQRSummaryResponse> call = apiServices.getQRPocketRequestQuantityV1(mob_no);
        call.enqueue(new Callback<BussinessQRSummaryResponse>() {
            @Override
            public void onResponse(Call<BussinessQRSummaryResponse> call, Response<BussinessQRSummaryResponse> response) {
                // The body here is a single object rather than a list, so no emptiness check is
                // needed.
                if (response.isSuccessful() && response.body() != null) {
                    BussinessQRSummaryResponse result = response.body();

                    if (result.error != null) {
                        callback.OnFailed(result.error);
                    } else {
                        callback.OnSuccess(result);
                    }
                } else {
                    callback.OnFailed("Failed to load requests");
                }
            }
            @Override
            public void onFailure(Call<BussinessQRSummaryResponse> call, Throwable t) {
                String message = t.getMessage() != null
                        ? t.getMessage()
                        : "Failed to load requests";
                callback.OnFailed(message);
            }
        });

    }
}
