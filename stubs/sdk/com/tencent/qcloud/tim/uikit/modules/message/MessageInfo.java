// Stand-in for TUIKit's MessageInfo (com.tencent.qcloud.tim.uikit.modules.message): one message as
// the chat shows it. The chat stand-in has text messages only, so the data path and URI of file,
// picture and video messages stay null.
package com.tencent.qcloud.tim.uikit.modules.message;

import android.net.Uri;

import com.tencent.imsdk.v2.V2TIMMessage;

public class MessageInfo {
    public static final int MSG_STATUS_SENDING = 1;
    public static final int MSG_STATUS_SEND_SUCCESS = 2;
    public static final int MSG_STATUS_SEND_FAIL = 3;

    private String id;
    private String fromUser;
    private boolean self;
    private long msgTime;
    private int status;
    private Object extra;
    private String dataPath;
    private transient Uri dataUri;
    private transient V2TIMMessage timMessage;

    MessageInfo(V2TIMMessage timMessage, String fromUser, boolean self, long msgTime, int status) {
        this.timMessage = timMessage;
        this.id = timMessage.getMsgID();
        this.extra = timMessage.getText();
        this.fromUser = fromUser;
        this.self = self;
        this.msgTime = msgTime;
        this.status = status;
    }

    /** The text of a text message, or the summary label of another kind. */
    public Object getExtra() {
        return extra;
    }

    public String getDataPath() {
        return dataPath;
    }

    public Uri getDataUri() {
        return dataUri;
    }

    public String getFromUser() {
        return fromUser;
    }

    public boolean isSelf() {
        return self;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }
}
