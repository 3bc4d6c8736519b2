/*
 * Fetches instruction tips for the next order step and reports them through
 * NextInstructionsListener. initRequest builds and registers the request, and sendRequest posts it
 * via queryRebackTips, with NextInstructionsCallback delivering the result.
 */
package app.home.order;

import app.core.EventListener;

import dranodor.net.req.nurse2.AddRequirementReq;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import app.net.task.RetrofitClientFactory;

import retrofit2.Retrofit;

/**
 * describe: 说明提示P
 */
public class NextInstructionsPresenter extends BaseTask {
    /**
     * Read by NextInstructionsCallback. Results are discarded while it is null.
     */
    NextInstructionsListener listener;
    private AddRequirementReq request;

    public NextInstructionsPresenter(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        // No getter exposes this request, so only the service name is set on it in this class.
        request = new AddRequirementReq();
        request.service = "smarthos.home.order.next.instructions";
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.getInstance();
        // The passed retrofit and tag are ignored. A client is created from the static
        // ApiConfig.baseUrl after getInstance is called.
        RetrofitClientFactory.getRetrofit(ApiConfig.baseUrl).create(NurseApi.class).queryRebackTips(getHeaders(), request).enqueue(new NextInstructionsCallback(this));
    }

    public void setListener(NextInstructionsListener listener) {
        this.listener = listener;
    }

    /**
     * 请求回调接口
     */
    public interface NextInstructionsListener {
        void onSuccess(Object dataBean);

        void onError(String error);
    }
}
