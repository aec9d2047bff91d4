package com.lanrano.alerto_sos.sos.models;

import com.lanrano.alerto_sos.bean.CheckBeaconMacResponse;
import com.lanrano.alerto_sos.bean.FIRRoot;
import com.lanrano.alerto_sos.bean.GetBeaconListByMobileResponse;
import com.lanrano.alerto_sos.childSafety.beans.DateValidityServer;
import com.lanrano.alerto_sos.bean.SendNotificationToCreatedByResponse;
import com.lanrano.alerto_sos.childSafety.beans.UploadChildUsageStat;
import com.lanrano.alerto_sos.childSafety.beans.UploadDownloadAlarm;
import com.lanrano.alerto_sos.childSafety.beans.UploadDownloadTracking;
import com.lanrano.alerto_sos.childSafety.beans.UploadtheoryQuestiontestResult;
import com.lanrano.alerto_sos.help.model.HelpDescriptionResponse;
import com.lanrano.alerto_sos.help.model.HelpKeyResponse;
import com.lanrano.alerto_sos.help.model.NewsAndTestimonial;
import com.lanrano.alerto_sos.help.model.UploadAppUpdateResponse;
import com.lanrano.alerto_sos.pay.ApiResponse;
import com.lanrano.alerto_sos.pay.UploadDownloadDiscountDeductionResult;
import com.lanrano.alerto_sos.pay.bean.HashResponse;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The SOS, help, referral, child-safety and discount calls of the service. Each path's operation is
 * the one its reply's result key names ("<Operation>Result"); rows in a reply carry Error "105" on
 * failure and NoData "107" when there is nothing.
 */
public interface SOSAPIService {

    @GET("web_Services/NeedlyService.svc/DownloadEmergencyNumber")
    Call<EmergencyNumberResponse> getEmergencyNumbers(@Query("CreatedBy") String createdBy);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("web_Services/NeedlyService.svc/UploadEmergencyNumberDetails")
    Call<EmergencyNumberResponse> postEmergencyNumber(@Body JsonArray emergencyNumbers);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("web_Services/NeedlyService.svc/DeleteEmergencyNumber")
    Call<EmergencyNumberResponse> deleteEmergencyNumber(@Body JsonArray emergencyNumbers);

    /**
     * The contacts lists in which the given (AES-encrypted) number stands.
     */
    @GET("web_Services/NeedlyService.svc/DownloadEmergencyDetails")
    Call<EmergencyNumberResponse> DownloadEmergencyDetails(@Query("Number") String number);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("web_Services/NeedlyService.svc/UpdateDriveFolderId")
    Call<EmergencyNumberResponse> updateFolderId(@Body JsonArray folderIds);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("web_Services/NeedlyService.svc/CheckIsAppInstalled")
    Call<CheckIsAppInstalledResultBean> checkIsAppInstalled(@Body JsonArray numbers);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("web_Services/NeedlyService.svc/UploadNeedlySOSPromotionData")
    Call<UploadNeedlySOSPromotion> uploadPromotion(@Body JsonArray promotions);

    @GET("web_Services/NeedlyService.svc/ClearNeedlySOSPromotionImage")
    Call<ClearNeedlySOSPromotionImage> clearPromotionImage(@Query("Createdby") String createdBy);

    /**
     * Asks the owner of the (AES-encrypted) number to mail mobileNo its security code. The reply is
     * a bare array whose first row has Status "200" when the mail went out.
     */
    @GET("web_Services/NeedlyService.svc/SendEmergencyMail")
    Call<List<EmergencyNumber>> sendEmergencyMail(@Query("Number") String number,
                                                  @Query("MobileNo") String mobileNo);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("web_Services/NeedlyService.svc/UploadLocationTrackingDetail")
    Call<LocationTrackingResponse> postLocation(@Body JsonArray locations);

    @GET("web_Services/NeedlyService.svc/DownloadLocationInfo")
    Call<LocationTrackingResponse> getLocations(@Query("CreatedBy") String createdBy,
                                                @Query("Date") String date,
                                                @Query("EventNo") String eventNo);

    @GET("web_Services/NeedlyService.svc/DownloadLocationDetails")
    Call<LocationTrackingResponse> getLocationsEvent(@Query("CreatedBy") String createdBy,
                                                     @Query("Date") String date);

    @GET("web_Services/NeedlyService.svc/DownloadLocationInfoOfMembersByCommunityId")
    Call<LocationTrackingResponse> getLocationsRecent(@Query("CommunityId") int communityId,
                                                      @Query("Date") String date);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("web_Services/NeedlyService.svc/SendNotificationToCreatedBy")
    Call<SendNotificationToCreatedByResponse> SendNotificationToCreatedByResponse(@Body JsonArray notifications);

    @GET("web_Services/NeedlyService.svc/DownloadStateFIRLinks")
    Call<FIRRoot> downloadStateFIRLinks(@Query("StateId") String stateId);

    @GET("web_Services/NeedlyService.svc/DownloadCoachDetails")
    Call<CoachDetailsResponse> downloadCoachDetails(@Query("Id") String id,
                                                    @Query("CreatedBy") String createdBy);

