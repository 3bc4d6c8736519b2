/*
 * Fetches the illness names that belong to one standard department. After initRequest creates the
 * GetIllnessReq, setStdDeptId fills its stdDeptId. sendRequest then posts it through
 * DepartmentApi.fetchIllness, and IllnessCallback handles the reply.
 */
package app.department;

import app.core.EventListener;

import app.net.base.BaseTask;

import dranodor.net.req.department.GetIllnessReq;

import retrofit2.Call;
import retrofit2.Retrofit;

public class IllnessLoader extends BaseTask {

    private GetIllnessReq request;

    public IllnessLoader(EventListener listener) {
        super(listener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        DepartmentApi api = retrofit.create(DepartmentApi.class);
        Call c = api.fetchIllness(getHeaders(), request);
        c.enqueue(new IllnessCallback(this, this, c, request));
    }

    /**
     * Call this only after initRequest, because request is null until then and this would throw
     * NullPointerException.
     */
    public void setStdDeptId(String stdDeptid) {
        request.stdDeptId = stdDeptid;
    }

    @Override
    protected void initRequest() {
        if (request == null)
            request = new GetIllnessReq();
        setRequest(request);
    }
}
