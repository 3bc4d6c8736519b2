/*
 * Handles the reply to the call queued by IllPatRequest. A successful reply yields the body's
 * list, and every error is reported with the fixed codes 702 and 703, whatever code arrives.
 */
package app.net.service;

import modulebase.net.res.MBaseResultObject;
import modulebase.net.res.pat.IllPatRes;

import app.net.base.BaseCallback;

import retrofit2.Response;

import app.net.callback.CallHandle;

class IllPatCallback extends BaseCallback<MBaseResultObject<IllPatRes>> {
    final IllPatRequest owner;

    IllPatCallback(IllPatRequest owner, CallHandle handle, Object tag) {
        super(handle, tag);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<IllPatRes>> response) {
        MBaseResultObject<IllPatRes> res = response.body();
        return res.list;
    }

    @Override
    public int errorCode(int code) {
        // The incoming code is ignored. For example, a 500 still reaches the base class as 702 and
        // is returned as 702.
        super.errorCode(702);
        return 702;
    }

    @Override
    public int onError(int errCode, String descr) {
        super.onError(703, descr);
        return 703;
    }
}
