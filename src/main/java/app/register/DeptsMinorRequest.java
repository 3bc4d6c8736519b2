/*
 * Requests the sub-departments under one department code through RegisteredApi.queryDeptsMinor.
 * initRequest creates the request, setDeptcodeParams fills the hospital id and code, and
 * sendRequest enqueues it with a DeptsMinorCallback. getHosId reads back the hospital id held in
 * that same request.
 */
package app.register;

import app.core.EventListener;

import mhos.net.req.registered.HospitalDeptsMinorReq;

import app.net.base.BaseTask;

import retrofit2.Retrofit;

public class DeptsMinorRequest extends BaseTask {

    public DeptsMinorRequest(EventListener listener) {
        super(listener);
    }

    public void setDeptcodeParams(String hosId,String deptcode) {
        // This writes into req, which exists only after initRequest has run.
        req.deptcode = deptcode;
        req.hosId = hosId;
    }

    private HospitalDeptsMinorReq req;

    @Override
    protected void initRequest() {
        req = new HospitalDeptsMinorReq();
        setRequest(req);
    }

    /**
     * Reads back hosId as last set. It is null before setDeptcodeParams, and this throws if called
     * before initRequest.
     */
    public String getHosId() {
        return req.hosId;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(RegisteredApi.class)
                .queryDeptsMinor(getHeaders(), req)
                .enqueue(new DeptsMinorCallback(this, this, req));
    }
}
