/*
 * Reports one knowledge detail answer: the result is the body's obj, and success maps to event 908
 * whatever code the base passes in.
 */
package app.knowledge;

import dranodor.net.res.know.DocKnowRes;
import modulebase.net.res.MBaseResultObject;
import retrofit2.Response;

import app.net.base.BaseCallback;
import app.net.callback.CallHandle;

/** The answer arrives as event 908; a failure keeps the base code. */
class KnowDetailsCallback extends BaseCallback<MBaseResultObject<DocKnowRes>> {

    KnowDetailsCallback(CallHandle handle, Object req) {
        super(handle, req);
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<DocKnowRes>> response) {
        return response.body().obj;
    }

    @Override
    public int onSuccess(int code) {
        return 908;
    }
}
