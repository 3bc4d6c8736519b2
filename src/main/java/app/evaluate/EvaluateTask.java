package app.evaluate;

import dranodor.net.req.evaluate.EvaluateReq;

import retrofit2.Retrofit;

import app.core.EventListener;
import app.net.base.BaseListTask;

public class EvaluateTask extends BaseListTask {
    private EvaluateReq request;

    public EvaluateTask(EventListener listener) {
        super(listener);
    }

    /**
     * Both setters write into the request from initRequest, so they must run after it or request
     * is still null.
     */
    public void setCommenteeId(String commenteeId) {
        request.commenteeId = commenteeId;
    }

    /**
     * Unlike setCommenteeId, this also fixes the commentee type to "NURSE".
     */
    public void assignNurse(String commenteeId) {
        request.commenteeId = commenteeId;
        request.commenteeType = "NURSE";
    }

    @Override
    protected void initRequest() {
        request = new EvaluateReq();
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(EvaluateService.class).evaluate(this.getHeaders(), request).enqueue(new EvaluateCallback(this, this, request));
    }
}
