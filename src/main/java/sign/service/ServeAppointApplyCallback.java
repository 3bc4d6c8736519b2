package sign.service;

import app.net.callback.CallHandle;

import modulebase.net.res.MBaseResultObject;

import common.net.task.BaseCallback;

import retrofit2.Response;

class ServeAppointApplyCallback extends BaseCallback<MBaseResultObject<String>> {

    final ServeAppointApplyCall owner;

    ServeAppointApplyCallback(ServeAppointApplyCall owner, CallHandle caller, Object req){
        super(caller, req);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<String>> response) {
        // Returns the String payload from obj.
        return response.body().obj;
    }

    // every failure is reported with the fixed code 89777
    @Override
    public int onFailed(int errtype) {
        // errtype is discarded. Failures always surface as 89777 and errors as 99988, apart from
        // the 300x codes used elsewhere here.
        super.onFailed(89777);
        return 89777;
    }

    // every error is reported with the fixed code 99988
    @Override
    public int onError(int errtype, String errorStr) {
        super.onError(99988,errorStr);
        return 99988;
    }

}
