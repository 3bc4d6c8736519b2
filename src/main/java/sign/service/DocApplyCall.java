/*
 * Sends a contract application for one docId. initRequest creates the request for
 * "smarthos.contract.doc.apply". setDocApply adds the doctor id, hospital id, chosen service ids
 * and price. sendRequest posts it, and DocApplyCallback returns the resulting record.
 */
package sign.service;

import java.util.List;

import modulebase.net.res.MBaseResultObject;

import lorletor.net.req.service.ServiceReq;
import lorletor.net.res.service.ContractDocRecordVo;

import retrofit2.Call;
import retrofit2.Retrofit;

import app.core.EventListener;

import app.net.base.BaseTask;

/**
 * 服务申请
 */
public class DocApplyCall extends BaseTask {

    /**
     * Null until initRequest runs, so setDocApply throws NullPointerException if called earlier.
     */
    private ServiceReq request;

    public DocApplyCall(EventListener listener) {
        super(listener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        Call<MBaseResultObject<ContractDocRecordVo>> call = retrofit.create(ServiceApi.class).applyContractDoc(getHeaders(),request);
        call.enqueue(new DocApplyCallback(this, this,request));
    }

    @Override
    protected void initRequest() {
        request=new ServiceReq();
        request.service = "smarthos.contract.doc.apply";
        setRequest(request);
    }

    /**
     * serveIdList is stored by reference, not copied, and contractPrice is taken as a plain int
     * with no check.
     */
    public void setDocApply(String docId, String hosId, List<String> serveIdList, int contractPrice){
        request.docId=docId;
        request.hosId=hosId;
        request.serveIdList=serveIdList;
        request.contractPrice=contractPrice;
    }

}
