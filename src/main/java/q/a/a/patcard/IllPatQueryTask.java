package q.a.a.patcard;

import lorrizo.net.req.cards.IllPatReq;

import app.core.EventListener;

import app.net.base.BaseTask;

import retrofit2.Retrofit;

public class IllPatQueryTask extends BaseTask {

    public IllPatQueryTask(EventListener listener) {
        super(listener);
    }

    IllPatReq req;






    /**
     * This class sets no fields on req beyond what initRequest builds. The string tag becomes the
     * callback's tip.
     */
    @Override
    protected void sendRequest(Retrofit retrofit,String tag) {
        retrofit.create(PatCardApi.class)
                .queryIllPat(getHeaders(), req)
                .enqueue(new IllPatListCallback(this,this,req,tag));
    }

    @Override
    protected void initRequest() {
        req = new IllPatReq();
        setRequest(req);
    }
}
