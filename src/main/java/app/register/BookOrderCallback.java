/*
 * Parses booked-order responses for OrderRegisterRequest and returns the body's single obj as the
 * result, not a list. Errors take BaseCallback's default handling.
 */
package app.register;

import app.net.callback.CallHandle;

import mhos.net.res.registered.BookOrderVo;

import modulebase.net.res.MBaseResultObject;

import app.net.base.BaseCallback;

import retrofit2.Response;

class BookOrderCallback extends BaseCallback<MBaseResultObject<BookOrderVo>> {

    final OrderRegisterRequest owner;

    BookOrderCallback(OrderRegisterRequest owner, CallHandle callHandle, Object reqObject) {
        super(callHandle, reqObject);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<BookOrderVo>> response) {
        MBaseResultObject object = response.body();
        // obj is returned as it is, so a body without obj reaches the listener as null.
        return object.obj;
    }
}
