/*
 * Requests classification detail from the server. initRequest creates the request object and sets
 * its service name. sendRequest posts that request with the task's headers through VaccineApi and
 * hands the reply to a VaccineClassificationDetailCallback. That callback reads the ResultListener
 * set with setListener when the response arrives.
 */
package app.vaccine.order;

import com.lorleren.vaccine.net.req.VaccineListReq;
import com.lorleren.vaccine.net.res.VaccineListDeRes;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import app.net.task.RetrofitClientFactory;

import retrofit2.Call;
import retrofit2.Retrofit;

public class VaccineClassificationDetailTask extends BaseTask {

    private VaccineListReq request;
    ResultListener listener;

    public VaccineClassificationDetailTask(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        request = new VaccineListReq();
        request.service = "smarthos.vaccine.classification.detail";
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // ApiConfig.init() is called first, before ApiConfig.baseUrl is read to choose the
        // Retrofit client.
        ApiConfig.init();
        Call<VaccineListDeRes> call = RetrofitClientFactory.getRetrofit(ApiConfig.baseUrl).create(VaccineApi.class).getClassificationDetail(getHeaders(), request);
        call.enqueue(new VaccineClassificationDetailCallback(this));
    }

    /**
     * Null until initRequest has run.
     */
    public VaccineListReq getRequest() {
        return request;
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    public interface ResultListener {

        /**
         * Receives the response body as Object; the callback passes a VaccineListDeRes.
         */
        void onSuccess(Object data);

        void onError(String message);

    }
}
