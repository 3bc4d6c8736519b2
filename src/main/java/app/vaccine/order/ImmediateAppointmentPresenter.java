/*
 * Sends the immediate appointment info request. initRequest creates an AddVaccinePersonReq with
 * its service name, and callers fill it via getRequest. sendRequest posts it through
 * VaccineApi.addPatient, with ImmediateAppointmentCallback reporting to listener.
 */
package app.vaccine.order;

import app.core.EventListener;

import com.lorleren.vaccine.net.req.AddVaccinePersonReq;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import app.net.task.RetrofitClientFactory;

import retrofit2.Retrofit;

public class ImmediateAppointmentPresenter extends BaseTask {

    public ImmediateAppointmentPresenter(EventListener listener) {
        super(listener);
    }

    private AddVaccinePersonReq request;

    public AddVaccinePersonReq getRequest() {
        return request;
    }

    @Override
    protected void initRequest() {
        request = new AddVaccinePersonReq();
        request.service = "smarthos.vaccine.immediately.appointment.info";
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // Runs before baseUrl is read; the passed-in retrofit and tag are ignored.
        ApiConfig.init();
         RetrofitClientFactory.getRetrofit(ApiConfig.baseUrl).create(VaccineApi.class)
                .addPatient(getHeaders(), request)
                .enqueue(new ImmediateAppointmentCallback(this));
    }

    public interface ResultListener {
        void onSuccess(Object result);

        void onError(String errorMsg);
    }

    /**
     * Read by the callback at reply time, so it must be set before the reply arrives; null drops
     * the result.
     */
    ResultListener listener;

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }
}
