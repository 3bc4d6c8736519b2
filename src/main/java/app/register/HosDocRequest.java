package app.register;

import app.core.EventListener;

import mhos.net.req.registered.HosDocToNetworkReq;

import app.net.base.BaseTask;

import retrofit2.Retrofit;

public class HosDocRequest extends BaseTask {

    public HosDocRequest(EventListener listener) {
        super(listener);
    }

    /**
     * Sets the hospital and doctor to look up. req is null until initRequest runs, so call this
     * after it.
     */
    public void setBookParams(String bookHosId, String bookDocId) {
        req.bookHosId = bookHosId;
        req.bookDocId = bookDocId;
    }


    private HosDocToNetworkReq req;

    @Override
    protected void initRequest() {
        req = new HosDocToNetworkReq();
        setRequest(req);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(RegisteredApi.class)
                .queryHosDocs(getHeaders(), req)
                .enqueue(new HosDocCallback(this, this, req));
    }

}
