/*
 * Deletes a home-service demand, or an organization record once switchToOrganization has run, and
 * reports the reply through DemandDeleteListener. The call order is initRequest to build and
 * register the request, then getRequest to fill its fields, then sendRequest to post it with
 * ServiceEditCallback as the reply handler.
 */
package app.home.order;

import app.core.EventListener;

import dranodor.net.req.nurse2.AddRequirementReq;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import app.net.task.RetrofitClientFactory;

import retrofit2.Retrofit;

/**
 * describe: 撤销需求P
 */
public class DemandDeletePresenter extends BaseTask {
    /**
     * Package-private, so other classes in this package can reach it. It stays null until
     * setListener is called.
     */
    DemandDeleteListener listener;
    private AddRequirementReq request;

    public DemandDeletePresenter(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    public void initRequest() {
        // A new request object is made on each call, so fields filled in earlier through
        // getRequest are lost.
        request = new AddRequirementReq();
        request.service = "smarthos.home.demand.delete";
        setRequest(request);
    }

    public AddRequirementReq getRequest() {
        return request;
    }

    /**
     * Changes only the service name on the existing request. Only a new initRequest restores the
     * demand service.
     */
    public void switchToOrganization() {
        request.service = "smarthos.home.organization.delete";
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.getInstance();
        // The retrofit and tag arguments are ignored. The client is built from the static
        // ApiConfig.baseUrl instead, read after getInstance is called.
        RetrofitClientFactory.getRetrofit(ApiConfig.baseUrl).create(NurseApi.class).postAddRequirement(getHeaders(), request).enqueue(new ServiceEditCallback(this));
    }

    public void setListener(DemandDeleteListener listener) {
        this.listener = listener;
    }

    /**
     * 请求回调接口
     */
    public interface DemandDeleteListener {
        void onSuccess(Object dataBean);

        void onError(String error);
    }
}
