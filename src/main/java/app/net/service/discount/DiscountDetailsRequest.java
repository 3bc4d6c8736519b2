package app.net.service.discount;

import mmine.net.req.discount.DiscountDetailsReq;

import retrofit2.Retrofit;

import common.net.task.BaseTask;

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
        // request is null until prepare() runs, so calling this earlier throws
        // NullPointerException. A later prepare() replaces request and drops the id.
        request.couponId = couponId;
    }

    @Override
    protected void send(Retrofit net, String tempUrl) {
        net.create(DiscountApi.class).fetchDiscountDetails(headers(), request).enqueue(new DiscountCallback(this, this, request));
    }

    @Override
    protected void prepare() {
        // A fresh request on each prepare, so no coupon id survives from an earlier run.
        request = new DiscountDetailsReq();
        start(request);
    }
}
