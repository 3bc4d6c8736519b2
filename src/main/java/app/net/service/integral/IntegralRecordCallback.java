/*
 * Reads one page of integral records from the reply to IntegralRecordRequest. It pushes the body's
 * page into the owning list task before returning the body's list.
 */
package app.net.service.integral;

import mmine.net.res.integral.IntegralRecordRes;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;

import app.net.base.BaseCallback;

import app.net.callback.CallHandle;

class IntegralRecordCallback extends BaseCallback<MBaseResultObject<IntegralRecordRes>> {
    final IntegralRecordRequest owner;

    IntegralRecordCallback(IntegralRecordRequest owner, CallHandle handle, Object tag) {
        super(handle, tag);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<IntegralRecordRes>> response) {
        MBaseResultObject<IntegralRecordRes> res = response.body();
        // IntegralRecordRequest declares no setPage, so this call reaches the method inherited
        // from BaseListTask.
        owner.setPage(res.page);
        return res.list;
    }
}
