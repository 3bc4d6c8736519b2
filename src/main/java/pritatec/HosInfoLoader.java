/*
 * Requests the hospital overview. initRequest creates a HosInfoReq and setHosId fills in the
 * hospital id. sendRequest posts it via PritaTecApi.queryHosInfo, and HosInfoCallback returns the
 * reply's obj.
 */
package pritatec;

import app.net.base.BaseTask;

import app.core.EventListener;

import mhos.net.req.index.HosInfoReq;

import retrofit2.Retrofit;

/**
 * Describe:医院概况
 */

public class HosInfoLoader extends BaseTask {
    private HosInfoReq req;

    public HosInfoLoader(EventListener listener) {
        super(listener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(PritaTecApi.class).queryHosInfo(getHeaders(), req)
                .enqueue(new HosInfoCallback(this, this, req));
    }

    /**
     * Must come after initRequest, which is what creates req.
     */
    public void setHosId(String hosId) {
        this.req.hosId = hosId;
    }

    @Override
    protected void initRequest() {
        req = new HosInfoReq();
        setRequest(req);
    }
}
