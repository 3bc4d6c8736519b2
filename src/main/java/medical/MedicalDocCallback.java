/*
 * Unpacks the reply to the medical documents query, returning its list and handing the reply's
 * paging data back to the loader.
 */
package medical;

import app.net.base.BaseCallback;

import app.net.callback.CallHandle;

import mhos.net.res.medical.MedicalDoc;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;

/**
 * Describe:诊疗文书
 */

class MedicalDocCallback extends BaseCallback<MBaseResultObject<MedicalDoc>> {
    final MedicalDocLoader loader;

    MedicalDocCallback(MedicalDocLoader loader, CallHandle callHandle, Object tag) {
        super(callHandle, tag);
        this.loader = loader;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<MedicalDoc>> response) {
        MBaseResultObject obj = response.body();
        loader.setPage(obj.page);
        return obj.list;
    }

}
