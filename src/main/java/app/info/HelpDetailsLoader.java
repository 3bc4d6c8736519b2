/*
 * Loads one help article. initRequest creates and registers an empty help request. One of the two
 * setters then fills it and picks the service. sendRequest posts it through
 * ApiService.getHelpDetails, and HelpDetailsTask handles the reply.
 */
package app.info;

import maccount.net.req.help.HelpDetailsReq;

import retrofit2.Retrofit;

import app.core.EventListener;

import app.net.base.BaseTask;

//帮助详情加载器
public class HelpDetailsLoader extends BaseTask {
    private HelpDetailsReq request;

    public HelpDetailsLoader(EventListener eventListener) {
        super(eventListener);
    }

    /**
     * Sets the title and switches to the system-list service. request must already exist, so
     * initRequest has to run first.
     */
    public void setNewsTitle(String newsTitle) {
        request.newsTitle = newsTitle;
        request.service = "smarthos.information.news.system.list";
    }

    /**
     * Sets the id and switches to the info service. Whichever setter runs last decides the
     * service: setNewsTitle followed by setId sends the info service with both fields filled.
     */
    public void setId(String id) {
        request.id = id;
        request.service = "smarthos.information.news.info";
    }

    @Override
    protected void initRequest() {
        request = new HelpDetailsReq();
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiService patientApi = retrofit.create(ApiService.class);
        // The loader's tag is passed on as the callback's mark, and the request object serves as
        // the task tag.
        patientApi.getHelpDetails(getHeaders(), request).enqueue(new HelpDetailsTask(this, this, request, tag));
    }
}
