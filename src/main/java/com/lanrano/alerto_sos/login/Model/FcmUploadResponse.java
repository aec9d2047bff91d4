/*
 * Holds the reply to the uploadFcmId call in OTPAPIService as Gson maps it: a single list under
 * the key UploadFcmRegDetailsNeedlyResult, each entry echoing registration fields plus an Error
 * string. Every entry field except Error is typed Object, so Gson fills it with whatever JSON type
 * arrives: a String for text, a Double for any number, a Map or List for nested data, or null when
 * the key is missing or null. Code that reads these values must check their runtime type before
 * casting.
 */
package com.lanrano.alerto_sos.login.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FcmUploadResponse {
    /**
     * The key must match the service's JSON exactly; any other key leaves the list null rather
     * than failing the parse.
     */
    @SerializedName("UploadFcmRegDetailsNeedlyResult")
    private List<FcmUploadResult> uploadFcmRegDetailsNeedlyResult;

    public List<FcmUploadResult> getUploadFcmRegDetailsNeedlyResult() {
        return uploadFcmRegDetailsNeedlyResult;
    }

    public void setUploadFcmRegDetailsNeedlyResult(List<FcmUploadResult> uploadFcmRegDetailsNeedlyResult) {
        this.uploadFcmRegDetailsNeedlyResult = uploadFcmRegDetailsNeedlyResult;
    }

    /**
     * One entry of the result list; being static, Gson can build it without an outer instance.
     */
    public static class FcmUploadResult {
        @SerializedName("AppKeyword")
        private Object appKeyword;

        @SerializedName("DistID")
        private Object distID;

        /**
         * This is the only field with a fixed type, so callers can test it for null or read its
         * text without a cast.
         */
        @SerializedName("Error")
        private String error;

        @SerializedName("FcmId")
        private Object fcmId;

        @SerializedName("Id")
        private Object id;

        @SerializedName("Imei")
        private Object imei;

        @SerializedName("LocalId")
        private Object localId;

        @SerializedName("MobileNo")
        private Object mobileNo;

        @SerializedName("ServerId")
        private Object serverId;

        @SerializedName("TalukaId")
        private Object talukaId;

        // Getters and setters
        public Object getAppKeyword() {
            // These accessors return the raw Gson value unchanged, so a numeric id of 12 in the
            // JSON comes back as the Double 12.0.
            return appKeyword;
        }

        public void setAppKeyword(Object appKeyword) {
            this.appKeyword = appKeyword;
        }

        public Object getDistID() {
            return distID;
        }

        public void setDistID(Object distID) {
            this.distID = distID;
        }

        public String getError() {
            return error;
        }

        public void setError(String error) {
            this.error = error;
        }

        public Object getFcmId() {
            return fcmId;
        }

        public void setFcmId(Object fcmId) {
            this.fcmId = fcmId;
        }

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public Object getImei() {
            return imei;
        }

        public void setImei(Object imei) {
            this.imei = imei;
        }

        public Object getLocalId() {
            return localId;
        }

        public void setLocalId(Object localId) {
            this.localId = localId;
        }

        public Object getMobileNo() {
            return mobileNo;
        }

        public void setMobileNo(Object mobileNo) {
            this.mobileNo = mobileNo;
        }

        public Object getServerId() {
            return serverId;
        }

        public void setServerId(Object serverId) {
            this.serverId = serverId;
        }

        public Object getTalukaId() {
            return talukaId;
        }

        public void setTalukaId(Object talukaId) {
            this.talukaId = talukaId;
        }
    }

}
