/*
 * Handles the reply to issuing a video or telemedicine consultation by returning the
 * DeptsConsultRes in obj. Errors report 601 through the base class, and success returns 600.
 */
package app.consult3;

import app.net.callback.CallHandle;
import app.net.base.BaseCallback;

import modulebase.net.res.MBaseResultObject;

import dranodor.net.res.consult1.DeptsConsultRes;

import retrofit2.Response;

class ConsultVideoCallback extends BaseCallback<MBaseResultObject<DeptsConsultRes>> {
    final ConsultVideoPresenter owner;

    ConsultVideoCallback(ConsultVideoPresenter owner, CallHandle mCallHandle, Object mTag,
                         String type) {
        // The type argument carries the tag passed to ConsultVideoPresenter.sendRequest.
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
        // Success skips super.onSuccess and just returns 600. These are the same codes
        // ConsultPhoneCallback uses.
        return 600;
    }
}
