/*
 * Parses the sub-department list for DeptsMinorRequest and returns the body's list as the result.
 * Errors take BaseCallback's default path.
 */
package app.register;

import app.net.callback.CallHandle;

import dranodor.net.res.department.DeptsMinorRes;

import modulebase.net.res.MBaseResultObject;

import app.net.base.BaseCallback;

import retrofit2.Response;

class DeptsMinorCallback extends BaseCallback<MBaseResultObject<DeptsMinorRes>> {

    final DeptsMinorRequest owner;

    DeptsMinorCallback(DeptsMinorRequest owner, CallHandle callHandle, Object reqObject) {
        super(callHandle, reqObject);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<DeptsMinorRes>> response) {
        MBaseResultObject object = response.body();
        // The list goes out as it is, so null reaches the caller if the body carries none.
        return object.list;
    }
}
