/*
 * Handles the cancel reply for ServeAppointCancelCall and returns only the body's obj, typed as
 * ContractServeAppointVo.
 */
package sign.precontract;

import app.net.callback.CallHandle;

import modulebase.net.res.MBaseResultObject;

import lorletor.net.res.precontract.ContractServeAppointVo;

import app.net.base.BaseCallback;

import retrofit2.Response;

class ServeAppointCallback extends BaseCallback<MBaseResultObject<ContractServeAppointVo>> {

    final ServeAppointCancelCall owner;

    ServeAppointCallback(ServeAppointCancelCall owner, CallHandle caller,Object req){
        super(caller,req);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<ContractServeAppointVo>> response) {
        // Other wrapper fields, such as list or page, are not passed on.
        return response.body().obj;
    }

}
