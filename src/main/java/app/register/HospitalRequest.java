package app.register;

import app.core.EventListener;

import mroom.net.req.prescription.HospitalReq;

import app.net.base.BaseTask;

import retrofit2.Retrofit;

public class HospitalRequest extends BaseTask {

    public HospitalRequest(EventListener listener) {
        super(listener);
    }

    /**
     * Fills cityid, the only parameter set here. initRequest must have run first, or req is
     * null.
     */
    public void setCityId(String cityId) {
        req.cityid = cityId;
    }

    private HospitalReq req;

    @Override
    protected void initRequest() {
        req = new HospitalReq();
        setRequest(req);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(RegisteredApi.class)
                .queryHospitals(getHeaders(), req)
                .enqueue(new HospitalCallback(this, this, req));
    }
}
