/*
 * Unpacks the deduction reply for DeductionPresenter and yields the DeductionRes from obj. It
 * returns 1000 on success and 1001 on failure whatever code arrives, and it does not pass either
 * outcome to the base class's onSuccess or onError.
 */
package app.deduction.net;

import modulebase.net.res.MBaseResultObject;
import modulebase.net.res.deduction.DeductionRes;

import retrofit2.Response;

import app.net.callback.CallHandle;

import app.net.base.BaseCallback;

class DeductionCallback extends BaseCallback<MBaseResultObject<DeductionRes>> {
    final DeductionPresenter presenter;

    DeductionCallback(DeductionPresenter presenter, CallHandle callHandle, Object req) {
        super(callHandle, req);
        this.presenter = presenter;
    }

    //取出响应数据
    @Override
    public Object parseResponse(Response<MBaseResultObject<DeductionRes>> response) {
        return response.body().obj;
    }

    @Override
    public int onSuccess(int code) {
        return 1000;
    }

    @Override
    public int onError(int code, String msg) {
        return 1001;
    }
}
