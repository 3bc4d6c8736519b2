/*
 * Handles the reply to the count of consultations not yet taken by returning the
 * ConsultNoHandleCount held in the reply's obj field.
 */
package app.consult3;

import app.net.callback.CallHandle;
import app.net.base.BaseCallback;

import modulebase.net.res.MBaseResultObject;

import dranodor.net.res.consult1.ConsultNoHandleCount;

import retrofit2.Response;

/**
 * onSuccess and onError are not overridden here, so BaseCallback's own handling and codes apply.
 */
class ConsultNoHandleCountCallback extends BaseCallback<MBaseResultObject<ConsultNoHandleCount>> {
    final ConsultNoHandleCountPresenter owner;

    ConsultNoHandleCountCallback(ConsultNoHandleCountPresenter owner,CallHandle mCallHandle, Object mTag) {
        super(mCallHandle, mTag);
        this.owner = owner;
    }


    @Override
    public Object parseResponse(Response<MBaseResultObject<ConsultNoHandleCount>> response) {
        return response.body().obj;
    }

}
