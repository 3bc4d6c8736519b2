/*
 * Parses the hospital doctor list for HosDocRequest and returns the body's list. It reports fixed
 * error codes in place of the ones passed in.
 */
package app.register;

import app.net.callback.CallHandle;

import modulebase.net.res.MBaseResultObject;
import modulebase.net.res.doc.DocRes;

import app.net.base.BaseCallback;

import retrofit2.Response;

class HosDocCallback extends BaseCallback<MBaseResultObject<DocRes>> {

    final HosDocRequest owner;

    HosDocCallback(HosDocRequest owner, CallHandle callHandle, Object reqObject) {
        super(callHandle, reqObject);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<DocRes>> response) {
        MBaseResultObject object = response.body();
        return object.list;
    }

    @Override
    public int errorCode(int error) {
        // errorCode always reports 1, whatever code the server sent.
        error = 1;
        super.errorCode(error);
        return error;
    }

    @Override
    public int onError(int error, String info) {
        // onError always reports 2 and keeps only the info text.
        error = 2;
        super.onError(error, info);
        return error;
    }
}
