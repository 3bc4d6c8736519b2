/*
 * Requests the list of evaluation tags and reports it through EvaluateTagListListener. initRequest
 * builds and registers the request, and sendRequest posts it via queryJudgeTags, with
 * EvaluateTagListCallback delivering the outcome.
 */
package app.home.order;

import app.core.EventListener;

import dranodor.net.req.nurse2.AddRequirementReq;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import app.net.task.RetrofitClientFactory;

import retrofit2.Retrofit;

/**
 * describe: 评价标签列表P
 */
public class EvaluateTagListPresenter extends BaseTask {
    /**
     * Package-private for EvaluateTagListCallback. A null value means the outcome goes nowhere.
     */
    EvaluateTagListListener listener;
    private AddRequirementReq request;

    public EvaluateTagListPresenter(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        // No accessor exposes this request, so within this class only the service name is set on
        // it.
        request = new AddRequirementReq();
        request.service = "smarthos.all.evaluate.tag.list";
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.getInstance();
        // Uses a client built from ApiConfig.baseUrl rather than the retrofit parameter, and tag
        // is unused.
        RetrofitClientFactory.getRetrofit(ApiConfig.baseUrl).create(NurseApi.class).queryJudgeTags(getHeaders(), request).enqueue(new EvaluateTagListCallback(this));
    }

    public void setListener(EvaluateTagListListener listener) {
        this.listener = listener;
    }

    /**
     * 请求回调接口
     */
    public interface EvaluateTagListListener {
        void onSuccess(Object dataBean);

        void onError(String error);
    }
}
