/*
 * Sends a deduction request through DeductionApi, built from a business type, a business id and a
 * fee, and DeductionCallback reports 1000 or 1001. initRequest creates a new DeductionReq each
 * time, so setBiz and setFee must follow it and come before sendRequest.
 */
package app.deduction.net;

import modulebase.net.req.deduction.DeductionReq;

import retrofit2.Retrofit;

import app.core.EventListener;

import app.net.base.BaseTask;

/**
 * 抵扣
 */
public class DeductionPresenter extends BaseTask {

    DeductionReq request;

    public void setBiz(String bizType, String bizId) {
        request.bizType = bizType;
        request.bizId = bizId;
    }

    @Override
    protected void initRequest() {
        request = new DeductionReq();
        setRequest(request);
    }

    public void setFee(int fee) {
        request.fee = fee;
    }

    public DeductionPresenter(EventListener listener) {
        super(listener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(DeductionApi.class).fetchDeduction(getHeaders(), request).enqueue(new DeductionCallback(this, this, request));
    }


}
