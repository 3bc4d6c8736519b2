/*
 * Unwraps the list of a hospital-card lookup response and replaces every error code with fixed
 * values: errorCode always passes 1012 to the base class and onError always passes 1013, ignoring
 * the incoming code.
 */
package q.a.a.hoscard;

import modulebase.net.res.MBaseResultObject;

import mhos.net.res.registered.YyghYyxx;

import app.net.callback.CallHandle;

import app.net.base.BaseCallback;

import retrofit2.Response;

class HosCardCallback extends BaseCallback<MBaseResultObject<YyghYyxx>> {
    HosCardCallback(HosCardSelectTask t,CallHandle callHandle,Object req) {
        super(callHandle,req);
        task = t;
    }

   final HosCardSelectTask task;

    @Override
    public Object parseResponse(Response<MBaseResultObject<YyghYyxx>> response) {
        return response.body().list;
    }

    @Override
    public int errorCode(int code) {
        super.errorCode(1012);
        return 1012;
    }

    @Override
    public int onError(int code, String msg) {
        super.onError(1013, msg);
        return 1013;
    }
}
