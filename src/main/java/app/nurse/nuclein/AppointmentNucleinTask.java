/*
 * Builds a SaveNucleinReq tagged with the appointment service name in initRequest, then
 * sendRequest posts it through NurseApi.postSaveNuclein and hands the reply to
 * SaveNucleinInfoCallback, which reports to the listener set here. getRequest returns null until
 * initRequest has run, and each run replaces the object, so callers fill in fields only after
 * that.
 */
package app.nurse.nuclein;

import dranodor.net.req.nurse2.SaveNucleinReq;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import app.net.task.RetrofitClientFactory;

import app.home.order.NurseApi;
import app.core.EventListener;

import retrofit2.Retrofit;

public class AppointmentNucleinTask extends BaseTask {
    /**
     * Read directly by SaveNucleinInfoCallback; while it is null, replies and failures are
     * dropped.
     */
    AppointmentListener listener;

    public AppointmentNucleinTask(EventListener l) {
        super(l);
    }

    public interface AppointmentListener {
        void onSuccess(Object o);
        void onError(String m);
    }

    private SaveNucleinReq request;

    @Override
    protected void initRequest() {
        request = new SaveNucleinReq();
        request.service = "smarthos.system.novel.coronavirus.medication.is.appointment";
        setRequest(request);
    }

    public SaveNucleinReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // Ignores the retrofit and tag arguments and always posts to ApiConfig.baseUrl.
        RetrofitClientFactory.getRetrofit(ApiConfig.baseUrl).create(NurseApi.class).postSaveNuclein(getHeaders(), request).enqueue(new SaveNucleinInfoCallback(this));
    }

    public void setListener(AppointmentListener listener) {
        this.listener = listener;
    }
}
