/*
 * Fetches a reward list by posting a GetRewardListReq whose service is fixed in initRequest.
 * Callers fill the request through getRequest once initRequest has created it. sendRequest then
 * enqueues the call, and RewardListCallback delivers the reply to listener.
 */
package app.home.order;

import dranodor.net.req.nurse2.GetRewardListReq;
import dranodor.net.res.nurse2.GetRewardListRes;

import app.core.EventListener;
import app.net.base.BaseTask;
import app.net.base.ApiConfig;
import app.net.task.RetrofitClientFactory;

import retrofit2.Call;
import retrofit2.Retrofit;

public class RewardListPresenter extends BaseTask {
    private GetRewardListReq request;

    public RewardListPresenter(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        request = new GetRewardListReq();
        // This service stays fixed, since this presenter has no setter to switch it.
        request.service = "smarthos.home.order.next.compenreward.list";
        setRequest(request);
    }

    public GetRewardListReq getRequest() {
        // Returns null until initRequest has run.
        return request;
    }

    /**
     * The passed retrofit and tag are unused. The client comes from ApiConfig.baseUrl after
     * ApiConfig.init() on each call.
     */
    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.init();
        Retrofit retrofit2 = RetrofitClientFactory.getRetrofit(ApiConfig.baseUrl);
        NurseApi requests = retrofit2.create(NurseApi.class);
        Call<GetRewardListRes> call = requests.postGetRewardList(getHeaders(), request);
        call.enqueue(new RewardListCallback(this));
    }

    /**
     * Package-private so RewardListCallback can reach it. A null listener means the reply is
     * dropped.
     */
    RewardListListener listener;

    public void setListener(RewardListListener listener) {
        this.listener = listener;
    }

    public interface RewardListListener {
        void onResult(Object item);

        void onError(String info);
    }
}
