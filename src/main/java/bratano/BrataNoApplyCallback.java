/*
 * Handles the reply to the apply request sent by BrataNoApplyLoader. It hands the base callback
 * the single obj from the response body and reports every failure under fixed codes.
 */
package bratano;

import mmine.net.res.plus.BrataNoRes;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;

import app.net.base.BaseCallback;
import app.net.callback.CallHandle;

class BrataNoApplyCallback extends BaseCallback<MBaseResultObject<BrataNoRes>> {

    final BrataNoApplyLoader loader;

    BrataNoApplyCallback(BrataNoApplyLoader loader, CallHandle handle, Object req) {
        super(handle, req);
        this.loader = loader;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<BrataNoRes>> response) {
        return response.body().obj;
    }

    // failures are always reported under this request's own codes
    @Override
    public int errorCode(int code) {
        // Whatever code arrives, say 404, the base class sees 900 and the caller gets 900 back;
        // onError likewise turns any code into 901 and passes the message on unchanged.
        super.errorCode(900);
        return 900;
    }

    @Override
    public int onError(int code, String msg) {
        super.onError(901, msg);
        return 901;
    }
}
