package sign.precontract;

import modulebase.net.res.MBaseResultObject;

import lorletor.net.req.precontract.PrecontractReq;
import lorletor.net.res.precontract.ContractServeAppointVo;

import common.net.task.BaseListTask;

import app.core.EventListener;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Paged list of service appointments for one contract. It extends BaseListTask so its callback can
 * store the page it receives.
 */
public class ServeAppointListCall extends BaseListTask {

    private PrecontractReq request;

    public ServeAppointListCall(EventListener listener) {
        super(listener);
    }

    public void setContractId(String contractId) {
        // Valid only after initReq has created request.
        request.contractId = contractId;
    }

    @Override
    protected void initReq() {
        request = new PrecontractReq();
        request.service = "smarthos.contract.serve.appoint.list";
        setReq(request);
    }

    @Override
    protected void doRequest(Retrofit retrofit, String url) {
        Call<MBaseResultObject<ContractServeAppointVo>> call = retrofit.create(PrecontractApi.class).listServeAppoints(getHeaders(), request);
        call.enqueue(new ServeAppointListCallback(this, this, request));
    }

}