    @GET("web_Services/NeedlyService.svc/DownloadChildDetailsFromCoach")
    Call<ChildDetailsResponse> downloadChildDetailsFromCoach(@Query("CoachId") String coachId,
                                                             @Query("CreatedBy") String createdBy);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("web_Services/NeedlyService.svc/UploadChildDetailsInfo")
    Call<UploadChildDetailsResponse> uploadChildRequest(@Body JsonArray childRequests);

    @GET("web_Services/NeedlyService.svc/DownloadWebinarDetails")
    Call<WebinarResponse> downloadWebinarDetails(@Query("CoachId") int coachId);

    @GET("web_Services/NeedlyService.svc/Downloadhelpkey")
    Call<HelpKeyResponse> downloadHelp(@Query("Id") String id, @Query("Keyword") String keyword);

    @GET("web_Services/NeedlyService.svc/DownloadhelpkeyDetails")
    Call<HelpKeyResponse> downloadHelp(@Query("ServerId") String serverId);

    @GET("web_Services/NeedlyService.svc/DownloadhelpImage")
    Call<HelpDescriptionResponse> downloadHelpDescription(@Query("HelpId") String helpId);

    /**
     * Sends the app's name, version and build; the reply's Status says whether an update is due.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("web_Services/NeedlyService.svc/UploadAppUpdateDetails")
    Call<UploadAppUpdateResponse> UploadAppUpdate(@Body JsonArray appDetails);

    /**
     * News items of one type above maxServerId, for a place (state, UDS code, district) and an
     * app.
     */
    @GET("web_Services/NeedlyService.svc/DownloadNewsDetailsNew")
    Call<NewsAndTestimonial> downloadNewsDetailsResultCall(@Query("Type") String type,
                                                           @Query("State") String state,
                                                           @Query("UdsCode") String udsCode,
                                                           @Query("District") String district,
                                                           @Query("MaxServerId") String maxServerId,
                                                           @Query("AppName") String appName);

    @GET("web_Services/NeedlyService.svc/DownloadNewsDetailsOnServerId")
    Call<NewsAndTestimonial> downloadVideoNewsDetailsResultCall(@Query("ServerId") int serverId);

    @GET("web_Services/NeedlyService.svc/DownloadReferaltableDetails")
    Call<ReferaltableResponse> downloadReferralTableDetails(@Query("MobileNo") String mobileNo,
                                                            @Query("Id") int id);

    @GET("web_Services/NeedlyService.svc/DownloadReferaltableDetailsOfSAFETY")
    Call<ReferaltableResponse> downloadReferaltableDetailsOfSAFETY(@Query("MobileNo") String mobileNo);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("web_Services/NeedlyService.svc/UploadReferalDetailsWithVehicleInfo")
    Call<ReferaltableResponse> postReferalDetails(@Body JsonArray referals);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("web_Services/NeedlyService.svc/UploadStudentAppWiseTimeControlDetails")
    Call<UploadChildUsageStat> postChildUsageStat(@Body JsonArray childControls);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("web_Services/NeedlyService.svc/UpdateParentDetails")
    Call<UploadtheoryQuestiontestResult> postChildStatus(@Body JsonArray statuses);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("web_Services/NeedlyService.svc/UploadChildTrackingDetails")
    Call<UploadDownloadTracking> postTracking(@Body JsonArray trackings);

    @GET("web_Services/NeedlyService.svc/DownloadChildTrackingDetails")
    Call<UploadDownloadTracking> downloadTracking(@Query("CreatedBy") String createdBy,
                                                  @Query("Type") String type);

    @GET("web_Services/NeedlyService.svc/DeleteChildAlarmDetails")
    Call<UploadDownloadAlarm> deleteAlarm(@Query("Id") String serverId);

    /** The beacon tags allocated to a number (Status 1 for each). */
    @GET("web_Services/NeedlyService.svc/GetBeaconListByMobile")
    Call<GetBeaconListByMobileResponse> getBeaconListByMobile(@Query("MobileNo") String mobileNo);

    /** Whether a tag address is allocated (Status 1) and to which number. */
    @GET("web_Services/NeedlyService.svc/CheckBeaconMac")
    Call<CheckBeaconMacResponse> checkBeaconMac(@Query("MacAddress") String macAddress);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("web_Services/NeedlyService.svc/UploadUsageStatisticsDate")
    Call<DateValidityServer> postDateValidity(@Body JsonArray dates);

    @GET("web_Services/NeedlyService.svc/DownloadUsageStatisticseDateFromEzeeTest")
    Call<DateValidityServer> downloadDateValidity(@Query("CreatedBy") String createdBy);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("web_Services/NeedlyService.svc/UpdateScratchcodeTV")
    Call<ApiResponse> uploadAllocatedCoupenCode(@Body JsonArray coupenCodes);

    /**
     * The token the payment checkout needs for one order, computed by the server.
     */
    @POST("web_Services/NeedlyService.svc/GenerateHashFromJson")
    Call<HashResponse> GenerateHashFromJson(@Body JsonObject hashRequest);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("web_Services/NeedlyService.svc/UploadDiscountDeduction")
    Call<UploadDownloadDiscountDeductionResult> postDiscountDeduction(@Body JsonArray discounts);

    @GET("web_Services/NeedlyService.svc/DowmloadDiscountDeduction")
    Call<UploadDownloadDiscountDeductionResult> downloadDiscountDeduction(@Query("CreatedBy") String createdBy);
}
