/*
 * Fetches patient details using an AddVaccinePersonReq whose service value is set in initRequest,
 * posts it through getPatientDetails and lets PatientInfoCallback handle the reply. For each send
 * it builds a fresh Retrofit whose Gson writes null fields, instead of using
 * RetrofitClientFactory.
 */
package app.vaccine.order;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorleren.vaccine.net.req.AddVaccinePersonReq;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PatientInfoTask extends BaseTask {

    private AddVaccinePersonReq request;

    public PatientInfoTask(EventListener eventListener) {
        super(eventListener);
    }

    // Own Retrofit instance whose Gson also serializes null fields
    public Retrofit createRetrofit(String baseUrl) {
        Gson gson = new GsonBuilder().serializeNulls().create();
        // Only a Gson converter is added, so the interface methods must return plain Call types,
        // as the methods of VaccineApi do.
        return (new Retrofit.Builder()).baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create(gson)).build();
    }

    @Override
    protected void initRequest() {
        request = new AddVaccinePersonReq();
        request.service = "smarthos.carer.patient.info.to.add";
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.init();
        // ApiConfig.init runs before ApiConfig.baseUrl is read; the retrofit and tag parameters
        // are unused.
        createRetrofit(ApiConfig.baseUrl).create(VaccineApi.class).getPatientDetails(getHeaders(), request).enqueue(new PatientInfoCallback(this));

    }

    ResultListener listener;


    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    public interface ResultListener {
        void onSuccess(Object obj);

        void onError(String msg);
    }
}
