package com.lanrano.alerto_sos.community.module;

/**
 * The attendance settings of one community (community_settings): the day's start and end time
 * and the interval in minutes between attendance marks.
 */
public class CommunitySetting {
    public int communityId;
    public String communityName;
    public String communityType;
    public String startTime;
    public String endTime;
    public int timeInterval;
    public String createdBy;
}
