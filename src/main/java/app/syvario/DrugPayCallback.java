/*
 * Handles the drug payment reply for DrugPayTask, returning only the string in the body's obj
 * field and mapping errors to fixed codes.
 */
package app.syvario;

import app.net.base.BaseCallback;
import app.net.callback.CallHandle;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;

class DrugPayCallback extends BaseCallback<MBaseResultObject<String>> {
    final DrugPayTask owner;

    DrugPayCallback(DrugPayTask owner, CallHandle call, Object req, String tag) {
        super(call, req, tag);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<String>> response) {
        MBaseResultObject<String> body = response.body();

        return body.obj;
    }

    @Override
    public int errorCode(int code) {
        // Always 404 regardless of code, and not passed to the superclass; onError passes 600 to
        // the superclass and returns it.
        return 404;
    }

    @Override
    public int onError(int code, String msg) {
        super.onError(600, msg);
        return 600;
    }
}
