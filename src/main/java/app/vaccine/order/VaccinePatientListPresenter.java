/*
 * Sends the vaccine patient list request. initRequest creates a VaccineListReq with its service
 * name, and callers fill it via getRequest. sendRequest posts it through VaccineApi.getPersonList,
 * and VaccinePatientListCallback delivers the result to listener.
 */
package app.vaccine.order;

import app.core.EventListener;

import com.lorleren.vaccine.net.req.VaccineListReq;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import app.net.task.RetrofitClientFactory;

import retrofit2.Retrofit;

public class VaccinePatientListPresenter extends BaseTask {

    public VaccinePatientListPresenter(EventListener listener) {
        super(listener);
    }

    private VaccineListReq request;

    public VaccineListReq getRequest() {
        return request;
    }

    @Override
    protected void initRequest() {
        request = new VaccineListReq();
        request.service = "smarthos.vaccine.patient.list";
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // Runs before ApiConfig.baseUrl is read; the retrofit and tag parameters are not used.
        ApiConfig.init();
         RetrofitClientFactory.getRetrofit(ApiConfig.baseUrl).create(VaccineApi.class)
                .getPersonList(getHeaders(), request)
                .enqueue(new VaccinePatientListCallback(this));
    }

    public interface ResultListener {
        void onSuccess(Object result);

        void onError(String errorMsg);
    }

    /**
     * The callback reads this when the reply comes in; if it is null, the result is dropped.
     */
    ResultListener listener;

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

}
