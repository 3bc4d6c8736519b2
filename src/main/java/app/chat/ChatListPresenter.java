/*
 * Pages through the messages of one follow-up chat. initRequest builds the request with the list
 * service, setFollowId picks the chat and resets paging, and sendRequest posts the request through
 * ChatApi with ChatListCallback.
 */
package app.chat;

import app.core.EventListener;
import app.net.base.BaseListTask;

import dranodor.net.req.chat.ChatListReq;

import retrofit2.Retrofit;

public class ChatListPresenter extends BaseListTask {
    private ChatListReq request;

    public ChatListPresenter(EventListener listener) {
        super(listener);
    }

    public void setFollowId(String followId)
    {
        // Paging restarts because a new followId means a different message list. initRequest must
        // have run first, since request is only created there.
        resetPage();
        request.followId= followId;
    }

    @Override
    protected void initRequest()
    {
        request = new ChatListReq();
        request.service = "smarthos.follow.message.list.page";
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag)
    {
        // The inherited baseReq, not the request field, is the tag passed to the callback.
        retrofit.create(ChatApi.class).getChatList(getHeaders(),request).enqueue(new ChatListCallback(this, this, baseReq));
    }


}
