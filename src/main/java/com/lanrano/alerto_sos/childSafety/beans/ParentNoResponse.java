/*
 * Wraps the list of password records that Gson reads from the DownloadUserPasswordonparentnoResult
 * key.
 */
package com.lanrano.alerto_sos.childSafety.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ParentNoResponse {
    @SerializedName("DownloadUserPasswordonparentnoResult")
    public List<PasswordRecord> result;
}
