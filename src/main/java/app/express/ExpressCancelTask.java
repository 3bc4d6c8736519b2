package app.express;

import mroom.net.req.express.ExpressCancelReq;

import app.core.EventListener;

import app.net.base.BaseTask;

import retrofit2.Retrofit;

public class ExpressCancelTask extends BaseTask {
    private ExpressCancelReq request;

    public ExpressCancelTask(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // tag is forwarded so the base callback receives it.
        retrofit.create(ExpressApi.class).cancelExpress(getHeaders(), request).enqueue(new ExpressCancelCallback(this, this, request, tag));
    }

    public void setRequestId(String id) {
        // initRequest must have run first, or request is still null here.
        request.id = id;
    }

    /**
     * Cancels the delivery order with the given id; the id goes as the tag, so the reply names the row.
     */
    public void cancel(String id) {
        setRequestId(id);
        execute(id);
    }

    @Override
    protected void initRequest() {
        request = new ExpressCancelReq();
        setRequest(request);
    }
}
