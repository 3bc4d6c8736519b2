package app.nurse.nuclein;

import dranodor.net.req.nurse2.SaveNucleinReq;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import app.net.task.RetrofitClientFactory;

import app.home.order.NurseApi;
import app.core.EventListener;

import retrofit2.Retrofit;

public class SaveNucleinTask extends BaseTask {
    SaveNucleinListener listener;

    public SaveNucleinTask(EventListener l) {
        super(l);
    }

    public interface SaveNucleinListener {
        void onSuccess(Object o);
        void onError(String m);
    }

    private SaveNucleinReq request;

    @Override
    protected void initRequest() {
        request = new SaveNucleinReq();
        // Save is the default; useUpdateService switches it, and a later initRequest builds a
        // new request that resets it to save.
        request.service = "smarthos.system.novel.coronavirus.medication.save";
        setRequest(request);
    }

    public SaveNucleinReq getRequest() {
        return request;
    }

    /**
     * Call only after initRequest: before it, request is null and this throws
     * NullPointerException.
     */
    public void useUpdateService() {
        request.service = "smarthos.system.novel.coronavirus.medication.update";
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // Posts through queryNucleinParams to ApiConfig.baseUrl, ignoring the retrofit and tag arguments.
        RetrofitClientFactory.getRetrofit(ApiConfig.baseUrl).create(NurseApi.class).queryNucleinParams(getHeaders(), request).enqueue(new SaveNucleinParamsCallback(this));
    }

    public void setListener(SaveNucleinListener listener) {
        this.listener = listener;
    }
}
