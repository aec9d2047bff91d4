/*
 * Holds one list of HelpDescription entries from a help response, exposed through a plain getter
 * and setter.
 */
package com.lanrano.alerto_sos.help.model;

import com.lanrano.alerto_sos.personalsafety.HelpDescription;

import java.util.List;

public class HelpDescriptionResponse {
    /**
     * Has no name annotation, so mapping relies on this exact capitalized field name.
     */
    List<HelpDescription> DownloadhelpImageResult;

    public List<HelpDescription> getDownloadhelpImageResult() {
        return DownloadhelpImageResult;
    }

    public void setDownloadhelpImageResult(List<HelpDescription> downloadhelpImageResult) {
        DownloadhelpImageResult = downloadhelpImageResult;
    }
}
