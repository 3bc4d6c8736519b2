/*
 * Turns a registration reply into the single object under body.obj and replaces error codes with
 * fixed values before they reach the base callback.
 */
package app.registration;

import app.net.callback.CallHandle;

import modulebase.net.res.MBaseResultObject;

import mroom.net.res.registered.RegistrationDataRes;

import app.net.base.BaseCallback;

import retrofit2.Response;

class RegistrationTask extends BaseCallback<MBaseResultObject<RegistrationDataRes>> {



    RegistrationTask(
            CallHandle callHandle,
            Object request,
            String hostUrl) {
        super(callHandle, request, hostUrl);
    }


    @Override
    public Object parseResponse(Response<MBaseResultObject<RegistrationDataRes>> response) {

        MBaseResultObject<RegistrationDataRes> body = response.body();
        // Returns only obj; the other fields of the result wrapper are not passed on.
        return body.obj;

    }

    @Override
    public int errorCode(int code) {
        // Always passes 702 to the base and returns 702, whatever code came in.
        super.errorCode(702);
        return 702;
    }

    @Override
    public int onError(int code, String error) {
        // The incoming code is replaced by 703 for the base handler and the return value.
        super.onError(703,error);
        return 703;
    }
}
