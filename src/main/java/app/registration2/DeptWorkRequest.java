package app.registration2;

import app.core.EventListener;

import mroom.net.req.registered.DeptWorkReq;

import base.net.task.BaseTask;

import retrofit2.Retrofit;

/**
 * 科室排班
 */

public class DeptWorkRequest extends BaseTask {
    private DeptWorkReq request;
    public DeptWorkRequest(EventListener listener) {
        super(listener);
    }

    /**
     * Sets only the hospital and department and chooses no service name. Must run after
     * initRequest, or it throws.
     */
    public void fillDeptWorkParams(String hosId, String deptId) {
        request.hosId = hosId;
        request.deptId = deptId;

    }

    @Override
    protected void initRequest() {
        request=new DeptWorkReq();
        bindRequest(request);
    }

    @Override
    protected void execute(Retrofit retrofit, String url) {
        retrofit.create(RegistrationApi.class).getDeptWork(getHeaderMap(),request)
                .enqueue(new DeptWorkCallback(this,this,request));
    }
}
