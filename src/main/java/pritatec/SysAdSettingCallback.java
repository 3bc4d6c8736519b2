/*
 * Handles the reply to the home page ad settings query from InformationHomeLoader. It returns only
 * the list field of the body, and both error hooks report fixed codes whatever status arrives.
 */
package pritatec;

import app.net.base.BaseCallback;

import app.net.callback.CallHandle;

import mhos.net.res.index.SysAdSetting;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;

class SysAdSettingCallback extends BaseCallback<MBaseResultObject<SysAdSetting>> {
    final InformationHomeLoader loader;

    SysAdSettingCallback(InformationHomeLoader loader, CallHandle callHandle, Object tag) {
        super(callHandle, tag);
        this.loader = loader;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<SysAdSetting>> response) {
        return response.body().list;
    }

    // this request always reports its own error codes
    @Override
    public int errorCode(int status) {
        super.errorCode(11444);
        return 11444;
    }

    @Override
    public int onError(int status, String errorBody) {
        super.onError(35451, errorBody);
        return 35451;
    }

}
