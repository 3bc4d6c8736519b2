/*
 * Unpacks the YyghYyxx list answering a HospitalRequest and replaces the incoming code with fixed
 * values. errorCode passes 2223 to the base method and onError passes 2224, and each returns the
 * value it passed.
 */
package room.net.manager.prescription;

import app.net.callback.CallHandle;

import modulebase.net.res.MBaseResultObject;

import mroom.net.res.registered.YyghYyxx;

import app.net.base.BaseCallback;

import retrofit2.Response;

class HospitalCallback extends BaseCallback<MBaseResultObject<YyghYyxx>> {

    HospitalCallback(HospitalRequest owner,CallHandle handle,Object request) {
        super(handle,request);
        this.owner = owner;
    }
    final HospitalRequest owner;
    @Override
    public Object parseResponse(Response<MBaseResultObject<YyghYyxx>> response) {
        return response.body().list;
    }

    @Override
    public int errorCode(int code) {
        super.errorCode(2223);
        return 2223;
    }

    @Override
    public int onError(int code, String message) {
        super.onError(2224,message);
        return 2224;
    }
}
