package app.knowledge;

import retrofit2.Retrofit;

import app.core.EventListener;
import app.net.base.BaseTask;

/** Sends one KnowMarkReq; the listener gets the request back on success (event 300). */
class KnowMarkRequest extends BaseTask {
    private KnowMarkReq request;

    KnowMarkRequest(EventListener listener) {
        super(listener);
    }

    void setMark(String service, String id) {
        request.service = service;
        request.id = id;
    }

    @Override
    protected void initRequest() {
        request = new KnowMarkReq();
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(KnowledgeApi.class).mark(getHeaders(), request)
                .enqueue(new KnowMarkCallback(this, request));
    }
}
