/*
 * Wraps a list of SendNotificationBean items in a field whose name starts with a capital letter;
 * the getter returns and the setter replaces that same list reference.
 */
package com.lanrano.alerto_sos.bean;

import java.util.List;

public class SendNotificationToCreatedByResponse {

    List<SendNotificationBean> SendNotificationToCreatedByResult;

    public List<SendNotificationBean> getSendNotificationToCreatedByResult() {
        return SendNotificationToCreatedByResult;
    }

    public void setSendNotificationToCreatedByResult(List<SendNotificationBean> sendNotificationToCreatedByResult) {
        SendNotificationToCreatedByResult = sendNotificationToCreatedByResult;
    }
}
