package medicalrecord;

import mmine.net.res.record.RecordVoRes;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;

import app.net.base.BaseCallback;
import app.net.callback.CallHandle;

class RecordDetailCallback extends BaseCallback<MBaseResultObject<RecordVoRes>> {

    final RecordDetailLoader loader;

    /**
     * tag is the task tag from doRequest, handed on to the base callback.
     */
    RecordDetailCallback(RecordDetailLoader loader, CallHandle handle, Object req, String tag) {
        super(handle, req, tag);
        this.loader = loader;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<RecordVoRes>> response) {
        return response.body().obj;
    }

    // failures are always reported under this request's own codes
    @Override
    public int errorCode(int code) {
        // Ignores the incoming code: 700 for plain failures, 701 when a message comes with it.
        super.errorCode(700);
        return 700;
    }

    @Override
    public int onError(int code, String msg) {
        super.onError(701, msg);
        return 701;
    }

}
