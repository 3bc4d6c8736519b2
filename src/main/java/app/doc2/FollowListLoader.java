/*
 * Fetches the followed doctor list. initRequest builds a plain MBaseReq carrying the follow list
 * service name in the inherited baseReq field. sendRequest then posts that object through
 * DocApi.fetchFollowList.
 */
package app.doc2;

import app.core.EventListener;

import app.net.base.BaseTask;

import modulebase.net.req.MBaseReq;

import retrofit2.Retrofit;

public class FollowListLoader extends BaseTask {

    public FollowListLoader(EventListener l) {
        super(l);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(DocApi.class)
                .fetchFollowList(getHeaders(), baseReq)
                .enqueue(new FollowListCallback(this, this, baseReq));
    }

    /**
     * Sets the inherited requestData directly rather than calling setRequestData. sendRequest sends
     * this same object.
     */
    @Override
    protected void initRequest() {
        // A new request is made each time this runs, so nothing set on an earlier baseReq carries
        // over.
        baseReq = new MBaseReq();
        ((MBaseReq) baseReq).service = "smarthos.follow.docpat.list";
    }
}
