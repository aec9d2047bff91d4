package com.lanrano.alerto_sos.qrcodegeneration.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Model class representing the server's response when uploading and generating QR codes.
 * Wraps a list of QRLink objects returned in "UploadQrAndCommunityIdResult".
 */
public class QRGeneratedResponse {

    // List containing the response data of generated QR links
    @SerializedName("UploadQrAndCommunityIdResult")
    private List<QRLink> uploadGenerateQrResult;

    // Getter: returns list of generated QR links from the server response
    public List<QRLink> getUploadGenerateQrResult() {
        // Null, not an empty list, when the response has no "UploadQrAndCommunityIdResult" key;
        // check before iterating.
        return uploadGenerateQrResult;
    }

    // Setter: sets the list of generated QR links
    public void setUploadGenerateQrResult(List<QRLink> uploadGenerateQrResult) {
        this.uploadGenerateQrResult = uploadGenerateQrResult;
    }
}
