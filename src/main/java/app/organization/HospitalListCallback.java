/*
 * Returns the hospital list from a hospital-list reply; no error method is overridden, so
 * BaseCallback's handling applies unchanged, unlike HospitalInfoCallback.
 */
package app.organization;

import app.net.callback.CallHandle;

import modulebase.net.res.MBaseResultObject;

import lorletor.net.res.organiztion.SysHosRes;

import app.net.base.BaseCallback;

import retrofit2.Response;

class HospitalListCallback extends BaseCallback<MBaseResultObject<SysHosRes>> {
    final HospitalListRequest owner;

    HospitalListCallback(HospitalListRequest owner, CallHandle callHandle, Object output) {
        super(callHandle, output);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<SysHosRes>> response) {
        MBaseResultObject<SysHosRes> sysResultObject = response.body();
        // Reads list, not obj; the wrapper's page is not read here, unlike DocListCallback.
        return sysResultObject.list;
    }
}
