/*
 * Unwraps the stay query for HospitalizedRequest into the list field of the body, and maps
 * failures to the fixed codes 900 and 901.
 */
package app.hospitalized;

import app.net.callback.CallHandle;

import mhos.net.res.hospitalized.Hzzyxx;

import modulebase.net.res.MBaseResultObject;

import app.net.base.BaseCallback;

import retrofit2.Response;

class HospitalizedCallback extends BaseCallback<MBaseResultObject<Hzzyxx>> {

    final HospitalizedRequest owner;

    HospitalizedCallback(HospitalizedRequest owner, CallHandle handle, Object tag) {
        super(handle, tag);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<Hzzyxx>> response) {
        return response.body().list;
    }

    @Override
    public int errorCode(int errorCode) {
        // Every incoming status code is reported and returned as 900.
        super.errorCode(900);
        return 900;
    }

    @Override
    public int onError(int errorCode, String errorMsg) {
        // An error message of exactly "1" gives 900. Anything else, including null, gives 901.
        int code = "1".equals(errorMsg) ? 900 : 901;
        super.onError(code, errorMsg);
        return code;
    }
}
