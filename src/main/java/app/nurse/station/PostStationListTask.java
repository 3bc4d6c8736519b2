package app.nurse.station;

import dranodor.net.req.nurse2.AddRequirementReq;

import base.net.task.ApiConfig;
import base.net.task.BaseTask;
import base.net.task.RetrofitClientFactory;

import app.core.EventListener;

import retrofit2.Retrofit;

public class PostStationListTask extends BaseTask {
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
    protected void prepareRequest() {
        // A new request per prepare; getRequest returns null until this runs, so fields must be
        // set after it.
        request = new AddRequirementReq();
        request.service = "smarthos.home.poststation.list";
        setBaseRequest(request);
    }

    public AddRequirementReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String url) {
        // Posts through getInstitution, so the reply is parsed as GetInstitutionRes; the retrofit
        // and url arguments are unused.
        RetrofitClientFactory.build(ApiConfig.getInstance().docUrl).create(PatientStationApi.class).getInstitution(getHeaders(), request).enqueue(new InstitutionCallback(this));
    }

    public void setListener(PostStationListListener listener) {
        this.listener = listener;
    }
}
