/*
 * Submits an inpatient payment through HospitalizedApi.queryPay and passes the raw PayEaxmineRes
 * reply to PayCallback. Callers fill the request made by initRequest with setPatientInfo and then
 * one of the amount setters, which also chooses the pay mode. Both amount setters write the same
 * fields, so whichever is called last wins.
 */
package app.hospitalized;

import app.core.EventListener;

import mhos.net.req.hospitalized.HospitalizedpPayReq;
import mhos.net.res.pay.PayEaxmineRes;

import app.net.base.BaseTask;

import retrofit2.Call;
import retrofit2.Retrofit;

public class PayRequest extends BaseTask {

    private HospitalizedpPayReq request;

    public PayRequest(EventListener listener) {
        super(listener);
    }

    @Override
    protected void initRequest() {
        request = new HospitalizedpPayReq();
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        HospitalizedApi api = retrofit.create(HospitalizedApi.class);
        Call<PayEaxmineRes> call = api.queryPay(getHeaders(), request);
        // The tag is handed to the callback as its extra argument.
        call.enqueue(new PayCallback(this, this, request, tag));
    }


    public void setPatientInfo(String hosid, String patid, String patvisitid, String patientidentitycardnumber, String
            inhospitalrecordnumber) {
        this.request.hosid = hosid;
        this.request.patientidentitycardnumber = patientidentitycardnumber;
        this.request.inhospitalrecordnumber = inhospitalrecordnumber;
        this.request.patid = patid;
        this.request.patvisitid = patvisitid;
    }

    public void setAmountMode1(String payamount) {
        // The two amount setters differ only in the mode string. The amount is stored as the given
        // text, with no parsing or check.
        this.request.paymode = "1";
        this.request.payamount = payamount;
    }

    public void setAmountMode3(String payamount) {
        // Calling this after setAmountMode1 overwrites both the mode and the amount.
        this.request.paymode = "3";
        this.request.payamount = payamount;

    }
}
