/*
 * Posts a hospital and department pair through RegistrationApi.getDeptWork, and DeptWorkCallback
 * unpacks the reply. fillDeptWorkParams writes into the object made by initRequest, so it must run
 * after initRequest and before sendRequest.
 */
package app.registration2;

import app.core.EventListener;

import mroom.net.req.registered.DeptWorkReq;

import app.net.base.BaseTask;

import retrofit2.Retrofit;

/**
 * 科室排班
 */

public class DeptWorkRequest extends BaseTask {
    private DeptWorkReq request;
    public DeptWorkRequest(EventListener listener) {
        super(listener);
    }

    public void fillDeptWorkParams(String hosId, String deptId) {
        request.hosId = hosId;
        request.deptId = deptId;

    }

    @Override
    protected void initRequest() {
        request=new DeptWorkReq();
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(RegistrationApi.class).getDeptWork(getHeaders(),request)
                .enqueue(new DeptWorkCallback(this,this,request));
    }
}
