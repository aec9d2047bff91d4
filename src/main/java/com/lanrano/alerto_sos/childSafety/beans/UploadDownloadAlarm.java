/*
 * Wraps the three Gson-mapped AlarmPojo lists that the upload, download and delete replies carry,
 * one field per reply key, so one class can read any of the three responses. Gson fills only a
 * list whose key is present; the others keep their null initializers, so callers must check the
 * list they use for null.
 */
package com.lanrano.alerto_sos.childSafety.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UploadDownloadAlarm {
    @SerializedName("UploadChildAlarmDetailsResult")
    @Expose
    private List<AlarmPojo> alarmUpload=null;
    @SerializedName("DownloadChildAlarmDetailsResult")
    @Expose
    private List<AlarmPojo> alarmDownload=null;
    @SerializedName("DeleteChildAlarmDetailsResult")
    @Expose
    private List<AlarmPojo> deleteChildAlarmDetailsResult=null;

    public List<AlarmPojo> getAlarmUpload() {
        return alarmUpload;
    }

    public void setAlarmUpload(List<AlarmPojo> alarmUpload) {
        this.alarmUpload = alarmUpload;
    }

    public List<AlarmPojo> getAlarmDownload() {
        return alarmDownload;
    }

    public void setAlarmDownload(List<AlarmPojo> alarmDownload) {
        this.alarmDownload = alarmDownload;
    }

    public List<AlarmPojo> getDeleteChildAlarmDetailsResult() {
        return deleteChildAlarmDetailsResult;
    }

    public void setDeleteChildAlarmDetailsResult(List<AlarmPojo> deleteChildAlarmDetailsResult) {
        this.deleteChildAlarmDetailsResult = deleteChildAlarmDetailsResult;
    }
}
