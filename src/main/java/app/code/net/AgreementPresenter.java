/*
 * Fetches an agreement text through CaptchaApi.fetchAgreement, and AgreementCallback answers with
 * 901 or 902. initRequest creates a fresh SysAgreementReq each time, so setNewsTitle takes effect
 * only after it and before sendRequest.
 */
package app.code.net;

import modulebase.net.req.code.SysAgreementReq;

import retrofit2.Retrofit;

import app.core.EventListener;

import app.net.base.BaseTask;

/**
 * 获取协议
 */
public class AgreementPresenter extends BaseTask {

    private SysAgreementReq request;


    public AgreementPresenter(EventListener listener) {
        super(listener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(CaptchaApi.class).fetchAgreement(getHeaders(), request).enqueue(new AgreementCallback(this, this, request));
    }

    /**
     * 新闻标题
     */
    public void setNewsTitle(String newsTitle) {
        request.newsTitle = newsTitle;
    }

    @Override
    protected void initRequest() {
        request = new SysAgreementReq();
        setRequest(request);
    }

}
