/*
 * Sends an edit of a requirement's base data as a POST whose target is picked by the service field
 * of an AddRequirementReq. initRequest builds the request and hands it to BaseTask, and
 * setOrganizationBaseEditService can switch the target. Callers fill fields through getRequest,
 * then sendRequest enqueues the call and BaseEditCallback passes the reply to listener.
 */
package app.home.order;

import dranodor.net.req.nurse2.AddRequirementReq;
import dranodor.net.res.nurse.DiseaseRes;

import app.core.EventListener;
import app.net.base.BaseTask;
import app.net.base.ApiConfig;
import app.net.task.RetrofitClientFactory;

import retrofit2.Call;
import retrofit2.Retrofit;

public class BaseEditPresenter extends BaseTask {
    private AddRequirementReq request;

    public BaseEditPresenter(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    public void initRequest() {
        request = new AddRequirementReq();
        request.service = "smarthos.home.demand.base.edit";
        setRequest(request);
    }

    /**
     * Replaces the demand base-edit service. The request is null before initRequest, so an
     * earlier call throws NullPointerException.
     */
    public void setOrganizationBaseEditService() {
        request.service = "smarthos.home.organization.base.edit";
    }

    public AddRequirementReq getRequest() {
        return request;
    }

    /**
     * The passed retrofit and tag are ignored. The client is built from ApiConfig.baseUrl after
     * ApiConfig.init().
     */
    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.init();
        Retrofit retrofit2 = RetrofitClientFactory.getRetrofit(ApiConfig.baseUrl);
        NurseApi requests = retrofit2.create(NurseApi.class);
        // getHeaders is inherited from BaseTask. The body is the same request object that callers
        // filled through getRequest.
        Call<DiseaseRes> call = requests.postAddRequirement(getHeaders(), request);
        call.enqueue(new BaseEditCallback(this));
    }

    /**
     * Package-private so BaseEditCallback can read it. A null value means replies are discarded.
     */
    BaseEditListener listener;

    public void setListener(BaseEditListener listener) {
        this.listener = listener;
    }

    public interface BaseEditListener {
        void onResult(Object item);

        void onError(String info);
    }
}
