/*
 * Unpacks the appointment list reply, returning its list and handing its page data to the owning
 * ServeAppointListCall.
 */
package sign.precontract;

import app.net.callback.CallHandle;

import modulebase.net.res.MBaseResultObject;

import lorletor.net.res.precontract.ContractServeAppointVo;

import app.net.base.BaseCallback;

import retrofit2.Response;

class ServeAppointListCallback extends BaseCallback<MBaseResultObject<ContractServeAppointVo>> {

    final ServeAppointListCall owner;

    ServeAppointListCallback(ServeAppointListCall owner, CallHandle caller, Object req){
        super(caller, req);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<ContractServeAppointVo>> response) {
        MBaseResultObject<ContractServeAppointVo> obj = response.body();
        // setPage runs before the list is returned, so the task's paging state already matches
        // this reply when parseResponse completes.
        owner.setPage(obj.page);
        return obj.list;
    }

}
