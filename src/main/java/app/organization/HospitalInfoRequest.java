/*
 * Fetches information on one hospital: initRequest builds an OrganizationReq with the
 * hospital-info service name, setHosId sets the hospital id, and sendRequest posts it through
 * OrganizationApi.getHospitalInfo, whose MBaseReq parameter accepts the OrganizationReq.
 */
package app.organization;

import lorletor.net.req.organiztion.OrganizationReq;

import app.core.EventListener;

import app.net.base.BaseTask;

import retrofit2.Retrofit;

/**
 * 获取医院信息
 */
public class HospitalInfoRequest extends BaseTask {

    /**
     * +param hosId 医院ID
     */
    private OrganizationReq request;

    public HospitalInfoRequest(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(OrganizationApi.class)
                .getHospitalInfo(getHeaders(), request)
                .enqueue(new HospitalInfoCallback(this, this, request));
    }

    @Override
    protected void initRequest() {
        request = new OrganizationReq();
        request.service = "smarthos.system.hos.info";
        setRequest(request);
    }

    /**
     * Needs initRequest to have created request first; if initRequest runs again before sending,
     * the id stays on the discarded body.
     */
    public void setHosId(String hosId) {
        this.request.hosId = hosId;
    }
}
