/*
 * Posts its request through ServiceApi.queryContractDocs. ServeDocListCallback then passes on the
 * list of ContractServeDocVo entries and no page data, since this is a plain BaseTask.
 */
package sign.service;

import modulebase.net.res.MBaseResultObject;

import lorletor.net.req.service.ServiceReq;
import lorletor.net.res.service.ContractServeDocVo;

import retrofit2.Call;
import retrofit2.Retrofit;

import app.core.EventListener;

import app.net.base.BaseTask;

/**
 * Queries the contract service list for one docId. setDocId writes into request, so it must run
 * after initRequest.
 */
public class ServeDocListCall extends BaseTask {

    /**
     * Null until initRequest runs; this same object is registered through setRequest and posted by
     * sendRequest.
     */
    private ServiceReq request;

    public ServeDocListCall(EventListener listener) {
        super(listener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        Call<MBaseResultObject<ContractServeDocVo>> call = retrofit.create(ServiceApi.class).queryContractDocs(getHeaders(),request);
        call.enqueue(new ServeDocListCallback(this, this,request));
    }

    /**
     * A second call overwrites the earlier docId; no null or empty check is made here.
     */
    public void setDocId(String docId) {
        request.docId = docId;
    }

    @Override
    protected void initRequest() {
        request=new ServiceReq();
        request.service="smarthos.contract.serve.doc.list";
        setRequest(request);
    }

}
