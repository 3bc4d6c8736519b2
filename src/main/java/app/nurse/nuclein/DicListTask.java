package app.nurse.nuclein;

import dranodor.net.req.nurse2.AddJudgeReq;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import app.net.task.RetrofitClientFactory;

import app.home.order.NurseApi;
import app.core.EventListener;

import retrofit2.Retrofit;

/**
 * Exposes no getRequest, so callers cannot add fields beyond what initRequest and
 * setRequest set.
 */
public class DicListTask extends BaseTask {
    DicListListener listener;

    public DicListTask(EventListener l) {
        super(l);
    }

    public interface DicListListener {
        void onSuccess(Object o);
        void onError(String m);
    }

    private AddJudgeReq request;

    @Override
    protected void initRequest() {
        request = new AddJudgeReq();
        request.service = "smarthos.system.novel.coronavirus.medication.dic.list";
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // Posts through postAddJudge, ignoring the retrofit and tag arguments; replies go to
        // NucleinParamsCallback.
        RetrofitClientFactory.getRetrofit(ApiConfig.baseUrl).create(NurseApi.class).postAddJudge(getHeaders(), request).enqueue(new NucleinParamsCallback(this));
    }

    public void setListener(DicListListener listener) {
        this.listener = listener;
    }
}
