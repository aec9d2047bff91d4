/*
 * Gson fills the one list from the reply's top-level key, parsing each element as an
 * EmergencyMessageResult. If the key is missing, the list stays null and the getter returns null.
 * toString prints the list through its own toString, which calls each element's toString.
 */
package com.lanrano.alerto_sos.community.module;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * response wrapper for emergency message upload
 * matches the actual API response structure: UploademergencymessagesaudioDetailsResult
 */
public class EmergencyMessageUploadResponse {

    /**
     * The key is spelled UploademergencymessagesaudioDetailsResult and must match the reply
     * exactly.
     */
    @SerializedName("UploademergencymessagesaudioDetailsResult")
    private List<EmergencyMessageResult> uploadEmergencyMessagesAudioResult;

    // default constructor
    public EmergencyMessageUploadResponse() {
    }

    // constructor
    public EmergencyMessageUploadResponse(List<EmergencyMessageResult> uploadEmergencyMessagesAudioResult) {
        // Keeps the caller's list reference, so later changes to that list show through the
        // getter.
        this.uploadEmergencyMessagesAudioResult = uploadEmergencyMessagesAudioResult;
    }

    // getter and setter
    public List<EmergencyMessageResult> getUploadEmergencyMessagesAudioResult() {
        return uploadEmergencyMessagesAudioResult;
    }

    public void setUploadEmergencyMessagesAudioResult(List<EmergencyMessageResult> uploadEmergencyMessagesAudioResult) {
        this.uploadEmergencyMessagesAudioResult = uploadEmergencyMessagesAudioResult;
    }

    @Override
    public String toString() {
        return "EmergencyMessageUploadResponse{" +
                "uploadEmergencyMessagesAudioResult=" + uploadEmergencyMessagesAudioResult +
                '}';
    }
}
