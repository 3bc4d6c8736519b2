package q.a.a.patcard;

import lorrizo.net.req.cards.DeletePatCardReq;

import app.core.EventListener;

import app.net.base.BaseTask;

import retrofit2.Retrofit;

public class DeleteCardTask extends BaseTask {
    public DeleteCardTask(EventListener listener) {
        super(listener);
    }

    private DeletePatCardReq req;

    @Override
    protected void sendRequest(Retrofit retrofit,String tag) {
        retrofit.create(PatCardApi.class)
                .deleteCard(getHeaders(), req)
                .enqueue(new DeleteCardCallback(this,this,req));

    }

    /**
     * req is null until initRequest has run.
     */
    public void setCommpatId(String commpatId) {
        req.commpatId=commpatId;
    }

    @Override
    protected void initRequest() {
        // An existing request is kept, so a commpatId set earlier survives a later initRequest
        // call.
        if (req==null)
            req=new DeletePatCardReq();
        setRequest(req);
    }
}
