/*
 * Sends the help-center list request through HelpApi.getHelpList, with HelpListCall returning the
 * reply's list. initRequest must create the request before loadCommunityGuide, which sets the
 * community-guide service name on it.
 */
package app.help.request;

import maccount.net.req.help.HelpReq;

import app.core.EventListener;

import app.net.base.BaseTask;

import retrofit2.Retrofit;

public class HelpListPresenter extends BaseTask {

    private HelpReq request;
    public HelpListPresenter(EventListener listener) {
        super(listener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit,String tag) {
        retrofit.create(HelpApi.class).getHelpList(getHeaders(),request).enqueue(new HelpListCall(this,this,request));
    }

    @Override
    protected void initRequest() {
        request= new HelpReq();
        setRequest(request);
    }


    public void loadCommunityGuide(){
        request.service="smarthos.information.news.commguide.list";
    }


}
