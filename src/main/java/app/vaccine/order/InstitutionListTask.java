/*
 * Requests an institution list. initRequest creates the VaccineInstitutionListReq with its service
 * value and passes it to setRequest, and callers fill it through getRequest. sendRequest posts it
 * with getInstitutionList, and InstitutionListCallback forwards the outcome to the listener.
 */
package app.vaccine.order;

import com.lorleren.vaccine.net.req.VaccineInstitutionListReq;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import app.net.task.RetrofitClientFactory;

import retrofit2.Retrofit;

public class InstitutionListTask extends BaseTask {

    private VaccineInstitutionListReq request;

    public InstitutionListTask(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        request = new VaccineInstitutionListReq();
        request.service = "smarthos.vaccine.classification.detail.list";
        setRequest(request);
    }

    /**
     * This is null before initRequest; afterwards it is the same object that sendRequest posts.
     */
    public VaccineInstitutionListReq getRequest() {
        return request;
    }

    /**
     * The retrofit and tag arguments are ignored. ApiConfig.init() runs first, and
     * ApiConfig.baseUrl is read after it.
     */
    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.init();
        RetrofitClientFactory.getRetrofit(ApiConfig.baseUrl).create(VaccineApi.class).getInstitutionList(getHeaders(), request).enqueue(new InstitutionListCallback(this));

    }

    /**
     * Package-private so InstitutionListCallback can read it; it may stay null, in which case
     * results are dropped.
     */
    ResultListener listener;


    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    public interface ResultListener {
        void onSuccess(Object obj);

        void onError(String msg);
    }
}
