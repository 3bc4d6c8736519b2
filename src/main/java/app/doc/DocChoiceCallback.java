/*
 * Handles the reply to the doctor choice call by returning the DocCardRes in obj. It reports the
 * fixed codes 10 on success and 11 on error through the base class.
 */
package app.doc;

import app.net.callback.CallHandle;
import app.net.base.BaseCallback;

import modulebase.net.res.MBaseResultObject;

import dranodor.net.res.card.DocCardRes;

import retrofit2.Response;

class DocChoiceCallback extends BaseCallback<MBaseResultObject<DocCardRes>> {
    final DocChoicePresenter owner;

    DocChoiceCallback(DocChoicePresenter owner, CallHandle mCallHandle, Object mTag) {
        super(mCallHandle, mTag);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<DocCardRes>> response) {
        return response.body().obj;
    }

    @Override
    public int onSuccess(int status) {
        // The incoming status is ignored, and 10 is passed to super and returned.
        super.onSuccess(10);
        return 10;
    }

    @Override
    public int onError(int errType, String tag) {
        super.onError(11, tag);
        return 11;
    }
}
