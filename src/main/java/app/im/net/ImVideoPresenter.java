/*
 * Uploads mixed-stream video info through ImApi.pushImMixVideo, and ImPushCallback passes the
 * codes straight through. The request and its fixed service are created on the first initRequest
 * and then reused. Callers fill its fields directly through getRequest before sending.
 */
package app.im.net;

import modulebase.net.req.im.ImMixVideoReq;

import retrofit2.Call;
import retrofit2.Retrofit;

import app.core.EventListener;

import app.net.base.BaseTask;

public class ImVideoPresenter extends BaseTask {

    ImMixVideoReq request;


    public ImVideoPresenter(EventListener listener) {
        super(listener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        Call call = retrofit.create(ImApi.class).pushImMixVideo(getHeaders(), request);
        call.enqueue(new ImPushCallback(this, this, call, request, tag));

    }


    @Override
    protected void initRequest() {

        if (request == null) {
            request = new ImMixVideoReq();
            request.service = "smarthos.tencent.video.end.mcumix.trans.info.many.people";
        }

        setRequest(request);
    }

    /**
     * Returns null until initRequest has run, and then returns the same shared object each time.
     */
    public ImMixVideoReq getRequest() {
        return request;
    }
}
