package app.knowledge;

import modulebase.net.res.MBaseResult;
import retrofit2.Response;

import app.net.base.BaseCallback;
import app.net.callback.CallHandle;

/** A like or listen that went through reports the request it sent, so its id and service are known. */
class KnowMarkCallback extends BaseCallback<MBaseResult> {

    KnowMarkCallback(CallHandle handle, Object req) {
        super(handle, req);
    }

    @Override
    public Object parseResponse(Response<MBaseResult> response) {
        return req;
    }
}
