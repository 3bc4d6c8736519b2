/*
 * Unwraps the obj field of an add-card response into the result. The incoming code is ignored:
 * errorCode always passes 100 to the base class and onError always passes 101.
 */
package q.a.a.patcard;

import modulebase.net.res.MBaseResultObject;
import modulebase.net.res.pat.IllPatRes;

import app.net.callback.CallHandle;

import app.net.base.BaseCallback;

import retrofit2.Response;

class AddCardCallback extends BaseCallback<MBaseResultObject<IllPatRes>> {
    AddCardCallback(AddCardTask t,CallHandle callHandle,Object req) {
        super(callHandle,req);
        task = t;
    }

   final AddCardTask task;

    @Override
    public Object parseResponse(Response<MBaseResultObject<IllPatRes>> response) {
        return response.body().obj;
    }

    @Override
    public int errorCode(int code) {
        super.errorCode(100);
        return 100;
    }

    @Override
    public int onError(int code, String msg) {
        super.onError(101, msg);
        return 101;
    }
}
