/*
 * Prepares one help-details request and sends it via HelpApi.getHelpDetails, with HelpDetailsCall
 * handling the reply. initRequest creates the request; then one loader fills it. Three loaders
 * query the news list by title, and loadNewsInfo fetches one item by id. Loaders only set fields,
 * so values left by an earlier loader on the same request object remain in it.
 */
package app.help.request;

import maccount.net.req.help.HelpDetailsReq;

import app.core.EventListener;

import app.net.base.BaseTask;

import retrofit2.Retrofit;

public class HelpDetailsPresenter extends BaseTask {

    private HelpDetailsReq request;
    public HelpDetailsPresenter(EventListener listener) {
        super(listener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit,String tag) {
        retrofit.create(HelpApi.class).getHelpDetails(getHeaders(),request).enqueue(new HelpDetailsCall(this,this,request,tag));
    }

    @Override
    protected void initRequest() {
        request= new HelpDetailsReq();
        setRequest(request);
    }


    public void loadTermsOfUse(){//使用条款
        request.newsTitle="使用条款";
        request.service="smarthos.information.news.system.list";

    }

    /**
     * The registration agreement, listed by its title.
     */
    public void setRegisterAgreement(){
        listNewsByTitle("注册协议");
    }

    public void listNewsByTitle(String newTitleIn){
        request.newsTitle=newTitleIn;
        request.service="smarthos.information.news.system.list";
    }

    public void loadNewsInfo(String id){
        request.id=id;
        request.service="smarthos.information.news.info";
    }

}
