/*
 * Unpacks a contract-document list reply, handing its paging data to the owning DocListRequest and
 * returning the records.
 */
package app.contract;

import app.net.callback.CallHandle;

import modulebase.net.res.MBaseResultObject;

import lorletor.net.res.service.ContractDocRecordVo;

import app.net.base.BaseCallback;

import retrofit2.Response;

class DocListCallback extends BaseCallback<MBaseResultObject<ContractDocRecordVo>> {
    final DocListRequest owner;

    DocListCallback(DocListRequest owner, CallHandle callHandle, Object output) {
        super(callHandle, output);
        this.owner = owner;

    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<ContractDocRecordVo>> response) {
        MBaseResultObject<ContractDocRecordVo> resultObject = response.body();
        // Stores the response's page on the owner before the list is returned, which is why this
        // callback keeps a typed DocListRequest reference and not only the CallHandle.
        owner.setPage(resultObject.page);
        return resultObject.list;
    }
}
