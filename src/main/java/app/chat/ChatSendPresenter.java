/*
 * Sends one chat message in a follow-up conversation. initRequest creates a single reusable
 * request with the send service. setFollowId picks the conversation, and sendMessage fills
 * content, type and duration, then calls execute with the tag.
 */
package app.chat;

import app.core.EventListener;
import app.net.base.BaseListTask;

import dranodor.net.req.chat.ChatSendReq;

import retrofit2.Retrofit;

public class ChatSendPresenter extends BaseListTask {
    private ChatSendReq request;

    public ChatSendPresenter(EventListener listener) {
        super(listener);
    }

    public void sendMessage(String type, String info, String tag,String duration) {
        // The same request object is reused, so each send overwrites the previous message's fields
        // while followId stays as it was last set.
        request.msgContent = info;
        request.msgType = type;
        request.duration= duration;
        execute(tag);
    }

    public void setFollowId(String followId) {
        request.followId = followId;
    }

    @Override
    protected void initRequest() {
        request = new ChatSendReq();
        request.service = "smarthos.follow.message.send";
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // The tag is forwarded to ChatSendCallback as its type argument.
        retrofit.create(ChatApi.class).sendChat(getHeaders(),request).enqueue(new ChatSendCallback(this, this, baseReq, tag));
    }
}
