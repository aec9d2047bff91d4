/*
 * Holds one promotion record from the DownloadNeedlySOSPromotionDataNew call. The fields carry no
 * annotations, so Gson uses their exact capitalised names both when parsing the reply and when
 * DownloadPromotionData writes a record back to JSON. The text stored in preferences can therefore
 * be parsed with this same class. Every value, Count and the dates included, is a String, so
 * turning them into numbers or dates is left to the reader.
 */
package com.lanrano.alerto_sos.login.Model;

public class PromotionData {
    private String Count;
    private String Createdby;
    private String Createddate;
    private String Description;
    /**
     * Error and NoData are the two fields DownloadPromotionData checks; a record with either one
     * non-null is not stored.
     */
    private String Error;
    private String Id;
    private String Image;
    private String LocalId;
    private String Mobilenumber;
    private String Modifieddate;
    private String Modifyby;
    private String Name;
    private String NewandTestimonialId;
    /**
     * Gson skips null fields by default when writing, so stored records, which always have NoData
     * and Error null, carry neither key in their JSON.
     */
    private String NoData;
    private String ServerId;

    // Getter and Setter methods
    public String getCount() {
        return Count;
    }

    public void setCount(String count) {
        Count = count;
    }

    public String getCreatedby() {
        return Createdby;
    }

    public void setCreatedby(String createdby) {
        Createdby = createdby;
    }

    public String getCreateddate() {
        return Createddate;
    }

    public void setCreateddate(String createddate) {
        Createddate = createddate;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getError() {
        return Error;
    }

    public void setError(String error) {
        Error = error;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getLocalId() {
        return LocalId;
    }

    public void setLocalId(String localId) {
        LocalId = localId;
    }

    public String getMobilenumber() {
        return Mobilenumber;
    }

    public void setMobilenumber(String mobilenumber) {
        Mobilenumber = mobilenumber;
    }

    public String getModifieddate() {
        return Modifieddate;
    }

    public void setModifieddate(String modifieddate) {
        Modifieddate = modifieddate;
    }

    public String getModifyby() {
        return Modifyby;
    }

    public void setModifyby(String modifyby) {
        Modifyby = modifyby;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getNewandTestimonialId() {
        return NewandTestimonialId;
    }

    public void setNewandTestimonialId(String newandTestimonialId) {
        NewandTestimonialId = newandTestimonialId;
    }

    public String getNoData() {
        return NoData;
    }

    public void setNoData(String noData) {
        NoData = noData;
    }

    public String getServerId() {
        return ServerId;
    }

    public void setServerId(String serverId) {
        ServerId = serverId;
    }
}
