/*
 * Fetches the latest chat messages through ChatApi.getLastChat, using a LastChatReq held in the
 * inherited baseReq field.
 */
package app.chat;

import app.core.EventListener;
import app.net.base.BaseListTask;

import dranodor.net.req.chat.LastChatReq;

import retrofit2.Retrofit;

public class LastChatPresenter extends BaseListTask {
    public LastChatPresenter(EventListener listener) {
        super(listener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // initRequest places a LastChatReq in baseReq, which is what makes this cast hold.
        retrofit.create(ChatApi.class).getLastChat(getHeaders(), (LastChatReq) baseReq).enqueue(new LastChatCallback(this, this, baseReq));
    }

    @Override
    protected void initRequest() {
        baseReq = new LastChatReq();
    }
}
