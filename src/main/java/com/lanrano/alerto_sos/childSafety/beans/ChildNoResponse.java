/*
 * Wraps the list of password records that Gson reads from the DownloadUserPasswordResult key.
 */
package com.lanrano.alerto_sos.childSafety.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChildNoResponse {
    @SerializedName("DownloadUserPasswordResult")
    public List<PasswordRecord> result;
}
