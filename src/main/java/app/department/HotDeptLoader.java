/*
 * Loads popular departments by posting one HotDeptReq through DepartmentApi.fetchHotDepts. Nothing
 * in this class sets fields on that request before it is sent.
 */
package app.department;

import app.core.EventListener;

import app.net.base.BaseTask;

import dranodor.net.req.department.HotDeptReq;

import retrofit2.Call;
import retrofit2.Retrofit;

public class HotDeptLoader extends BaseTask {

    private HotDeptReq request;

    public HotDeptLoader(EventListener l) {
        super(l);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        DepartmentApi api = retrofit.create(DepartmentApi.class);
        Call c = api.fetchHotDepts(getHeaders(), request);
        c.enqueue(new HotDeptCallback(this, this, c, request));
    }

    @Override
    protected void initRequest() {
        // The request is created once and kept, so later runs register the same object again.
        if (request == null)
            request = new HotDeptReq();
        setRequest(request);
    }
}
