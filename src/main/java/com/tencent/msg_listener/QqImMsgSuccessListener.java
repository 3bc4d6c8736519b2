package com.tencent.msg_listener;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * Told by the chat layout of each message it has sent.
 */
public interface QqImMsgSuccessListener {
    void sendMsgSuccess(MessageInfo messageInfo);
}
