/*
 * Receives the reply to a history update sent by HistoryUpdateLoader and hands the body's obj to
 * the base callback. It keeps the base callback's default error codes, and the task tag travels
 * with it.
 */
package medicalrecord;

import mmine.net.res.record.RecordHistoryRes;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;

import app.net.base.BaseCallback;
import app.net.callback.CallHandle;

class HistoryUpdateCallback extends BaseCallback<MBaseResultObject<RecordHistoryRes>> {

    final HistoryUpdateLoader loader;

    HistoryUpdateCallback(HistoryUpdateLoader loader, CallHandle handle, Object req, String tag) {
        super(handle, req, tag);
        this.loader = loader;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<RecordHistoryRes>> response) {
        return response.body().obj;
    }


}
