/*
 * Builds and sends a consult payment. initRequest creates the ConsultPayReq, the setters write the
 * coupon, points, consult id and channel into it, and sendRequest posts it through
 * PayApi.consultPay, with ConsultPayCallback handling the reply.
 */
package app.payment.request;

import app.core.EventListener;

import mhos.net.req.pay.ConsultPayReq;

import modulebase.net.res.MBaseResultObject;

import app.net.base.BaseTask;

import retrofit2.Call;
import retrofit2.Retrofit;

public class ConsultPayRequest extends BaseTask {

    /**
     * Null until initRequest runs, so every setter below throws NullPointerException if it is
     * called first.
     */
    private ConsultPayReq request;

    public ConsultPayRequest(EventListener listener) {
        super(listener);
    }

    /**
     * Coupon and points are separate fields from the channel, so these can be set before or after
     * choosing WECHAT or ALIPAY.
     */
    public void setCouponAndIntegral(String patCouponId, int patIntegralNum) {
        request.patCouponId = patCouponId;
        request.patIntegralNum = patIntegralNum;
    }

    /**
     * Each pay method sets both the consult id and the channel, so the one called last decides the
     * channel.
     */
    public void payByWechat(String consultId) {
        request.consultId = consultId;
        request.tradeChannel = "WECHAT";
    }

    public void payByAlipay(String consultId) {
        request.consultId = consultId;
        request.tradeChannel = "ALIPAY";
    }

    @Override
    protected void initRequest() {
        request = new ConsultPayReq();
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // A new PayApi proxy is created on every send from the Retrofit instance that is passed
        // in.
        PayApi payApi = retrofit.create(PayApi.class);
        Call<MBaseResultObject<String>> call = payApi.consultPay(getHeaders(), request);
        // The tag goes on to the callback.
        call.enqueue(new ConsultPayCallback(this, this, request, tag));
    }

}
