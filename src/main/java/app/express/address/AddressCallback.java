/*
 * Unwraps the reply to an address request before BaseCallback passes it on.
 */
package app.express.address;

import modulebase.net.res.MBaseResultObject;

import lorrizo.net.res.express.ExpressAddrRes;

import app.net.callback.CallHandle;

import app.net.base.BaseCallback;

import retrofit2.Response;

class AddressCallback extends BaseCallback<MBaseResultObject<ExpressAddrRes>> {

    final AddressTask task;

    AddressCallback(AddressTask task, CallHandle handle, Object object, String tag) {
        super(handle, object, tag);
        this.task = task;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<ExpressAddrRes>> response) {
        MBaseResultObject<ExpressAddrRes> resBody = response.body();
        ExpressAddrRes res = resBody.obj;
        // Returns the single ExpressAddrRes when obj is filled and otherwise the body's list, so a
        // receiver gets either one address or a list.
        return res == null ? resBody.list : res;
    }
}
