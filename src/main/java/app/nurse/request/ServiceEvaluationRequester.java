/*
 * Loads evaluations for a service. initRequest builds a ServiceEvaluationReq tagged with the
 * evaluation-list service and registers it, getRequest exposes it for filling, and sendRequest
 * posts it via NurseApi.fetchServiceEvaluation. ServiceEvaluationCallback forwards the body on any
 * 2xx status, even when it is null, and sends an error message otherwise.
 */
package app.nurse.request;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dranodor.net.req.nurse.ServiceEvaluationReq;
import dranodor.net.res.nurse.ServiceEvaluationRes;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.core.EventListener;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;

/**
 * 获取服务的评论信息
 */

public class ServiceEvaluationRequester extends BaseTask {

    /**
     * 服务评论接口
     */
    public interface ServiceEvaluationListener {
        void onResponse(Object object);

        void onError(String message);
    }

    private ServiceEvaluationReq request;
    /**
     * Package-private so ServiceEvaluationCallback can read it. Results are dropped while it is
     * null.
     */
    ServiceEvaluationListener listener;

    public ServiceEvaluationRequester(EventListener eventListener) {
        super(eventListener);
    }

    public Retrofit createRetrofit(String url) {
        Gson gson = new GsonBuilder().serializeNulls().create();
        return new Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create(gson)).build();
    }

    @Override
    protected void initRequest() {
        request = new ServiceEvaluationReq();
        request.service = "smarthos.home.order.evaluation.by.classificationDetailId.list";
        setRequest(request);
    }

    public ServiceEvaluationReq getRequest() {
        return this.request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.init();
        // A new Retrofit is built per send on ApiConfig.baseUrl, which is read after init. The
        // retrofit and tag parameters are not used.
        Retrofit rf = createRetrofit(ApiConfig.baseUrl);
        Call<ServiceEvaluationRes> call = rf.create(NurseApi.class).fetchServiceEvaluation(getHeaders(), request);
        call.enqueue(new ServiceEvaluationCallback(this));
    }

    public void setListener(ServiceEvaluationListener listener) {
        this.listener = listener;
    }
}
