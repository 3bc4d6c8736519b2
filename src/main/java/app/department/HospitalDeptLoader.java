/*
 * Fetches a hospital department list. A caller configures one HospitalDeptReq through the setters,
 * picking the department level, the two flags and the service name to query. sendRequest then
 * posts that request through DepartmentApi, and HospitalDeptCallback reports back to this loader
 * as its CallHandle.
 */
package app.department;

import app.core.EventListener;

import app.net.base.BaseTask;

import dranodor.net.req.department.HospitalDeptReq;

import retrofit2.Call;
import retrofit2.Retrofit;

public class HospitalDeptLoader extends BaseTask {

    private HospitalDeptReq request;

    public HospitalDeptLoader(EventListener l) {
        super(l);
    }

    /**
     * Call this only after initRequest, because request is null until then and this would throw
     * NullPointerException.
     */
    public void setDeptParams(int deptLevel, boolean hasDept, boolean hasDoc) {
        request.deptLevel = deptLevel;
        request.hasDept = hasDept;
        request.hasDoc = hasDoc;
    }

    /**
     * Both this method and useConditionQuery write service, so whichever runs last decides the
     * query. For example, setChoiceMode(true) followed by useConditionQuery() sends the condition
     * query service.
     */
    public void setChoiceMode(boolean isChoiceMode) {
        if (isChoiceMode) {
            request.service = "smarthos.system.choice.stddept.list";
        } else {
            request.service = "smarthos.system.stddept.list";
        }
    }

    @Override
    protected void initRequest() {
        // An existing request is reused, so fields set earlier, service included, stay in place
        // across repeated calls.
        if (request == null)
            request = new HospitalDeptReq();
        setRequest(request);
    }

    // 条件问诊科室列表
    public void useConditionQuery() {
        request.service = "smarthos.home.nurse.consult.condition.query";
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        DepartmentApi api = retrofit.create(DepartmentApi.class);
        Call c = api.fetchHospitalDepts(getHeaders(), request);
        c.enqueue(new HospitalDeptCallback(this, this, c, request));
    }
}
