package com.lanrano.alerto_sos.bean;

/**
 * One message of the chat history (community_db chat_history): what a joined parent sent to a
 * child's number, and from which app.
 */
public class ChatHistoryBean {
    private String id;
    private String localId;
    private String serverId;
    private String content;
    private String senderDetails;
    private String receiverChildNo;
    private String joinedParentNo;
    private String joinedParentName;
    private String receivedDateTime;
    private String appSource;
    private String createdBy;
    private int isActive;

    public void setId(String id) { this.id = id; }

    public String getLocalId() { return localId; }
    public void setLocalId(String localId) { this.localId = localId; }

    public String getServerId() { return serverId; }
    public void setServerId(String serverId) { this.serverId = serverId; }

    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }

    public String getSenderDetails() { return senderDetails; }
    public void setSenderDetails(String senderDetails) { this.senderDetails = senderDetails; }

    public String getReceiverChildNo() { return receiverChildNo; }
    public void setReceiverChildNo(String receiverChildNo) { this.receiverChildNo = receiverChildNo; }

    public String getJoinedParentNo() { return joinedParentNo; }
    public void setJoinedParentNo(String joinedParentNo) { this.joinedParentNo = joinedParentNo; }

    public String getJoinedParentName() { return joinedParentName; }
    public void setJoinedParentName(String joinedParentName) { this.joinedParentName = joinedParentName; }

    public String getReceivedDateTime() { return receivedDateTime; }
    public void setReceivedDateTime(String receivedDateTime) { this.receivedDateTime = receivedDateTime; }

    public String getAppSource() { return appSource; }
    public void setAppSource(String appSource) { this.appSource = appSource; }

    public String getCreatedBy() { return createdBy; }
    public void setCreatedBy(String createdBy) { this.createdBy = createdBy; }

    public void setIsActive(int isActive) { this.isActive = isActive; }
}
