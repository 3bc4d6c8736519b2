/*
 * Reads the obj field of a delete response. Error codes are left to the BaseCallback
 * implementation, since neither errorCode nor onError is overridden.
 */
package q.a.a.patcard;

import modulebase.net.res.MBaseResultObject;
import modulebase.net.res.pat.IllPatRes;

import app.net.callback.CallHandle;

import app.net.base.BaseCallback;

import retrofit2.Response;

class DeleteCardCallback extends BaseCallback<MBaseResultObject<IllPatRes>> {
    DeleteCardCallback(DeleteCardTask t,CallHandle handle,Object req) {
        super(handle,req);
        task = t;
    }

   final DeleteCardTask task;

    @Override
    public Object parseResponse(Response<MBaseResultObject<IllPatRes>> response) {
        return response.body().obj;
    }
}
