/*
 * Returns the list of a sick-patient query response. Errors get fixed codes no matter what
 * arrives: errorCode always reports 702 and onError always reports 703 with the server message.
 */
package q.a.a.patcard;

import modulebase.net.res.MBaseResultObject;
import modulebase.net.res.pat.IllPatRes;

import app.net.callback.CallHandle;

import app.net.base.BaseCallback;

import retrofit2.Response;

class IllPatListCallback extends BaseCallback<MBaseResultObject<IllPatRes>> {
    IllPatListCallback(IllPatQueryTask t,CallHandle handle,Object req,String tip) {
        super(handle,req,tip);
        owner = t;
    }

    final IllPatQueryTask owner;

    @Override
    public Object parseResponse(Response<MBaseResultObject<IllPatRes>> response) {
        return response.body().list;
    }

    @Override
    public int errorCode(int code) {
        super.errorCode(702);
        return 702;
    }

    @Override
    public int onError(int code, String msg) {
        super.onError(703, msg);
        return 703;
    }
}
