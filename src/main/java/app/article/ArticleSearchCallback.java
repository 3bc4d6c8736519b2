/*
 * Handles article search results. It records the response page on the task, hands back only the
 * list, and reports errors with the fixed codes 705 and 706.
 */
package app.article;

import modulebase.net.res.MBaseResultObject;

import dranodor.net.res.article.DocArticleRes;

import retrofit2.Response;

import app.net.base.BaseCallback;
import app.net.callback.CallHandle;

class ArticleSearchCallback extends BaseCallback<MBaseResultObject<DocArticleRes>> {
    final ArticleSearchTask task;

    ArticleSearchCallback(ArticleSearchTask task, CallHandle handler, Object tag ) {
        super(handler, tag);
        this.task = task;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<DocArticleRes>> response) {
        MBaseResultObject obj = response.body();
        // Stores the page on the task so BaseListTask holds the paging from this response.
        task.setPage(obj.page);
        return obj.list;

    }

    @Override
    public int errorCode(int error) {
        // The incoming code is ignored: 705 is always forwarded and returned. onError likewise
        // always uses 706 and keeps the message.
        super.errorCode(705);
        return 705;
    }

    @Override
    public int onError(int status, String message) {
        super.onError(706, message);
        return 706;
    }
}
