/*
 * Requests a list of hospitals, optionally for one city. initRequest registers a new HospitalReq,
 * setCityId fills it, and sendRequest posts it through HospitalApi.
 */
package app.hospital.info;

import mroom.net.req.prescription.HospitalReq;

import app.core.EventListener;
import app.net.base.BaseTask;

import retrofit2.Retrofit;

public class HospitalListTask extends BaseTask {
    private HospitalReq request;

    public HospitalListTask(EventListener listener) {
        super(listener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // The send tag is passed on to HospitalListCallback as its url.
        retrofit.create(HospitalApi.class).fetchHospitals(getHeaders(), request).enqueue(new HospitalListCallback(this, this, request, tag));
    }

    /**
     * Set after initRequest; each build replaces the request and drops the city id.
     */
    public void setCityId(String id) {
        request.cityid = id;
    }

    @Override
    protected void initRequest() {
        request = new HospitalReq();
        setRequest(request);
    }
}
