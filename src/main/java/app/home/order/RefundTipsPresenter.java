/*
 * Fetches the refund-rule tooltip text for a user's order and reports it through
 * RefundTipsListener. initRequest builds a GetRefundTipsReq and registers it, callers fill it
 * through getRequest, and sendRequest posts it via postGetRefundTips, with RefundTipsCallback
 * handling the reply.
 */
package app.home.order;

import app.core.EventListener;

import dranodor.net.req.nurse2.GetRefundTipsReq;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import app.net.task.RetrofitClientFactory;

import retrofit2.Retrofit;

/**
 * describe: 用户退款规则提示P
 */
public class RefundTipsPresenter extends BaseTask {
    /**
     * Read by RefundTipsCallback. While it is null, replies go nowhere.
     */
    RefundTipsListener listener;
    private GetRefundTipsReq request;

    public RefundTipsPresenter(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        // A new request on each call, so a reference obtained earlier from getRequest no longer
        // points at the request that is registered.
        request = new GetRefundTipsReq();
        request.service = "smarthos.home.order.next.refund.tooltips";
        setRequest(request);
    }

    public GetRefundTipsReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.getInstance();
        // Ignores its retrofit and tag arguments and creates a client from ApiConfig.baseUrl after
        // getInstance is called.
        RetrofitClientFactory.getRetrofit(ApiConfig.baseUrl).create(NurseApi.class).postGetRefundTips(getHeaders(), request).enqueue(new RefundTipsCallback(this));
    }

    public void setListener(RefundTipsListener listener) {
        this.listener = listener;
    }

    /**
     * 请求回调接口
     */
    public interface RefundTipsListener {
        void onSuccess(Object dataBean);

        void onError(String error);
    }
}
