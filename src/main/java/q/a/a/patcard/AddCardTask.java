package q.a.a.patcard;


import lorrizo.net.req.cards.CardAddReq;

import app.core.EventListener;

import app.net.base.BaseTask;

import retrofit2.Retrofit;

public class AddCardTask extends BaseTask {
    public AddCardTask(EventListener listener) {
        super(listener);
    }

    CardAddReq req;

    /**
     * initRequest builds a CardAddReq without registering it; this method is the only place that
     * passes a request to setRequest.
     */
    public void setReq(CardAddReq req) {
        this.req = req;
        setRequest(req);
    }

    @Override
    protected void initRequest() {
        req = new CardAddReq();
    }

    @Override
    protected void sendRequest(Retrofit retrofit,String tag) {
        retrofit.create(PatCardApi.class)
                .addCard(getHeaders(), req)
                .enqueue(new AddCardCallback(this,this,req));
    }
}
