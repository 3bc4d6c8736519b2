/*
 * Handles the comment reply with the base callback's parsing. The other callbacks here instead
 * pick obj or list from the body themselves.
 */
package sign.precontract;

import app.net.callback.CallHandle;

import modulebase.net.res.MBaseResultObject;

import app.net.base.BaseCallback;

import retrofit2.Response;

class PrecontractCommentCallback extends BaseCallback<MBaseResultObject<String>> {

    final PrecontractCommentCall owner;

    PrecontractCommentCallback(PrecontractCommentCall owner, CallHandle caller, Object req){
        super(caller, req);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<String>> response) {
        // The base parse result is returned to the listener.
        return super.parseResponse(response);
    }

}
