/*
 * Turns the service list reply into the body's list field, which is what this callback returns.
 */
package sign.service;

import app.net.callback.CallHandle;

import modulebase.net.res.MBaseResultObject;

import lorletor.net.res.service.ContractServeDocVo;

import app.net.base.BaseCallback;

import retrofit2.Response;

class ServeDocListCallback extends BaseCallback<MBaseResultObject<ContractServeDocVo>> {

    final ServeDocListCall owner;

    ServeDocListCallback(ServeDocListCall owner, CallHandle caller, Object req){
        super(caller, req);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<ContractServeDocVo>> response) {
        // Reads list rather than obj, unlike the single-object callbacks, and passes no page data
        // to the task.
        return response.body().list;
    }

}
