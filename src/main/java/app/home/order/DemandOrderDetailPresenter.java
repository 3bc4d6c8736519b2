/*
 * Fetches demand order details, or organization order details once switchToOrganization has run,
 * and hands the reply to DemandOrderDetailListener. initRequest creates and registers the request,
 * callers fill its fields through getRequest, and sendRequest posts it with
 * DemandOrderDetailCallback handling the result.
 */
package app.home.order;

import app.core.EventListener;

import dranodor.net.req.nurse2.GetOrderDetailsReq;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import app.net.task.RetrofitClientFactory;

import retrofit2.Retrofit;

/**
 * describe: 需求详情P
 */
public class DemandOrderDetailPresenter extends BaseTask {
    /**
     * Read directly by DemandOrderDetailCallback, so it must be package-private. While it is null,
     * every reply is discarded.
     */
    DemandOrderDetailListener listener;
    private GetOrderDetailsReq request;

    public DemandOrderDetailPresenter(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        // Each call replaces the request, which discards earlier fields and reverts any
        // organization switch.
        request = new GetOrderDetailsReq();
        request.service = "smarthos.home.demand.order.detail";
        setRequest(request);
    }

    public GetOrderDetailsReq getRequest() {
        return request;
    }

    /**
     * Call after initRequest. Only the service name changes, and fields already set on the
     * request are kept.
     */
    public void switchToOrganization() {
        // Throws NullPointerException if initRequest has not run yet, because request is still
        // null.
        request.service = "smarthos.home.organization.order.detail";
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.getInstance();
        // The passed-in retrofit and tag go unused. A client is built from ApiConfig.baseUrl,
        // which is read after getInstance is called.
        RetrofitClientFactory.getRetrofit(ApiConfig.baseUrl).create(NurseApi.class).postGetOrderDetails(getHeaders(), request).enqueue(new DemandOrderDetailCallback(this));
    }

    public void setListener(DemandOrderDetailListener listener) {
        this.listener = listener;
    }

    /**
     * 请求回调接口
     */
    public interface DemandOrderDetailListener {
        void onSuccess(Object dataBean);

        void onError(String error);
    }
}
