/*
 * Posts one hzid through QueueApi.getBespeakList and hands the sendRequest tag to QueueCallback.
 * setHzid writes into the QueueReq created by initRequest, so it belongs after initRequest and
 * before sendRequest.
 */
package room.net.manager.queue;

import app.core.EventListener;

import mroom.net.req.queue.QueueReq;

import app.net.base.BaseTask;

import retrofit2.Retrofit;

public class QueueRequest  extends BaseTask {
    private QueueReq request;
    public QueueRequest(EventListener listener) {
        super(listener);
    }

    @Override
    protected void initRequest() {
        request =new QueueReq();
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(QueueApi.class).getBespeakList(getHeaders(),request)
                .enqueue(new QueueCallback(this,this,request,tag));
    }
    public void setHzid(String hzid){
        request.hzid = hzid;
    }
}
