/*
 * Looks up a patient's inpatient stay through HospitalizedApi.queryHospitalized, and
 * HospitalizedCallback handles the reply. setIdentity fills the HospitalizedReq created in
 * initRequest, so it needs initRequest to have run first.
 */
package app.hospitalized;

import app.core.EventListener;

import mhos.net.req.hospitalized.HospitalizedReq;
import mhos.net.res.hospitalized.Hzzyxx;

import modulebase.net.res.MBaseResultObject;

import app.net.base.BaseTask;

import retrofit2.Call;
import retrofit2.Retrofit;

public class HospitalizedRequest extends BaseTask {
    private HospitalizedReq request;

    public HospitalizedRequest(EventListener listener) {
        super(listener);
    }

    @Override
    protected void initRequest() {
        request = new HospitalizedReq();
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        HospitalizedApi api = retrofit.create(HospitalizedApi.class);
        Call<MBaseResultObject<Hzzyxx>> call = api.queryHospitalized(getHeaders(), request);
        call.enqueue(new HospitalizedCallback(this, this, request));
    }

    public void setIdentity(String hosId, String patientNo, String cardId) {
        // hosId is sent as orgid and cardId as idcard.
        this.request.orgid = hosId;
        this.request.idcard = cardId;
    }
}
