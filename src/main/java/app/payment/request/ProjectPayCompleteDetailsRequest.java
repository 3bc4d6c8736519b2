/*
 * Queries the details of a completed payment. initRequest creates the
 * ProjectPayCompleteDetailsReq, setCompleteDetailsInfo fills in the organisation, invoice number,
 * ID card and patient code, and sendRequest posts it via PayApi.queryProjectPayCompleteDetails to
 * ProjectPayCompleteDetailsCallback.
 */
package app.payment.request;

import app.core.EventListener;

import mhos.net.req.pay.ProjectPayCompleteDetailsReq;
import mhos.net.res.paydata.ProjectPayRes;

import modulebase.net.res.MBaseResultObject;

import app.net.base.BaseTask;

import retrofit2.Call;
import retrofit2.Retrofit;

public class ProjectPayCompleteDetailsRequest extends BaseTask {

    /**
     * Created in initRequest and registered through setRequest; the setter must run after that or
     * it throws NullPointerException.
     */
    private ProjectPayCompleteDetailsReq request;

    public ProjectPayCompleteDetailsRequest(EventListener listener) {
        super(listener);
    }

    /**
     * Overwrites all four fields on every call, so a null argument clears that field in the body.
     */
    public void setCompleteDetailsInfo(String orgid, String invoicenumber, String idcard, String patientcode) {
        request.orgid = orgid;
        request.invoicenumber = invoicenumber;
        request.idcard = idcard;
        request.patientcode = patientcode;
    }

    @Override
    protected void initRequest() {
        request = new ProjectPayCompleteDetailsReq();
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        PayApi payApi = retrofit.create(PayApi.class);
        Call<MBaseResultObject<ProjectPayRes>> call = payApi.queryProjectPayCompleteDetails(getHeaders(), request);
        call.enqueue(new ProjectPayCompleteDetailsCallback(this, this, request));
    }
}
