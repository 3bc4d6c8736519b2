/*
 * Parses a page of knowledge answers: it hands the body's page data to the owning list task,
 * returns the list as the result, and reports success under the code given at construction.
 */
package app.knowledge;

import dranodor.net.res.know.DocKnowRes;
import modulebase.net.res.MBaseResultObject;
import retrofit2.Response;

import app.net.base.BaseCallback;
import app.net.base.BaseListTask;
import app.net.callback.CallHandle;

/** Hands the page info to the task and the answers to the listener under the given success code. */
class KnowListCallback extends BaseCallback<MBaseResultObject<DocKnowRes>> {
    private final BaseListTask task;
    private final int successCode;

    KnowListCallback(BaseListTask task, CallHandle handle, Object req, int successCode) {
        super(handle, req);
        this.task = task;
        this.successCode = successCode;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<DocKnowRes>> response) {
        MBaseResultObject<DocKnowRes> result = response.body();
        // The page is stored before the list is returned, so the task's paging state is current
        // when listeners get the items.
        task.setPage(result.page);
        return result.list;
    }

    @Override
    public int onSuccess(int code) {
        return successCode;
    }
}
