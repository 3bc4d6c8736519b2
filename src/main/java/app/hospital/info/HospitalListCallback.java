/*
 * Unpacks the hospital list reply for HospitalListTask into its list of YyghYyxx, and maps both
 * error paths to fixed codes.
 */
package app.hospital.info;

import modulebase.net.res.MBaseResultObject;

import dranodor.net.res.hos.YyghYyxx;

import app.net.base.BaseCallback;
import app.net.callback.CallHandle;

import retrofit2.Response;

class HospitalListCallback extends BaseCallback<MBaseResultObject<YyghYyxx>> {

    final HospitalListTask task;

    HospitalListCallback(HospitalListTask task, CallHandle callHandle, Object requestParams, String url) {
        // Forwards the url, which is the task's send tag, to the base class.
        super(callHandle, requestParams, url);
        this.task = task;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<YyghYyxx>> response) {
        return response.body().list;
    }

    @Override
    public int errorCode(int type) {
        // Ignores type, passes 2223 to the base handler and returns it; onError does the same with
        // 2224, forwarding errorMsg.
        super.errorCode(2223);
        return 2223;
    }

    @Override
    public int onError(int type, String errorMsg) {
        super.onError(2224, errorMsg);
        return 2224;
    }

}
