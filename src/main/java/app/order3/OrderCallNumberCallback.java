/*
 * Handles the call-number reply for OrderCallNumberTask, returning only the list from the body and
 * mapping every error to fixed codes.
 */
package app.order3;

import app.net.base.BaseCallback;
import app.net.callback.CallHandle;

import modulebase.net.res.MBaseResultObject;

import mroom.net.res.order.OrderCallNumber;

import retrofit2.Response;

class OrderCallNumberCallback extends BaseCallback<MBaseResultObject<OrderCallNumber>> {
    final OrderCallNumberTask owner;
    OrderCallNumberCallback(OrderCallNumberTask owner, CallHandle call, Object req, String tag) {
        super(call, req, tag);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<OrderCallNumber>> response) {
        MBaseResultObject<OrderCallNumber> body = response.body();
        // Unlike the paged callbacks, no page is stored on the owner.
        return body.list;
    }

    @Override
    public int errorCode(int code) {
        // The incoming code is dropped; 900 goes to the superclass and back to the caller, and
        // onError does the same with 901.
        super.errorCode(900);
        return 900;
    }

    @Override
    public int onError(int code, String msg) {
        super.onError(901, msg);
        return 901;
    }
}
