/*
 * Declares the HTTP calls the login flow makes to one web service, for Retrofit to implement.
 * create(OTPAPIService.class) on a client turns each method into a Call, and Gson maps the JSON
 * reply onto the declared response class. Paths are relative to the client's base URL. The GET
 * methods pass their arguments as URL query parameters, and the POST methods send a JsonArray as
 * the body.
 */
package com.lanrano.alerto_sos.login.Model;

import com.google.gson.JsonArray;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OTPAPIService {



    /**
     * Both DownloadPromotionData methods use this call; its reply is read through
     * PromotionResponse.
     */
    @GET("web_Services/NeedlyService.svc/DownloadNeedlySOSPromotionDataNew")
    Call<PromotionResponse> DownloadNeedlySOSPromotionDataNew(
            @Query("Mobilenumber") String mobilenumber);

    /**
     * sendOTP and sendReOTP take identical parameters and share OTPResponseWrapper, which keeps a
     * separate list for each endpoint's result key.
     */
    @GET("web_Services/NeedlyService.svc/DownloadJsonSendOtp")
    Call<OTPResponseWrapper> sendOTP(
            @Query("UserMobile") String userMobile,
            @Query("RefMobile") String refMobile,
            @Query("IMEINumber") String imeiNumber,
            @Query("AppKeyword") String appKeyword,
            @Query("UserType") int userType
    );

    /**
     * The code the user entered goes in OTPValue; the other four parameters match those sent with
     * sendOTP.
     */
    @GET("web_Services/NeedlyService.svc/DownloadJsonVerifyOTP")
    Call<OTPVerificationResponseWrapper> verifyOTP(
            @Query("UserMobile") String userMobile,
            @Query("RefMobile") String refMobile,
            @Query("IMEINumber") String imeiNumber,
            @Query("AppKeyword") String appKeyword,
            @Query("OTPValue") String otpValue
    );

    @GET("web_Services/NeedlyService.svc/DownloadJsonReSendOtp")
    Call<OTPResponseWrapper> sendReOTP(
            @Query("UserMobile") String userMobile,
            @Query("RefMobile") String refMobile,
            @Query("IMEINumber") String imeiNumber,
            @Query("AppKeyword") String appKeyword,
            @Query("UserType") int userType
    );

    /**
     * Three different endpoints return the same RegistrationResponse type.
     */
    @GET("web_Services/NeedlyService.svc/DownloadNeedlyRegistrationDetailOnKeyword")
    Call<RegistrationResponse> getRegistrationDetails(
            @Query("Mobile") String mobile,
            @Query("Keyword") String keyword
    );

    @GET("web_Services/NeedlyService.svc/DownloadregistrationShareURL")
    Call<RegistrationResponse> downloadReferalLink(
            @Query("ShareURL") String shareURL
    );

    /**
     * The body is still the JSON text that the converter writes; only the declared media type
     * comes from this header.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("web_Services/NeedlyService.svc/SOSRegistration_v1")
    Call<RegistrationResponse> uploadRegistrationDetails(@Body JsonArray jsonArray);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("web_Services/NeedlyService.svc/UpdateNeedlySOSRegistrationDetails_v3")
    Call<RegistrationResponse> updateRegistrationDetails(@Body JsonArray jsonArray);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("web_Services/NeedlyService.svc/UploadFcmRegDetailsNeedly/FcmRegDetailsData")
    Call<FcmUploadResponse> uploadFcmId(@Body JsonArray jsonArray);
}
