/*
 * Handles the article-plate response. Before returning the whole bean, it copies the response's
 * page onto the task. It also replaces every error code with fixed values.
 */
package app.article;

import dranodor.net.res.article.DocArticlePlate;

import retrofit2.Response;

import app.net.base.BaseCallback;
import app.net.callback.CallHandle;

class ArticlePlateCallback extends BaseCallback<DocArticlePlate> {
    final ArticlePlateTask task;

    ArticlePlateCallback(ArticlePlateTask task, CallHandle handler, Object tag ) {
        super(handler, tag);
        this.task = task;
    }

    @Override
    public Object parseResponse(Response<DocArticlePlate> response) {
        DocArticlePlate bean = response.body();
        // A null body would throw here, before the page is recorded.
        task.setPage(bean.page);
        return bean;

    }

    /**
     * Whatever the incoming value, 702 is passed to the base class and returned. onError below
     * always reports 703 with the original message.
     */
    @Override
    public int errorCode(int error) {
        super.errorCode(702);
        return 702;
    }

    @Override
    public int onError(int status, String message) {
        super.onError(703, message);
        return 703;
    }
}
