/*
 * Requests the IM user signature config for one user id through ImApi.fetchImConfig, and
 * ImConfigCallback reports 4022 or 4024. The request and its fixed service are created once and
 * then reused.
 */
package app.im.net;

import modulebase.net.req.im.GetImUserConfigReq;

import retrofit2.Call;
import retrofit2.Retrofit;

import app.core.EventListener;

import app.net.base.BaseTask;

public class ImConfigPresenter extends BaseTask {
    private static ImConfigPresenter instance;

    GetImUserConfigReq request;

    public ImConfigPresenter(EventListener listener) {
        super(listener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        Call call = retrofit.create(ImApi.class).fetchImConfig(getHeaders(), request);
        call.enqueue(new ImConfigCallback(this, this, call, request, tag));

    }


    public ImConfigPresenter withUserId(String userId) {
        // request is null until initRequest runs, so this must come after it. It returns this so
        // calls can be chained.
        request.userId = userId;
        return this;
    }


    @Override
    protected void initRequest() {

        if (request == null) {
            request = new GetImUserConfigReq();
            request.service = "smarthos.tencent.imo.generate.user.sig";
        }

        setRequest(request);
    }

}
