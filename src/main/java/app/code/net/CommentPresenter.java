/*
 * Fetches a server-stored text by key through CaptchaApi.fetchComment, and CommentCallback reports
 * 6200 or 6301. initRequest replaces the request each time, so a use selector must be called after
 * it and before sending. Each selector sets only key, and a later call overrides an earlier one.
 */
package app.code.net;

import modulebase.net.req.code.SysCommentReq;

import retrofit2.Retrofit;

import app.core.EventListener;

import app.net.base.BaseTask;

/**
 * 获取文本
 */
public class CommentPresenter extends BaseTask {

    private SysCommentReq request;

    public CommentPresenter(EventListener listener) {
        super(listener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(CaptchaApi.class).fetchComment(getHeaders(), request).enqueue(new CommentCallback(this, this, request));
    }

    @Override
    protected void initRequest() {
        request = new SysCommentReq();
        setRequest(request);
    }
    /**
     * 问诊服务使用条例
     */
    public void useQuickConsultationSection() {
        request.key ="QUICK_CONSULTATION_SECTION";
    }
    /**
     * 医院电话
     */
    public void useHosTelNumber() {
        request.key ="HOS_TEL_NUM";
    }

    /**
     * 注册协议
     */
    public void useRegistAgreement() {
        request.key ="REGIST_AGREEMENT";
    }
    /**
     * 咨询服务协议
     */
    public void useConsultServiceAgreement() {
        request.key ="CONSULT_SERVICE_AGREEMENT";
    }

}
