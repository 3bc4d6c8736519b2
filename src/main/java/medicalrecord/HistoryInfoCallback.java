package medicalrecord;

import mmine.net.res.record.RecordHistoryRes;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;

import common.net.task.BaseCallback;
import app.net.callback.CallHandle;

class HistoryInfoCallback extends BaseCallback<MBaseResultObject<RecordHistoryRes>> {

    final HistoryInfoLoader loader;

    /**
     * s is the task tag from doRequest, handed on to the base callback.
     */
    HistoryInfoCallback(HistoryInfoLoader loader, CallHandle handle, Object req, String s) {
        super(handle, req, s);
        this.loader = loader;
    }

    @Override
    public Object getResult(Response<MBaseResultObject<RecordHistoryRes>> response) {
        return response.body().obj;
    }

    // failures are always reported under this request's own codes
    @Override
    public int onFailure(int code) {
        // Ignores the incoming code: 702 for plain failures, 703 when a message comes with it.
        super.onFailure(702);
        return 702;
    }

    @Override
    public int onFailure(int code, String msg) {
        super.onFailure(703, msg);
        return 703;
    }
}
