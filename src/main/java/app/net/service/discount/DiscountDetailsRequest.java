package app.net.service.discount;

import mmine.net.req.discount.DiscountDetailsReq;

import retrofit2.Retrofit;

import app.net.base.BaseTask;

import app.core.EventListener;

public class DiscountDetailsRequest extends BaseTask {
    private DiscountDetailsReq request;

    public DiscountDetailsRequest(EventListener listener) {
        super(listener);
    }

    /**
     * @param couponId 优惠券ID
     */
    public void setCouponId(String couponId) {
        // request is null until initRequest() runs, so calling this earlier throws
        // NullPointerException. A later initRequest() replaces request and drops the id.
        request.couponId = couponId;
    }

    @Override
    protected void sendRequest(Retrofit net, String tag) {
        net.create(DiscountApi.class).fetchDiscountDetails(getHeaders(), request).enqueue(new DiscountCallback(this, this, request));
    }

    @Override
    protected void initRequest() {
        // A fresh request on each prepare, so no coupon id survives from an earlier run.
        request = new DiscountDetailsReq();
        setRequest(request);
    }
}
