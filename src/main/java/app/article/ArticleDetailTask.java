/*
 * Loads one article's detail. initRequest creates an empty ArticleDetaiReq, updateReadStatus fills
 * in the id and read flag, and sendRequest enqueues the call on the Retrofit supplied by BaseTask.
 */
package app.article;

import dranodor.net.req.article.ArticleDetaiReq;

import retrofit2.Retrofit;

import app.core.EventListener;
import app.net.base.BaseTask;

public class ArticleDetailTask extends BaseTask {

    ArticleDetaiReq request;

    public ArticleDetailTask(EventListener l) {
        super(l);
    }

    /**
     * Must run after initRequest, because request is null before then.
     */
    public void updateReadStatus(String articleId, boolean showReadStatus) {
        request.id = articleId;
        request.isRead = showReadStatus;
    }

    @Override
    protected void initRequest() {
        request = new ArticleDetaiReq();
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(ArticleApi.class)
                .getArticleDetail(getHeaders(), request)
                .enqueue(new ArticleDetailCallback(this, this, request));
    }
}
