/*
 * Handles the reply to the nurse service type list by returning the reply's list field. Errors
 * report 6012 through the base class, and success returns 6002.
 */
package app.consult3;

import app.net.callback.CallHandle;
import app.net.base.BaseCallback;

import modulebase.net.res.MBaseResultObject;

import dranodor.net.res.consult1.GetNurseGoodsRes;

import retrofit2.Response;

class NurseGoodsCallback extends BaseCallback<MBaseResultObject<GetNurseGoodsRes>> {
    final NurseServicePresenter owner;

    NurseGoodsCallback(NurseServicePresenter owner, CallHandle mCallHandle, Object mTag,
                       String type) {
        // The type argument is the tag passed to NurseServicePresenter.sendRequest.
        super(mCallHandle, mTag, type);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<GetNurseGoodsRes>> response) {
        MBaseResultObject<GetNurseGoodsRes> res = response.body();

        return res.list;
    }

    @Override
    public int onError(int errType, String tag) {
        super.onError(6012, tag);
        return 6012;
    }

    @Override
    public int onSuccess(int status) {
        // Success does not call super.onSuccess, unlike onError, which calls super.onError with
        // 6012.
        return 6002;
    }
}
