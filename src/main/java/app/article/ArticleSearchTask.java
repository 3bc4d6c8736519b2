/*
 * Paged article search. Setters write deptId, keyWord and orderByType into an ArtSearchReq created
 * in initRequest. search then sets the key word, resets paging and runs the task. sendRequest
 * posts the request through searchArticles with ArticleSearchCallback.
 */
package app.article;

import dranodor.net.req.article.ArtSearchReq;

import retrofit2.Retrofit;

import app.core.EventListener;
import app.net.base.BaseListTask;

public class ArticleSearchTask extends BaseListTask {

    ArtSearchReq request;

    public ArticleSearchTask(EventListener l) {
        super(l);
    }

    public void setDeptId(String deptId) {
        // Like the other setters, this writes into request and throws if initRequest has not run
        // yet.
        request.deptId = deptId;
    }

    public void setKeyWord(String key) {
        request.keyWord = key;
    }

    /** A new key word starts again from the first page. */
    public void search(String keyWord) {
        setKeyWord(keyWord);
        resetPage();
        execute();
    }

    public void setOrderByType(String type) {
        request.orderByType = type;
    }

    @Override
    protected void initRequest() {
        request = new ArtSearchReq();
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(ArticleApi.class)
                .searchArticles(getHeaders(), request)
                .enqueue(new ArticleSearchCallback(this, this, request));
    }
}
