/*
 * Posts patient and visit identifiers through PrescriptionApi.getInvoices, and InvoiceCallback
 * unpacks the list reply.
 */
package room.net.manager.prescription;

import app.core.EventListener;

import mroom.net.req.prescription.PrescriptionsReq;

import app.net.base.BaseTask;

import retrofit2.Retrofit;

/**
 * 处方单列表
 */

public class InvoiceRequest extends BaseTask {
    private PrescriptionsReq request;
    public InvoiceRequest(EventListener listener) {
        super(listener);
    }

    @Override
    protected void initRequest() {
        request=new PrescriptionsReq();
        setRequest(request);
    }

    /**
     * Fixes the service to the check-list value. UnpaidInvoiceRequest sends the same
     * PrescriptionsReq type with a different service value, so the service string alone separates
     * the two queries.
     */
    public void fillInvoiceParams(String  patid,String patvisitid,String orgid,String jzkh,String idcard){
        request.service ="smarthos.prescription.check.list";
        request.orgid = orgid;
        request.patid =patid;
        request.patvisitid =patvisitid;
        request.jzkh = jzkh;
        request.idcard =idcard;
    }
    @Override
    protected void sendRequest(Retrofit retrofit, String tag){
        retrofit.create(PrescriptionApi.class).getInvoices(getHeaders(),request)
                .enqueue(new InvoiceCallback(this,this,request));
    }
}
