package com.lanrano.alerto_sos.bean;

/**
 * One result row of SendNotificationToCommunityTopicANDCreatedBY: Error or NoData when the
 * notification could not be sent to the community.
 */
public class SendNotificationToCommunityTopicANDCreated {
    private String Error;
    private String NoData;

    public String getError() {
        return Error;
    }

    public String getNoData() {
        return NoData;
    }
}
