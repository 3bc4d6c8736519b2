package app.express;

import mroom.net.req.express.ExpressCompleteReq;

import app.core.EventListener;

import app.net.base.BaseTask;

import retrofit2.Retrofit;

public class ExpressCompleteTask extends BaseTask {
    private ExpressCompleteReq request;

    public ExpressCompleteTask(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // No service name is set in this class. Only id is filled, through setRequestId.
        retrofit.create(ExpressApi.class).completeExpress(getHeaders(), request).enqueue(new ExpressCompleteCallback(this, this, request, tag));
    }

    public void setRequestId(String id) {
        // initRequest must have run first, or request is null.
        request.id = id;
    }

    /**
     * Confirms receipt of the delivery order with the given id; the id goes as the tag, so the reply names the row.
     */
    public void complete(String id) {
        setRequestId(id);
        execute(id);
    }

    @Override
    protected void initRequest() {
        request = new ExpressCompleteReq();
        setRequest(request);
    }
}
