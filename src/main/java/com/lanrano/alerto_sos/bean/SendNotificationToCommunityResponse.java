/*
 * Holds the result list of the community notification call in one field.
 */
package com.lanrano.alerto_sos.bean;

import java.util.List;

public class SendNotificationToCommunityResponse {

    List<SendNotificationToCommunityTopicANDCreated> SendNotificationToCommunityTopicANDCreatedBYResult;

    public List<SendNotificationToCommunityTopicANDCreated> getSendNotificationToCreatedByResult() {
        return SendNotificationToCommunityTopicANDCreatedBYResult;
    }

    public void setSendNotificationToCreatedByResult(List<SendNotificationToCommunityTopicANDCreated> sendNotificationToCreatedByResult) {
        SendNotificationToCommunityTopicANDCreatedBYResult = sendNotificationToCreatedByResult;
    }
}
