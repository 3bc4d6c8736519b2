/*
 * Unpacks the reply to an order placed by OrderRequest into its single obj payload. It also swaps
 * any incoming error code for fixed values: 9021 from onError and 9020 from errorCode.
 */
package app.registration2;

import app.net.callback.CallHandle;

import modulebase.net.res.MBaseResultObject;

import mroom.net.res.registered.BookOrderVo;

import app.net.base.BaseCallback;

import retrofit2.Response;

class BookOrderCallback extends BaseCallback<MBaseResultObject<BookOrderVo>> {
    BookOrderCallback(OrderRequest owner,CallHandle handle,Object request) {
        super(handle,request);
        this.owner = owner;

    }
    final OrderRequest owner;
    @Override
    public Object parseResponse(Response<MBaseResultObject<BookOrderVo>> response) {
        return response.body().obj;
    }

    @Override
    public int onError(int code, String message) {
        super.onError(9021,message);
        return 9021;
    }

    @Override
    public int errorCode(int code) {

        // Returns 9020 for any code. Unlike onError, this override does not call the base method.
        return 9020;
    }
}
