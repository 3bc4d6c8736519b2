/*
 * Fetches the payment details for a prescription. initRequest creates the ProjectPayDetailsReq,
 * setDetailsInfo fills in the organisation, identification number and prescription, and
 * sendRequest posts it via PayApi.queryPayInfo to PayInfoCallback.
 */
package app.payment.request;

import app.core.EventListener;

import mhos.net.req.pay.ProjectPayDetailsReq;
import mhos.net.res.paydata.PayInfo;

import modulebase.net.res.MBaseResultObject;

import app.net.base.BaseTask;

import retrofit2.Call;
import retrofit2.Retrofit;

public class ProjectPayDetailsRequest extends BaseTask {

    /**
     * Set only by initRequest; setDetailsInfo throws NullPointerException before that.
     */
    private ProjectPayDetailsReq request;

    public ProjectPayDetailsRequest(EventListener listener) {
        super(listener);
    }

    public void setDetailsInfo(String orgid, String identificationnumber, String medicalprescription) {
        request.orgid = orgid;
        request.identificationnumber = identificationnumber;
        request.medicalprescription = medicalprescription;
        // state is cleared on every call, so whatever the object held before is sent as null.
        request.state = null;
    }

    @Override
    protected void initRequest() {
        request = new ProjectPayDetailsReq();
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        PayApi payApi = retrofit.create(PayApi.class);
        Call<MBaseResultObject<PayInfo>> call = payApi.queryPayInfo(getHeaders(), request);
        call.enqueue(new PayInfoCallback(this, this, request));
    }
}
