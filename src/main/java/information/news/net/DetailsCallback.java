/*
 * Parses the response to a DetailsRequest call, returning the single record held in the body's obj
 * field.
 */
package information.news.net;

import app.net.callback.CallHandle;
import app.net.base.BaseCallback;

import information.net.res.InformationIntroRes;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;

class DetailsCallback extends BaseCallback<MBaseResultObject<InformationIntroRes>> {

    final DetailsRequest owner;

    DetailsCallback(DetailsRequest task, CallHandle handle, Object req) {
        super(handle, req);

        this.owner = task;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<InformationIntroRes>> res) {
        MBaseResultObject<InformationIntroRes> result = res.body();
        // Details use obj, the single object, whereas the list callback reads list instead.
        return result.obj;
    }
}
