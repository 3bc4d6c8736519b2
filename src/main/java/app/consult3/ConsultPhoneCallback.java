/*
 * Handles the reply to issuing a phone consultation by returning the DeptsConsultRes in obj.
 * Errors report 601 through the base class, and success returns 600.
 */
package app.consult3;

import app.net.callback.CallHandle;
import app.net.base.BaseCallback;

import modulebase.net.res.MBaseResultObject;

import dranodor.net.res.consult1.DeptsConsultRes;

import retrofit2.Response;

class ConsultPhoneCallback extends BaseCallback<MBaseResultObject<DeptsConsultRes>> {
    final ConsultPhonePresenter owner;

    ConsultPhoneCallback(ConsultPhonePresenter owner, CallHandle mCallHandle, Object mTag,
                         String type) {
        // The type argument carries the tag from ConsultPhonePresenter.sendRequest.
        super(mCallHandle, mTag, type);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<DeptsConsultRes>> response) {
        return response.body().obj;
    }

    @Override
    public int onError(int errType, String tag) {
        super.onError(601, tag);
        return 601;
    }

    @Override
    public int onSuccess(int status) {
        // Returns 600 without calling super.onSuccess, while onError passes 601 to super.onError.
        return 600;
    }
}
