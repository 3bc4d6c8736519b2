/*
 * Handles the reply to a consultation business call, hands the whole Retrofit Response back as the
 * parsed result, and maps failures to fixed codes.
 */
package app.consult;

import brirolin.net.res.ConsultInfo;

import modulebase.net.res.MBaseResultObject;

import app.net.base.BaseCallback;

import app.net.callback.CallHandle;

import retrofit2.Response;

class ConsultBusinessCallback extends BaseCallback<MBaseResultObject<ConsultInfo>> {
    final ConsultBusinessRequest owner;

    ConsultBusinessCallback(ConsultBusinessRequest owner,CallHandle handle, Object testData, String requestType) {
        super(handle, testData, requestType);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<ConsultInfo>> response) {
        super.parseResponse(response);
        return response;
    }

    @Override
    public int onError(int errorCode, String erroMsg) {
        // Passes 601 to the base class whatever code arrived, so listeners see one code for every
        // failure of this request.
        super.onError(601,erroMsg);
        return 601;
    }

    @Override
    public int errorCode(int errorCode) {
        return 600;
    }



}
