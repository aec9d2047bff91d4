/*
 * Wraps the server's template download reply. Gson puts the array under
 * "DownloadCardTemplatesResult" into templates, which stays null if that key is absent.
 */
package com.lanrano.alerto_sos.qrcodegeneration.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TemplateResponse {
    @SerializedName("DownloadCardTemplatesResult")
    private List<IdCardTemplateFromServer> templates;

    public List<IdCardTemplateFromServer> getTemplates() {
        return templates;
    }

    public void setTemplates(List<IdCardTemplateFromServer> templates) {
        this.templates = templates;
    }
}
