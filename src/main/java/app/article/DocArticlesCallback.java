/*
 * Handles a doctor's article list. It stores the page on the task and returns the list. Errors map
 * to fixed codes.
 */
package app.article;

import modulebase.net.res.MBaseResultObject;

import dranodor.net.res.article.DocArticleRes;

import retrofit2.Response;

import app.net.base.BaseCallback;
import app.net.callback.CallHandle;

class DocArticlesCallback extends BaseCallback<MBaseResultObject<DocArticleRes>> {
    final DocArticlesTask task;

    DocArticlesCallback(DocArticlesTask task, CallHandle handler, Object tag) {
        super(handler, tag);
        this.task = task;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<DocArticleRes>> response) {
        MBaseResultObject result = response.body();
        // Copies the page before returning the list, so the task's paging follows this response.
        task.setPage(result.page);
        return result.list;
    }

    @Override
    public int errorCode(int error) {
        // Returns 2010 without calling super, unlike the plate and search callbacks. onError
        // likewise returns 2011 and ignores the message.
        return 2010;
    }

    @Override
    public int onError(int status, String message) {
        return 2011;
    }

}
