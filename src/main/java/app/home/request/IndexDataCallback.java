/*
 * Parses the home index reply for IndexDataLoader into the IndexDataVO from the body's obj field.
 * Fixed codes go to the base class, 310 on success and 320 on error, whatever code arrives.
 */
package app.home.request;

import app.net.callback.CallHandle;

import app.net.base.BaseCallback;

import modulebase.net.res.MBaseResultObject;

import mroom.net.res.account.IndexDataVO;

import retrofit2.Response;

class IndexDataCallback extends BaseCallback<MBaseResultObject<IndexDataVO>> {

    final IndexDataLoader loader;

    IndexDataCallback(IndexDataLoader loader, CallHandle handle, Object request) {
        super(handle, request);
        this.loader = loader;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<IndexDataVO>> response) {
        return response.body().obj;
    }

    @Override
    public int onSuccess(int code) {
        super.onSuccess(310);
        return 310;
    }

    @Override
    public int onError(int code, String msg) {
        super.onError(320, msg);
        return 320;
    }

}
