/*
 * Handles the detail reply for BrataNoDetailLoader by passing on the single obj of the response
 * body. Unlike the apply callback, it keeps the base callback's own error codes.
 */
package bratano;

import mmine.net.res.plus.BrataNoRes;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;

import app.net.base.BaseCallback;
import app.net.callback.CallHandle;

class BrataNoDetailCallback extends BaseCallback<MBaseResultObject<BrataNoRes>> {

    final BrataNoDetailLoader loader;

    BrataNoDetailCallback(BrataNoDetailLoader loader, CallHandle handle, Object req) {
        super(handle, req);
        this.loader = loader;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<BrataNoRes>> response) {
        return response.body().obj;
    }

}
