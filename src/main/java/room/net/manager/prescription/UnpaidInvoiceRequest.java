/*
 * Posts patient identifiers through PrescriptionApi.getUnpaidInvoices with the getUnpaid service
 * string, and UnpaidInvoiceCallback unpacks the list.
 */
package room.net.manager.prescription;

import app.core.EventListener;

import mroom.net.req.prescription.PrescriptionsReq;

import app.net.base.BaseTask;

import retrofit2.Retrofit;

public class UnpaidInvoiceRequest extends BaseTask {
    private PrescriptionsReq request;
    public UnpaidInvoiceRequest(EventListener listener) {
        super(listener);
    }

    @Override
    protected void initRequest() {
        request=new PrescriptionsReq();
        setRequest(request);
    }

    /**
     * Takes the same five arguments, in the same order, as InvoiceRequest.fillInvoiceParams but
     * sets a different service. It must run after initRequest and before sendRequest, since it
     * writes into that object.
     */
    public void fillUnpaidParams(String patid, String patvisitid, String orgid, String jzkh, String idcard){
        request.service = "smarthos.yygh.ApiInvoiceService.getUnpaid.V1";
        request.orgid = orgid;
        request.patid = patid;
        request.patvisitid = patvisitid;
        request.jzkh = jzkh;
        request.idcard = idcard;
    }
    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(PrescriptionApi.class).getUnpaidInvoices(getHeaders(),request)
                .enqueue(new UnpaidInvoiceCallback(this,this,request));
    }

}
