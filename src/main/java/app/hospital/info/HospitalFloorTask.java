/*
 * Requests the floors of one building. initRequest creates and registers a HospitalFloor body,
 * setBuildingId fills it, and sendRequest posts it with HospitalFloorCallback.
 */
package app.hospital.info;

import dranodor.net.req.hos.HospitalFloor;

import app.core.EventListener;
import app.net.base.BaseTask;

import retrofit2.Retrofit;

public class HospitalFloorTask extends BaseTask {
    private HospitalFloor request;

    public HospitalFloorTask(EventListener listener) {
        super(listener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(HospitalApi.class).fetchHospitalFloors(getHeaders(), request).enqueue(new HospitalFloorCallback(this, this, request));
    }

    /**
     * Set after initRequest; the request is null until then.
     */
    public void setBuildingId(String id) {
        request.buildingId = id;
    }

    @Override
    protected void initRequest() {
        // A fresh body on each build, so buildingId has to be set after this runs.
        request = new HospitalFloor();
        setRequest(request);
    }
}
