package com.lanrano.alerto_sos.bean;

/**
 * One row of SendNotificationToCommunityTopicANDCreatedBYResult. Gson reads the fields by name;
 * Error "105" or NoData "107" mark a failed or empty answer.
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
