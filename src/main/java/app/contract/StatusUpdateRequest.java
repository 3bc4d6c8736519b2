/*
 * Updates a contract document's status: initRequest creates the ContractReq with the status-update
 * service name, cancelContract fills in a cancel status, id and reason, and sendRequest posts the
 * body with a StatusUpdateCallback that replaces error codes with fixed values.
 */
package app.contract;

import lorletor.net.req.contract.ContractReq;

import app.core.EventListener;

import app.net.base.BaseTask;

import retrofit2.Retrofit;

/**
 * 签约医生-更新合约文档状态
 */
public class StatusUpdateRequest extends BaseTask {
    private ContractReq request;

    public StatusUpdateRequest(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(ContractApi.class)
                .updateContractStatus(getHeaders(), request)
                .enqueue(new StatusUpdateCallback(this, this, request));
    }

    @Override
    protected void initRequest() {
        request = new ContractReq();
        request.service = "smarthos.contract.doc.status.update";
        setRequest(request);
    }

    /**
     * 取消合约，并填写取消原因
     *
     * @param contractId 合约ID
     * @param cancelReason 取消原因
     */
    public void cancelContract(String contractId, String cancelReason) {
        // Must follow initRequest, which creates request; each call overwrites all three fields,
        // so only the last cancellation set before sending is posted.
        request.status = "CANCEL";
        request.contractId = contractId;
        request.cancelReason = cancelReason;
    }

}
