/*
 * Turns the reply to the contract-document detail call into its single record.
 */
package app.contract;

import app.net.callback.CallHandle;

import modulebase.net.res.MBaseResultObject;

import lorletor.net.res.service.ContractDocRecordVo;

import app.net.base.BaseCallback;

import retrofit2.Response;

class DocInfoCallback extends BaseCallback<MBaseResultObject<ContractDocRecordVo>> {
    final DocInfoRequest owner;

    DocInfoCallback(DocInfoRequest owner, CallHandle callHandle, Object output) {
        super(callHandle, output);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<ContractDocRecordVo>> response) {
        MBaseResultObject<ContractDocRecordVo> resultObject = response.body();
        // Returns obj, the single record, not list; DocInfoRequest builds this callback with
        // itself as both owner and CallHandle, so both references point to the same task.
        return resultObject.obj;
    }
}
