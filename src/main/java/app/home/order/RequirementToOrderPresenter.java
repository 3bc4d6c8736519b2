/*
 * Submits a requirement as an order by posting a RequirementToOrderReq. initRequest creates the
 * request for demand submit and registers it with BaseTask, and setOrganizationSubmitService may
 * switch it to organization submit. Callers fill the rest through getRequest, and sendRequest
 * enqueues the call with DiseaseCallback reporting to listener.
 */
package app.home.order;

import dranodor.net.req.nurse2.RequirementToOrderReq;
import dranodor.net.res.nurse.DiseaseRes;

import app.core.EventListener;
import app.net.base.BaseTask;
import app.net.base.ApiConfig;
import app.net.task.RetrofitClientFactory;

import retrofit2.Call;
import retrofit2.Retrofit;

public class RequirementToOrderPresenter extends BaseTask {
    private RequirementToOrderReq request;

    public RequirementToOrderPresenter(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    public void initRequest() {
        request = new RequirementToOrderReq();
        request.service = "smarthos.home.demand.submit";
        setRequest(request);
    }

    public RequirementToOrderReq getRequest() {
        return request;
    }

    /**
     * Overwrites the demand submit service. The request only exists after initRequest, so calling
     * this earlier throws NullPointerException.
     */
    public void setOrganizationSubmitService() {
        request.service = "smarthos.home.organization.submit";
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // The retrofit and tag arguments are ignored. The client comes from ApiConfig.baseUrl
        // after ApiConfig.init().
        ApiConfig.init();
        Retrofit retrofit2 = RetrofitClientFactory.getRetrofit(ApiConfig.baseUrl);
        NurseApi requests = retrofit2.create(NurseApi.class);
        Call<DiseaseRes> call = requests.postRequirementToOrder(getHeaders(), request);
        call.enqueue(new DiseaseCallback(this));
    }

    OrderListener listener;

    public void setListener(OrderListener listener) {
        this.listener = listener;
    }

    public interface OrderListener {
        void onResult(Object item);

        void onError(String info);
    }
}
