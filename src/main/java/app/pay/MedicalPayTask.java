package app.pay;

import dranodor.net.res.pay.MedicalPayRes;

import app.net.base.BaseCallback;

import app.net.callback.CallHandle;

import retrofit2.Response;

/**
 * Returns the payment response for MedicalPayLoader as it arrived, without unwrapping it.
 */
class MedicalPayTask extends BaseCallback<MedicalPayRes> {
    final MedicalPayLoader owner;

    MedicalPayTask(MedicalPayLoader owner, CallHandle callHandle, Object taskTag) {
        super(callHandle, taskTag);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MedicalPayRes> response) {
        return response.body();
    }
}
