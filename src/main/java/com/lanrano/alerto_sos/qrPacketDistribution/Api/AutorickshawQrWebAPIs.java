/*
 * Wraps four Retrofit endpoints behind callback interfaces: generating a QR link, listing QR
 * details, listing scratch bills and updating a customer amount. Each method builds an APIServices
 * proxy from RetrofitClient and enqueues the call asynchronously. The outcome then reaches the
 * given listener as exactly one OnSuccess or OnFailed call. HTTP errors, missing bodies and
 * server-side error fields all become a plain error string. Transport failures pass the Throwable
 * message through unchanged.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

import android.content.Context;

import com.lanrano.alerto_sos.community.apis.APIServices;
import com.lanrano.alerto_sos.community.apis.RetrofitClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AutorickshawQrWebAPIs {
    Context context;

    public AutorickshawQrWebAPIs(Context context) {
        this.context = context;
    }

    /**
     * Callback for QR link generation. OnFailed receives either the server's Error text or one of
     * two fixed messages.
     */
    public interface OnGenerateAutoQRResponse {
        void OnSuccess(GenerateAutoQRLinkResponse response);

        void OnFailed(String error);
    }

    public void GenerateAutoQRLinkByMobile(GenerateAutoQRLinkRequest request,
            final OnGenerateAutoQRResponse listener) {
        // A new service proxy is created for each call. enqueue runs the request off the caller's
        // thread, and Retrofit on Android delivers the callback on the main thread.
        APIServices apiService = RetrofitClient.getClient().create(APIServices.class);

        apiService.generateAutoQRLinkByMobile(request).enqueue(new Callback<List<GenerateAutoQRLinkResponse>>() {
            @Override
            public void onResponse(Call<List<GenerateAutoQRLinkResponse>> call,
                    Response<List<GenerateAutoQRLinkResponse>> response) {
                // The server answers with a list, and only its first element is used. An empty
                // list, like an HTTP error or a missing body, is reported as a failure.
                if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                    GenerateAutoQRLinkResponse result = response.body().get(0);

                    // A non-null Error takes priority even when Found is true. Success needs Found
                    // to be true and a non-null QrLink; any other combination produces the
                    // not-found message.
                    if (result.Error != null) {
                        listener.OnFailed(result.Error);
                    } else if (result.Found && result.QrLink != null) {
                        listener.OnSuccess(result);
                    } else {
                        listener.OnFailed("QR link not found");
                    }
                } else {
                    listener.OnFailed("Failed to generate QR");
                }
            }

            @Override
            public void onFailure(Call<List<GenerateAutoQRLinkResponse>> call, Throwable t) {
                // Passes the exception message straight through, so for some exceptions the
                // listener gets null.
                listener.OnFailed(t.getMessage());
            }
        });
    }

    public interface OnQrDetailsResponse {
        void OnSuccess(List<QrCodeDetailsResponse> responseList);

        void OnFailed(String error);
    }

    public void getQrCodeDetailsOnMobile(String mobileNo, OnQrDetailsResponse listener) {
        APIServices apiService = RetrofitClient.getClient().create(APIServices.class);

        apiService.getQrCodeDetailsOnMobile(mobileNo).enqueue(new Callback<List<QrCodeDetailsResponse>>() {
            @Override
            public void onResponse(Call<List<QrCodeDetailsResponse>> call,
                    Response<List<QrCodeDetailsResponse>> response) {
                // An empty list still counts as success and is handed over as received. Only an
                // HTTP failure or a missing body is reported as a failure.
                if (response.isSuccessful() && response.body() != null) {
                    listener.OnSuccess(response.body());
                } else {
                    listener.OnFailed("Failed to fetch QR list");
                }
            }

            @Override
            public void onFailure(Call<List<QrCodeDetailsResponse>> call, Throwable t) {
                listener.OnFailed(t.getMessage());
            }
        });
    }

    public interface OnScratchBillListResponse {
        void OnSuccess(List<QRScratchBillResponse> responseList);

        void OnFailed(String error);
    }

    public void downloadQRScratchBillList(String mobileNo, OnScratchBillListResponse listener) {
        APIServices apiService = RetrofitClient.getClient().create(APIServices.class);

        apiService.downloadQRScratchBillList(mobileNo).enqueue(new Callback<List<QRScratchBillResponse>>() {
            @Override
            public void onResponse(Call<List<QRScratchBillResponse>> call,
                    Response<List<QRScratchBillResponse>> response) {
                // Same rule as the QR details call: any non-null body, including an empty list, is
                // success.
                if (response.isSuccessful() && response.body() != null) {
                    listener.OnSuccess(response.body());
                } else {
                    listener.OnFailed("Failed to fetch bill list");
                }
            }

            @Override
            public void onFailure(Call<List<QRScratchBillResponse>> call, Throwable t) {
                listener.OnFailed(t.getMessage());
            }
        });
    }

    public interface OnUpdateCustomerAmountResponse {
        void OnSuccess(UpdateCustomerAmountResponse response);

        void OnFailed(String error);
    }

    public void updateCustomerAmount(UpdateCustomerAmountRequest request, OnUpdateCustomerAmountResponse listener) {
        APIServices apiService = RetrofitClient.getClient().create(APIServices.class);

        apiService.updateCustomerAmount(request).enqueue(new Callback<UpdateCustomerAmountResponse>() {
            @Override
            public void onResponse(Call<UpdateCustomerAmountResponse> call,
                    Response<UpdateCustomerAmountResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    UpdateCustomerAmountResponse body = response.body();
                    // An HTTP success alone is not enough; the body's Success flag decides. On
                    // failure the server's Error text is used, or "Update failed" when that text
                    // is null.
                    if (body.Success) {
                        listener.OnSuccess(body);
                    } else {
                        listener.OnFailed(body.Error != null ? body.Error : "Update failed");
                    }
                } else {
                    listener.OnFailed("Failed to update");
                }
            }

            @Override
            public void onFailure(Call<UpdateCustomerAmountResponse> call, Throwable t) {
                listener.OnFailed(t.getMessage());
            }
        });
    }
}
