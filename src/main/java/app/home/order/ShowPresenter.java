/*
 * Loads the requirement list by posting an AddRequirementReq with the demand show service to
 * NurseApi.queryRequirementList. initRequest builds and registers the request, and callers fill it
 * through getRequest. sendRequest then enqueues it, with ServiceStatCallback handing the reply to
 * listener.
 */
package app.home.order;

import dranodor.net.req.nurse2.AddRequirementReq;
import dranodor.net.res.nurse2.GetRequirementListRes;

import app.core.EventListener;
import app.net.base.BaseTask;
import app.net.base.ApiConfig;
import app.net.task.RetrofitClientFactory;

import retrofit2.Call;
import retrofit2.Retrofit;

public class ShowPresenter extends BaseTask {
    private AddRequirementReq request;


    public ShowPresenter(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        request = new AddRequirementReq();
        request.service = "smarthos.home.demand.show";
        setRequest(request);
    }

    public AddRequirementReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // The passed retrofit and tag go unused. A client is built from ApiConfig.baseUrl after
        // ApiConfig.init().
        ApiConfig.init();
        Retrofit retrofit2 = RetrofitClientFactory.getRetrofit(ApiConfig.baseUrl);
        NurseApi requests = retrofit2.create(NurseApi.class);
        Call<GetRequirementListRes> call = requests.queryRequirementList(getHeaders(), request);
        call.enqueue(new ServiceStatCallback(this));
    }

    /**
     * Read by ServiceStatCallback when the reply arrives.
     */
    ShowListener listener;

    public void setListener(ShowListener listener) {
        this.listener = listener;
    }

    public interface ShowListener {
        void onResult(Object item);

        void onError(String info);
    }
}
