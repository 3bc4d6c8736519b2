/*
 * Requests the list of hospitals: initRequest builds a plain MBaseReq holding the hospital-list
 * service name, and sendRequest posts it via OrganizationApi.listHospitals and hands the reply to
 * HospitalListCallback. This class sets nothing on the body besides the service name.
 */
package app.organization;

import modulebase.net.req.MBaseReq;

import app.core.EventListener;

import app.net.base.BaseTask;

import retrofit2.Retrofit;

/**
 * 获取医院列表
 */
public class HospitalListRequest extends BaseTask {
    private MBaseReq request;

    public HospitalListRequest(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(OrganizationApi.class)
                .listHospitals(getHeaders(), request)
                .enqueue(new HospitalListCallback(this, this, request));
    }

    @Override
    protected void initRequest() {
        request = new MBaseReq();
        request.service = "smarthos.system.hos.list";
        setRequest(request);
    }
}
