/*
 * Returns the list field of the team doctor reply as the result and reports 974 on success,
 * leaving error handling to BaseCallback.
 */
package app.doc2;

import app.net.callback.CallHandle;

import app.net.base.BaseCallback;

import modulebase.net.res.MBaseResultObject;
import modulebase.net.res.doc.DocRes;

import retrofit2.Response;

class DocTeamCallback extends BaseCallback<MBaseResultObject<DocRes>> {

    final DocTeamLoader loader;

    DocTeamCallback(DocTeamLoader loader, CallHandle handler, Object reqData) {
        // Unlike the BaseCallback2 callbacks, this one is built from only the handler and the
        // request data, without the Call object.
        super(handler, reqData);
        this.loader = loader;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<DocRes>> response) {
        return response.body().list;
    }

    @Override
    public int onSuccess(int what) {
        return 974;
    }
}
