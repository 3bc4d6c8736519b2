package app.nurse.nuclein;

import dranodor.net.req.nurse2.SaveNucleinReq;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import app.net.task.RetrofitClientFactory;

import app.home.order.NurseApi;
import app.core.EventListener;

import retrofit2.Retrofit;

/**
 * Uses the same postSaveNuclein call and request type as the appointment check; only the service
 * string selects the list.
 */
public class NucleinListTask extends BaseTask {
    NucleinListListener listener;

    public NucleinListTask(EventListener l) {
        super(l);
    }

    public interface NucleinListListener {
        void onSuccess(Object o);
        void onError(String m);
    }

    private SaveNucleinReq request;

    @Override
    protected void initRequest() {
        // Replaced on each prepare; getRequest returns null until then, so set request fields
        // after initRequest.
        request = new SaveNucleinReq();
        request.service = "smarthos.system.novel.coronavirus.medication.list";
        setRequest(request);
    }

    public SaveNucleinReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // The retrofit and tag arguments are unused; the client is built for ApiConfig.baseUrl.
        RetrofitClientFactory.getRetrofit(ApiConfig.baseUrl).create(NurseApi.class).postSaveNuclein(getHeaders(), request).enqueue(new NucleinListCallback(this));
    }

    public void setListener(NucleinListListener listener) {
        this.listener = listener;
    }
}
