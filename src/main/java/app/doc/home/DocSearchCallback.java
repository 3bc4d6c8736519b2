/*
 * Turns a doctor-search reply into the list the listener receives, and feeds the reply's page
 * number back into DocSearchTask's request.
 */
package app.doc.home;

import java.util.List;

import modulebase.net.res.MBaseResultObject;
import modulebase.net.res.doc.DocRes;

import app.net.base.BaseCallback;
import app.net.callback.CallHandle;

import retrofit2.Response;

class DocSearchCallback extends BaseCallback<MBaseResultObject<DocRes>> {

    final DocSearchTask task;

    DocSearchCallback(DocSearchTask task, CallHandle callHandle, Object requestParams) {
        super(callHandle, requestParams);
        this.task = task;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<DocRes>> response) {
        MBaseResultObject resultObject = response.body();
        // Raw types are used here, so the list elements are not checked against DocRes.
        List list = resultObject.list;
        // Copies the server's page into the task's request, so the next send carries it; for
        // example, a reply with page 3 leaves the request at page 3.
        task.setPage(resultObject.page);
        return list;
    }

    @Override
    public int errorCode(int type) {
        // Neither error hook calls the base handler; both return a fixed code whatever the type,
        // and onError also ignores errorMsg.
        return 54647;
    }

    @Override
    public int onError(int type, String errorMsg) {
        return 54648;
    }

}
