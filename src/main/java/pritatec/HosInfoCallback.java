/*
 * Unpacks the hospital overview reply into its obj field. Both error hooks report fixed codes
 * rather than the status passed in.
 */
package pritatec;

import app.net.base.BaseCallback;

import app.net.callback.CallHandle;

import mhos.net.res.index.HosInfoRes;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;

/**
 * Describe:医院概况
 */

class HosInfoCallback extends BaseCallback<MBaseResultObject<HosInfoRes>> {
    final HosInfoLoader loader;

    HosInfoCallback(HosInfoLoader loader, CallHandle callHandle, Object tag) {
        super(callHandle, tag);
        this.loader = loader;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<HosInfoRes>> response) {
        return response.body().obj;
    }

    @Override
    public int errorCode(int status) {
        // The incoming status is ignored: 5867 marks this request's reply, 5324 its failure.
        super.errorCode(5867);
        return 5867;
    }

    @Override
    public int onError(int status, String errorBody) {
        super.onError(5324, errorBody);
        return 5324;
    }

}
