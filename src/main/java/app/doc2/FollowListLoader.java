package app.doc2;

import app.core.EventListener;

import framework.net.source.BaseRequestManager;

import modulebase.net.req.MBaseReq;

import retrofit2.Retrofit;

public class FollowListLoader extends BaseRequestManager {

    public FollowListLoader(EventListener l) {
        super(l);
    }

    @Override
    protected void onRequest(Retrofit retrofit, String reqCode) {
        retrofit.create(DocApi.class)
                .fetchFollowList(getHeaders(), requestData)
                .enqueue(new FollowListCallback(this, this, requestData));
    }

    /**
     * Sets the inherited requestData directly rather than calling setRequestData. onRequest sends
     * this same object.
     */
    @Override
    protected void initRequest() {
        requestData = new MBaseReq();
        ((MBaseReq) requestData).service = "smarthos.follow.docpat.list";
    }
}
