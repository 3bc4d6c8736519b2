/*
 * Handles the reply to the order list query sent by OrderNumberLoader. The page info goes back to
 * the loader and the list is returned. Both error hooks report fixed codes of their own instead of
 * the status they receive.
 */
package order;

import app.net.base.BaseCallback;

import app.net.callback.CallHandle;

import mhos.net.res.registered.GhBespeakList;

import modulebase.net.res.MBasePage;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;

/**
 * Describe:订单列表
 */

class GhBespeakCallback extends BaseCallback<MBaseResultObject<GhBespeakList>> {
    final OrderNumberLoader loader;

    GhBespeakCallback(OrderNumberLoader loader, CallHandle callHandle, Object tag) {
        super(callHandle, tag);
        this.loader = loader;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<GhBespeakList>> response) {
        MBaseResultObject obj = response.body();
        MBasePage page = obj.page;
        loader.setPage(page);
        return obj.list;
    }

    // this request always reports its own error codes
    @Override
    public int errorCode(int status) {
        super.errorCode(2228);
        return 2228;
    }

    @Override
    public int onError(int status, String errorBody) {
        super.onError(2227, errorBody);
        return 2227;
    }

}
