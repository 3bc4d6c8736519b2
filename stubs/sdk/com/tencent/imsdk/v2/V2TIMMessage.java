// Stand-in for the Tencent IM SDK's message (com.tencent.imsdk.v2): a text message with its
// sender, its peer or group, and its time; V2TIMManager fills in where it goes.
package com.tencent.imsdk.v2;

import java.util.UUID;

public class V2TIMMessage {
    private final String msgID = UUID.randomUUID().toString();
    private final String text;
    String sender;
    String userID;
    String groupID;
    boolean self;
    long timestamp;

    public V2TIMMessage(String text) {
        this.text = text;
    }

    public String getMsgID() {
        return msgID;
    }

    public String getText() {
        return text;
    }

    public String getSender() {
        return sender;
    }

    /** The other side of a one-to-one chat (null for a group message). */
    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public boolean isSelf() {
        return self;
    }

    /** Seconds since the epoch. */
    public long getTimestamp() {
        return timestamp;
    }

    /** The conversation the message belongs to: "group_" + group id, or "c2c_" + peer id. */
    public String getConversationID() {
        return groupID != null ? "group_" + groupID : "c2c_" + userID;
    }
}
