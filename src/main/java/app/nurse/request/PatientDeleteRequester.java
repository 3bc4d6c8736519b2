/*
 * Sends a patient-delete request. initRequest creates an AddPatientReq whose service names the
 * delete operation and registers it, getRequest lets callers set its fields, and sendRequest posts
 * it through NurseApi.addPatient. RelationshipCallback gives the listener the RelationshipRes
 * body, or an error message when the body is null or the call fails.
 */
package app.nurse.request;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dranodor.net.req.nurse.AddPatientReq;
import dranodor.net.res.nurse.RelationshipRes;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.core.EventListener;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;

/**
 * 删除服务人
 */

public class PatientDeleteRequester extends BaseTask {

    /**
     * 删除服务人回调接口
     */
    public interface PatientDeleteListener {
        void onResponse(Object object);

        void onError(String message);
    }

    private AddPatientReq request;
    /**
     * Read by RelationshipCallback from the same package. While it is null, results are ignored.
     */
    PatientDeleteListener listener;

    public PatientDeleteRequester(EventListener eventListener) {
        super(eventListener);
    }

    public Retrofit createRetrofit(String url) {
        Gson gson = new GsonBuilder().serializeNulls().create();
        return new Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create(gson)).build();
    }

    @Override
    protected void initRequest() {
        request = new AddPatientReq();
        request.service = "smarthos.home.patient.delete";
        setRequest(request);
    }

    /**
     * Returns null before initRequest has run. After that it returns the same object that
     * sendRequest posts.
     */
    public AddPatientReq getRequest() {
        return this.request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // This builds a fresh client per send from baseUrl after ApiConfig is initialised. The
        // retrofit and tag parameters are ignored.
        ApiConfig.init();
        Retrofit rf = createRetrofit(ApiConfig.baseUrl);
        // The request passed here carries the delete service name set in initRequest.
        Call<RelationshipRes> call = rf.create(NurseApi.class).addPatient(getHeaders(), request);
        call.enqueue(new RelationshipCallback(this));
    }

    public void setListener(PatientDeleteListener listener) {
        this.listener = listener;
    }
}
