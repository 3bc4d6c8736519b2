/*
 * Fills a DocWorkReq with doctor, hospital and optional department ids, lets callers toggle the
 * isSspb flag or switch the service, then posts it through RegistrationApi.getDocWork. Every
 * setter writes into the object created by initRequest, so each must follow initRequest and come
 * before sendRequest.
 */
package app.registration2;

import app.core.EventListener;

import mroom.net.req.registered.DocWorkReq;

import app.net.base.BaseTask;

import retrofit2.Retrofit;

/**
 * 获取医生排班
 */

public class DocWorkRequest extends BaseTask {
    private DocWorkReq request;
    public DocWorkRequest(EventListener listener) {
        super(listener);
    }

    @Override
    protected void initRequest() {
        request=new DocWorkReq();
        setRequest(request);
    }

    public void fillDocWorkParams(String docId, String hosId) {
        request.docId = docId;
        request.hosId = hosId;
    }
    public void setDeptId(String deptId){
        request.deptId=deptId;
    }

    /**
     * True only when isSspb equals "0", as enableSspb sets it; disableSspb makes it null, which
     * reads as false.
     */
    public boolean isSspbEnabled(){
        return "0".equals(request.isSspb);
    }
    public void enableSspb(){
        request.isSspb = "0";
    }
    public void disableSspb(){
        request.isSspb = null;
    }
    public void usePtpbInfoService(){
        request.service = "smarthos.yygh.ApiDoctorService.ptpbinfo";
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(RegistrationApi.class).getDocWork(getHeaders(),request)
                .enqueue(new DocWorkCallback(this,this,request));
    }
}
