/*
 * Unwraps the order-list reply for MyOrdersTask: the page info goes back to the task through
 * setPage and only the list is passed on.
 */
package app.order3;

import app.net.base.BaseCallback;
import app.net.callback.CallHandle;

import modulebase.net.res.MBaseResultObject;

import mroom.net.res.order.GhBespeakList;

import retrofit2.Response;

class MyOrdersCallback extends BaseCallback<MBaseResultObject<GhBespeakList>> {
    final MyOrdersTask owner;
    MyOrdersCallback(MyOrdersTask owner, CallHandle call, Object req) {
        super(call, req);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<GhBespeakList>> response) {
        MBaseResultObject<GhBespeakList> body = response.body();
        owner.setPage(body.page);
        return body.list;
    }

    @Override
    public int errorCode(int code) {
        // Returns 7021 whatever code arrives, without calling the superclass; onError likewise
        // returns 7031.
        return 7021;
    }

    @Override
    public int onError(int code, String msg) {
        return 7031;
    }
}
