/*
 * Builds an order submission for RegistrationApi.getBookOrder, and BookOrderCallback unpacks the
 * reply. initRequest creates one OrderReq, and each fill method writes one group of its fields. A
 * caller picks prePayment or register for the service and adds the patient, fund, shipping and
 * medical groups it needs before sendRequest posts the object. Groups left uncalled keep whatever
 * the OrderReq already held.
 */
package app.registration2;

import app.core.EventListener;

import mroom.net.req.registered.OrderReq;

import app.net.base.BaseTask;

import retrofit2.Retrofit;

public class OrderRequest extends BaseTask {
    private OrderReq request;
    public OrderRequest(EventListener listener) {
        super(listener);
    }

    @Override
    protected void initRequest() {
        request=new OrderReq();
        setRequest(request);
    }

    /**
     * 挂号条下预约接口
     */
    public void fillPrePaymentParams(String orgid,String schid){
        request.schid = schid;
        request.orgid = orgid;
        request.service = "smarthos.yygh.apiOrderService.prePayment";
    }

    /**
     * 挂号条下挂号接口
     */
    public void fillRegisterParams(String orgid,String numid){
        // Sets numid together with the register service. Both service setters write the same
        // field, so whichever runs last wins, and a schid or numid set earlier stays in the body.
        request.numid = numid;
        request.orgid = orgid;
        request.service = "smarthos.yygh.apiOrderService.register";
    }
    /**
     * Needs initRequest to have run. It does not depend on which service setter is chosen and may
     * be called before or after it.
     */
    public void fillPatientInfo(String patid,String patvisitid,String jzkh){
        request.patid=patid;
        request.patvisitid=patvisitid;
        request.jzkh=jzkh;
    }
    public void fillFundParams(String hospflag,String fundtype,String isSubstituteMedicine,String substituteMedicineId,String bookType){
        request.hospflag=hospflag;
        request.fundtype=fundtype;
        request.isSubstituteMedicine=isSubstituteMedicine;
        request.substituteMedicineId=substituteMedicineId;
        request.bookType=bookType;
    }
    public void fillShippingInfo(String shippingName,String shippingMobile,String shippingAddress,String expid,String informedConsentIds){
        request.shippingName = shippingName;
        request.shippingMobile = shippingMobile;
        request.shippingAddress = shippingAddress;
        request.expid = expid;
        request.informedConsentIds = informedConsentIds;
    }
    public void fillMedicalInfo(String medicalHistroyRecipePic,String prescribDemand,String diseaseDescription,String medicalCardPic){
        request.medicalHistroyRecipePic=medicalHistroyRecipePic;
        request.prescribDemand=prescribDemand;
        request.diseaseDescription=diseaseDescription;
        request.medicalCardPic=medicalCardPic;
    }
    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(RegistrationApi.class).getBookOrder(getHeaders(),request)
        .enqueue(new BookOrderCallback(this,this,request));

    }
}
