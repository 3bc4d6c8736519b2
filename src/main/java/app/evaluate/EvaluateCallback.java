/*
 * Handles the response to an evaluation request. It copies the paging info from the body into the
 * owning EvaluateTask, then hands the whole body on as the parsed result.
 */
package app.evaluate;

import modulebase.net.res.MBaseResult;

import dranodor.net.res.evaluate.EvaluateRes;
import dranodor.net.res.evaluate.EvaluateResultObject;

import retrofit2.Response;

import app.net.callback.CallHandle;
import app.net.base.BaseCallback;

class EvaluateCallback extends BaseCallback<EvaluateResultObject<EvaluateRes>> {
    final EvaluateTask task;

    EvaluateCallback(EvaluateTask task, CallHandle handle, Object tag) {
        super(handle, tag);
        this.task = task;
    }

    @Override
    public Object parseResponse(Response<EvaluateResultObject<EvaluateRes>> response) {
        // The body is read through its MBaseResult supertype, which carries the page field passed
        // to the task.
        MBaseResult res = response.body();
        task.setPage(res.page);
        return res;
    }
}
