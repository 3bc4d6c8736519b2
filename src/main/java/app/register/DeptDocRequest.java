/*
 * Queries one department's doctor schedule through RegisteredApi.queryDeptDocs. initRequest builds
 * the request with the pblist service name, one of the setters fills it, and sendRequest enqueues
 * it with a DeptDocCallback.
 */
package app.register;

import app.core.EventListener;

import mroom.net.req.registered.DeptDocReq;

import app.net.base.BaseTask;

import retrofit2.Retrofit;

public class DeptDocRequest extends BaseTask {

    public DeptDocRequest(EventListener listener) {
        super(listener);
    }

    public void setDeptDocParams(String hosId, String deptId, String date) {
        // Hyphens are stripped, so a dashed date is sent in digits-only form. A null date throws
        // here.
        String compactDate = date.replaceAll("-", "");
        req.hosId = hosId;
        req.deptId = deptId;
        req.date = compactDate;
    }
    /***不传日期，请求接口**/
    public void setDeptDocNoDate(String hosId, String deptId) {
        req.hosId = hosId;
        req.deptId = deptId;
        // Clearing the date matters when the same request object was filled earlier by
        // setDeptDocParams.
        req.date = null;
    }

    public void setDeptDocSspbZero(String hosId, String deptId) {
        req.hosId = hosId;
        req.deptId = deptId;
        // This sets only isSspb to "0" and leaves any date set earlier in place.
        req.isSspb = "0";
    }

    private DeptDocReq req;

    @Override
    protected void initRequest() {
        req = new DeptDocReq();
        req.service = "smarthos.yygh.ApiDoctorService.pblist";
        setRequest(req);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(RegisteredApi.class)
                .queryDeptDocs(getHeaders(), req)
                .enqueue(new DeptDocCallback(this, this, req));
    }
}
