// Stand-in for TUIKit's ChatManagerKit (com.tencent.qcloud.tim.uikit.modules.chat.base): sends a
// chat's messages through the V2TIMManager stand-in, shows the chat's history and the messages that
// arrive for it (reading them), and tells the app's listener of each message sent.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.msg_listener.QqImMsgSuccessListener;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a chat's history when it is opened, adds that conversation's new messages and marks them
 * read, and adds each sent message only once the IM answer comes, marked sent or failed.
 */
public class ChatManagerKit {
    private final MessageLayout messageLayout;
    private ChatInfo chatInfo;
    private QqImMsgSuccessListener msgSuccessListener;
    private final V2TIMAdvancedMsgListener arrivals = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (chatInfo != null && chatInfo.getConversationID().equals(msg.getConversationID())) {
                messageLayout.addMessage(MessageInfoUtil.TIMMessage2MessageInfo(msg));
                V2TIMManager.getInstance().markConversationRead(msg.getConversationID());
            }
        }
    };

    public ChatManagerKit(MessageLayout messageLayout) {
        this.messageLayout = messageLayout;
    }

    public void setMsgSuccessListener(QqImMsgSuccessListener listener) {
        msgSuccessListener = listener;
    }

    /** Opens the chat: shows its history, reads it, and follows what arrives for it. */
    public void setChatInfo(ChatInfo info) {
        chatInfo = info;
        List<MessageInfo> shown = new ArrayList<>();
        for (V2TIMMessage msg : V2TIMManager.getInstance().getHistoryMessageList(info.getConversationID())) {
            shown.add(MessageInfoUtil.TIMMessage2MessageInfo(msg));
        }
        messageLayout.setMessages(shown);
        V2TIMManager.getInstance().markConversationRead(info.getConversationID());
        // Removing first keeps a single arrivals listener when a chat is opened again.
        V2TIMManager.getInstance().removeAdvancedMsgListener(arrivals);
        V2TIMManager.getInstance().addAdvancedMsgListener(arrivals);
    }

    public void sendMessage(final MessageInfo info) {
        if (chatInfo == null) {
            return;
        }
        boolean group = chatInfo.getType() == ChatInfo.TYPE_GROUP;
        V2TIMManager.getInstance().sendMessage(info.getTimMessage(), group ? null : chatInfo.getId(),
                group ? chatInfo.getId() : null, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        info.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
                        messageLayout.addMessage(info);
                        if (msgSuccessListener != null) {
                            msgSuccessListener.sendMsgSuccess(info);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        info.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
                        messageLayout.addMessage(info);
                    }
                });
    }

    /** Leaves the chat: what arrives for it is no longer shown (and stays unread). */
    public void exitChat() {
        V2TIMManager.getInstance().removeAdvancedMsgListener(arrivals);
        chatInfo = null;
    }
}
