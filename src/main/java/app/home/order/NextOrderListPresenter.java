/*
 * Loads a nurse order list and reports it through NextOrderListListener. initRequest selects the
 * next-list service, and switchToOrganization can replace it with the page-list service. Callers
 * fill the request through getRequest, and sendRequest posts it via queryNurseOrderList, with
 * NextOrderListCallback routing the reply.
 */
package app.home.order;

import app.core.EventListener;

import dranodor.net.req.nurse2.AddRequirementReq;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import app.net.task.RetrofitClientFactory;

import retrofit2.Retrofit;

/**
 * describe: 订单列表P
 */
public class NextOrderListPresenter extends BaseTask {
    /**
     * Package-private so that NextOrderListCallback can read it. It is null until setListener is
     * called.
     */
    NextOrderListListener listener;
    private AddRequirementReq request;

    public NextOrderListPresenter(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    public void initRequest() {
        // Calling this again builds a new request, so it drops earlier fields and restores the
        // next-list service after a switch.
        request = new AddRequirementReq();
        request.service = "smarthos.home.order.next.list";
        setRequest(request);
    }

    public AddRequirementReq getRequest() {
        return request;
    }

    /**
     * Despite the method name, this selects the page list service rather than an
     * organization-named one. Call it after initRequest.
     */
    public void switchToOrganization() {
        // Throws NullPointerException if request has not been created yet by initRequest.
        request.service = "smarthos.home.order.page.list";
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.getInstance();
        // The retrofit and tag parameters are unused. The client is built from the static
        // ApiConfig.baseUrl.
        RetrofitClientFactory.getRetrofit(ApiConfig.baseUrl).create(NurseApi.class).queryNurseOrderList(getHeaders(), request).enqueue(new NextOrderListCallback(this));
    }

    public void setListener(NextOrderListListener listener) {
        this.listener = listener;
    }

    /**
     * 请求回调接口
     */
    public interface NextOrderListListener {
        void onSuccess(Object dataBean);

        void onError(String error);
    }
}
