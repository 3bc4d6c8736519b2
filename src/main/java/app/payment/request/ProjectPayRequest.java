/*
 * Submits a project payment. initRequest creates the ProjectPayReq, and the setters fill in the
 * order, patient, pay mode, coupon and points. sendRequest posts it via PayApi.projectPay, and
 * PayExamineCallback handles the reply, which is not wrapped in an envelope.
 */
package app.payment.request;

import app.core.EventListener;

import mhos.net.req.pay.ProjectPayReq;
import mhos.net.res.pay.PayEaxmineRes;

import app.net.base.BaseTask;

import retrofit2.Call;
import retrofit2.Retrofit;

public class ProjectPayRequest extends BaseTask {

    /**
     * Null until initRequest runs, so every setter must follow it.
     */
    private ProjectPayReq request;

    public ProjectPayRequest(EventListener listener) {
        super(listener);
    }

    public void setPayInfo(String ddid, String patName, String patid, String patvisitid) {
        request.ddid = ddid;
        request.patName = patName;
        request.patid = patid;
        request.patvisitid = patvisitid;
    }

    @Override
    protected void initRequest() {
        request = new ProjectPayReq();
        setRequest(request);
    }

    /**
     * paymode is a string; setPayModeThree and setPayModeOne write the same field, so the one
     * called last decides it.
     */
    public void setPayModeThree(){
        request.paymode = "3";
    }

    public void setPayModeOne(){
        request.paymode = "1";
    }

    /**
     * If no pay mode setter is called, paymode keeps whatever default ProjectPayReq gives it.
     */
    public void setCouponAndIntegral(String patCouponId, int patIntegralNum){
        request.patCouponId = patCouponId;
        request.patIntegralNum = patIntegralNum;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        PayApi payApi = retrofit.create(PayApi.class);
        Call<PayEaxmineRes> call = payApi.projectPay(getHeaders(), request);
        // The tag goes on to the callback.
        call.enqueue(new PayExamineCallback(this, this, request, tag));
    }
}
