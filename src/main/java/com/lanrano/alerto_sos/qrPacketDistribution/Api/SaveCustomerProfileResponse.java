/*
 * Gson target for the profile-save reply, echoing the saved links and QR values along with audit
 * fields, a ResponseCode and a Message. The key spellings differ (PaytmQR_url versus
 * GooglePayQR_Url and PhonePeQR_Url), and each must stay exactly as written for mapping to work.
 * companyId is a primitive long, so it reads 0 when the key is absent.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

import com.google.gson.annotations.SerializedName;

public class SaveCustomerProfileResponse {
    @SerializedName("CompanyId") public long companyId;
    @SerializedName("BusinessLocation") public String businessLocation;
    @SerializedName("WebSiteFor") public String webSiteFor;
    @SerializedName("MobileNo") public String mobileNo;
    @SerializedName("FacebookLink") public String facebookLink;
    @SerializedName("TwitterLink") public String twitterLink;
    @SerializedName("InstagramLink") public String instagramLink;
    @SerializedName("LinkedinLink") public String linkedinLink;
    @SerializedName("YoutubeLink") public String youtubeLink;
    @SerializedName("PaytmQR") public String paytmQr;
    @SerializedName("PaytmQR_url") public String paytmQrUrl;
    @SerializedName("GooglePayQR") public String googlePayQr;
    @SerializedName("GooglePayQR_Url") public String googlePayQrUrl;
    @SerializedName("PhonePeQR") public String phonePeQr;
    @SerializedName("PhonePeQR_Url") public String phonePeQrUrl;
    @SerializedName("CreatedBy") public String createdBy;
    @SerializedName("CreatedDate") public String createdDate;
    @SerializedName("ModifiedBy") public String modifiedBy;
    @SerializedName("ModifiedDate") public String modifiedDate;
    @SerializedName("ResponseCode") public String responseCode;
    @SerializedName("Message") public String message;
}
