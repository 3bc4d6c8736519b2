package room.net.manager.queue;

import app.core.EventListener;

import mroom.net.req.queue.QueueReq;

import base.net.task.BaseTask;

import retrofit2.Retrofit;

public class QueueRequest  extends BaseTask {
    private QueueReq request;
    public QueueRequest(EventListener listener) {
        super(listener);
    }

    @Override
    protected void initRequest() {
        request =new QueueReq();
        bindRequest(request);
    }

    @Override
    protected void execute(Retrofit retrofit, String url) {
        retrofit.create(QueueApi.class).getBespeakList(getHeaderMap(),request)
                .enqueue(new QueueCallback(this,this,request,url));
    }
    /**
     * Only hzid is set. The body must already exist from initRequest, otherwise this throws.
     */
    public void setHzid(String hzid){
        request.hzid = hzid;
    }
}
