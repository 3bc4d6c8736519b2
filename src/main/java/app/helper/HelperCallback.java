/*
 * Handles the helper index response by returning the HelperRes held in the body's obj field,
 * without its wrapper, for the handle and tag that HelperTask passes in.
 */
package app.helper;

import modulebase.net.res.MBaseResultObject;

import dranodor.net.res.helper.HelperRes;

import retrofit2.Response;

import app.net.callback.CallHandle;
import app.net.base.BaseCallback;

class HelperCallback extends BaseCallback<MBaseResultObject<HelperRes>> {
    final HelperTask task;

    HelperCallback(HelperTask task, CallHandle handle, Object tag) {
        super(handle, tag);
        this.task = task;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<HelperRes>> response) {
        return response.body().obj;
    }

}
