package com.lanrano.alerto_sos.personalsafety;

import com.google.gson.annotations.SerializedName;

/**
 * A person referred by createdBy (the downloaded referral rows), or the reply row of a referral
 * upload (server_id, shop_name, status, vehicleStatus, custName). is_install is "True" once the
 * referred person installed the app.
 */
public class ReferalBean {
    @SerializedName("Id")
    private String id;
    @SerializedName("Server_id")
    private String server_id;
    @SerializedName("CreatedBy")
    private String createdBy;
    @SerializedName("Customer_name")
    private String customer_name;
    @SerializedName("Customer_mobile")
    private String customer_mobile;
    @SerializedName("App_install_date")
    private String app_install_date;
    @SerializedName("Is_install")
    private String is_install;
    @SerializedName("Shop_name")
    private String shop_name;
    @SerializedName("Status")
    private String status;
    @SerializedName("VehicleStatus")
    private String vehicleStatus;
    @SerializedName("CustName")
    private String custName;
    @SerializedName("Error")
    private String error;
    @SerializedName("NoData")
    private String noData;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getServer_id() {
        return server_id;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getCustomer_mobile() {
        return customer_mobile;
    }

    public void setCustomer_mobile(String customer_mobile) {
        this.customer_mobile = customer_mobile;
    }

    public String getApp_install_date() {
        return app_install_date;
    }

    public void setApp_install_date(String app_install_date) {
        this.app_install_date = app_install_date;
    }

    public String getIs_install() {
        return is_install;
    }

    public void setIs_install(String is_install) {
        this.is_install = is_install;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getStatus() {
        return status;
    }

    public String getVehicleStatus() {
        return vehicleStatus;
    }

    public String getCustName() {
        return custName;
    }

    public String getError() {
        return error;
    }

    public String getNoData() {
        return noData;
    }
}
