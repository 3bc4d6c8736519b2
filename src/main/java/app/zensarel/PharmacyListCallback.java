/*
 * Returns the list field of the pharmacy-list response as the result and ignores obj. Errors go to
 * the base callback as 701 whatever code came in, and success always returns 700. The prescription
 * detail and list callbacks use the same pair.
 */
package app.zensarel;

import app.net.callback.CallHandle;

import modulebase.net.res.MBaseResultObject;

import mroom.net.res.drugs.SysHos;

import app.net.base.BaseCallback;

import retrofit2.Response;

class PharmacyListCallback extends BaseCallback<MBaseResultObject<SysHos>> {
    final PharmacyListTask task;

    PharmacyListCallback(PharmacyListTask task, CallHandle caller, Object req, String tel) {
        super(caller, req, tel);
        this.task = task;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<SysHos>> response) {
        final MBaseResultObject<SysHos> r = response.body();
        return r.list;
    }

    @Override
    public int onError(int code, String msg) {
        int rCode = 701;
        super.onError(rCode, msg);
        return rCode;
    }

    @Override
    public int onSuccess(int code) {
        return 700;
    }

}
