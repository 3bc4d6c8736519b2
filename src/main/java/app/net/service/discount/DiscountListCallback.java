/*
 * Reads one page of discounts from the reply to DiscountListRequest. It stores the body's page on
 * the owning list task, then returns the body's list as the result.
 */
package app.net.service.discount;

import mmine.net.res.discount.DiscountRes;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;

import app.net.base.BaseCallback;

import app.net.callback.CallHandle;

class DiscountListCallback extends BaseCallback<MBaseResultObject<DiscountRes>> {
    final DiscountListRequest owner;

    DiscountListCallback(DiscountListRequest owner, CallHandle handle, Object tag) {
        super(handle, tag);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<DiscountRes>> response) {
        MBaseResultObject<DiscountRes> res = response.body();
        // The page is set before the list is returned, so the owner already holds the new page
        // value when the list is handed back.
        owner.setPage(res.page);
        return res.list;
    }
}
