/*
 * Posts a city id through PrescriptionApi.queryHospital, and HospitalCallback unpacks the list.
 * setCityId writes into the HospitalReq made by initRequest, so it has to come after initRequest
 * and before sendRequest.
 */
package room.net.manager.prescription;

import app.core.EventListener;

import mroom.net.req.prescription.HospitalReq;

import app.net.base.BaseTask;

import retrofit2.Retrofit;

public class HospitalRequest extends BaseTask {
    private HospitalReq request;
    public HospitalRequest(EventListener listener) {
        super(listener);
    }

    @Override
    protected void initRequest() {
        request=new HospitalReq();
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(PrescriptionApi.class).queryHospital(getHeaders(),request)
                .enqueue(new HospitalCallback(this,this,request));
    }
    public void setCityId(String cityid){
        request.cityid = cityid;
    }
}
