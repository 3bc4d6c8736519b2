/*
 * Fetches one page of discounts. initRequest builds a fresh DiscountReq and setCouponStatus fills
 * it in. sendRequest posts it through DiscountApi.fetchDiscountList, and DiscountListCallback
 * handles the reply and feeds the page back into this task.
 */
package app.net.service.discount;

import mmine.net.req.discount.DiscountReq;

import retrofit2.Retrofit;

import app.net.base.BaseListTask;

import app.core.EventListener;

public class DiscountListRequest extends BaseListTask {
    private DiscountReq request;

    public DiscountListRequest(EventListener listener) {
        super(listener);
    }

    /**
     * @param couponStatus 使用状态
     */
    public void setCouponStatus(String couponStatus) {
        // request is null before initRequest(), so this throws if called earlier.
        request.couponStatus = couponStatus;
    }

    @Override
    protected void initRequest() {
        // A new object is built on each call, so a coupon status set earlier is lost and must be
        // set again afterwards.
        request = new DiscountReq();
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit net, String tag) {
        net.create(DiscountApi.class).fetchDiscountList(getHeaders(), request).enqueue(new DiscountListCallback(this, this, request));
    }
}
