/*
 * Handles the doc search reply. It returns the body's list and passes the body's page value to the
 * owning DocSearchRequest through setPage. For errors it replaces the incoming code with fixed
 * codes.
 */
package app.docsearch;

import java.util.List;

import app.net.callback.CallHandle;

import modulebase.net.res.MBaseResultObject;

import mroom.net.res.registered.YyghYyysVo;

import app.net.base.BaseCallback;

import retrofit2.Response;

class DocSearchTask extends BaseCallback<MBaseResultObject<YyghYyysVo>> {

    final DocSearchRequest owner;

    DocSearchTask(
            DocSearchRequest owner,
            CallHandle callHandle,
            Object request,
            String hostUrl) {
        super(callHandle, request, hostUrl);
        this.owner = owner;
    }


    @Override
    public Object parseResponse(Response<MBaseResultObject<YyghYyysVo>> response) {

        MBaseResultObject<YyghYyysVo> body = response.body();
        List<YyghYyysVo> obj = body.list;
        owner.setPage(body.page);
        return obj;

    }

    @Override
    public int onError(int code, String error) {
        // Whatever code arrives, the base handler gets 54648, and the same value is returned.
        super.onError(54648,error);
        return 54648;
    }

    @Override
    public int errorCode(int code) {
        // Returns 54647 for every input code.
        return 54647;
    }
}
