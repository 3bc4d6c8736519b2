/*
 * Unpacks one hospital's details for HospitalDetailsTask by returning the single obj, and maps
 * both error paths to fixed codes.
 */
package app.hospital.info;

import modulebase.net.res.MBaseResultObject;

import dranodor.net.res.hos.HosDetailsRes;

import app.net.base.BaseCallback;
import app.net.callback.CallHandle;

import retrofit2.Response;

class HospitalDetailsCallback extends BaseCallback<MBaseResultObject<HosDetailsRes>> {

    final HospitalDetailsTask task;

    HospitalDetailsCallback(HospitalDetailsTask task, CallHandle callHandle, Object requestParams, String url) {
        // Also passes the url, which is the task's send tag, to the base class.
        super(callHandle, requestParams, url);
        this.task = task;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<HosDetailsRes>> response) {
        return response.body().obj;
    }

    @Override
    public int errorCode(int type) {
        // The incoming type is ignored: the base handler gets 2223 and the same value is returned,
        // and onError does likewise with 2224, forwarding errorMsg.
        super.errorCode(2223);
        return 2223;
    }

    @Override
    public int onError(int type, String errorMsg) {
        super.onError(2224, errorMsg);
        return 2224;
    }

}
