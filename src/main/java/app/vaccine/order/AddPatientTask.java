/*
 * Builds one request object whose service field picks adding, deleting or updating a vaccine
 * patient, and always sends it over the addPatient endpoint. initRequest creates the request and
 * registers it with setRequest. Callers fill it through getRequest and can switch the operation
 * before sendRequest posts it. The reply goes to a VaccineDetailsCallback that holds this task and
 * reaches callers through the listener field.
 */
package app.vaccine.order;

import com.lorleren.vaccine.net.req.AddVaccinePersonReq;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import app.net.task.RetrofitClientFactory;

import retrofit2.Retrofit;

public class AddPatientTask extends BaseTask {

    private AddVaccinePersonReq request;

    public AddPatientTask(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        request = new AddVaccinePersonReq();
        request.service = "smarthos.vaccine.patient.add";
        setRequest(request);
    }

    public AddVaccinePersonReq getRequest() {
        return request;
    }

    /**
     * This only rewrites service on the request made by initRequest, so it must run after
     * initRequest; before that, request is null.
     */
    public void deletePatient() {
        request.service = "smarthos.vaccine.patient.delete";
    }
    public void updatePatient() {
        request.service = "smarthos.vaccine.patient.update";

    }
    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.init();
        RetrofitClientFactory.getRetrofit(ApiConfig.baseUrl).create(VaccineApi.class).addPatient(getHeaders(), request).enqueue(new VaccineDetailsCallback(this));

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
