/*
 * Turns the reply to the medical list query into the value passed back to the caller, keeping only
 * the list field of the body.
 */
package medical;

import app.net.base.BaseCallback;

import app.net.callback.CallHandle;

import mhos.net.res.medical.MedicalRes;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;

/**
 * Describe:诊疗列表
 */

class MedicalCallback extends BaseCallback<MBaseResultObject<MedicalRes>> {
    final MedicalLoader loader;

    MedicalCallback(MedicalLoader loader, CallHandle callHandle, Object tag) {
        super(callHandle, tag);
        this.loader = loader;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<MedicalRes>> response) {
        MBaseResultObject obj = response.body();
        return obj.list;
    }

}
