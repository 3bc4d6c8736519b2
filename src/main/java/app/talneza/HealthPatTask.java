/*
 * Requests the signed-member list of the health module through a Retrofit instance it builds
 * itself. Results go to its own HealthPatListener, not the base EventListener. The caller fills
 * the request through getRequest once initRequest has created it and sets the listener.
 * sendRequest then posts that same object.
 */
package app.talneza;

import dranodor.net.req.health_control.GetHealthPatReq;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;

public class HealthPatTask extends BaseTask {

    /**
     * Package-private so HealthPatCallback can read it. While it is null, results and failures are
     * discarded.
     */
    HealthPatListener listener;

    private GetHealthPatReq request;

    public HealthPatTask(EventListener eventListener) {
        super(eventListener);
    }

    public Retrofit createRetrofit(String url) {
        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    @Override
    protected void initRequest() {
        request = new GetHealthPatReq();
        request.service = "smarthos.health.family.doc.sign.member.list";
        this.setRequest(request);
    }

    /**
     * Returns null until initRequest has run.
     */
    public GetHealthPatReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // the passed Retrofit is ignored; a Gson-only one is built on the configured base url
        ApiConfig.init();
        // ApiConfig.baseUrl must end in "/" for Retrofit to accept it, since the service path is
        // the relative "./".
        retrofit = createRetrofit(ApiConfig.baseUrl);
        retrofit.create(TalneZaService.class)
                .getHealthPat(this.getHeaders(), request)
                .enqueue(new HealthPatCallback(this));
    }

    public void setListener(HealthPatListener listener) {
        this.listener = listener;
    }

    public interface HealthPatListener {
        void onSuccess(Object data);

        void onError(String msg);
    }
}
