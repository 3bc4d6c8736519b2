/*
 * Unwraps the price detail obj for PriceRequest and maps failures to 903 or 904. The extra string
 * passed up to BaseCallback is the cost date the request carried when it was sent.
 */
package app.hospitalized;

import android.text.TextUtils;

import app.net.callback.CallHandle;

import mhos.net.res.hospitalized.HospitalizedPriceRes;

import modulebase.net.res.MBaseResultObject;

import app.net.base.BaseCallback;

import retrofit2.Response;

class PriceCallback extends BaseCallback<MBaseResultObject<HospitalizedPriceRes>> {

    final PriceRequest owner;

    PriceCallback(PriceRequest owner, CallHandle handle, Object tag, String t) {
        super(handle, tag, t);
        this.owner = owner;
    }

    @Override
    public int errorCode(int errorCode) {
        // Every incoming status code is reported and returned as 903.
        super.errorCode(903);
        return 903;
    }

    @Override
    public int onError(int errorCode, String errorMsg) {
        // TextUtils.isEmpty treats null and "" alike, so a missing message gives 904 and any
        // non-empty one gives 903.
        int code = !TextUtils.isEmpty(errorMsg) ? 903 : 904;
        super.onError(code, errorMsg);
        return code;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<HospitalizedPriceRes>> response) {
        return response.body().obj;
    }
}
