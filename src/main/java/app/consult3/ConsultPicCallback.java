/*
 * Handles the reply to issuing a picture consultation by returning the DeptsConsultRes in the
 * reply's obj field.
 */
package app.consult3;

import app.net.callback.CallHandle;
import app.net.base.BaseCallback;

import modulebase.net.res.MBaseResultObject;

import dranodor.net.res.consult1.DeptsConsultRes;

import retrofit2.Response;

class ConsultPicCallback extends BaseCallback<MBaseResultObject<DeptsConsultRes>> {
    final ConsultPicPresenter owner;

    ConsultPicCallback(ConsultPicPresenter owner, CallHandle mCallHandle, Object mTag) {
        super(mCallHandle, mTag);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<DeptsConsultRes>> response) {
        return response.body().obj;
    }

    @Override
    public int onSuccess(int status) {
        // Returns 126 without calling super.onSuccess. onError likewise returns 125 without
        // calling super.onError, so neither path reaches the base class.
        return 126;
    }

    @Override
    public int onError(int errType, String tag) {
        return 125;
    }

}
