/*
 * Fetches requirement counts by posting an AddRequirementReq to NurseApi.queryRequirementCount.
 * initRequest sets the demand stat service and registers the request with BaseTask, and
 * setOrganizationService may switch it. The reply goes through RequirementCountCallback, which
 * receives this presenter.
 */
package app.home.order;

import dranodor.net.req.nurse2.AddRequirementReq;
import dranodor.net.res.nurse2.GetRequirementCountRes;

import app.core.EventListener;
import app.net.base.BaseTask;
import app.net.base.ApiConfig;
import app.net.task.RetrofitClientFactory;

import retrofit2.Call;
import retrofit2.Retrofit;

public class ServiceStatPresenter extends BaseTask {
    private AddRequirementReq request;

    public ServiceStatPresenter(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    public void initRequest() {
        request = new AddRequirementReq();
        request.service = "smarthos.home.demand.service.stat";
        setRequest(request);
    }

    /**
     * Null until initRequest has run. Callers fill query fields on the returned object before
     * sending.
     */
    public AddRequirementReq getRequest() {
        return request;
    }

    /**
     * Replaces the service chosen in initRequest. The request is null until initRequest has run,
     * so calling this earlier throws NullPointerException.
     */
    public void setOrganizationService() {
        request.service = "smarthos.home.organization.service.stat";
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // Ignores the retrofit and tag arguments and builds a client from ApiConfig.baseUrl after
        // ApiConfig.init() on every send.
        ApiConfig.init();
        Retrofit retrofit2 = RetrofitClientFactory.getRetrofit(ApiConfig.baseUrl);
        NurseApi requests = retrofit2.create(NurseApi.class);
        Call<GetRequirementCountRes> call = requests.queryRequirementCount(getHeaders(), request);
        call.enqueue(new RequirementCountCallback(this));
    }

    /**
     * Package-private so the callback can read it. A null value drops the reply.
     */
    ServiceStatListener listener;

    public void setListener(ServiceStatListener listener) {
        this.listener = listener;
    }

    public interface ServiceStatListener {
        void onResult(Object item);

        void onError(String info);
    }
}
