/*
 * Handles the apply list reply for BrataNoListLoader. Unlike the apply and detail callbacks, it
 * hands on the body's list field rather than obj, and it reads no page data.
 */
package bratano;

import mmine.net.res.plus.BrataNoRes;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;

import app.net.base.BaseCallback;
import app.net.callback.CallHandle;

class BrataNoListCallback extends BaseCallback<MBaseResultObject<BrataNoRes>> {

    final BrataNoListLoader loader;

    BrataNoListCallback(BrataNoListLoader loader, CallHandle handle, Object req) {
        super(handle, req);
        this.loader = loader;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<BrataNoRes>> response) {
        MBaseResultObject object = response.body();
        return object.list;
    }

}
