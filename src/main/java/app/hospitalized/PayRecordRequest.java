/*
 * Fetches inpatient payment records through HospitalizedApi.queryPayRecord, and PayRecordCallback
 * unwraps the single obj result. setPatientRecord fills the HospitalizedpPayRecordReq made by
 * initRequest, so it must be called after initRequest and before the request is sent.
 */
package app.hospitalized;

import app.core.EventListener;

import mhos.net.req.hospitalized.HospitalizedpPayRecordReq;
import mhos.net.res.hospitalized.HospitalizedPayRecordRes;

import modulebase.net.res.MBaseResultObject;

import app.net.base.BaseTask;

import retrofit2.Call;
import retrofit2.Retrofit;

public class PayRecordRequest extends BaseTask {

    private HospitalizedpPayRecordReq request;

    public PayRecordRequest(EventListener listener) {
        super(listener);
    }

    @Override
    protected void initRequest() {
        request = new HospitalizedpPayRecordReq();
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        HospitalizedApi api = retrofit.create(HospitalizedApi.class);
        Call<MBaseResultObject<HospitalizedPayRecordRes>> call = api.queryPayRecord(getHeaders(), request);
        call.enqueue(new PayRecordCallback(this, this, request));
    }

    public void setPatientRecord(String hosid, String patientidentitycardnumber, String patid, String
            inhospitalrecordnumber) {
        this.request.hosid = hosid;
        this.request.patientidentitycardnumber = patientidentitycardnumber;
        // The patid argument is stored in the field named patientcode.
        this.request.patientcode = patid;
        this.request.inhospitalrecordnumber = inhospitalrecordnumber;
    }

}
