/*
 * Queries unpaid items. initRequest creates the ProjectPayUnpaidReq, setUnpaidInfo fills in the
 * organisation, patient, visit and jzkh and fixes type, and sendRequest posts it via
 * PayApi.queryProjectPayUnpaid to ProjectPayUnpaidCallback.
 */
package app.payment.request;

import app.core.EventListener;

import mhos.net.req.pay.ProjectPayUnpaidReq;
import mhos.net.res.paydata.ProjectPayRes;

import modulebase.net.res.MBaseResultObject;

import app.net.base.BaseTask;

import retrofit2.Call;
import retrofit2.Retrofit;

public class ProjectPayUnpaidRequest extends BaseTask {

    /**
     * Null until initRequest runs; setUnpaidInfo relies on that order.
     */
    private ProjectPayUnpaidReq request;

    public ProjectPayUnpaidRequest(EventListener listener) {
        super(listener);
    }

    public void setUnpaidInfo(String orgid, String patid, String patvisitid, String jzkh) {
        request.orgid = orgid;
        request.patid = patid;
        request.patvisitid = patvisitid;
        request.jzkh = jzkh;
        // type is always written as "0" here, so this class cannot send any other value.
        request.type = "0";
    }

    @Override
    protected void initRequest() {
        request = new ProjectPayUnpaidReq();
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        PayApi payApi = retrofit.create(PayApi.class);
        Call<MBaseResultObject<ProjectPayRes>> call = payApi.queryProjectPayUnpaid(getHeaders(), request);
        call.enqueue(new ProjectPayUnpaidCallback(this, this, request));
    }
}
