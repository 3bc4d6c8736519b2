/*
 * Converts a hospital-info reply into its single hospital record and reports error codes as 3002.
 */
package app.organization;

import app.net.callback.CallHandle;

import modulebase.net.res.MBaseResultObject;

import lorletor.net.res.organiztion.SysHosRes;

import app.net.base.BaseCallback;

import retrofit2.Response;

class HospitalInfoCallback extends BaseCallback<MBaseResultObject<SysHosRes>> {
    final HospitalInfoRequest owner;

    HospitalInfoCallback(HospitalInfoRequest owner, CallHandle callHandle, Object output) {
        super(callHandle, output);
        this.owner = owner;
    }

    @Override
    public int errorCode(int code) {
        // Whatever code arrives, errorCode(401) forwards 3002 to the superclass and returns 3002,
        // so the original codes cannot be told apart past this point.
        super.errorCode(3002);
        return 3002;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<SysHosRes>> response) {
        MBaseResultObject<SysHosRes> sysResultObject = response.body();
        // Returns obj, not list, for the single-record info call.
        return sysResultObject.obj;
    }
}
