/*
 * Unpacks the service flow reply, returning the ContractServeFlowVo held in the body's obj field.
 */
package sign.service;

import app.net.callback.CallHandle;

import modulebase.net.res.MBaseResultObject;

import lorletor.net.res.service.ContractServeFlowVo;

import app.net.base.BaseCallback;

import retrofit2.Response;

class ServeFlowCallback extends BaseCallback<MBaseResultObject<ContractServeFlowVo>> {

    final ServeFlowCall owner;

    ServeFlowCallback(ServeFlowCall owner, CallHandle caller, Object req){
        super(caller, req);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<ContractServeFlowVo>> response) {
        // Errors keep the base callback's codes, since errorCode and onError are not overridden
        // here.
        return response.body().obj;
    }

}
