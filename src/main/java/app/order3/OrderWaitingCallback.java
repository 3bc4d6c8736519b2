/*
 * Unwraps the waiting-list reply for OrderWaitingTask: the page goes back to the task through
 * setPage, and only the list is returned.
 */
package app.order3;

import app.net.base.BaseCallback;
import app.net.callback.CallHandle;

import modulebase.net.res.MBaseResultObject;

import mroom.net.res.order.OrderWaitingVo;

import retrofit2.Response;

class OrderWaitingCallback extends BaseCallback<MBaseResultObject<OrderWaitingVo>> {
    final OrderWaitingTask owner;
    OrderWaitingCallback(OrderWaitingTask owner, CallHandle call, Object req) {
        super(call, req);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<OrderWaitingVo>> response) {
        MBaseResultObject<OrderWaitingVo> body = response.body();
        owner.setPage(body.page);
        return body.list;
    }

    @Override
    public int errorCode(int code) {
        // Any code becomes 5454, and onError returns 6446; neither value is passed to the
        // superclass, unlike in the tagged callbacks.
        return 5454;
    }

    @Override
    public int onError(int code, String msg) {
        return 6446;
    }
}
