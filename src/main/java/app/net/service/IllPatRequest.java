/*
 * Posts an IllPatReq through PatCardApi.queryIllPat with the task's headers and hands the reply to
 * IllPatCallback. initRequest must run before sendRequest, because request stays null until then.
 */
package app.net.service;

import q.a.a.patcard.PatCardApi;

import lorrizo.net.req.cards.IllPatReq;

import app.net.base.BaseTask;

import app.core.EventListener;

import retrofit2.Retrofit;

public class IllPatRequest extends BaseTask {
    IllPatReq request;

    public IllPatRequest(EventListener listener) {
        super(listener);
    }

    @Override
    protected void sendRequest(Retrofit net, String tag) {
        net.create(PatCardApi.class).queryIllPat(getHeaders(), request).enqueue(new IllPatCallback(this, this, request));
    }

    @Override
    protected void initRequest() {
        request = new IllPatReq();
        setRequest(request);
    }
}
