/*
 * Builds and posts a query for one hospital, optionally narrowed to a department and a date,
 * through RegistrationApi.getDeptDocs; DeptDocCallback unpacks the list reply. initRequest creates
 * the request object, and one of the two fill methods must then write into it before sendRequest
 * posts it.
 */
package app.registration2;

import android.text.TextUtils;

import app.core.EventListener;

import mroom.net.req.registered.DeptDocReq;

import app.net.base.BaseTask;

import retrofit2.Retrofit;

public class DeptDocRequest extends BaseTask {
    private DeptDocReq request;
    public DeptDocRequest(EventListener listener) {
        super(listener);
    }

    @Override
    protected void initRequest() {
        request=new DeptDocReq();
        setRequest(request);
    }

    /**
     * Sends the date exactly as given, sets isSspb to "0", and always picks the allDocPblist
     * service, even when a deptId is present.
     */
    public void fillAllDocParams(String hosId,String deptId,String date){
        request.service="smarthos.book.ApiDoctorService.allDocPblist";
        request.hosId=hosId;
        request.isSspb="0";
        request.date=date;
        request.deptId=deptId;
    }
    public void fillDocQuery(String hosId,String deptId,String date){
        if(TextUtils.isEmpty(date)){
            request.date=null;
        }else{
            // Removes every '-', so a dashed date string goes out as digits only; a null or empty
            // date is sent as null.
            String selectDate=date.replaceAll("-","");
            request.date=selectDate;
        }
        request.hosId=hosId;
        // 无科室时查全部医生排班，否则查该科室排班
        if(TextUtils.isEmpty(deptId)){
            request.deptId=null;
            request.service="smarthos.book.ApiDoctorService.allDocPblist";
        }else {
            request.deptId=deptId;
            request.service="smarthos.yygh.ApiDoctorService.pblist";
            // wlmzState is written only on this branch, so if the object is reused with an empty
            // deptId afterwards, the earlier "1" stays in the body.
            request.wlmzState="1";
        }
    }
    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(RegistrationApi.class).getDeptDocs(getHeaders(),request)
                .enqueue(new DeptDocCallback(this,this,request));

    }
}
