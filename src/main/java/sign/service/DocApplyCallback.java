/*
 * Unpacks the doc apply reply into its ContractDocRecordVo object and reports every failure from
 * errorCode with one fixed code.
 */
package sign.service;

import app.net.callback.CallHandle;

import modulebase.net.res.MBaseResultObject;

import lorletor.net.res.service.ContractDocRecordVo;

import app.net.base.BaseCallback;

import retrofit2.Response;

class DocApplyCallback extends BaseCallback<MBaseResultObject<ContractDocRecordVo>> {

    final DocApplyCall owner;

    DocApplyCallback(DocApplyCall owner, CallHandle caller, Object req){
        super(caller, req);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<ContractDocRecordVo>> response) {
        // Only obj is returned; list and page fields of the wrapper are ignored.
        return response.body().obj;
    }

    // every failure is reported with the fixed code 3001
    @Override
    public int errorCode(int errtype) {
        // The incoming errtype is dropped. onError is not overridden here, so errors keep the base
        // behaviour.
        super.errorCode(3001);
        return 3001;
    }

}
