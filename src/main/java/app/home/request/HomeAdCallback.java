/*
 * Parses the home-screen ad settings reply for HomeAdLoader into the body's list of SysAdSetting.
 * Each outcome passes a fixed code to the base class: 3 on success and 4 on error.
 */
package app.home.request;

import app.net.callback.CallHandle;

import app.net.base.BaseCallback;

import modulebase.net.res.MBaseResultObject;

import information.net.res.SysAdSetting;

import retrofit2.Response;

class HomeAdCallback extends BaseCallback<MBaseResultObject<SysAdSetting>> {

    final HomeAdLoader loader;

    HomeAdCallback(HomeAdLoader loader, CallHandle handle, Object request) {
        // Uses the two-argument base constructor, so unlike the drugs callbacks no seqNo is
        // passed.
        super(handle, request);
        this.loader = loader;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<SysAdSetting>> response) {
        return response.body().list;
    }

    @Override
    public int onSuccess(int code) {
        super.onSuccess(3);
        return 3;
    }

    @Override
    public int onError(int code, String msg) {
        super.onError(4, msg);
        return 4;
    }

}
