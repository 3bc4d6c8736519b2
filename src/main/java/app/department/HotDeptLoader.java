package app.department;

import app.core.EventListener;

import framework.net.source.BaseRequestManager;

import dranodor.net.req.department.HotDeptReq;

import retrofit2.Call;
import retrofit2.Retrofit;

public class HotDeptLoader extends BaseRequestManager {

    private HotDeptReq request;

    public HotDeptLoader(EventListener l) {
        super(l);
    }

    /**
     * Sends the object registered in initRequest. Nothing here sets its service, so it is posted
     * as HotDeptReq builds it.
     */
    @Override
    protected void onRequest(Retrofit retrofit, String reqCode) {
        DepartmentApi api = retrofit.create(DepartmentApi.class);
        Call c = api.fetchHotDepts(getHeaders(), request);
        c.enqueue(new HotDeptCallback(this, this, c, request));
    }

    @Override
    protected void initRequest() {
        if (request == null)
            request = new HotDeptReq();
        setRequestData(request);
    }
}
