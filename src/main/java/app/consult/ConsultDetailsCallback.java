/*
 * Unwraps the consultation details reply to its ConsultInfoDTO payload and reports failures with
 * the fixed codes 300 and 301, ignoring the codes passed in.
 */
package app.consult;

import brirolin.net.res.ConsultInfoDTO;

import modulebase.net.res.MBaseResultObject;

import app.net.base.BaseCallback;

import app.net.callback.CallHandle;

import retrofit2.Response;

class ConsultDetailsCallback extends BaseCallback<MBaseResultObject<ConsultInfoDTO>> {
    final ConsultDetailsRequest owner;

    ConsultDetailsCallback(ConsultDetailsRequest owner,CallHandle handle, Object testData) {
        super(handle, testData);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<ConsultInfoDTO>> response) {
        // Only the obj payload is returned; the rest of the MBaseResultObject envelope is dropped.
        return response.body().obj;
    }

    @Override
    public int onError(int errorCode, String erroMsg) {
        super.onError(301,erroMsg);
        return 301;
    }

    @Override
    public int errorCode(int errorCode) {
        super.errorCode(300);
        return 300;
    }
}
