/*
 * Unpacks the reply to a ShippingCountRequest into its obj field, which is typed Integer here
 * instead of a list.
 */
package room.net.manager.prescription;

import app.net.callback.CallHandle;

import modulebase.net.res.MBaseResultObject;

import app.net.base.BaseCallback;

import retrofit2.Response;

class ShippingCountCallback extends BaseCallback<MBaseResultObject<Integer>> {
    ShippingCountCallback(ShippingCountRequest owner,CallHandle handle,Object request) {
        super(handle,request);
        this.owner = owner;
    }
    final ShippingCountRequest owner;
    @Override
    public Object parseResponse(Response<MBaseResultObject<Integer>> response) {
        return response.body().obj;
    }
}
