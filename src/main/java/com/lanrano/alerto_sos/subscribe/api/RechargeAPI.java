/*
 * Declares the Retrofit endpoints for wallet recharge, coupon codes and payment orders. Each
 * relative path is resolved against the base URL of the Retrofit instance that creates the
 * interface.
 */
package com.lanrano.alerto_sos.subscribe.api;

import com.lanrano.alerto_sos.subscribe.Model.CashFreeOrderResponse;
import com.lanrano.alerto_sos.subscribe.Model.CoupenCodeDownload;
import com.lanrano.alerto_sos.subscribe.Model.DownloadRechargeWalletImageResult;
import com.lanrano.alerto_sos.subscribe.Model.RechargeStatusResponse;
import com.lanrano.alerto_sos.subscribe.Model.RechargeWalletResponse;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RechargeAPI {

    /**
     * DownloadRechargeWallet passes its group id as MobileNo here.
     */
    @GET("web_Services/NeedlyService.svc/DownloadRechargeWallet1")
    Call<RechargeWalletResponse> downloadRechargeWallet(
            @Query("MobileNo") String mobileNo,
            @Query("Keyword") String keyword
    );

    /**
     * The whole unsynced batch goes as one JSON array body, and FreeSubscribe reads the upload
     * list from the reply.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("web_Services/NeedlyService.svc/UploadRechargeWalletNew9/RechargeWallet")
    Call<RechargeWalletResponse> postRechargeWallet(
            @Body JsonArray body
    );

    @GET("web_Services/NeedlyService.svc/DownloadRechargeWalletImage")
    Call<DownloadRechargeWalletImageResult> downloadImages(
            @Query("Type") String type
    );

    /**
     * The int purchase type is sent as its decimal text in the query string.
     */
    @GET("web_Services/NeedlyService.svc/GetCouponCodePurchaseType")
    Call<CoupenCodeDownload> downloadCoupenCodeDownloadCall(@Query("PurchaseType") int purchastype);

    /**
     * The production and sandbox variants share request and response types; UploadRechargeWallet
     * chooses the payment-status pair by BuildConfig.DEBUG.
     */
    @POST("api/NeedlyService/CreateOrderForNeedlyProduction")
    Call<CashFreeOrderResponse> CreateOrderForNeedlyProduction(@Body JsonObject body);

    @POST("api/NeedlyService/PaymentStatusForNeedlyProduction")
    Call<RechargeStatusResponse> PaymentStatusForNeedlyProduction(@Body JsonArray body);

    @POST("api/NeedlyService/CreateOrderForNeedlySandBox")
    Call<CashFreeOrderResponse> CreateOrderForNeedlySandBox(@Body JsonObject body);

    @POST("api/NeedlyService/PaymentStatusForNeedlySandbox")
    Call<RechargeStatusResponse> PaymentStatusForNeedlySandbox(@Body JsonArray body);

}
