/*
 * Builds a queue query and sends it through QueuesApi.queryList. initRequest creates the request
 * object and registers it via setRequest, setListParams then fills the hospital and ID-card
 * fields, and sendRequest enqueues the call with a QueuesListCallback that reports back to this
 * task.
 */
package app.queue;

import app.core.EventListener;

import mhos.net.req.queues.QueuesListReq;

import app.net.base.BaseListTask;

import retrofit2.Retrofit;

public class QueuesListRequest extends BaseListTask {

    public QueuesListRequest(EventListener listener) {
        super(listener);
    }

    /**
     * Writes into req, which stays null until initRequest runs, so calling this earlier throws.
     */
    public void setListParams(String hosId, String idcard) {
        req.hosId = hosId;
        req.idcard = idcard;
    }

    private QueuesListReq req;

    @Override
    protected void initRequest() {
        req = new QueuesListReq();
        // The service name picks the queue-list operation, since every QueuesApi call posts to the
        // same path.
        req.service = "smarthos.yygh.ApiQueueService.queryList";
        setRequest(req);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(QueuesApi.class)
                .queryList(getHeaders(), req)
                .enqueue(new QueuesListCallback(this, this, req));
    }
}
