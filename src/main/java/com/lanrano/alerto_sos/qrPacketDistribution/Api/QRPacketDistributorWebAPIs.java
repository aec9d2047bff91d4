/*
 * Wraps the distribution backend's HTTP endpoints for QR packets, scratch codes, shipment orders
 * and support members. Each public method builds an APIServices proxy from the shared
 * RetrofitClient, enqueues an asynchronous call and turns the outcome into exactly one call on a
 * listener. Four methods (distributor download by mobile, receiver update, save, and packet
 * download by generator) write successful results into the local DBManagerQR before reporting
 * success. The two no-callback downloads report through the OnResponse passed to the constructor;
 * every other method takes its own callback. A list whose first element carries an error field is
 * read as a server-side failure, and later elements are never checked.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

import android.content.Context;

import com.lanrano.alerto_sos.community.apis.APIServices;
import com.lanrano.alerto_sos.community.apis.RetrofitClient;
import com.lanrano.alerto_sos.qrPacketDistribution.database.DBManagerQR;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QRPacketDistributorWebAPIs {

    /**
     * Held only to build dbManagerQR in the constructor; no method reads it afterwards.
     */
    Context context;
    /**
     * Shared listener used only by DownloadQRPocketDistributorByMob and
     * DownloadQrPocketsOnGeneratedBy, so if both run at once their results reach the same
     * OnSuccess/OnFailed with nothing to tell them apart.
     */
    OnResponse onResponse;
    /**
     * Local store written on successful downloads, updates and saves; one instance lives as long
     * as this object.
     */
    DBManagerQR dbManagerQR;

    /**
     * The listener is fixed here for the constructor-bound downloads; methods with their own
     * callback parameter ignore it.
     */
    public QRPacketDistributorWebAPIs(Context context, OnResponse onResponse) {
        this.context = context;
        this.onResponse = onResponse;
        this.dbManagerQR = new DBManagerQR(context);
    }

    /**
     * Fetches distributor records for a mobile number and upserts them locally; an HTTP error, a
     * transport failure, a missing body or result, an empty list and an error on the first record
     * all reach the same OnFailed with no detail.
     */
    public void DownloadQRPocketDistributorByMob(String distributorMob) {
        APIServices apiServices = RetrofitClient.getClient().create(APIServices.class);
        Call<QRPacketDistributorResponse> call = apiServices.downloadQRPocketDistributorByMob(distributorMob);
        call.enqueue(new Callback<QRPacketDistributorResponse>() {
            @Override
            public void onResponse(Call<QRPacketDistributorResponse> call, Response<QRPacketDistributorResponse> response) {
                if (response.isSuccessful()) {
                    QRPacketDistributorResponse responseBody = response.body();
                    if (responseBody != null && responseBody.result != null) {
                        List<QRPacketDistributorRecord> result = responseBody.result;
                        // Only the first record is inspected, e.g. a list [ok, error] is accepted
                        // and both rows are stored, while [error, ok] stores nothing and fails.
                        if (result.isEmpty() || result.get(0).error != null) {
                            onResponse.OnFailed();
                        } else {
                            // Storing before notifying means a listener that re-reads the local
                            // database in OnSuccess already sees the new rows.
                            dbManagerQR.upsertRecords(result);
                            onResponse.OnSuccess();
                        }
                    } else {
                        onResponse.OnFailed();
                    }
                } else {
                    onResponse.OnFailed();
                }
            }

            @Override
            public void onFailure(Call<QRPacketDistributorResponse> call, Throwable t) {
                onResponse.OnFailed();
            }
        });
    }

    /**
     * Sends the receiver's name, mobile and date for the row identified by srNo, then stores the
     * server's copy of the updated record.
     */
    public void UpdateReceiverDetails(int srNo, String receiverName, String receiverMobile, String receiverDate,
                                     OnUpdateResponse callback) {
        APIServices apiServices = RetrofitClient.getClient().create(APIServices.class);
        UpdateReceiverDetailsRequest request = new UpdateReceiverDetailsRequest(srNo, receiverName, receiverMobile, receiverDate);
        Call<UpdateReceiverDetailsResponse> call = apiServices.updateReceiverDetails(request);
        call.enqueue(new Callback<UpdateReceiverDetailsResponse>() {
            @Override
            public void onResponse(Call<UpdateReceiverDetailsResponse> call, Response<UpdateReceiverDetailsResponse> response) {
                // An empty result list counts as failure. As in the downloads, an error field on
                // the returned record also counts as failure.
                if (response.isSuccessful() && response.body() != null && response.body().result != null
                        && !response.body().result.isEmpty() && response.body().result.get(0).error == null) {
                    // The server's returned record, not the values sent, is what gets stored and
                    // handed back, so server-side changes to the row win over the request.
                    QRPacketDistributorRecord updated = response.body().result.get(0);
                    // A single-element list lets the same bulk upsert used by the download serve
                    // this one-row update.
                    dbManagerQR.upsertRecords(Collections.singletonList(updated));
                    callback.OnSuccess(updated);
                } else {
                    callback.OnFailed();
                }
            }

            @Override
            public void onFailure(Call<UpdateReceiverDetailsResponse> call, Throwable t) {
                callback.OnFailed();
            }
        });
    }

    /**
     * Lists the distributors created by the given user; nothing is stored locally.
     */
    public void DownloadAllDistributors(String createdBy, OnDistributorListResponse callback) {
        APIServices apiServices = RetrofitClient.getClient().create(APIServices.class);
        Call<DownloadAllDistributorsResponse> call = apiServices.downloadAllDistributors(createdBy);
        call.enqueue(new Callback<DownloadAllDistributorsResponse>() {
            @Override
            public void onResponse(Call<DownloadAllDistributorsResponse> call, Response<DownloadAllDistributorsResponse> response) {
                // Unlike the other downloads, an empty result list is still passed to OnSuccess,
                // and no per-record error field is checked, so callers must handle an empty list
                // themselves.
                if (response.isSuccessful() && response.body() != null && response.body().result != null) {
                    callback.OnSuccess(response.body().result);
                } else {
                    callback.OnFailed();
                }
            }
            @Override
            public void onFailure(Call<DownloadAllDistributorsResponse> call, Throwable t) {
                callback.OnFailed();
            }
        });
    }

    /** Save QR Pocket Distributor. Calls API and upserts local DB. */
    public void SaveQRPocketDistributor(SaveQRPocketDistributorRequest request, OnSaveResponse callback) {
        APIServices apiServices = RetrofitClient.getClient().create(APIServices.class);
        Call<SaveQRPocketDistributorResponse> call = apiServices.saveQRPocketDistributor(request);
        call.enqueue(new Callback<SaveQRPocketDistributorResponse>() {
            @Override
            public void onResponse(Call<SaveQRPocketDistributorResponse> call, Response<SaveQRPocketDistributorResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    SaveQRPocketDistributorResponse resp = response.body();
                    // Success is signalled by the string code "100" in the body, not by HTTP
                    // status; calling equals on the literal sends a null responseCode to the
                    // failure branch instead of throwing.
                    if ("100".equals(resp.responseCode)) {
                        // The whole response object is handed to the database manager, which
                        // decides what to persist from it.
                        dbManagerQR.upsertFromSaveResponse(resp);
                        callback.OnSuccess(resp);
                    } else {
                        // The server's own message is preferred so the user sees why the save was
                        // refused; the fixed text covers a null message.
                        callback.OnFailed(resp.message != null ? resp.message : "Save failed");
                    }
                } else {
                    callback.OnFailed("Save failed");
                }
            }

            @Override
            public void onFailure(Call<SaveQRPocketDistributorResponse> call, Throwable t) {
                // Throwable.getMessage() can return null, so OnFailed may receive null here.
                callback.OnFailed(t.getMessage());
            }
        });
    }

    /** Downloads QR packets by GeneratedBy and saves them to the local database. */
    public void DownloadQrPocketsOnGeneratedBy(String generatedBy) {
        APIServices apiServices = RetrofitClient.getClient().create(APIServices.class);
        Call<DownloadQrPocketsOnGeneratedByResponse> call = apiServices.downloadQrPocketsOnGeneratedBy(generatedBy);
        call.enqueue(new Callback<DownloadQrPocketsOnGeneratedByResponse>() {
            @Override
            public void onResponse(Call<DownloadQrPocketsOnGeneratedByResponse> call, Response<DownloadQrPocketsOnGeneratedByResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().result != null) {
                    List<QrPocketOnGeneratedByRecord> result = response.body().result;
                    // Same first-record rule as the distributor download, and the result also goes
                    // to the shared constructor listener rather than a per-call callback.
                    if (result.isEmpty() || result.get(0).error != null) {
                        onResponse.OnFailed();
                    } else {
                        // Written through a separate upsert method because these records have
                        // their own type, QrPocketOnGeneratedByRecord.
                        dbManagerQR.upsertQrPocketsOnGeneratedBy(result);
                        onResponse.OnSuccess();
                    }
                } else {
                    onResponse.OnFailed();
                }
            }

            @Override
            public void onFailure(Call<DownloadQrPocketsOnGeneratedByResponse> call, Throwable t) {
                onResponse.OnFailed();
            }
        });
    }

    /** Insert support member; an existing member is reported through OnAlreadyExists. */
    public void InsertSupportMember(String mobileNo, String name, String createdBy, String category,
                                    OnInsertSupportMemberResponse callback) {
        APIServices apiServices = RetrofitClient.getClient().create(APIServices.class);
        SupportMemberRequest request = new SupportMemberRequest(mobileNo, name, createdBy, category);
        Call<SupportMemberResponse> call = apiServices.insertSupportMember(request);
        call.enqueue(new Callback<SupportMemberResponse>() {
            @Override
            public void onResponse(Call<SupportMemberResponse> call, Response<SupportMemberResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    SupportMemberResponse body = response.body();
                    // The AlreadyExists flag is the only body field checked, so any other
                    // successful-HTTP body is reported as OnSuccess.
                    if (body.AlreadyExists) {
                        // Falls back to fixed text when the server gives no message, so
                        // OnAlreadyExists never receives null.
                        callback.OnAlreadyExists(body.Message != null ? body.Message : "Member already exists");
                    } else {
                        callback.OnSuccess(body);
                    }
                } else {
                    // HTTP errors and an empty body share this fixed message; transport failures
                    // forward the exception text instead.
                    callback.OnFailed("Failed to add member");
                }
            }

            @Override
            public void onFailure(Call<SupportMemberResponse> call, Throwable t) {
                callback.OnFailed(t.getMessage());
            }
        });
    }

    /** Upload shipment order with the given payload as JSON body. */
    public void UploadShipmentOrder(JsonObject payload, OnUploadShipmentOrderResponse callback) {
        APIServices apiServices = RetrofitClient.getClient().create(APIServices.class);
        // The JsonObject is serialized by hand and sent as raw application/json, so its fields
        // reach the server exactly as built; OkHttp encodes the string as UTF-8 because the media
        // type names no charset.
        RequestBody body = RequestBody.create(payload.toString(), MediaType.parse("application/json"));
        Call<ShipmentOrderUploadRecord> call = apiServices.uploadShipmentOrder(body);
        call.enqueue(new Callback<ShipmentOrderUploadRecord>() {
            @Override
            public void onResponse(Call<ShipmentOrderUploadRecord> call, Response<ShipmentOrderUploadRecord> response) {
                if (response.isSuccessful() && response.body() != null) {
                    ShipmentOrderUploadRecord record = response.body();
                    // The endpoint returns one record, and an error string on it is passed
                    // straight to OnFailed as the message.
                    if (record.error == null) {
                        callback.OnSuccess(record);
                    } else {
                        callback.OnFailed(record.error);
                    }
                } else {
                    callback.OnFailed("Upload failed");
                }
            }
            @Override
            public void onFailure(Call<ShipmentOrderUploadRecord> call, Throwable t) {
                callback.OnFailed(t.getMessage());
            }
        });
    }

    /**
     * Download shipment orders by id.
     * Empty, error or no-data results go to callback.OnNoData().
     */
    public void DownloadShipmentOrder(String id, OnDownloadShipmentOrderResponse callback) {
        APIServices apiServices = RetrofitClient.getClient().create(APIServices.class);
        Call<List<ShipmentOrderUploadRecord>> call = apiServices.downloadShipmentOrder(id);
        call.enqueue(new Callback<List<ShipmentOrderUploadRecord>>() {
            @Override
            public void onResponse(Call<List<ShipmentOrderUploadRecord>> call, Response<List<ShipmentOrderUploadRecord>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    List<ShipmentOrderUploadRecord> result = response.body();
                    // An empty list, an error on the first record and a no-data marker all go to
                    // OnNoData, so callers cannot tell a server-side error from an empty result;
                    // only HTTP and transport failures reach OnFailed.
                    if (result.isEmpty() || result.get(0).error != null || result.get(0).noData != null) {
                        callback.OnNoData();
                    } else {
                        callback.OnSuccess(result);
                    }
                } else {
                    callback.OnFailed("Failed to load orders");
                }
            }

            @Override
            public void onFailure(Call<List<ShipmentOrderUploadRecord>> call, Throwable t) {
                callback.OnFailed(t.getMessage());
            }
        });
    }

    /**
     * Download shipment order list by mobile number.
     */
    public void DownloadShipmentOrderList(String mobileNo, OnDownloadShipmentOrderResponse callback) {
        APIServices apiServices = RetrofitClient.getClient().create(APIServices.class);
        Call<List<ShipmentOrderUploadRecord>> call = apiServices.downloadShipmentOrderList(mobileNo);
        call.enqueue(new Callback<List<ShipmentOrderUploadRecord>>() {
            @Override
            public void onResponse(Call<List<ShipmentOrderUploadRecord>> call, Response<List<ShipmentOrderUploadRecord>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    List<ShipmentOrderUploadRecord> result = response.body();
                    // Same three-way classification as DownloadShipmentOrder, applied to orders
                    // looked up by mobile number.
                    if (result.isEmpty() || result.get(0).error != null || result.get(0).noData != null) {
                        callback.OnNoData();
                    } else {
                        callback.OnSuccess(result);
                    }
                } else {
                    callback.OnFailed("Failed to load orders");
                }
            }

            @Override
            public void onFailure(Call<List<ShipmentOrderUploadRecord>> call, Throwable t) {
                callback.OnFailed(t.getMessage());
            }
        });
    }

    /**
     * Checks whether the remaining amount is zero for the given id and mobile number;
     * the response status is passed to OnResult.
     */
    public void CheckRemainingAmountZero(int id, String mobileNo,
                                         OnCheckRemainingAmountZeroResponse callback) {
        APIServices apiServices = RetrofitClient.getClient().create(APIServices.class);
        Call<CheckRemainingAmountZeroResponse> call =
                apiServices.checkRemainingAmountZero(id, mobileNo);
        call.enqueue(new Callback<CheckRemainingAmountZeroResponse>() {
            @Override
            public void onResponse(Call<CheckRemainingAmountZeroResponse> call,
                                   Response<CheckRemainingAmountZeroResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // The server's status flag is forwarded unchanged; this method does not
                    // interpret it.
                    boolean status = response.body().status;
                    callback.OnResult(status);
                } else {
                    // HTTP errors and a missing body give fixed text; only transport failures
                    // forward the exception message.
                    callback.OnFailed("Failed to check status");
                }
            }

            @Override
            public void onFailure(Call<CheckRemainingAmountZeroResponse> call, Throwable t) {
                callback.OnFailed(t.getMessage());
            }
        });
    }

    /**
     * Fetches scratch codes for a number from the body's Data list.
     */
    public void DownloadScratchCodeList(String number, OnScratchCodeListResponse callback) {
        APIServices apiServices = RetrofitClient.getClient().create(APIServices.class);
        Call<GetScratchCodeDownloadListResponse> call = apiServices.getScratchCodeDownloadList(number);
        call.enqueue(new Callback<GetScratchCodeDownloadListResponse>() {
            @Override
            public void onResponse(Call<GetScratchCodeDownloadListResponse> call, Response<GetScratchCodeDownloadListResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    GetScratchCodeDownloadListResponse body = response.body();
                    List<ScratchCodeItem> result = body.Data;
                    // A null or empty Data list counts as no data and carries the server's
                    // message, e.g. a body with Data null and Message "none" calls
                    // OnNoData("none").
                    if (result == null || result.isEmpty()) {
                        callback.OnNoData(body.Message != null ? body.Message : "No records found");
                    } else if (result.get(0).error != null) {
                        callback.OnFailed();
                    } else {
                        callback.OnSuccess(result);
                    }
                } else {
                    callback.OnFailed();
                }
            }

            @Override
            public void onFailure(Call<GetScratchCodeDownloadListResponse> call, Throwable t) {
                callback.OnFailed();
            }
        });
    }

    /**
     * Same classification as DownloadScratchCodeList; the requested quantity is passed to the
     * endpoint as a separate argument.
     */
    public void DownloadScratchCodeListByQuantity(String number, int quantity, OnScratchCodeListResponse callback) {
        APIServices apiServices = RetrofitClient.getClient().create(APIServices.class);
        Call<GetScratchCodeDownloadListResponse> call = apiServices.getScratchCodeDownloadListByQuantity(number, quantity);
        call.enqueue(new Callback<GetScratchCodeDownloadListResponse>() {
            @Override
            public void onResponse(Call<GetScratchCodeDownloadListResponse> call, Response<GetScratchCodeDownloadListResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    GetScratchCodeDownloadListResponse body = response.body();
                    List<ScratchCodeItem> result = body.Data;
                    if (result == null || result.isEmpty()) {
                        callback.OnNoData(body.Message != null ? body.Message : "No records found");
                    } else if (result.get(0).error != null) {
                        callback.OnFailed();
                    } else {
                        callback.OnSuccess(result);
                    }
                } else {
                    callback.OnFailed();
                }
            }

            @Override
            public void onFailure(Call<GetScratchCodeDownloadListResponse> call, Throwable t) {
                callback.OnFailed();
            }
        });
    }

    /**
     * Updates PrintedBy for the given Scratch Codes.
     */
    public void UpdatePrintedByForScratchCodes(String number, int quantity, List<String> scratchCodes,
                                               OnUpdatePrintedByResponse callback) {
        APIServices apiServices = RetrofitClient.getClient().create(APIServices.class);
        // The request carries the quantity as a string, converted here with String.valueOf, e.g.
        // 25 becomes "25".
        UpdatePrintedByRequest request = new UpdatePrintedByRequest(number, String.valueOf(quantity), scratchCodes);
        Call<UpdatePrintedByResponse> call = apiServices.updatePrintedByForScratchCodesByNumber(request);
        call.enqueue(new Callback<UpdatePrintedByResponse>() {
            @Override
            public void onResponse(Call<UpdatePrintedByResponse> call, Response<UpdatePrintedByResponse> response) {
                // Success needs StatusCode "100" in the body, not just HTTP 2xx; the returned Data
                // list is passed on as is.
                if (response.isSuccessful() && response.body() != null && "100".equals(response.body().StatusCode)) {
                    callback.OnSuccess(response.body().Data);
                } else {
                    callback.OnFailed();
                }
            }

            @Override
            public void onFailure(Call<UpdatePrintedByResponse> call, Throwable t) {
                callback.OnFailed();
            }
        });
    }

    /**
     * Downloads previously printed Scratch Codes for the number.
     */
    public void DownloadPrintedByList(String number, OnScratchCodeListResponse callback) {
        // Shares OnScratchCodeListResponse and the same empty/error/success split as the scratch
        // code downloads, so one listener implementation can serve all three.
        APIServices apiServices = RetrofitClient.getClient().create(APIServices.class);
        Call<GetScratchCodeDownloadListResponse> call = apiServices.getPrintedByList(number);
        call.enqueue(new Callback<GetScratchCodeDownloadListResponse>() {
            @Override
            public void onResponse(Call<GetScratchCodeDownloadListResponse> call, Response<GetScratchCodeDownloadListResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    GetScratchCodeDownloadListResponse body = response.body();
                    List<ScratchCodeItem> result = body.Data;
                    if (result == null || result.isEmpty()) {
                        callback.OnNoData(body.Message != null ? body.Message : "No records found");
                    } else if (result.get(0).error != null) {
                        callback.OnFailed();
                    } else {
                        callback.OnSuccess(result);
                    }
                } else {
                    callback.OnFailed();
                }
            }

            @Override
            public void onFailure(Call<GetScratchCodeDownloadListResponse> call, Throwable t) {
                callback.OnFailed();
            }
        });
    }

    /**
     * OnResult carries the server's status flag; OnFailed covers HTTP errors, missing bodies and
     * transport failures.
     */
    public interface OnCheckRemainingAmountZeroResponse {
        void OnResult(boolean status);
        void OnFailed(String message);
    }


    /**
     * Listener given to the constructor; it carries no data, so callers read results back from the
     * local database.
     */
    public interface OnResponse {
        void OnFailed();
        void OnSuccess();
    }

    /**
     * OnSuccess receives the server's copy of the updated row, which has already been stored
     * locally.
     */
    public interface OnUpdateResponse {
        void OnSuccess(QRPacketDistributorRecord record);
        void OnFailed();
    }

    public interface OnSaveResponse {
        void OnSuccess(SaveQRPocketDistributorResponse response);
        void OnFailed(String message);
    }

    /**
     * Exactly one of the three methods runs per insert call, with OnAlreadyExists kept separate
     * from ordinary failures.
     */
    public interface OnInsertSupportMemberResponse {
        void OnSuccess(SupportMemberResponse result);
        void OnAlreadyExists(String message);
        void OnFailed(String message);
    }

    /**
     * OnSuccess may receive an empty list, since DownloadAllDistributors does not treat empty as
     * failure.
     */
    public interface OnDistributorListResponse {
        void OnSuccess(List<DistributorItem> distributors);
        void OnFailed();
    }

    /**
     * OnFailed gets either the record's error text, fixed text or an exception message that may be
     * null.
     */
    public interface OnUploadShipmentOrderResponse {
        void OnSuccess(ShipmentOrderUploadRecord result);
        void OnFailed(String error);
    }

    /**
     * OnNoData also covers responses whose first order carries an error or a no-data marker.
     */
    public interface OnDownloadShipmentOrderResponse {
        void OnSuccess(List<ShipmentOrderUploadRecord> orders);
        void OnNoData();
        void OnFailed(String error);
    }

    /**
     * OnNoData carries the server's message or fixed fallback text; OnFailed carries no detail.
     */
    public interface OnScratchCodeListResponse {
        void OnSuccess(List<ScratchCodeItem> items);
        void OnNoData(String message);
        void OnFailed();
    }

    /**
     * OnSuccess receives the Data list from a body whose StatusCode was "100".
     */
    public interface OnUpdatePrintedByResponse {
        void OnSuccess(List<ScratchCodeItem> items);
        void OnFailed();
    }
}
