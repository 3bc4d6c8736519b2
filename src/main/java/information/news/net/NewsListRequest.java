/*
 * Requests one page of news for a module through NewsApi.fetchNewsList, with NewsListCallback
 * parsing the reply. Paging comes from BaseListTask, and the module id is written into the shared
 * request body.
 */
package information.news.net;

import app.core.EventListener;
import app.net.base.BaseListTask;

import information.net.req.InformationReq;

import retrofit2.Retrofit;

public class NewsListRequest extends BaseListTask {

    /**
     * Created lazily in initRequest and reused for every page, so the module id persists between
     * calls.
     */
    InformationReq request;

    public NewsListRequest(EventListener handler) {
        super(handler);
    }

    /**
     * request is null until initRequest has run, so call this only after it.
     */
    public void setModuleId(String moduleId) {
        this.request.moduleId = moduleId;
    }

    @Override
    protected void initRequest() {
        if (request == null) {
            request = new InformationReq();
        }

        // The same body is re-registered with the base task on each initialization.
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // The callback gets this task both as owner, for paging updates, and as its call handle.
        retrofit.create(NewsApi.class)
                .fetchNewsList(getHeaders(), request)
                .enqueue(new NewsListCallback(this, this, request));
    }

}
