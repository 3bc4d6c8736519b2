/*
 * Unwraps department results for DeptRequest into the body's list. It also pins error reporting to
 * fixed codes, so whatever the base class passes in, listeners see 500 or 501.
 */
package app.guide;

import app.net.callback.CallHandle;

import mhos.net.res.guide.SymptomDeptRes;

import modulebase.net.res.MBaseResultObject;

import app.net.base.BaseCallback;

import retrofit2.Response;

class SymptomDeptCallback extends BaseCallback<MBaseResultObject<SymptomDeptRes>> {

    final DeptRequest owner;

    SymptomDeptCallback(DeptRequest owner, CallHandle handle, Object tag) {
        super(handle, tag);
        this.owner = owner;
    }

    @Override
    public int errorCode(int errorCode) {
        // Any incoming code is replaced by 500, so a 404, for example, is both reported to the
        // base class and returned as 500.
        super.errorCode(500);
        return 500;
    }

    @Override
    public int onError(int errorCode, String errorMsg) {
        // The message is passed through unchanged, but the code is always forced to 501.
        super.onError(501, errorMsg);
        return 501;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<SymptomDeptRes>> response) {
        return response.body().list;
    }
}
