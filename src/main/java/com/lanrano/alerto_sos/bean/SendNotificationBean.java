package com.lanrano.alerto_sos.bean;

/**
 * One row of SendNotificationToCreatedByResult. Gson reads the fields by name; Error "105" or
 * NoData "107" mark a failed or empty answer, Message is what the server says about the push.
 */
public class SendNotificationBean {
    private String Error;
    private String NoData;
    private String Message;

    public String getError() {
        return Error;
    }

    public String getNoData() {
        return NoData;
    }

    public String getMessage() {
        return Message;
    }
}
