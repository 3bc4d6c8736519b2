/*
 * Posts a PrescriptionsDetailsReq through PrescriptionApi.getInvoiceDetail, and
 * InvoiceDetailCallback unpacks the reply. Unlike InvoiceRequest and UnpaidInvoiceRequest, it
 * writes no service value, so the body carries whatever PrescriptionsDetailsReq already holds
 * there.
 */
package room.net.manager.prescription;

import app.core.EventListener;

import mroom.net.req.prescription.PrescriptionsDetailsReq;

import app.net.base.BaseTask;

import retrofit2.Retrofit;

public class InvoiceDetailRequest extends BaseTask {

    private PrescriptionsDetailsReq request;
    public InvoiceDetailRequest(EventListener listener) {
        super(listener);
    }

    /**
     * Fills all six identifiers at once. It writes into the object from initRequest and must run
     * before sendRequest.
     */
    public void fillDetailParams(String invID, String orgid, String patid, String patvisitid, String idcard, String jzkh){
        request.invID = invID;
        request.orgid = orgid;
        request.patid = patid;
        request.patvisitid = patvisitid;
        request.idcard = idcard;
        request.jzkh = jzkh;
    }
    @Override
    protected void initRequest() {
        request=new PrescriptionsDetailsReq();
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(PrescriptionApi.class).getInvoiceDetail(getHeaders(),request)
                .enqueue(new InvoiceDetailCallback(this,this,request));
    }
}
