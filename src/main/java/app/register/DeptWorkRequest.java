/*
 * Requests a department's schedule through RegisteredApi.queryDeptWork. initRequest creates the
 * request, setDeptParams and optionally setSspbFlag fill it, and sendRequest enqueues it with a
 * DeptWorkCallback.
 */
package app.register;

import app.core.EventListener;

import mhos.net.req.registered.DeptWorkReq;

import app.net.base.BaseTask;

import retrofit2.Retrofit;

public class DeptWorkRequest extends BaseTask {

    public DeptWorkRequest(EventListener listener) {
        super(listener);
    }

    /**
     * req is null until initRequest runs, so both this and setSspbFlag must be called after it.
     */
    public void setDeptParams(String hosId, String deptId) {
        this.req.hosId = hosId;
        this.req.deptId = deptId;
    }

    private DeptWorkReq req;

    @Override
    protected void initRequest() {
        // No service name is set on this request, unlike in the queue and department-doctor
        // requests.
        req = new DeptWorkReq();
        setRequest(req);
    }

    public void setSspbFlag() {
       // isSspb is fixed at "2". Without this call it keeps whatever value DeptWorkReq starts
       // with.
       this.req.isSspb = "2";
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(RegisteredApi.class)
                .queryDeptWork(getHeaders(),req)
                .enqueue(new DeptWorkCallback(this, this, req));
    }
}
