/*
 * Cancels a service appointment by sending a status update. initRequest creates an empty request.
 * setCancelReason fills in the service name, appointment id, reason and the status CANCEL.
 * sendRequest then posts it, and ServeAppointCallback handles the reply.
 */
package sign.precontract;

import modulebase.net.res.MBaseResultObject;

import lorletor.net.req.precontract.PrecontractReq;
import lorletor.net.res.precontract.ContractServeAppointVo;

import app.net.base.BaseTask;

import app.core.EventListener;

import retrofit2.Call;
import retrofit2.Retrofit;

public class ServeAppointCancelCall extends BaseTask {

    private PrecontractReq request;

    public ServeAppointCancelCall(EventListener listener) {
        super(listener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        Call<MBaseResultObject<ContractServeAppointVo>> call = retrofit.create(PrecontractApi.class).cancelServeAppoint(getHeaders(),request);
        call.enqueue(new ServeAppointCallback(this, this,request));
    }

    @Override
    protected void initRequest() {
        // Unlike the sibling tasks, no service string is set here; only setCancelReason writes it,
        // so that call is needed before sending.
        request = new PrecontractReq();
        setRequest(request);
    }

    public void setCancelReason(String serveAppointId,String reason){
        request.service="smarthos.contract.serve.appoint.status.update";
        request.serveAppointId=serveAppointId;
        request.reason=reason;
        // The status is fixed, so this task can only move an appointment to CANCEL.
        request.status="CANCEL";
    }

}
