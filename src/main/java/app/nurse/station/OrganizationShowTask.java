/*
 * Sends an AddRequirementReq tagged with the organization show service: initRequest builds and
 * registers it, getRequest lets callers fill it, and sendRequest posts it through
 * PatientStationApi to ApiConfig.baseUrl, with TeamRequirementCallback routing the outcome to the
 * listener set here.
 */
package app.nurse.station;

import dranodor.net.req.nurse2.AddRequirementReq;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import app.net.task.RetrofitClientFactory;

import app.core.EventListener;

import retrofit2.Retrofit;

public class OrganizationShowTask extends BaseTask {
    /**
     * Read by TeamRequirementCallback when the reply arrives; a null listener means the result is
     * dropped.
     */
    OrganizationShowListener listener;

    public OrganizationShowTask(EventListener l) {
        super(l);
    }

    public interface OrganizationShowListener {
        void onSuccess(Object o);
        void onError(String m);
    }

    private AddRequirementReq request;

    @Override
    protected void initRequest() {
        request = new AddRequirementReq();
        request.service = "smarthos.home.organization.show";
        setRequest(request);
    }

    /**
     * Returns null before initRequest; a later initRequest swaps in a new object, and fields set
     * on the old one are not posted.
     */
    public AddRequirementReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // Goes through getTeamRequirementList, so the reply is parsed as
        // GetTeamRequirementListRes; the retrofit and tag arguments are ignored.
        RetrofitClientFactory.getRetrofit(ApiConfig.baseUrl).create(PatientStationApi.class).getTeamRequirementList(getHeaders(), request).enqueue(new TeamRequirementCallback(this));
    }

    public void setListener(OrganizationShowListener listener) {
        this.listener = listener;
    }
}
