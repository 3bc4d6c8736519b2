/*
 * Unpacks the floor reply for HospitalFloorTask by handing on the list from the result wrapper.
 */
package app.hospital.info;

import modulebase.net.res.MBaseResultObject;

import dranodor.net.res.hos.HospitalFloorRes;

import app.net.base.BaseCallback;
import app.net.callback.CallHandle;

import retrofit2.Response;

class HospitalFloorCallback extends BaseCallback<MBaseResultObject<HospitalFloorRes>> {

    final HospitalFloorTask task;

    HospitalFloorCallback(HospitalFloorTask task, CallHandle callHandle, Object requestParams) {
        super(callHandle, requestParams);
        this.task = task;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<HospitalFloorRes>> response) {
        return response.body().list;
    }

    @Override
    public int errorCode(int type) {
        // The type is ignored and a fixed 1 goes to the base handler and is returned; onError does
        // the same with 2, keeping errorMsg.
        super.errorCode(1);
        return 1;
    }

    @Override
    public int onError(int type, String errorMsg) {
        super.onError(2, errorMsg);
        return 2;
    }

}
