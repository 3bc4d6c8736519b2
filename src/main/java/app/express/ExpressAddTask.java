/*
 * Builds and sends the request that creates a delivery order. initRequest creates the
 * ExpressAddReq that both setters fill in, so it must run before either setter. sendRequest then
 * posts that same object through ExpressApi.addExpress and hands the reply to ExpressAddCallback.
 */
package app.express;

import modulebase.net.res.pat.IllPatRes;

import lorrizo.net.res.express.ExpressAddrRes;

import mroom.net.req.express.ExpressAddReq;
import mroom.net.res.prescription.InvoiceInfo;

import app.core.EventListener;

import app.net.base.BaseTask;

import retrofit2.Retrofit;

public class ExpressAddTask extends BaseTask {
    private ExpressAddReq request;

    public ExpressAddTask(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        request = new ExpressAddReq();
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // The task itself is passed both as the callback's owner and as the CallHandle that
        // receives the result.
        retrofit.create(ExpressApi.class).addExpress(getHeaders(), request).enqueue(new ExpressAddCallback(this, this, request));
    }

    /**
     * Fills the request from an invoice. invoiceInfo, its addr and its pat are all dereferenced,
     * so none of them may be null. The shipping status is fixed to NEED_PAY, and the service name
     * is left as it was.
     */
    public void setInvoiceDetails(InvoiceInfo invoiceInfo, String logisticsId, String medicalInsuranceFlag, String identificationNumberList) {
        ExpressAddrRes addrRes = invoiceInfo.addr;
        IllPatRes illPatRes = invoiceInfo.pat;
        request.compatName = illPatRes.commpatName;
        request.patId = illPatRes.patId;
        request.medicalRecordNo = illPatRes.getOptionKh();
        request.invoiceNo = invoiceInfo.invNo;
        invoiceInfo.getType();
        request.invoiceType = invoiceInfo.invoiceTypeI;
        request.shippingStatus = "NEED_PAY";
        request.shippingName = addrRes.name;
        request.shippingMobile = addrRes.mobile;
        request.addressId = addrRes.id;
        request.logisticsId = logisticsId;
        request.medicalInsuranceFlag = medicalInsuranceFlag;
        request.identificationNumberList = identificationNumberList;
    }

    public void setPatientAndAddress(IllPatRes pat, ExpressAddrRes addrRes) {
        request.compatName = pat.commpatName;
        request.patId = pat.patId;
        request.medicalRecordNo = pat.getOptionKh();
        request.shippingName = addrRes.name;
        request.shippingMobile = addrRes.mobile;
        request.addressId = addrRes.id;
        // Only this setter sets the service name; setInvoiceDetails leaves it unchanged.
        request.service=ExpressApi.addExpress;
    }
}
