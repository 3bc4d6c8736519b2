/*
 * Parses the daily department schedule response for DeptDocRequest and hands the body's list to
 * BaseCallback as the result. Error codes are left to the base class.
 */
package app.register;

import app.net.callback.CallHandle;

import mhos.net.res.registered.YyghYyysVo;

import modulebase.net.res.MBaseResultObject;

import app.net.base.BaseCallback;

import retrofit2.Response;

class DeptDocCallback extends BaseCallback<MBaseResultObject<YyghYyysVo>> {

    final DeptDocRequest owner;

    DeptDocCallback(DeptDocRequest owner, CallHandle callHandle, Object reqObject) {
        super(callHandle, reqObject);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<YyghYyysVo>> response) {
        MBaseResultObject object = response.body();
        return object.list;
    }
}
