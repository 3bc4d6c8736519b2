package app.helper;

import modulebase.net.res.pat.UserPat;

import dranodor.net.req.helper.HelperChatReplyReq;

import retrofit2.Retrofit;

import app.core.EventListener;
import app.net.base.BaseTask;

public class ChatReplyTask extends BaseTask {
    private HelperChatReplyReq request;

    public ChatReplyTask(EventListener eventListener) {
        super(eventListener);
    }

    /**
     * Every setter here writes into the request built by initRequest and throws if called before
     * it. A null pat also throws.
     */
    public void fillConsulter(UserPat pat) {
        request.consulterName = pat.patName;
        request.consulterMobile = pat.patMobile;
        request.consulterIdcard = pat.patIdcard;
    }

    public void setConsultId(String consultId) {
        request.consultId = consultId;
    }

    @Override
    protected void initRequest() {
        request = new HelperChatReplyReq();
        setRequest(request);
    }

    public void setReplyContent(String replyContent, String replyContentType) {
        request.replyContent = replyContent;
        request.replyContentType = replyContentType;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // tag is handed to the callback as its tip argument; the call itself goes to the Retrofit
        // base URL.
        retrofit.create(HelperService.class).replyChat(this.getHeaders(), request).enqueue(new ChatReplyCallback(this, this, request, tag));
    }
}
