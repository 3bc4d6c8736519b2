/*
 * Submits a score and text comment for one service appointment. initRequest builds the request and
 * setComment fills it. sendRequest posts it through PrecontractApi, and PrecontractCommentCallback
 * handles the reply.
 */
package sign.precontract;

import app.core.EventListener;

import modulebase.net.res.MBaseResultObject;

import lorletor.net.req.precontract.PrecontractReq;

import app.net.base.BaseTask;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Sends a service appointment comment. setComment writes into request, which initRequest creates, so
 * it must run after initRequest.
 */
public class PrecontractCommentCall extends BaseTask {

    /**
     * Null until initRequest runs; this same object is what sendRequest posts.
     */
    private PrecontractReq request;

    public PrecontractCommentCall(EventListener listener) {
        super(listener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        Call<MBaseResultObject<String>> call = retrofit.create(PrecontractApi.class).commentServeAppoint(getHeaders(),request);
        // The task is passed both as owner and as the CallHandle caller.
        call.enqueue(new PrecontractCommentCallback(this, this,request));
    }

    @Override
    protected void initRequest() {
        request=new PrecontractReq();
        request.service="smarthos.contract.serve.appoint.comment";
        setRequest(request);
    }

    /**
     * score is stored as given; no range check is made here.
     */
    public void setComment(String serveAppointId,int score,String content){
        request.serveAppointId=serveAppointId;
        request.score=score;
        request.content=content;
    }

}
