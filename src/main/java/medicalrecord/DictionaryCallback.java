/*
 * Turns the dictionary reply for DictionaryLoader into the body's list and reports any failure
 * under fixed codes.
 */
package medicalrecord;

import mmine.net.res.record.SysDictionary;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;

import app.net.base.BaseCallback;
import app.net.callback.CallHandle;

class DictionaryCallback extends BaseCallback<MBaseResultObject<SysDictionary>> {

    final DictionaryLoader loader;

    DictionaryCallback(DictionaryLoader loader, CallHandle handle, Object req) {
        super(handle, req);
        this.loader = loader;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<SysDictionary>> response) {
        return response.body().list;
    }

    // failures are always reported under this request's own codes
    @Override
    public int errorCode(int code) {
        // Any incoming code, say 500, is replaced by 90001, both for the base class and as the
        // return value; onError does the same with 90002 and passes the message through unchanged.
        super.errorCode(90001);
        return 90001;
    }

    @Override
    public int onError(int code, String msg) {
        super.onError(90002, msg);
        return 90002;
    }
}
