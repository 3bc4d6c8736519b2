/*
 * Prepares a patient-save request tagged with its service name and posts it through
 * NurseApi.addPatient, building a new Gson-backed Retrofit client for every send. Callers fill the
 * request through getRequest before sending and register a listener that AddPatientCallback
 * invokes with the outcome.
 */
package app.nurse.request;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dranodor.net.req.nurse.AddPatientReq;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;

public class AddPatientPresenter extends BaseTask {
    /**
     * This field is package-private so AddPatientCallback can read it; null means replies are
     * ignored apart from logging.
     */
    AddPatientListener listener;
    private AddPatientReq request;

    public AddPatientPresenter(EventListener eventListener) {
        super(eventListener);
    }

    public Retrofit createRetrofit(String baseUrl) {

        // With serializeNulls, Gson sends unset request fields as explicit JSON nulls rather than
        // omitting them.
        Gson gson = new GsonBuilder()
                .serializeNulls()
                .create();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    @Override
    protected void initRequest() {
        request = new AddPatientReq();
        request.service="smarthos.home.patient.save";
        setRequest(request);
    }

    /**
     * This returns the object that sendRequest sends; it stays null until initRequest has run.
     */
    public AddPatientReq getRequest() {
        return request;
    }


    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // The result is not kept; only the static ApiConfig.baseUrl is used afterwards.
        ApiConfig.getInstance();
        createRetrofit(ApiConfig.baseUrl)
                .create(NurseApi.class)
                .addPatient(getHeaders(), request)
                .enqueue(new AddPatientCallback(this));
    }


    public void setListener(AddPatientListener listener) {
        this.listener = listener;
    }


    public interface AddPatientListener {
        void onSuccess(Object res);

        void onError(String msg);
    }
}
