package medicalrecord;

import mmine.net.res.record.RecordHistoryRes;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;

import app.net.base.BaseCallback;
import app.net.callback.CallHandle;

class HistoryInfoCallback extends BaseCallback<MBaseResultObject<RecordHistoryRes>> {

    final HistoryInfoLoader loader;

    /**
     * tag is the task tag from doRequest, handed on to the base callback.
     */
    HistoryInfoCallback(HistoryInfoLoader loader, CallHandle handle, Object req, String tag) {
        super(handle, req, tag);
        this.loader = loader;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<RecordHistoryRes>> response) {
        return response.body().obj;
    }

    // failures are always reported under this request's own codes
    @Override
    public int errorCode(int code) {
        // Ignores the incoming code: 702 for plain failures, 703 when a message comes with it.
        super.errorCode(702);
        return 702;
    }

    @Override
    public int onError(int code, String msg) {
        super.onError(703, msg);
        return 703;
    }
}
