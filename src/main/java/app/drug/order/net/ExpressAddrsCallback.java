/*
 * Adapts the express address reply to the BaseCallback flow by choosing which part of the wrapped
 * result to pass on.
 */
package app.drug.order.net;

import app.net.callback.CallHandle;

import com.example.mdrugs.net.res.ExpressAddrsRes;

import app.net.base.BaseCallback;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;

class ExpressAddrsCallback extends BaseCallback<MBaseResultObject<ExpressAddrsRes>> {
    final ExpressAddrsTask owner;

    ExpressAddrsCallback(ExpressAddrsTask task, final CallHandle callHandle, final Object tag, final String url) {
        super(callHandle, tag, url);
        owner = task;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<ExpressAddrsRes>> response) {
        // The raw MBaseResultObject type lets obj and list be read without a type argument. If
        // both are null, null is returned.
        MBaseResultObject result = response.body();
        // Single object if present, otherwise the list
        return result.obj == null ? result.list : result.obj;
    }
}
