/*
 * Loads the main view of a demand order, or of an organization order once switchToOrganization has
 * run, for DemandOrderMainListener. initRequest builds and registers the request, getRequest
 * exposes it so callers can fill it, and sendRequest posts it through queryOrderDetails, with
 * DemandOrderMainCallback routing the result.
 */
package app.home.order;

import app.core.EventListener;

import dranodor.net.req.nurse2.GetOrderDetailsReq;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import app.net.task.RetrofitClientFactory;

import retrofit2.Retrofit;

/**
 * describe: 需求订单详情P
 */
public class DemandOrderMainPresenter extends BaseTask {
    /**
     * Package-private because DemandOrderMainCallback reads it directly. If it is null, results
     * are dropped.
     */
    DemandOrderMainListener listener;
    private GetOrderDetailsReq request;

    public DemandOrderMainPresenter(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        // Calling this again replaces the request and drops any fields or service switch applied
        // before.
        request = new GetOrderDetailsReq();
        request.service = "smarthos.home.demand.order.main";
        setRequest(request);
    }

    public GetOrderDetailsReq getRequest() {
        return request;
    }

    /**
     * Call after initRequest and before sending. Only the service name changes, and fields
     * already set are kept.
     */
    public void switchToOrganization() {
        request.service = "smarthos.home.organization.order.main";
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.getInstance();
        // Ignores its retrofit and tag parameters and creates a client from the static
        // ApiConfig.baseUrl, read after getInstance is called.
        RetrofitClientFactory.getRetrofit(ApiConfig.baseUrl).create(NurseApi.class).queryOrderDetails(getHeaders(), request).enqueue(new DemandOrderMainCallback(this));
    }

    public void setListener(DemandOrderMainListener listener) {
        this.listener = listener;
    }

    /**
     * 请求回调接口
     */
    public interface DemandOrderMainListener {
        void onSuccess(Object dataBean);

        void onError(String error);
    }
}
