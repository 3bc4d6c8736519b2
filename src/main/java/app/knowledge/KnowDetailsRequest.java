/*
 * Sends one knowledge detail request through the base task, and KnowDetailsCallback reports the
 * answer.
 */
package app.knowledge;

import retrofit2.Retrofit;

import app.core.EventListener;
import app.net.base.BaseTask;

/** Loads one knowledge answer for the detail screen (event 908 with a DocKnowRes). */
public class KnowDetailsRequest extends BaseTask {
    private KnowDetailsReq request;

    public KnowDetailsRequest(EventListener listener) {
        super(listener);
    }

    public void setId(String id) {
        // This writes into the request that initRequest creates, so initRequest must already have
        // run.
        request.id = id;
    }

    @Override
    protected void initRequest() {
        request = new KnowDetailsReq();
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // The same request object is sent and handed to the callback, so the id set earlier
        // travels with both.
        retrofit.create(KnowledgeApi.class).getDetails(getHeaders(), request)
                .enqueue(new KnowDetailsCallback(this, request));
    }
}
