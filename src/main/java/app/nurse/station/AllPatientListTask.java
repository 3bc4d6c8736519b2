/*
 * Sends an AddRequirementReq tagged with the patient post-station list service: initRequest
 * creates and registers it, callers fill it through getRequest, and sendRequest posts it via
 * PatientStationApi.getAllPatientList to ApiConfig.baseUrl, where AllPatientListCallback turns the
 * reply into listener calls.
 */
package app.nurse.station;

import dranodor.net.req.nurse2.AddRequirementReq;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import app.net.task.RetrofitClientFactory;

import app.core.EventListener;

import retrofit2.Retrofit;

public class AllPatientListTask extends BaseTask {
    /**
     * Read directly by AllPatientListCallback; if null when a reply arrives, the result is
     * dropped.
     */
    AllPatientListListener listener;

    public AllPatientListTask(EventListener l) {
        super(l);
    }

    public interface AllPatientListListener {
        void onSuccess(Object o);
        void onError(String m);
    }

    private AddRequirementReq request;

    @Override
    protected void initRequest() {
        request = new AddRequirementReq();
        request.service = "smarthos.home.patient.poststation.list";
        setRequest(request);
    }

    /**
     * Null until initRequest runs, and replaced by each run.
     */
    public AddRequirementReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // The retrofit and tag arguments are unused; the client targets ApiConfig.baseUrl and replies go to
        // AllPatientListCallback.
        RetrofitClientFactory.getRetrofit(ApiConfig.baseUrl).create(PatientStationApi.class).getAllPatientList(getHeaders(), request).enqueue(new AllPatientListCallback(this));
    }

    public void setListener(AllPatientListListener listener) {
        this.listener = listener;
    }
}
