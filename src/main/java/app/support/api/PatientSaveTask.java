/*
 * Sends a patient add or update request. initRequest creates a PatientListRes.PatientDetails
 * carrying the add service name and registers it with setRequest, and callers fill its fields
 * through getRequest. sendRequest posts it through SupportApi.getPatientList with getHeaders.
 * PatientSaveCallback then passes the outcome to the listener set by setListener.
 */
package app.support.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.elvitec.pat.msupportworker.net.res.PatientListRes;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;

public class PatientSaveTask extends BaseTask {

    public interface ResultListener{
        void onSuccess(Object object);
        void onError(String error);
    }

    private PatientListRes.PatientDetails request;

    public PatientSaveTask(EventListener listener){
        super(listener);
    }

    public Retrofit createRetrofit(String url){
        Gson gson=new GsonBuilder().serializeNulls().create();
        return new Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create(gson)).build();
    }

    @Override
    protected void initRequest() {
        request = new PatientListRes.PatientDetails();
        request.service = "smarthos.carer.patient.add.v2";
        setRequest(request);
    }

    public PatientListRes.PatientDetails getRequest() {
        return request;
    }

    /**
     * Only swaps the service name, turning the same body into an update. It must follow
     * initRequest, since request is null before that, and it must precede sendRequest to take
     * effect.
     */
    public void markAsUpdate(){
        request.service = "smarthos.carer.patient.update.v2";
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.getInstance();
        retrofit = createRetrofit(ApiConfig.baseUrl);
        SupportApi api = retrofit.create(SupportApi.class);
        Call<PatientListRes> call = api.getPatientList(getHeaders(), request);
        call.enqueue(new PatientSaveCallback(this));
    }

    ResultListener listener;

    public void setListener(ResultListener listener){
        this.listener = listener;
    }
}
