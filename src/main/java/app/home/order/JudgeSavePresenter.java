/*
 * Saves an order evaluation by posting an AddJudgeReq through NurseApi.queryJudgeResult.
 * initRequest creates the request with its fixed service and registers it with BaseTask. Callers
 * fill it through getRequest before sending, and JudgeCallback delivers the reply to listener.
 */
package app.home.order;

import dranodor.net.req.nurse2.AddJudgeReq;
import dranodor.net.res.nurse.DiseaseRes;

import app.core.EventListener;
import app.net.base.BaseTask;
import app.net.base.ApiConfig;
import app.net.task.RetrofitClientFactory;

import retrofit2.Call;
import retrofit2.Retrofit;

public class JudgeSavePresenter extends BaseTask {
    private AddJudgeReq request;

    public JudgeSavePresenter(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        request = new AddJudgeReq();
        request.service = "smarthos.home.order.next.evaluation.save";
        setRequest(request);
    }

    public AddJudgeReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // Each send rereads ApiConfig and gets a client for its base URL. The retrofit and tag
        // arguments are not used.
        ApiConfig.init();
        Retrofit retrofit2 = RetrofitClientFactory.getRetrofit(ApiConfig.baseUrl);
        NurseApi requests = retrofit2.create(NurseApi.class);
        Call<DiseaseRes> call = requests.queryJudgeResult(getHeaders(), request);
        call.enqueue(new JudgeCallback(this));
    }

    /**
     * Read by JudgeCallback when the reply arrives.
     */
    JudgeListener listener;

    public void setListener(JudgeListener listener) {
        this.listener = listener;
    }

    public interface JudgeListener {
        void onResult(Object item);

        void onError(String info);
    }
}
