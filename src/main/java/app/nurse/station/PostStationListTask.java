/*
 * Sends an AddRequirementReq tagged with the post-station list service: initRequest builds and
 * registers it, callers fill it through getRequest, and sendRequest posts it to ApiConfig.baseUrl,
 * where InstitutionCallback passes the outcome to the listener set here.
 */
package app.nurse.station;

import dranodor.net.req.nurse2.AddRequirementReq;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import app.net.task.RetrofitClientFactory;

import app.core.EventListener;

import retrofit2.Retrofit;

public class PostStationListTask extends BaseTask {
    /**
     * Read by InstitutionCallback at reply time; a null listener drops the result.
     */
    PostStationListListener listener;

    public PostStationListTask(EventListener l) {
        super(l);
    }

    public interface PostStationListListener {
        void onSuccess(Object o);
        void onError(String m);
    }

    private AddRequirementReq request;

    @Override
    protected void initRequest() {
        request = new AddRequirementReq();
        request.service = "smarthos.home.poststation.list";
        setRequest(request);
    }

    /**
     * Null until initRequest runs; each run swaps in a fresh object, and sendRequest posts
     * whichever one is current.
     */
    public AddRequirementReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // Posts through getInstitution, so the reply is parsed as GetInstitutionRes; the retrofit
        // and tag arguments are unused.
        RetrofitClientFactory.getRetrofit(ApiConfig.baseUrl).create(PatientStationApi.class).getInstitution(getHeaders(), request).enqueue(new InstitutionCallback(this));
    }

    public void setListener(PostStationListListener listener) {
        this.listener = listener;
    }
}
