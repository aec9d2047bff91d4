package com.lanrano.alerto_sos.qrcodegeneration.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Model class representing the server's response for QR Code related operations.
 * Holds lists of QRUnit objects returned from different QR-related APIs:
 * <p>
 * - UploadQRUnit_v1Result: Upload/generate QR codes for units
 * - UploadSubQrDetailsResult: Details of sub-QR unit uploads
 * - DownloadSubQrUnitDetailsResult: Details of downloaded sub-QR data
 * - DeactiveQrDetailsResult: Details of deactivated QR codes
 * <p>
 * Uses Gson's @SerializedName for mapping server response fields to Java fields.
 */
public class QRResponse {

    /**
     * The key keeps its "_v1Result" suffix; the annotation must match the server key exactly, case
     * included, or the list stays null.
     */
    @SerializedName("UploadQRUnit_v1Result")
    private List<QRUnit> uploadQRUnitResult;

    /**
     * Each list stays null when its key is absent from the body, so callers must null-check the
     * one they read.
     */
    @SerializedName("UploadSubQrDetailsResult")
    private List<QRUnit> uploadSubQrDetailsResult;

    @SerializedName("DownloadSubQrUnitDetailsResult")
    private List<QRUnit> downloadSubQrUnitDetailsResult;

    @SerializedName("DeactiveQrDetailsResult")
    private List<QRUnit> deactiveQrDetailsResult;

    // Getter for main QR upload results
    public List<QRUnit> getUploadQRUnitResult() {
        return uploadQRUnitResult;
    }

    // Setter for main QR upload results
    public void setUploadQRUnitResult(List<QRUnit> uploadQRUnitResult) {
        this.uploadQRUnitResult = uploadQRUnitResult;
    }

    // Getter for sub QR details upload results
    public List<QRUnit> getUploadSubQrDetailsResult() {
        // This list and the two below have no setters; only Gson fills them, through the fields.
        return uploadSubQrDetailsResult;
    }

    // Getter for sub QR unit details download results
    public List<QRUnit> getDownloadSubQrUnitDetailsResult() {
        return downloadSubQrUnitDetailsResult;
    }

    // Getter for deactivated QR details results
    public List<QRUnit> getDeactiveQrDetailsResult() {
        return deactiveQrDetailsResult;
    }
}
