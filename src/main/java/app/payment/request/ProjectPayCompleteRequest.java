/*
 * Sends the payment completion request. initRequest creates the ProjectPayCompleteReq,
 * setCompleteInfo fills in the organisation, ID card and patient code, and sendRequest posts it
 * via PayApi.projectPayComplete, with ProjectPayCompleteCallback taking the list from the reply.
 */
package app.payment.request;

import app.core.EventListener;

import mhos.net.req.pay.ProjectPayCompleteReq;
import mhos.net.res.pay.ConfirmPayInfo;

import modulebase.net.res.MBaseResultObject;

import app.net.base.BaseTask;

import retrofit2.Call;
import retrofit2.Retrofit;

public class ProjectPayCompleteRequest extends BaseTask {

    /**
     * Null until initRequest has run, so setCompleteInfo depends on that order.
     */
    private ProjectPayCompleteReq request;

    public ProjectPayCompleteRequest(EventListener listener) {
        super(listener);
    }

    public void setCompleteInfo(String orgid, String idcard, String patientcode) {
        request.orgid = orgid;
        request.idcard = idcard;
        request.patientcode = patientcode;
    }

    @Override
    protected void initRequest() {
        request = new ProjectPayCompleteReq();
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        PayApi payApi = retrofit.create(PayApi.class);
        Call<MBaseResultObject<ConfirmPayInfo>> call = payApi.projectPayComplete(getHeaders(), request);
        // The tag parameter is not passed to this callback.
        call.enqueue(new ProjectPayCompleteCallback(this, this, request));
    }
}
