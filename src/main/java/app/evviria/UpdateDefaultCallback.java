/*
 * Handles the reply to the default-flag update for BaseCallback2. On success it hands back only
 * the result's obj field, and it maps failures to the fixed codes 4010 and 4011.
 */
package app.evviria;

import modulebase.net.res.MBaseResultObject;
import modulebase.net.res.updateSelfRecod.UpdateSelfRes;

import app.base.BaseCallback2;
import app.net.callback.CallHandle;

import retrofit2.Call;
import retrofit2.Response;

class UpdateDefaultCallback extends BaseCallback2<MBaseResultObject<UpdateSelfRes>> {

    final DefaultPatPresenter presenter;

    UpdateDefaultCallback(DefaultPatPresenter presenter, CallHandle task, Call<MBaseResultObject<UpdateSelfRes>> upCall, Object sourceReq, String url) {
        super(task, upCall, sourceReq, url);
        this.presenter = presenter;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<UpdateSelfRes>> response) {
        // Assumes a non-null body and returns only its obj payload, dropping the MBaseResultObject
        // wrapper.
        return response.body().obj;
    }

    @Override
    public int errorCode(int httpCode) {
        // Returns 4010 whatever the status, so a 404 and a 500 give the same code.
        return 4010;
    }

    @Override
    public int onError(int failureType, String url) {
        // Returns 4011 for every failure type and URL.
        return 4011;
    }

}
