package com.lanrano.alerto_sos.sos.models;

/**
 * A parent's request to a coach about a child, as the request list shows it.
 */
public class ParentingRequest {
    private String requestId;
    private String childName;
    private String standard;
    private String problem;
    private String dateTime;
    private String status;

    public String getRequestId() {
        return requestId;
    }

    public String getChildName() {
        return childName;
    }

    public String getStandard() {
        return standard;
    }

    public String getProblem() {
        return problem;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The problem cut to its first 50 characters, with "..." when it was longer.
     */
    public String getShortProblem() {
        if (problem == null || problem.length() <= 50) {
            return problem;
        }
        return problem.substring(0, 50) + "...";
    }
}
