/*
 * Requests a page of a consultation's replies. initRequest creates a new ConsultReplyReq,
 * setReplyListParams fills it for the list service, and sendRequest posts it through
 * postConsultReply; ConsultReplyListCallback then returns the list and passes the page to this
 * BaseListTask.
 */
package app.consult;

import brirolin.net.req.ConsultReplyReq;
import brirolin.net.res.ConsultReplyRes;

import modulebase.net.res.MBaseResultObject;

import app.core.EventListener;

import app.net.base.BaseListTask;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * 回复列表
 */
public class ConsultReplyListRequest extends BaseListTask {
    private ConsultReplyReq replyListReq;

    public ConsultReplyListRequest(EventListener listener) {
        super(listener);
    }

    @Override
    protected void initRequest() {
        replyListReq = new ConsultReplyReq();
        setRequest(replyListReq);
    }

    /**
     * 分页查询回复列表，清空回复内容
     */
    public void setReplyListParams(String consultId,boolean isPolling) {
        replyListReq.consultId = consultId;
        replyListReq.service = "smarthos.consult.message.list.page";
        // The reply content fields are nulled because ConsultReplyReq is also the body for sending
        // a message, and a list query carries no content.
        replyListReq.replyContent = null;
        replyListReq.replyContentType =null;
        replyListReq.isChoice = isPolling;
    }

    @Override
    protected void sendRequest(Retrofit client, String tag) {
        Call<MBaseResultObject<ConsultReplyRes>> call;
        call = client.create(ConsultApi.class).postConsultReply(getHeaders(), replyListReq);
        call.enqueue(new ConsultReplyListCallback(this,this,replyListReq));
    }


}
