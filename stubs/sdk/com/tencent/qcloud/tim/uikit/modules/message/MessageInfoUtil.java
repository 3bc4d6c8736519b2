// Stand-in for TUIKit's MessageInfoUtil (com.tencent.qcloud.tim.uikit.modules.message): builds the
// chat's messages.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

public class MessageInfoUtil {

    /** A text message of the logged-in user, not sent yet. */
    public static MessageInfo buildTextMessage(String text) {
        return new MessageInfo(new V2TIMMessage(text), V2TIMManager.getInstance().getLoginUser(), true,
                System.currentTimeMillis() / 1000, MessageInfo.MSG_STATUS_SENDING);
    }

    /** The chat's form of a message that IM holds. */
    public static MessageInfo TIMMessage2MessageInfo(V2TIMMessage msg) {
        return new MessageInfo(msg, msg.getSender(), msg.isSelf(), msg.getTimestamp(),
                MessageInfo.MSG_STATUS_SEND_SUCCESS);
    }
}
