/*
 * Turns the reply to the contract payment request sent by SignPayCall into the payload handed
 * back, and rewrites every failure and error code to fixed values.
 */
package sign.pay;

import modulebase.net.res.MBaseResultObject;

import app.net.base.BaseCallback;

import app.net.callback.CallHandle;

import retrofit2.Response;

class PayCallback extends BaseCallback<MBaseResultObject<Object>> {

    final SignPayCall owner;

    /**
     * Unlike the other callbacks here, this one passes the url argument on to the base
     * constructor; SignPayCall supplies its tag as that url.
     */
    PayCallback(SignPayCall owner, CallHandle caller, Object req, String url){
        super(caller, req, url);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<Object>> response) {
        // Only the obj field of the body is returned; any list or page data in the wrapper is not
        // passed on.
        return response.body().obj;
    }

    // every failure is reported with the fixed code 3001
    @Override
    public int errorCode(int errtype) {
        super.errorCode(3001);
        return 3001;
    }

    // every error is reported with the fixed code 3003
    @Override
    public int onError(int errtype, String errorStr) {
        super.onError(3003,errorStr);
        return 3003;
    }
}
