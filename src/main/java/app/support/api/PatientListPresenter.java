/*
 * Loads the patient list and can reuse the same request to delete a patient. initRequest creates
 * the ServiceListReq with the list service name, deletePatient swaps that name, and sendRequest
 * posts whatever the request holds through SupportApi.searchPatients. Either way the reply comes
 * back as PatientListRes through PatientListCallback, which passes the body to the listener, or a
 * fixed error text when the body is missing or the call fails.
 */
package app.support.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.elvitec.pat.msupportworker.net.req.ServiceListReq;
import com.elvitec.pat.msupportworker.net.res.PatientListRes;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PatientListPresenter extends BaseTask {
    /**
     * Read by PatientListCallback when the reply arrives; while null, results are dropped.
     */
    PatientListListener listener;
    private ServiceListReq request;

    public PatientListPresenter(EventListener eventListener) {
        super(eventListener);
    }

    public Retrofit createRetrofit(String url) {
        Gson gson = new GsonBuilder().serializeNulls().create();
        return new Retrofit.Builder()   //创建retrofitBuilder
                .baseUrl(url)   //baseurl
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    @Override
    protected void initRequest() {
        request = new ServiceListReq();
        request.service = "smarthos.carer.patient.list";
        setRequest(request);
    }

    /**
     * Returns the live request so callers can fill in fields before sending; it is null until
     * initRequest runs.
     */
    public ServiceListReq getRequest() {
        return request;
    }

    /**
     * Call after initRequest, while request is set; the switch lasts until the next
     * initRequest.
     */
    public void deletePatient() {
        // Before initRequest the field is null and this line throws NullPointerException.
        request.service = "smarthos.carer.patient.delete";
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // The retrofit argument is ignored, and a new instance is built from the configured base
        // URL on each send.
        Retrofit retrofit2 = createRetrofit(ApiConfig.getInstance().baseUrl);
        SupportApi api = retrofit2.create(SupportApi.class);
        Call<PatientListRes> call = api.searchPatients(getHeaders(), request);
        call.enqueue(new PatientListCallback(this));
    }

    public void setListener(PatientListListener listener) {
        this.listener = listener;
    }

    public interface PatientListListener {
        // Successfully retrieved the data.
        void onSuccess(Object data);

        // Failed to retrieve the data.
        void onError(String errorMsg);
    }
}
