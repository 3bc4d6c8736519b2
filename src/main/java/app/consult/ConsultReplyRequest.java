/*
 * Sends one message in a consultation. After initRequest creates the ConsultReplyReq,
 * setReplyService chooses the service from the consultation type and setReplyContent fills the
 * text, clientStr and content type; sendRequest then posts it via postConsultMessage, and
 * ConsultMessageCallback returns the sent message.
 */
package app.consult;

import brirolin.net.req.ConsultReplyReq;
import brirolin.net.res.ConsultMessage;

import modulebase.net.res.MBaseResultObject;

import app.core.EventListener;

import app.net.base.BaseTask;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * 问诊  发送消息
 */
public class ConsultReplyRequest extends BaseTask {
    private ConsultReplyReq replyReq;

    public ConsultReplyRequest(EventListener listener) {
        super(listener);
    }

    /**
     * 按问诊类型设置回复服务
     */
    public void setReplyService(String consultId, String consultType) {
        // Calling equals on the literal keeps a null consultType from throwing; null or any
        // unlisted type falls to the platform service, while "PLATFORMPIC" gives the one2one reply
        // service as written.
        if("PLATFORMPIC".equals(consultType)){
            replyReq.service ="smarthos.consult.one2one.pic.reply";
        }else if("VIDEO".equals(consultType) || "TELEPHONE".equals(consultType)){
            replyReq.service ="smarthos.consult.one2one.pic.reply.cancelcount";
        }else{
            replyReq.service ="smarthos.consult.platform.pic.reply";
        }
        replyReq.consultId = consultId;
    }

    @Override
    protected void initRequest() {
        replyReq = new ConsultReplyReq();
        setRequest(replyReq);
    }

    /**
     * 设置回复内容及内容类型
     */
    public void setReplyContent(String replyContent,String clientStr,String contentType) {
        replyReq.replyContent = replyContent;
        replyReq.clientStr = clientStr;
        replyReq.replyContentType = contentType;
    }

    @Override
    protected void sendRequest(Retrofit client, String tag) {
        Call<MBaseResultObject<ConsultMessage>> call;
        call = client.create(ConsultApi.class).postConsultMessage(getHeaders(), replyReq);
        // The tag goes to the callback as its request type.
        call.enqueue(new ConsultMessageCallback(this,this,replyReq,tag));
    }
}
