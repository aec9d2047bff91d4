/*
 * Declares the Retrofit contract for the app's calls to one remote web service. Each method maps
 * to a relative service path and binds its arguments as query strings, request bodies or multipart
 * parts. It returns an unexecuted Call, which the caller runs with execute or enqueue. Retrofit
 * builds the implementation at runtime from these annotations, so the base URL, the converters
 * that turn bodies into the named response types and the HTTP client all come from whoever creates
 * the instance. The methods share no state and need no call order; each Call object runs once, and
 * clone gives a fresh one for a retry.
 */
package com.lanrano.alerto_sos.community.apis;

import com.lanrano.alerto_sos.bean.SendNotificationToCommunityResponse;
import com.lanrano.alerto_sos.community.module.AttendanceUploadResponse;
import com.lanrano.alerto_sos.community.module.CommunityMemberResponse;
import com.lanrano.alerto_sos.community.module.CommunityResponse;
import com.lanrano.alerto_sos.community.module.EmergencyAudioUpload;
import com.lanrano.alerto_sos.community.module.EmergencyMessageUploadResponse;
import com.lanrano.alerto_sos.community.module.UploadCircleSpotResoponce;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.AssignSafetyQRRequest;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.AssignSafetyQRResponse;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.BulkRechargePurchaseRequest;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.BulkRechargePurchaseResponse;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.BussinessQROrderModel;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.BussinessQRSummaryResponse;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.CheckAlertoInstalledResponse;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.CheckAllowTrialResponse;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.CheckCompanyExistsResponse;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.CheckRechargeExistsResponse;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.CheckRemainingAmountZeroResponse;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.DownloadAllDistributorsResponse;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.DownloadQrPacketRechargeResponse;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.DownloadQrPocketsOnGeneratedByResponse;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.GenerateAutoQRLinkRequest;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.GenerateAutoQRLinkResponse;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.GetDealerInfoByMobileResponse;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.GetQRPocketLimitLatestResponse;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.GetScratchCodeDetailsResponse;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.GetScratchCodeDownloadListResponse;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.HierarchyChainItem;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.PayToCompanySummaryResponse;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.QRPacketDistributorResponse;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.QRScratchBillResponse;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.QrCodeDetailsResponse;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.RetailerResponse;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.SaveCustomerProfileRequest;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.SaveCustomerProfileResponse;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.SaveQRPocketDistributorRequest;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.SaveQRPocketDistributorResponse;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.SendNotificationResponse;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.ShipmentOrderUploadRecord;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.SupportMemberRequest;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.SupportMemberResponse;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.UpdateCustomerAmountRequest;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.UpdateCustomerAmountResponse;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.UpdatePrintedByRequest;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.UpdatePrintedByResponse;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.UpdateReceiverDetailsRequest;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.UpdateReceiverDetailsResponse;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.UploadQrPacketRechargeRequest;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.UploadQrPacketRechargeResponse;
import com.lanrano.alerto_sos.qrcodegeneration.apis.ApiQRLink;
import com.lanrano.alerto_sos.qrcodegeneration.apis.ApiQRUnit;
import com.lanrano.alerto_sos.qrcodegeneration.apis.ApiQrUnitLink;
import com.lanrano.alerto_sos.qrcodegeneration.models.ApiSosMessage;
import com.lanrano.alerto_sos.qrcodegeneration.models.QRGeneratedResponse;
import com.lanrano.alerto_sos.qrcodegeneration.models.QRResponse;
import com.lanrano.alerto_sos.qrcodegeneration.models.TemplateResponse;
import com.google.gson.JsonArray;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface APIServices {

    /**
     * The Content-Type header takes precedence over the media type of the supplied RequestBody, so
     * the server sees application/x-www-form-urlencoded whatever type the caller gave when
     * building it.
     */
    @POST("web_Services/NeedlyService.svc/UploadQRUnit_v1")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Call<QRResponse> uploadQRUnits(@Body RequestBody qrUnits);

    /**
     * Without a header here, the RequestBody's own media type is sent unchanged, so the caller
     * decides the encoding when creating the body.
     */
    @POST("web_Services/NeedlyService.svc/UploadSubQrDetails")
    Call<QRResponse> uploadSubQrDetails(@Body RequestBody qrUnits);

    /**
     * The request object goes through the configured converter, so the server must accept its
     * serialized field names rather than the Java field names.
     */
    @POST("web_Services/NeedlyService.svc/InsertAndUpdateSupportMember_v4")
    Call<SupportMemberResponse> insertSupportMember(@Body SupportMemberRequest community);

    @GET("web_Services/NeedlyService.svc/DownloadSubQrUnitDetails")
    Call<QRResponse> downloadSubQrUnitDetails(@Query("createdBy")String phone,
                                           @Query("purpose")String purpose);

    /**
     * The converter must map the whole response body onto the nested Response type of
     * ApiSosMessage.
     */
    @GET("web_Services/NeedlyService.svc/DownloadSosMessagesByUnitId")
    Call<ApiSosMessage.Response> downloadSosMessages(@Query("Id")String id);

    /**
     * With no parameters, this is a bare GET on the path, so any filtering of templates has to
     * happen after the response arrives.
     */
    @GET("web_Services/NeedlyService.svc/DownloadCardTemplates")
    Call<TemplateResponse> downloadTemplates();

    /**
     * A List return type means the converter must read a top-level array from the response. A
     * top-level object instead makes the call fail with a conversion error rather than return an
     * empty list.
     */
    @GET("web_Services/NeedlyService.svc/DownloadQRScratchBillList")
    Call<List<QRScratchBillResponse>> downloadQRScratchBillList(@Query("mobileNo") String mobileNo);

    /**
     * Takes the same two query keys as downloadQRUnits below, but the path and result type differ,
     * so only the path string tells the two requests apart.
     */
    @GET("web_Services/NeedlyService.svc/DownloadQrByCreatedByandtype")
    Call<ApiQRLink.Response> downloadQRLinks(@Query("createdBy")String phone,
                                             @Query("type")String type);

    @GET("web_Services/NeedlyService.svc/DownloadQRUnitByCreatedByandtype")
    Call<ApiQRUnit.Response> downloadQRUnits(@Query("createdBy")String phone,
                                       @Query("type")String type);

    @GET("web_Services/NeedlyService.svc/GetQrAndUnitByMemberPhone")
    Call<ApiQrUnitLink.Response> getQrAndUnitByMemberPhone(@Query("memberPhone")String phone,
                                                           @Query("type")String type);

    /**
     * Each of the three query strings is bound on its own. A null communityId, for example, yields
     * only createdBy and type in the URL, with no community filter sent.
     */
    @GET("web_Services/NeedlyService.svc/DownloadQronCommunityId")
    Call<ApiQRLink.CommunityResponse> downloadQrOnCommunityId(@Query("createdBy")String phone,
                                                              @Query("type")String type,
                                                              @Query("communityId")String communityId);

    /**
     * serverId is a primitive int, so ServerId is always present in the URL; 0 is sent as
     * ServerId=0, never omitted.
     */
    @GET("web_services/NeedlyService.svc/ApproveMember")
    Call<CommunityMemberResponse> approveMember(@Query("ServerId") int serverId);

    @GET("web_services/NeedlyService.svc/DeleteJoinStatusDetails")
    Call<CommunityMemberResponse> deleteJoinStatusDetails(@Query("ServerId") int serverId);

    /**
     * Unlike approveMember, the id here is a String, so a null leaves ServerId off the URL
     * entirely.
     */
    @GET("web_services/NeedlyService.svc/DeactiveQrDetails")
    Call<QRResponse> deactivateQrDetails(@Query("ServerId") String serverId);

    @POST("web_Services/NeedlyService.svc/SaveBulkRechargePurchase")
    Call<BulkRechargePurchaseResponse> saveBulkRechargePurchase(@Body BulkRechargePurchaseRequest request);

    /**
     * Both shipment downloads return a list, so even the single-Id lookup below must get an array
     * back from the server.
     */
    @GET("web_Services/NeedlyService.svc/DownloadShipmentOrderlist")
    Call<List<ShipmentOrderUploadRecord>> downloadShipmentOrderList(@Query("MobileNo") String mobileNo);

    @GET("web_Services/NeedlyService.svc/DownloadShipmentOrder")
    Call<List<ShipmentOrderUploadRecord>> downloadShipmentOrder(@Query("Id") String id);

    /**
     * Shares its response type with saveBulkRechargePurchase, so one shape serves both the save
     * result and the download by mobile number.
     */
    @GET("web_Services/NeedlyService.svc/DownloadBulkRechargeByMob")
    Call<BulkRechargePurchaseResponse> downloadBulkRechargeByMob(@Query("mobileNo") String mobileNo);

    @GET("web_Services/NeedlyService.svc/GetSafetyRetailerByMobile")
    Call<RetailerResponse> getSafetyRetailerByMobile(@Query("mobileNo") String mobileNo);

    /**
     * The Criteria integer is sent as its decimal text; the server decides what each value
     * selects, and nothing here interprets it.
     */
    @GET("web_Services/NeedlyService.svc/DownloadCommunitydetailsbyCriteria")
    Call<CommunityResponse> DownloadCommunitydetails(@Query("ownerNo") String ownerNo, @Query("Criteria") int Criteria);

    @GET("web_Services/NeedlyService.svc/DownloadCommunitydataByCriteria")
    Call<CommunityResponse> DownloadCommunitydata(@Query("memberPhone") String memberPhone, @Query("Criteria") int Criteria);

    /**
     * The header labels the caller's RequestBody as JSON, so the bytes inside must already be JSON
     * text when the body is built.
     */
    @POST("web_Services/NeedlyService.svc/UploadShipmentOrder")
    @Headers("Content-Type: application/json")
    Call<ShipmentOrderUploadRecord> uploadShipmentOrder(@Body RequestBody shipmentOrder);

    /**
     * KEY_CIRCLE_ID is sent literally as the query key, upper case included.
     */
    @GET("web_Services/NeedlyService.svc/DownLoadCirclespots")
    Call<UploadCircleSpotResoponce> DownloadCircleSpots(@Query("KEY_CIRCLE_ID") int Id);

    @GET("web_Services/NeedlyService.svc/DownLoadCirclespotsByCircleIdANDCreatedBy")
    Call<UploadCircleSpotResoponce> DownLoadCirclespotsByCircleIdANDCreatedBy(@Query("KEY_CIRCLE_ID") int Id,@Query("CreatedBy") String CreatedBy );

    @GET("web_Services/NeedlyService.svc/DownloadCommunity")
    Call<CommunityResponse> DownloadCommunity(@Query("memberPhone") String CreatedBy );

    @GET("web_Services/NeedlyService.svc/DownloadCommunitydataOnId")
    Call<CommunityResponse> DownloadCommunitydetailsById(@Query("ServerId") String CreatedBy );

    /**
     * The name is overloaded: this one-argument form calls the DownloadCommunityMemberdetails
     * path, while the two-argument form below calls DownloadCommunityMembers. The argument count
     * therefore picks the endpoint.
     */
    @GET("web_Services/NeedlyService.svc/DownloadCommunityMemberdetails")
    Call<CommunityMemberResponse> DownloadCommunityMemberdetails(@Query("communityId") int communityId);

    @GET("web_Services/NeedlyService.svc/DownloadCommunityMembers")
    Call<CommunityMemberResponse> DownloadCommunityMemberdetails(@Query("communityId") int communityId,@Query("CreatedBy") String CreatedBy);

    /**
     * Both values are primitive ints, so communityId and joinstatus are always sent.
     */
    @GET("web_Services/NeedlyService.svc/DownloadCommunityMemberdata")
    Call<CommunityMemberResponse> DownloadJoinedCommunityMemberdetails(@Query("communityId") int communityId,@Query("joinstatus") int joinstatus);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment in the base URL. The other paths have no leading slash and are appended to the base
     * URL's path.
     */
    @POST("/web_Services/NeedlyService.svc/UploadCommunityAttendance")
    Call<AttendanceUploadResponse> uploadAttendance(@Body JsonArray attendanceList);

    /**
     * A ResponseBody result skips the converter and hands back the raw stream. The caller must
     * read and close it, because an unclosed body keeps the connection held.
     */
    @GET("web_Services/NeedlyService.svc/DownloadAttendanceNotification")
    Call<ResponseBody> downloadAttendanceNotification(@Query("CommunityID") String communityId);

    /**
     * Both the request and the response are raw here: no converter touches either side, so
     * encoding and parsing are entirely up to the caller.
     */
    @POST("web_Services/NeedlyService.svc/UploadAttendanceNotification")
    Call<ResponseBody> uploadAttendanceNotification(@Body RequestBody requestBody);

    @GET("web_Services/NeedlyService.svc/GetQrCodeDetailsonMobile")
    Call<List<QrCodeDetailsResponse>> getQrCodeDetailsOnMobile(@Query("Mobile") String mobile);

    @GET("web_Services/NeedlyService.svc/SendActivationNotificationToEndUser")
    Call<SendNotificationResponse> sendActivationNotificationToEndUser(
            @Query("ScratchCode") String scratchCode
    );

    @GET("web_Services/NeedlyService.svc/GetHierarchyChain")
    Call<List<HierarchyChainItem>> getHierarchyChain(@Query("mobile") String mobile);

    @POST("web_Services/NeedlyService.svc/SaveCustomerProfile")
    Call<SaveCustomerProfileResponse> saveCustomerProfile(@Body SaveCustomerProfileRequest request);

    @POST("web_Services/NeedlyService.svc/UpdateReceiverDetails")
    Call<UpdateReceiverDetailsResponse> updateReceiverDetails(@Body UpdateReceiverDetailsRequest request);

    @GET("web_Services/NeedlyService.svc/DownloadCustomerProfileonMktperson")
    Call<List<SaveCustomerProfileResponse>> downloadCustomerProfileOnMktPerson(@Query("MktPerson") String mktPerson);

    @GET("web_Services/NeedlyService.svc/DownloadQrPocketsOnGeneratedBy")
    Call<DownloadQrPocketsOnGeneratedByResponse> downloadQrPocketsOnGeneratedBy(@Query("GeneratedBy") String generatedBy);

    /**
     * The request object is converted into the POST body, and no part of it goes into the query
     * string.
     */
    @POST("web_services/NeedlyService.svc/UpdatePrintedByForScratchCodesByNumber")
    Call<UpdatePrintedByResponse> updatePrintedByForScratchCodesByNumber(@Body UpdatePrintedByRequest request);

    @GET("web_Services/NeedlyService.svc/GetQrPacketRechargeandUnit")
    Call<DownloadQrPacketRechargeResponse> downloadQrPacketRechargeByDealerOrRetailer(
            @Query("number") String number
    );

    @POST("web_Services/NeedlyService.svc/UploadQrPacketRechargeandUnit")
    Call<UploadQrPacketRechargeResponse> uploadQrPacketRecharge(
            @Body UploadQrPacketRechargeRequest request
    );


    /**
     * Here the header only restates JSON for a converted body, but it still replaces whatever
     * media type the converter would have set.
     */
    @POST("web_Services/NeedlyService.svc/SaveQRPocketDistributorandtransfer")
    @Headers("Content-Type: application/json")
    Call<SaveQRPocketDistributorResponse> saveQRPocketDistributor(
            @Body SaveQRPocketDistributorRequest request
    );

    @GET("web_Services/NeedlyService.svc/DownloadQRPocketDistributorByMob")
    Call<QRPacketDistributorResponse> downloadQRPocketDistributorByMob(
            @Query("distributorMob") String distributorMob
    );

    @GET("web_Services/NeedlyService.svc/GetDealerInfoByMobile")
    Call<GetDealerInfoByMobileResponse> getDealerInfoByMobile(
            @Query("mobileNo") String mobileNo
    );

    @GET("web_Services/NeedlyService.svc/GetQRPocketLimitLatestByMobile")
    Call<GetQRPocketLimitLatestResponse> getQRPocketLimitLatestByMobile(
            @Query("mobileNo") String mobileNo
    );

    @GET("web_Services/NeedlyService.svc/GetPayToCompanySummaryByMob_v1")
    Call<PayToCompanySummaryResponse> getPayToCompanySummary(
            @Query("distributorMob") String distributorMob
    );

    @GET("web_Services/NeedlyService.svc/GetQRPocketRequestQuantity")
    Call<List<BussinessQROrderModel>> getQRPocketRequestQuantity(
            @Query("Mobile") String mobile
    );

    /**
     * The _v1 path returns a single summary object, while the unversioned path above returns a
     * list. Switching a caller from one path to the other means changing the return type too.
     */
    @GET("web_Services/NeedlyService.svc/GetQRPocketRequestQuantity_v1")
    Call<BussinessQRSummaryResponse> getQRPocketRequestQuantityV1(@Query("Mobile") String mobile);

    @GET("web_Services/NeedlyService.svc/GetScratchCodeDetails")
    Call<GetScratchCodeDetailsResponse> getScratchCodeDetails(@Query("scratchCode") String scratchCode);

    @GET("web_Services/NeedlyService.svc/DownloadAllDistributors")
    Call<DownloadAllDistributorsResponse> downloadAllDistributors(@Query("createdBy") String mobileNo);

    /**
     * Even though this is a POST, the result is read as an array, so a server reply of a single
     * object fails conversion.
     */
    @POST("web_Services/NeedlyService.svc/GenerateOrUpdateAutoQRLinkByMobile_v2")
    Call<List<GenerateAutoQRLinkResponse>> generateAutoQRLinkByMobile(
            @Body GenerateAutoQRLinkRequest request
    );

    /**
     * Id is a primitive int and always sent, while a null MobileNo is dropped from the URL.
     */
    @GET("web_Services/NeedlyService.svc/CheckRemainingAmountZero")
    Call<CheckRemainingAmountZeroResponse> checkRemainingAmountZero(
            @Query("Id") int id,
            @Query("MobileNo") String mobileNo
    );

    @GET("web_Services/NeedlyService.svc/CheckAllowTrialByMobile")
    Call<CheckAllowTrialResponse> checkAllowTrialByMobile(
            @Query("mobileNo") String mobileNo
    );

    @GET("web_Services/NeedlyService.svc/CheckCompanyExistsByMobile")
    Call<CheckCompanyExistsResponse> checkCompanyExistsByMobile(
            @Query("mobileNo") String mobileNo,
            @Query("webSiteFor") String webSiteFor
    );

    @POST("web_Services/NeedlyService.svc/UpdateCustomerAmount")
    Call<UpdateCustomerAmountResponse> updateCustomerAmount(
            @Body UpdateCustomerAmountRequest request
    );

    @GET("web_services/NeedlyService.svc/GetScratchCodeDownloadList")
    Call<GetScratchCodeDownloadListResponse> getScratchCodeDownloadList(
            @Query("number") String number
    );
    /**
     * quantity is always sent because it is an int; a null number leaves only quantity in the
     * query string.
     */
    @GET("web_services/NeedlyService.svc/GetScratchCodeDownloadListByQuantity")
    Call<GetScratchCodeDownloadListResponse> getScratchCodeDownloadListByQuantity(@Query("number") String number,
                                                                                    @Query("quantity") int quantity);

    @GET("web_services/NeedlyService.svc/GetPrintedbyList")
    Call<GetScratchCodeDownloadListResponse> getPrintedByList(@Query("number") String number);

    @GET("web_Services/NeedlyService.svc/CheckAlertoAppInstalled")
    Call<CheckAlertoInstalledResponse> checkAlertoAppInstalled(
            @Query("mobileNo") String mobileNo
    );

    @GET("web_Services/NeedlyService.svc/CheckRechargeExists")
    Call<List<CheckRechargeExistsResponse>> checkRechargeExists(
            @Query("ScratchCode") String scratchCode
    );

    @POST("web_Services/NeedlyService.svc/AssignSafetyQRToMobile")
    Call<List<AssignSafetyQRResponse>> assignSafetyQRToMobile(
            @Body AssignSafetyQRRequest request
    );

    /**
     * The converter writes the JsonArray body, and this header then replaces the media type the
     * converter would have set. The server therefore receives the converter's output labelled as
     * form-urlencoded. The other JsonArray posts below that carry the same header behave the same
     * way.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("web_Services/NeedlyService.svc/UploadCommunitymember/Community")
    Call<CommunityMemberResponse> uploadCommunityMemberDetails(@Body JsonArray communityPojoNew);

    /**
     * With no header override here, the RequestBody's own media type reaches the server.
     */
    @POST("web_Services/NeedlyService.svc/UploadCommunitymembergendernew_v2")
    Call<CommunityMemberResponse> uploadCommunityMemberDetails2(@Body RequestBody requestBody);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("web_Services/NeedlyService.svc/UpdateJoinStatusDate/Community")
    Call<CommunityMemberResponse> updateJoinStatusDate(@Body JsonArray communityPojoNew);

    /**
     * Upload and delete both return UploadCircleSpotResoponce, so callers read both outcomes from
     * one response shape.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("web_Services/NeedlyService.svc/UploadCircleSpots/spots")
    Call<UploadCircleSpotResoponce> UploadCircleSpots(@Body JsonArray circlespotData);
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("web_Services/NeedlyService.svc/DeleteCircleSpots")
    Call<UploadCircleSpotResoponce> DeleteCircleSpots(@Body JsonArray circlespotData);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("web_services/NeedlyService.svc/SendNotificationToCommunityTopicANDCreatedBY/Notification")
    Call<SendNotificationToCommunityResponse> SendNotificationToCommunityTopicANDCreatedBY(@Body JsonArray circlespotData);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("web_Services/NeedlyService.svc/InsertPhotopathInCommunity_v2")
    Call<CommunityResponse> insertPhotopathInCommunity(@Body JsonArray circlespotData);

    /**
     * As with the other RequestBody posts that carry this header, the body built by the caller is
     * relabelled as form-urlencoded on the way out.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("web_Services/NeedlyService.svc/UploadQrAndCommunityId")
    Call<QRGeneratedResponse> uploadGeneratedQR(@Body RequestBody requestBody);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("web_Services/NeedlyService.svc/UploademergencymessagesaudioDetails_v2/emergencymessage")
    Call<EmergencyMessageUploadResponse> uploadEmergencyAudio(@Query("emergencymessage")String emergencymessage);
    /**
     * This overload uses the same path as the one above but adds a body, relabelled as
     * form-urlencoded by the header. The request therefore carries the query string and the body
     * together.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("web_Services/NeedlyService.svc/UploademergencymessagesaudioDetails_v2/emergencymessage")
    Call<EmergencyMessageUploadResponse> uploadEmergencyAudio(@Query("emergencymessage")String emergencymessage,@Body RequestBody requestBody);

    @Multipart
    @POST("web_Services/NeedlyService.svc/Uploademergencymessages")
    Call<List<EmergencyAudioUpload>> postUploadAudioFile(@Part("Data") RequestBody SOSId, @Part MultipartBody.Part audioFile);
}
