/*
 * Turns the article-detail response into the single article the task's handler receives.
 * BaseCallback does the remaining handling.
 */
package app.article;

import modulebase.net.res.MBaseResultObject;

import dranodor.net.res.article.DocArticleRes;

import retrofit2.Response;

import app.net.base.BaseCallback;
import app.net.callback.CallHandle;

class ArticleDetailCallback extends BaseCallback<MBaseResultObject<DocArticleRes>> {
    final ArticleDetailTask task;

    ArticleDetailCallback(ArticleDetailTask task, CallHandle handler, Object tag) {
        super(handler, tag);
        this.task = task;
     }

    @Override
    public Object parseResponse(Response<MBaseResultObject<DocArticleRes>> response) {
        // Returns only obj, the detail payload. The wrapper's page and list are not used.
        return (response.body()).obj;
    }

}
