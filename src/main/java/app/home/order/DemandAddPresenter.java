package app.home.order;

import dranodor.net.req.nurse2.AddRequirementReq;
import dranodor.net.res.nurse.DiseaseRes;

import app.core.EventListener;
import app.net.base.BaseTask;
import app.net.base.ApiConfig;
import app.net.task.RetrofitClientFactory;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * One presenter covers four operations. initRequest selects demand add, and each setter below
 * replaces the service outright, so the last setter called before sending wins.
 */
public class DemandAddPresenter extends BaseTask {
    private AddRequirementReq request;

    public DemandAddPresenter(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        request = new AddRequirementReq();
        request.service = "smarthos.home.demand.add";
        setRequest(request);
    }

    /**
     * All three setters need initRequest to have run first. Until then the request is null and
     * the setters throw NullPointerException.
     */
    public void setOrganizationAddService() {
        request.service = "smarthos.home.organization.add";
    }

    public AddRequirementReq getRequest() {
        return request;
    }

    public void setServiceEditService() {
        request.service = "smarthos.home.demand.service.edit";
    }

    public void setOrganizationServiceEditService() {
        request.service = "smarthos.home.organization.service.edit";
    }

    /**
     * The passed retrofit and tag are ignored. The client comes from ApiConfig.baseUrl after
     * ApiConfig.init().
     */
    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.init();
        Retrofit retrofit2 = RetrofitClientFactory.getRetrofit(ApiConfig.baseUrl);
        NurseApi requests = retrofit2.create(NurseApi.class);
        Call<DiseaseRes> call = requests.postAddRequirement(getHeaders(), request);
        call.enqueue(new DemandAddCallback(this));
    }

    DemandAddListener listener;

    public void setListener(DemandAddListener listener) {
        this.listener = listener;
    }

    public interface DemandAddListener {
        void onResult(Object item);

        void onError(String info);
    }
}
