package com.lanrano.alerto_sos.personalsafety;

import com.google.gson.annotations.SerializedName;

/**
 * One help entry of the DownloadhelpkeyResult / DownloadhelpkeyDetailsResult lists, also a row of
 * the local help table. desc_server_id is the entry's own server id, which its descriptions and
 * video refer to; parent_id is the section it is listed under.
 */
public class HelpBean {
    @SerializedName("Desc_server_id")
    private String desc_server_id;
    @SerializedName("Parent_id")
    private String parent_id;
    @SerializedName("HelpTitle")
    private String helpTitle;
    @SerializedName("Video_url")
    private String video_url;
    @SerializedName("Keyword")
    private String keyword;
    @SerializedName("Lang_type")
    private String lang_type;
    @SerializedName("Error")
    private String error;
    @SerializedName("NoData")
    private String noData;

    public String getDesc_server_id() {
        return desc_server_id;
    }

    public void setDesc_server_id(String desc_server_id) {
        this.desc_server_id = desc_server_id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getHelpTitle() {
        return helpTitle;
    }

    public void setHelpTitle(String helpTitle) {
        this.helpTitle = helpTitle;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getLang_type() {
        return lang_type;
    }

    public void setLang_type(String lang_type) {
        this.lang_type = lang_type;
    }

    public String getError() {
        return error;
    }

    public String getNoData() {
        return noData;
    }
}
