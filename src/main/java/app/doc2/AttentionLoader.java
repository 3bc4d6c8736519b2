/*
 * Follows or unfollows a doctor using a single DocAttentionReq. setFollowDoc or cancelFollow fills
 * its docId and service name and records which action was chosen. sendRequest then posts the
 * request through DocApi.followDoc.
 */
package app.doc2;

import app.core.EventListener;

import app.net.base.BaseTask;

import dranodor.net.req.docs.DocAttentionReq;

import retrofit2.Retrofit;

/**
 * Desc：关注医生
 * <p>
 */

public class AttentionLoader extends BaseTask {

    private DocAttentionReq request;
    /**
     * Handed to AttentionCallback as its tag, as the string "true" after setFollowDoc or "false"
     * after cancelFollow.
     */
    private boolean isFollow;

    public AttentionLoader(EventListener l) {
        super(l);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(DocApi.class)
                .followDoc(getHeaders(), request)
                .enqueue(new AttentionCallback(this, this, request, String.valueOf(isFollow)));
    }

    public void setFollowDoc(String customerId) {
        if (request == null)
            request = new DocAttentionReq();
        request.docId = customerId;
        request.service = "smarthos.follow.docpat.add";
        isFollow = true;
    }

    /**
     * The follow id goes into the same docId field that setFollowDoc fills with a customer id.
     */
    public void cancelFollow(String followId) {
        if (request == null)
            request = new DocAttentionReq();
        request.docId = followId;
        request.service = "smarthos.follow.docpat.delete";
        isFollow = false;
    }

    @Override
    protected void initRequest() {
        // This always replaces request, so values from setFollowDoc or cancelFollow are sent only
        // if they were set after this runs.
        request = new DocAttentionReq();
        setRequest(request);
    }
}
