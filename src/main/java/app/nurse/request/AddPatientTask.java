/*
 * Sends a patient update request through NurseApi.addPatient. initRequest creates the
 * AddPatientReq with its service name and registers it through setRequest, and callers fill its
 * fields through getRequest. sendRequest then posts that same object with getHeaders() on a
 * Retrofit built from ApiConfig.baseUrl. RelationshipCallback2 receives the reply along with this
 * task.
 */
package app.nurse.request;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.core.EventListener;

import dranodor.net.req.nurse.AddPatientReq;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AddPatientTask extends BaseTask{
    public AddPatientTask(EventListener listener) {
        super(listener);
    }

    public Retrofit createRetrofit(String url) {
        // With serializeNulls, Gson writes request fields left unset as explicit JSON nulls
        // instead of dropping them from the body.
        Gson mGson = new GsonBuilder()
                .serializeNulls()
                .create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(mGson))//json转换器
                .build();
        return retrofit;
    }

    private AddPatientReq request;

    @Override
    protected void initRequest() {
        request = new AddPatientReq();
        request.service = "smarthos.home.patient.update";
        setRequest(request);
    }

    public AddPatientReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.init();
        // ApiConfig.init() is called before ApiConfig.baseUrl is read, and the Retrofit argument
        // is replaced by a new instance on every send.
        retrofit = createRetrofit(ApiConfig.baseUrl);
        retrofit.create(NurseApi.class).addPatient(getHeaders(),request).enqueue(new RelationshipCallback2(this));
    }


    public interface AddPatientListener {
        void onSuccess(Object obj);
        void onError(String msg);
    }
    /**
     * Stays null until setListener is called.
     */
    AddPatientListener listener;

    public void setListener(AddPatientListener listener) {
        this.listener = listener;
    }
}
