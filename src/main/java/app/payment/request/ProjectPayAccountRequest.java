/*
 * Sends the outpatient pre-settlement query. initRequest creates the ProjectPayAccountReq,
 * setAccountInfo fills in the organisation, identification numbers and patient code, and
 * sendRequest posts it via PayApi.queryClinicPreSettlement to ClinicPayPreSettlementCallback.
 */
package app.payment.request;

import app.core.EventListener;

import mhos.net.req.pay.ProjectPayAccountReq;
import mhos.net.res.paydata.ClinicPayPreSettlement;

import modulebase.net.res.MBaseResultObject;

import app.net.base.BaseTask;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Description 门诊--预结算
 */
public class ProjectPayAccountRequest extends BaseTask {

    /**
     * Null until initRequest runs, so setAccountInfo throws NullPointerException if it is called
     * before that.
     */
    private ProjectPayAccountReq request;

    public ProjectPayAccountRequest(EventListener listener) {
        super(listener);
    }

    /**
     * Overwrites all three fields on every call; a null argument is sent as null.
     */
    public void setAccountInfo(String orgid, String identificationNumbers, String patientcode) {
        request.orgid = orgid;
        request.identificationNumbers = identificationNumbers;
        request.patientcode = patientcode;
    }

    @Override
    protected void initRequest() {
        request = new ProjectPayAccountReq();
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        PayApi payApi = retrofit.create(PayApi.class);
        Call<MBaseResultObject<ClinicPayPreSettlement>> call = payApi.queryClinicPreSettlement(getHeaders(), request);
        // The tag is not forwarded, so the callback is built with the base constructor that takes
        // no tag.
        call.enqueue(new ClinicPayPreSettlementCallback(this, this, request));
    }
}
