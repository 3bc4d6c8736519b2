/*
 * Unpacks the reply to the examination details query, passing on only the list field of the body.
 */
package medical;

import app.net.base.BaseCallback;

import app.net.callback.CallHandle;

import mhos.net.res.medical.MedicalDetailsRes;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;

/**
 * Describe:体检详情
 */

class MedicalDetailsCallback extends BaseCallback<MBaseResultObject<MedicalDetailsRes>> {
    final MedicalDetailsLoader loader;

    MedicalDetailsCallback(MedicalDetailsLoader loader, CallHandle callHandle, Object tag) {
        super(callHandle, tag);
        this.loader = loader;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<MedicalDetailsRes>> response) {
        MBaseResultObject obj = response.body();
        return obj.list;
    }

}
