/*
 * Submits a service appointment. initRequest creates a SubmitServeReq for
 * "smarthos.contract.serve.appoint.apply". setAppointApply fills in serveFlowId, serveWay,
 * expectedDate, expectedAmpm, remarks and the contact and address fields. sendRequest posts it,
 * and ServeAppointApplyCallback returns the string payload.
 */
package sign.service;

import lorletor.net.req.service.SubmitServeReq;

import retrofit2.Retrofit;

import app.core.EventListener;

import app.net.base.BaseTask;

public class ServeAppointApplyCall extends BaseTask {

    /**
     * A SubmitServeReq rather than a ServiceReq, matching the body type of
     * ServiceApi.submitServeAppoint.
     */
    private SubmitServeReq request;

    public ServeAppointApplyCall(EventListener listener) {
        super(listener);
    }

    /**
     * 服务内容
     */
    public void setAppointApply(String serveFlowId, String serveWay, String expectedDate, String expectedAmpm, String remarks, String areaCode, String address, String name, String mobile){
        // All nine fields are overwritten on each call, so a null argument clears any earlier
        // value. request must already exist from initRequest.
        request.serveFlowId = serveFlowId;
        request.serveWay = serveWay;
        request.expectedDate = expectedDate;
        request.expectedAmpm = expectedAmpm;
        request.remarks = remarks;
        request.areaCode = areaCode;
        request.address = address;
        request.name = name;
        request.mobile = mobile;
    }

    @Override
    protected void initRequest() {
        request=new SubmitServeReq();
        request.service = "smarthos.contract.serve.appoint.apply";
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // Builds and enqueues the call in one expression, with the task passed as both owner and
        // caller.
        retrofit.create(ServiceApi.class).submitServeAppoint(getHeaders(),request).enqueue(new ServeAppointApplyCallback(this,this,request));
    }
}
