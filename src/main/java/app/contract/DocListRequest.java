/*
 * Requests the contract-document list as a paged task: initRequest builds a ContractReq carrying
 * the doc-list service name, and sendRequest posts it with a DocListCallback that writes the page
 * back to this object through setPage.
 */
package app.contract;

import lorletor.net.req.contract.ContractReq;

import app.core.EventListener;

import app.net.base.BaseListTask;

import retrofit2.Retrofit;

public class DocListRequest extends BaseListTask {
    private ContractReq request;

    public DocListRequest(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(ContractApi.class)
                .listContractDocs(getHeaders(), request)
                .enqueue(new DocListCallback(this, this, request));
    }

    @Override
    protected void initRequest() {
        // Creates a fresh body on each call, so fields set on the previous one are not sent.
        request = new ContractReq();
        request.service = "smarthos.contract.doc.list";
        setRequest(request);
    }

}
