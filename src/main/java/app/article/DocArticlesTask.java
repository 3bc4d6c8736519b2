/*
 * List task for one doctor's articles. initRequest creates an MDocArtsReq, setDocId chooses the
 * doctor, and sendRequest enqueues getDocArticles so DocArticlesCallback can record the page and
 * return the list.
 */
package app.article;

import dranodor.net.req.article.MDocArtsReq;

import retrofit2.Retrofit;

import app.core.EventListener;
import app.net.base.BaseListTask;

/**
 * 关于大夫的文章列表
 */
public class DocArticlesTask extends BaseListTask {

    /**
     * Public, so callers can set request fields directly, beyond docId.
     */
    public MDocArtsReq request;

    public DocArticlesTask(EventListener l) {
        super(l);
    }

    public void setDocId(String docId) {
        // Throws if called before initRequest has created the request.
        request.docId = docId;
    }

    @Override
    protected void initRequest() {
        request = new MDocArtsReq();
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(ArticleApi.class)
                .getDocArticles(getHeaders(), request)
                .enqueue(new DocArticlesCallback(this, this, request));
    }
}
