/*
 * Request body for saving a profile, mapped to JSON keys through Gson annotations. Every field
 * starts as an empty string. Gson skips null fields by default, so each key is still written, with
 * "", when the caller sets nothing; a caller that assigns null removes that key from the output
 * instead.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

import com.google.gson.annotations.SerializedName;

public class SaveCustomerProfileRequest {
    @SerializedName("MobileNo") public String mobileNo = "";
    @SerializedName("WebSiteFor") public String webSiteFor = "";
    @SerializedName("ModifiedBy") public String modifiedBy = "";
    @SerializedName("BusinessLocation") public String businessLocation = "";
    @SerializedName("FacebookLink") public String facebookLink = "";
    @SerializedName("TwitterLink") public String twitterLink = "";
    @SerializedName("InstagramLink") public String instagramLink = "";
    @SerializedName("LinkedinLink") public String linkedinLink = "";
    @SerializedName("YoutubeLink") public String youtubeLink = "";
    @SerializedName("PaytmQR") public String paytmQr = "";
    @SerializedName("GooglePayQR") public String googlePayQr = "";
    @SerializedName("PhonePeQR") public String phonePeQr = "";
    @SerializedName("PaytmQRImage") public String paytmQrImage = "";
    @SerializedName("GooglePayQRImage") public String googlePayQrImage = "";
    @SerializedName("PhonePeQRImage") public String phonePeQrImage = "";
}
