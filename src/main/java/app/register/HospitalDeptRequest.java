package app.register;

import app.core.EventListener;

import dranodor.net.req.department.HospitalDeptReq;

import app.net.base.BaseTask;

import retrofit2.Retrofit;

public class HospitalDeptRequest extends BaseTask {

    public HospitalDeptRequest(EventListener listener) {
        super(listener);
    }

    private HospitalDeptReq req;

    /** 科室和医生一起获取**/
    public void setDeptAndDocFlags(){
        // Asks for deptLevel 2 together with departments and doctors. req is null before
        // initRequest, so call this after it.
        req.deptLevel = 2;
        req.hasDept = true;
        req.hasDoc = true;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(RegisteredApi.class)
                .queryHospitalDepts(getHeaders(), req)
                .enqueue(new HospitalDeptCallback(this, this, req));
    }

    @Override
    protected void initRequest() {
        req = new HospitalDeptReq();
        setRequest(req);
    }
}
