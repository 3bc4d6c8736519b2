package app.consult;

import brirolin.net.req.PatConsultCommentReq;

import modulebase.net.res.MBaseResultObject;

import app.core.EventListener;

import app.net.base.BaseTask;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * 问诊评价接口
 */
public class PatCommentRequest extends BaseTask {
    private PatConsultCommentReq patCommentReq;

    public PatCommentRequest(EventListener listener) {
        super(listener);
    }

    /**
     * 订单评价（v1 接口）
     */
    public void setOrderCommentV1(String orderId, int score, String content) {
        // Differs from setOrderComment only in the service name.
        patCommentReq.service = "smarthos.recipe.order.comment.v1";
        patCommentReq.orderId = orderId;
        patCommentReq.score = score;
        patCommentReq.content = content;
    }

    @Override
    protected void initRequest() {
        // Created once and reused, so fields from an earlier setter stay set. setCommentInfo
        // clears the order fields before filling in the consultation fields.
        if(patCommentReq==null){
            patCommentReq = new PatConsultCommentReq();
        }
        setRequest(patCommentReq);
    }

    public void setOrderComment( String orderId, int score, String content) {
        patCommentReq.service = "smarthos.recipe.order.comment";
        patCommentReq.orderId = orderId;
        patCommentReq.score = score;
        patCommentReq.content = content;
    }

    /**
     * 问诊评价 CONSULT_INFO
     */
    public void setCommentInfo(String consultType, String consultId, int score, String content) {
        // Restores the default service and clears the order id left by an earlier order comment.
        patCommentReq.service = new PatConsultCommentReq().service;
        patCommentReq.orderId = null;
        patCommentReq.sysModuleType = "CONSULT_INFO";
        patCommentReq.consultInfoType = consultType;
        patCommentReq.moudleId = consultId;
        patCommentReq.score = score;
        patCommentReq.content = content;
    }

    @Override
    protected void sendRequest(Retrofit client, String tag) {
        Call<MBaseResultObject<String>> call;
        call = client.create(ConsultApi.class).postPatConsultComment(getHeaders(), patCommentReq);
        call.enqueue(new PatCommentCallback(this,this,patCommentReq));
    }

}
