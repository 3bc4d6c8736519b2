/*
 * Handles the followed doctor list reply by passing the body's list field on as the result and
 * reporting 97414 on success. Errors go through BaseCallback's own handling.
 */
package app.doc2;

import app.net.callback.CallHandle;

import app.net.base.BaseCallback;

import modulebase.net.res.MBaseResultObject;

import dranodor.net.res.docs.SysDocVo;

import retrofit2.Response;

class FollowListCallback extends BaseCallback<MBaseResultObject<SysDocVo>> {

    final FollowListLoader loader;

    FollowListCallback(FollowListLoader loader, CallHandle handler, Object reqData) {
        super(handler, reqData);
        this.loader = loader;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<SysDocVo>> response) {
        return response.body().list;
    }

    @Override
    public int onSuccess(int what) {
        return 97414;
    }
}
