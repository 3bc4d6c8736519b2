/*
 * Builds and sends a delivery payment. initRequest creates the ExpressPayReq, the setters fill in
 * the channel, ids, coupon, integral and insurance data, and sendRequest posts the request through
 * payExpress, passing the tag on to ExpressPayCallback.
 */
package app.express;

import mroom.net.req.express.ExpressPayReq;

import app.core.EventListener;

import app.net.base.BaseTask;

import retrofit2.Retrofit;

public class ExpressPayTask extends BaseTask {
    private ExpressPayReq request;

    public ExpressPayTask(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(ExpressApi.class).payExpress(getHeaders(), request).enqueue(new ExpressPayCallback(this, this, request, tag));
    }

    @Override
    protected void initRequest() {
        request = new ExpressPayReq();
        setRequest(request);
    }

    /**
     * setWechatChannel and setAlipayChannel write the same three fields and differ only in
     * tradeChannel, so whichever runs last decides the channel.
     */
    public void setWechatChannel(String shippingId, String expressId) {
        request.shippingId = shippingId;
        request.expressId = expressId;
        request.tradeChannel = "WECHAT";
    }

    public void setAlipayChannel(String shippingId, String expressId) {
        request.shippingId = shippingId;
        request.expressId = expressId;
        request.tradeChannel = "ALIPAY";
    }

    public void setZeroPayService() {
        // This is the only place the task sets a service name; it overwrites any earlier value.
        request.service = "smarthos.system.logistics.zreo.pay";
    }

    public void setCouponAndIntegral(String patCouponId, int patIntegralNum) {
        request.patCouponId = patCouponId;
        request.patIntegralNum = patIntegralNum;
    }

    /**
     * @param medicalInsuranceFlag       是否是医保
     * @param identificationNumberList     身份证
     */
    public void setInsuranceInfo(String medicalInsuranceFlag, String identificationNumberList) {
        request.medicalInsuranceFlag = medicalInsuranceFlag;
        request.identificationNumberList = identificationNumberList;
    }
}
