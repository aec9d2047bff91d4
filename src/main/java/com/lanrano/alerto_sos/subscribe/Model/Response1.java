/*
 * Mirrors an order object whose JSON keys match the snake_case field names, so under default
 * naming Gson can fill it without annotations. CashFreeOrderResponse wraps it. It has only
 * accessors and does no validation.
 */
package com.lanrano.alerto_sos.subscribe.Model;

import java.util.List;

public class Response1 {
    private String cf_order_id;
    private String created_at;
    private CustomerDetails customer_details;
    private String entity;
    /**
     * A primitive double, so a missing key leaves 0.0, which looks the same as a real zero amount.
     */
    private double order_amount;
    private String order_currency;
    /**
     * Timestamps stay raw strings; no date parsing is done here.
     */
    private String order_expiry_time;
    private String order_id;
    /**
     * OrderMeta has no fields, so any content under order_meta is dropped; only whether it was
     * present or null survives.
     */
    private OrderMeta order_meta;
    /**
     * List<Object> lets Gson keep each split in its generic form, as maps, strings or numbers,
     * without a dedicated type.
     */
    private List<Object> order_splits;
    private String order_status;
    private String payment_session_id;

    public String getCf_order_id() {
        return cf_order_id;
    }

    public void setCf_order_id(String cf_order_id) {
        this.cf_order_id = cf_order_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public CustomerDetails getCustomer_details() {
        return customer_details;
    }

    public void setCustomer_details(CustomerDetails customer_details) {
        this.customer_details = customer_details;
    }

    public String getEntity() {
        return entity;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    public double getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(double order_amount) {
        this.order_amount = order_amount;
    }

    public String getOrder_currency() {
        return order_currency;
    }

    public void setOrder_currency(String order_currency) {
        this.order_currency = order_currency;
    }

    public String getOrder_expiry_time() {
        return order_expiry_time;
    }

    public void setOrder_expiry_time(String order_expiry_time) {
        this.order_expiry_time = order_expiry_time;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public OrderMeta getOrder_meta() {
        return order_meta;
    }

    public void setOrder_meta(OrderMeta order_meta) {
        this.order_meta = order_meta;
    }

    public List<Object> getOrder_splits() {
        return order_splits;
    }

    public void setOrder_splits(List<Object> order_splits) {
        this.order_splits = order_splits;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getPayment_session_id() {
        return payment_session_id;
    }

    public void setPayment_session_id(String payment_session_id) {
        this.payment_session_id = payment_session_id;
    }
}
