package com.lanrano.alerto_sos.personalsafety;

import com.google.gson.annotations.SerializedName;

/**
 * One paragraph of a help entry (DownloadhelpImageResult), with the image URL shown under it, or
 * an empty one. desc_server_id names the help entry it belongs to.
 */
public class HelpDescription {
    @SerializedName("Desc_server_id")
    private String desc_server_id;
    @SerializedName("Description")
    private String description;
    @SerializedName("Images")
    private String images;

    public String getDesc_server_id() {
        return desc_server_id;
    }

    public void setDesc_server_id(String desc_server_id) {
        this.desc_server_id = desc_server_id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }
}
