/*
 * Fetches the detail of one contract document: initRequest builds a ContractReq tagged with the
 * doc-info service name, setContractId fills in the id, and sendRequest posts the body and hands
 * the reply to a DocInfoCallback.
 */
package app.contract;

import lorletor.net.req.contract.ContractReq;

import app.core.EventListener;

import app.net.base.BaseTask;

import retrofit2.Retrofit;

/**
 * 获取合约文档详情
 */
public class DocInfoRequest extends BaseTask {
    /**
     * +param contractId 合约ID
     */
    private ContractReq request;

    public DocInfoRequest(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // Passes this task as both owner and CallHandle, and the request body as the callback's
        // output argument.
        retrofit.create(ContractApi.class)
                .getContractDocInfo(getHeaders(), request)
                .enqueue(new DocInfoCallback(this, this, request));
    }

    @Override
    protected void initRequest() {
        request = new ContractReq();
        request.service = "smarthos.contract.doc.info";
        setRequest(request);
    }

    /**
     * Needs initRequest to have run, since it writes into the ContractReq that initRequest
     * creates; a later initRequest replaces that object, and the id stays on the discarded one.
     */
    public void setContractId(String contractId) {
        this.request.contractId = contractId;
    }
}
