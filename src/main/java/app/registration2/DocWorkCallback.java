/*
 * Unpacks the reply to a DocWorkRequest into its single obj payload. The shown code builds it only
 * in DocWorkRequest.sendRequest, which passes the task itself as both owner and call handle.
 */
package app.registration2;

import app.net.callback.CallHandle;

import modulebase.net.res.MBaseResultObject;

import mroom.net.res.registered.YyghYyysVo;

import app.net.base.BaseCallback;

import retrofit2.Response;

class DocWorkCallback extends BaseCallback<MBaseResultObject<YyghYyysVo>> {
    DocWorkCallback(DocWorkRequest owner,CallHandle handle,Object request) {
        super(handle,request);
        this.owner = owner;
    }
    final DocWorkRequest owner;
    @Override
    public Object parseResponse(Response<MBaseResultObject<YyghYyysVo>> response) {
        return response.body().obj;
    }
}
