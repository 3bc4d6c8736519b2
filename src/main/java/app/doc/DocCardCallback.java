/*
 * Handles the reply to the doctor card request by returning the DocCardRes in obj. It reports the
 * fixed codes 1 on success and 2 on error through the base class.
 */
package app.doc;

import app.net.callback.CallHandle;
import app.net.base.BaseCallback;

import modulebase.net.res.MBaseResultObject;

import dranodor.net.res.card.DocCardRes;

import retrofit2.Response;

class DocCardCallback extends BaseCallback<MBaseResultObject<DocCardRes>> {
    final DocCardPresenter owner;

    DocCardCallback(DocCardPresenter owner, CallHandle mCallHandle, Object mTag) {
        super(mCallHandle, mTag);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<DocCardRes>> response) {
        // Only the obj field is returned, and the wrapper's other fields are dropped.
        return response.body().obj;
    }

    @Override
    public int onSuccess(int status) {
        super.onSuccess(1);
        return 1;
    }

    @Override
    public int onError(int errType, String tag) {
        super.onError(2, tag);
        return 2;
    }
}
