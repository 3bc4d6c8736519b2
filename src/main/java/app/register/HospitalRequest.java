package app.register;

import app.core.EventListener;

import mhos.net.req.registered.HospitalReq;

import core.net.task.BaseTask;

import retrofit2.Retrofit;

public class HospitalRequest extends BaseTask {

    public HospitalRequest(EventListener listener) {
        super(listener);
    }

    /**
     * Fills cityid, the only parameter set here. createRequest must have run first, or req is
     * null.
     */
    public void setCityId(String cityId) {
        req.cityid = cityId;
    }

    private HospitalReq req;

    @Override
    protected void createRequest() {
        req = new HospitalReq();
        setRequest(req);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String url) {
        retrofit.create(RegisteredApi.class)
                .queryHospitals(getHeaders(), req)
                .enqueue(new HospitalCallback(this, this, req));
    }
}
