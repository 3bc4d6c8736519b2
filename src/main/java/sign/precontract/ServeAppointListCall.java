/*
 * Fetches the appointment list for one contract as a paged task. initRequest builds the list
 * request and setContractId selects the contract. ServeAppointListCallback returns the list and
 * stores the page data back on this task.
 */
package sign.precontract;

import modulebase.net.res.MBaseResultObject;

import lorletor.net.req.precontract.PrecontractReq;
import lorletor.net.res.precontract.ContractServeAppointVo;

import app.net.base.BaseListTask;

import app.core.EventListener;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Extends BaseListTask, whose setPage the callback calls with the page data from the reply.
 */
public class ServeAppointListCall extends BaseListTask {

    private PrecontractReq request;

    public ServeAppointListCall(EventListener listener) {
        super(listener);
    }

    public void setContractId(String contractId) {
        // Valid only after initRequest has created request.
        request.contractId = contractId;
    }

    @Override
    protected void initRequest() {
        request = new PrecontractReq();
        request.service = "smarthos.contract.serve.appoint.list";
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        Call<MBaseResultObject<ContractServeAppointVo>> call = retrofit.create(PrecontractApi.class).listServeAppoints(getHeaders(), request);
        // The task itself is passed as owner so the callback can update its paging.
        call.enqueue(new ServeAppointListCallback(this, this, request));
    }

}
