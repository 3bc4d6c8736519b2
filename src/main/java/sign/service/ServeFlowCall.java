/*
 * Posts its request through ServiceApi.getServeFlow, and ServeFlowCallback returns the single
 * ContractServeFlowVo from the reply.
 */
package sign.service;

import modulebase.net.res.MBaseResultObject;

import lorletor.net.req.service.ServiceReq;
import lorletor.net.res.service.ContractServeFlowVo;

import retrofit2.Call;
import retrofit2.Retrofit;

import app.core.EventListener;

import app.net.base.BaseTask;

/**
 * Fetches one service flow by serveFlowId. setServeFlowId writes into request, so it must run
 * after initRequest.
 */
public class ServeFlowCall extends BaseTask {

    /**
     * Null until initRequest runs. setServeFlowId dereferences it, and sendRequest posts this same
     * object.
     */
    private ServiceReq request;

    public ServeFlowCall(EventListener listener) {
        super(listener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        Call<MBaseResultObject<ContractServeFlowVo>> call = retrofit.create(ServiceApi.class).getServeFlow(getHeaders(),request);
        call.enqueue(new ServeFlowCallback(this, this,request));
    }

    /**
     * A later call replaces the earlier id; no null or empty check is made here.
     */
    public void setServeFlowId(String serveFlowId) {
        request.serveFlowId = serveFlowId;
    }

    @Override
    protected void initRequest() {
        request=new ServiceReq();
        request.service="smarthos.contract.serve.flow.info";
        setRequest(request);
    }

}
