/*
 * Queries the coupons available for a demand and returns them through DiscountInfoListener.
 * initRequest creates and registers the request, callers set its fields through getRequest before
 * sending, and sendRequest posts it via queryRequirementCoupons, with DiscountInfoCallback routing
 * the reply.
 */
package app.home.order;

import app.core.EventListener;

import dranodor.net.req.nurse2.AddRequirementReq;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import app.net.task.RetrofitClientFactory;

import retrofit2.Retrofit;

/**
 * describe: 优惠券P
 */
public class DiscountInfoPresenter extends BaseTask {
    /**
     * Accessed by DiscountInfoCallback in the same package. While it is null, replies are ignored.
     */
    DiscountInfoListener listener;
    private AddRequirementReq request;

    public DiscountInfoPresenter(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        // Replaced on each call, so fields set through an earlier getRequest reference no longer
        // reach the request.
        request = new AddRequirementReq();
        request.service = "smarthos.home.demand.discount.info";
        setRequest(request);
    }

    public AddRequirementReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.getInstance();
        // The retrofit and tag arguments are unused. The client comes from ApiConfig.baseUrl, read
        // after getInstance is called.
        RetrofitClientFactory.getRetrofit(ApiConfig.baseUrl).create(NurseApi.class).queryRequirementCoupons(getHeaders(), request).enqueue(new DiscountInfoCallback(this));
    }

    public void setListener(DiscountInfoListener listener) {
        this.listener = listener;
    }

    /**
     * 请求回调接口
     */
    public interface DiscountInfoListener {
        void onSuccess(Object dataBean);

        void onError(String error);
    }
}
