/*
 * Requests data for adding a patient. initRequest builds a ServiceListReq naming the service and
 * hands it to the base task. sendRequest posts it with the base task's headers through
 * SupportApi.getPatientDetails, and the reply goes to PatientDetailsCallback, built with this
 * presenter.
 */
package app.support.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.elvitec.pat.msupportworker.net.req.ServiceListReq;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AddPatientPresenter extends BaseTask {
    /**
     * Package-visible so the callback class in this package can reach it.
     */
    AddPatientListener listener;
    private ServiceListReq request;

    public AddPatientPresenter(EventListener eventListener) {
        super(eventListener);
    }

    public Retrofit createRetrofit(String url) {
        // serializeNulls makes Gson send null request fields as JSON null instead of leaving them
        // out.
        Gson gson = new GsonBuilder().serializeNulls().create();
        return new Retrofit.Builder()   //创建retrofitBuilder
                .baseUrl(url)   //baseurl
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    @Override
    protected void initRequest() {
        request = new ServiceListReq();
        request.service = "smarthos.carer.patient.info.to.add";
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // The passed-in Retrofit is ignored; a fresh one is built from the configured base URL.
        Retrofit retrofit2 = createRetrofit(ApiConfig.getInstance().baseUrl);
        SupportApi api = retrofit2.create(SupportApi.class);
        // The request field must already be set by initRequest, since it is read directly here.
        api.getPatientDetails(getHeaders(), request).enqueue(new PatientDetailsCallback(this));
    }

    public void setListener(AddPatientListener listener) {
        this.listener = listener;
    }

    public interface AddPatientListener {
        // Successfully retrieved the data.
        void onSuccess(Object data);

        // Failed to retrieve the data.
        void onError(String errorMsg);
    }
}
