/*
 * Posts a SysCommentReq through postSysComment: initRequest creates a fresh request each time,
 * setSysKey fixes the key, and SysCommentCallback returns the string result.
 */
package app.consult;

import modulebase.net.req.code.SysCommentReq;

import modulebase.net.res.MBaseResultObject;

import app.core.EventListener;

import app.net.base.BaseTask;

import retrofit2.Call;
import retrofit2.Retrofit;

public class SysCommentRequest extends BaseTask {
    private SysCommentReq sysCommentReq;

    public SysCommentRequest(EventListener listener) {
        super(listener);
    }

    @Override
    protected void sendRequest(Retrofit client, String tag) {
        Call<MBaseResultObject<String>> call;
        call = client.create(ConsultApi.class).postSysComment(getHeaders(), sysCommentReq);
        call.enqueue(new SysCommentCallback(this,this,sysCommentReq));
    }

    @Override
    protected void initRequest() {
        sysCommentReq =new SysCommentReq();
        setRequest(sysCommentReq);
    }

    public void setSysKey() {
        // The key is the only field set here, and since initRequest builds a new object, this must
        // be called after initRequest.
        sysCommentReq.key = "HOS_TEL_NUM";
    }
}
